package oracle.adf.stringeditor.spi;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks the <code>{NAME}</code> placeholders of a search text against its replacement.
 */
public final class TokenUtils {
    private TokenUtils() {
    }

    /**
     * @param search search text
     * @param replace replacement text
     * @param strict also fail when a brace in either text is left open
     * @return true when the replacement holds exactly the tokens of the search
     */
    public static boolean validateTokens(String search, String replace, boolean strict) {
        Set<String> searchTokens = new HashSet<String>();
        Set<String> replaceTokens = new HashSet<String>();
        // The non-short-circuit & scans both texts and fills both sets even when the first has an
        // open brace.
        boolean closed = collectTokens(search, searchTokens) & collectTokens(replace, replaceTokens);
        // When strict is false, an open brace is ignored, but the sets must still match.
        // Duplicates count once, so "{N}{N}" matches "{N}".
        return (closed || !strict) && searchTokens.equals(replaceTokens);
    }

    /**
     * Adds the tokens of str to tokens.
     * @return false when a brace is left open
     */
    private static boolean collectTokens(String str, Set<String> tokens) {
        boolean closed = true;
        int open = -1;
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c == '{') {
                // A second '{' before any '}' marks the first one open and starts the token again.
                // "{a{b}" yields "b" and returns false.
                closed &= open < 0;
                open = i;
            } else if (c == '}' && open >= 0) {
                tokens.add(str.substring(open + 1, i));
                open = -1;
            }
        }
        // A brace still open at the end also counts as left open.
        return closed && open < 0;
    }
}
