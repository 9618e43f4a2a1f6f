/*
 * Tests validateTokens: tokens are compared as sets, so their order and the surrounding text don't
 * matter, and only strict mode rejects a brace left open.
 */
package oracle.adf.stringeditor.spi;

import static org.junit.Assert.*;
import org.junit.Test;

public class TokenUtilsTest {

    @Test
    public void replacementMustHoldExactlyTheSearchTokens() {
        assertTrue(TokenUtils.validateTokens("{N} of {M} files", "{M} documents, {N}", true));
        assertFalse(TokenUtils.validateTokens("{N} of {M} files", "{N} documents", true));
        assertFalse(TokenUtils.validateTokens("{N} files", "{N} of {M} documents", true));
        // Two empty texts both give empty token sets, which are equal, so they pass.
        assertTrue(TokenUtils.validateTokens("", "", true));
    }

    @Test
    public void strictRejectsBraceLeftOpen() {
        assertFalse(TokenUtils.validateTokens("{N} files {", "{N} documents", true));
        assertFalse(TokenUtils.validateTokens("{N} files", "{N} {documents", true));
        // Not strict: "{N} files {" still yields the set {N}, which matches the replacement.
        assertTrue(TokenUtils.validateTokens("{N} files {", "{N} documents", false));
    }
}
