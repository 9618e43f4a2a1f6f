/*
 * Converts the fields of one find-and-replace batch, inherited from FindAndReplaceContext, to and
 * from a pair of strings, and copies them onto view rows. resetHistoryValues sets the creating
 * user, the time and a batch name built from both plus a sequence number. encodeBuffer writes the
 * other fields as a comma-separated record into the caller's buffer and returns the property name
 * that carries the batch name. decodeToRow and decodeToHistoryRecord read such a pair back. Text
 * fields are escaped so that splitting on commas stays aligned with the field order.
 */
package oracle.adf.stringeditor.model;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import oracle.adf.share.ADFContext;
import oracle.adf.stringeditor.spi.FindAndReplaceContext;
import oracle.jbo.domain.Timestamp;

public class FlowContext extends FindAndReplaceContext {
    /**
     * Pattern for the timestamp inside generated batch names: date, time with milliseconds and a
     * numeric zone offset.
     */
    private static String GEN_NAME_DATE_FMT =
        "yyyy-MM-dd'T'HH:mm:ss.SSSZ"; //$NON-NLS-1$
    /**
     * Shared by all instances and increased atomically, so two threads never get the same number.
     */
    private static final AtomicInteger sequenceNumber = new AtomicInteger();

    /**
     * locale must be non-null here because its display name is read; createdOn is stored as epoch
     * millis and wrapped in a Timestamp.
     */
    public void addSaveEventAttributes(CustomizeApplicationTextVORowImpl row) {
        row.setBatchName(this.generatedName);
        row.setCreatedBy(this.createdBy);
        row.setCreatedOn(new Timestamp(this.createdOn));
        row.setUpdatedCount(this.updatedCount);
        row.setSingularSearch(this.singularSearch);
        row.setSingularReplace(this.singularReplace);
        row.setPluralSearch(this.pluralSearch);
        row.setPluralReplace(this.pluralReplace);
        row.setLocale(this.locale);
        row.setLocaleDisplayName(this.locale.getDisplayName());
        row.setMatchCase(this.matchCase);
    }

    boolean isEncodedBatchName(String propName) {
        return propName.startsWith("bbse:");
    }

    /**
     * The field order written here is the index order both decoders read: 0 createdBy, 1 createdOn
     * millis, 2 updatedCount, 3 to 6 the four search and replace strings, 7 the locale's toString,
     * 8 the match flag as 1 or 0. Only the text fields are escaped; the returned key is the
     * "bbse:0:" prefix plus the escaped batch name.
     */
    String encodeBuffer(StringBuilder buf) {
        buf.append(escape(this.createdBy)).append(',').
            append(Long.toString(this.createdOn)).append(',').
            append(this.updatedCount).append(',').
            append(escape(this.singularSearch)).append(',').
            append(escape(this.singularReplace)).append(',').
            append(escape(this.pluralSearch)).append(',').
            append(escape(this.pluralReplace)).append(',').
            append(this.locale).append(',').append(this.matchCase ?
                                                   '1' : '0');
        return "bbse:0:" +
            escape(this.generatedName);
    }

    void decodeToHistoryRecord(String propName, String encodedRow,
                               SearchHistory row) {
        // Only keys with the version 0 prefix are accepted, and any other key raises an exception
        // rather than being skipped.
        if (!(propName.startsWith("bbse:0:"))) {
            throw new IllegalStateException(propName);
        }
        row.setBatchName(unescape(propName.substring("bbse:0:".length())));

        String[] attrs = encodedRow.split(",");
        if (attrs.length < 9) // attrs.length may be > 9
            throw new IllegalStateException(encodedRow);

        row.setCreatedBy(unescape(attrs[0]));
        row.setCreatedOn(Long.parseLong(attrs[1]));
        row.setUpdatedCount(Integer.valueOf(attrs[2]));
        row.setSingularSearch(unescape(attrs[3]));
        row.setSingularReplace(unescape(attrs[4]));
        row.setPluralSearch(unescape(attrs[5]));
        row.setPluralReplace(unescape(attrs[6]));

        // Locale.toString gives language, language_COUNTRY or language_COUNTRY_variant. For
        // example, "en_US" splits into two parts and becomes new Locale("en", "US"). If there are
        // more than three parts, only the first three are used.
        String[] localeStr = attrs[7].split("_");
        Locale loc;
        switch (localeStr.length) {
        case 1:
            loc = new Locale(localeStr[0]);
            break;
        case 2:
            loc = new Locale(localeStr[0], localeStr[1]);
            break;
        default:
            loc = new Locale(localeStr[0], localeStr[1], localeStr[2]);
            break;
        }

        row.setLocale(loc);
        
        row.setLocaleDisplayName(loc.getDisplayName());
    }

    void decodeToRow(String propName, String encodedRow,
                     CustomizeApplicationTextVORowImpl row) {
        if (!(propName.startsWith("bbse:0:"))) {
            throw new IllegalStateException(propName);
        }
        row.setBatchName(unescape(propName.substring("bbse:0:".length())));

        String[] attrs = encodedRow.split(",");
        if (attrs.length < 9) // attrs.length may be > 9
            throw new IllegalStateException(encodedRow);

        row.setCreatedBy(unescape(attrs[0]));
        row.setCreatedOn(new Timestamp(Long.parseLong(attrs[1])));
        row.setUpdatedCount(Integer.valueOf(attrs[2]));
        row.setSingularSearch(unescape(attrs[3]));
        row.setSingularReplace(unescape(attrs[4]));
        row.setPluralSearch(unescape(attrs[5]));
        row.setPluralReplace(unescape(attrs[6]));
        String[] localeStr = attrs[7].split("_");
        Locale loc;
        switch (localeStr.length) {
        case 1:
            loc = new Locale(localeStr[0]);
            break;
        case 2:
            loc = new Locale(localeStr[0], localeStr[1]);
            break;
        default:
            loc = new Locale(localeStr[0], localeStr[1], localeStr[2]);
            break;
        }
        row.setLocale(loc);
        
        row.setLocaleDisplayName(loc.getDisplayName());
        // Only the first character is checked, and anything other than '1' reads as false.
        row.setMatchCase((attrs[8].charAt(0) == '1') ? Boolean.TRUE :
                         Boolean.FALSE);
    }

    /**
     * @param str input string
     * @return <code>str</code> with ampersands replaced by "&#38;" and commas by "&#44;"
     */
    static String escape(final String str) {
        // Ampersands are escaped first so the '&' added by the comma escape is not escaped again;
        // for example, "a,b&c" becomes "a&#44;b&#38;c".
        return literalReplace(literalReplace(str, "&", "&#38;"), ",", "&#44;"); // $NON_NLS_PARM$ , escaped -> &#44; comma
    }

    /**
     * @param str input string
     * @return <code>str</code> with "&#44;" replaced by commas and "&#38;" by ampersands
     */
    static String unescape(final String str) {
        // Undoes escape in the reverse order. Text that was literally "&#44;" was stored as
        // "&#38;#44;", which contains no comma code, so it comes back as "&#44;" and not as a
        // comma.
        return literalReplace(literalReplace(str, "&#44;", ","), "&#38;", "&"); // $NON_NLS_PARM$ , escaped &
    }

    /**
     * Replaces every occurrence of a literal pattern, using
     * <code>String.indexOf</code>.
     * @param str String to do replacement within
     * @param SRCH Literal pattern
     * @param REPL Literal replacement value
     * @return replacement string
     */
    static String literalReplace(final String str, final String SRCH,
                                 final String REPL) {
        // Scans left to right and resumes after each match, so matches never overlap and inserted
        // text is never rescanned. For example, replacing "aa" in "aaa" makes one replacement and
        // keeps the final "a". SRCH must be non-empty, since a zero-length match would never
        // advance prevX.
        int prevX = 0;
        int x = str.indexOf(SRCH);
        if (x == -1) {
            return str; // no match, return unchanged
        }
        final StringBuilder buf = new StringBuilder();
        do {
            buf.append(str.substring(prevX, x));
            buf.append(REPL);
            prevX = x + SRCH.length();
            x = str.indexOf(SRCH, prevX);
        } while (x != -1);

        // Adds the text that follows the last match.
        buf.append(str.substring(prevX));
        return buf.toString();
    }


    /*
     * Sets createdBy and createdOn, and builds generatedName from the user,
     * the creation date and a sequence number.
     *---------------------------------------------------------------------------------*/
    public void resetHistoryValues() {
        ADFContext curr = ADFContext.findCurrent();
        // The shared counter gives each call a distinct suffix, even when two calls share the same
        // user and millisecond.
        final int seq = sequenceNumber.getAndIncrement();

        // With no security context or user name, createdBy becomes the four-character text "null"
        // rather than a null reference.
        this.createdBy =
                curr.getSecurityContext() == null ||
                curr.getSecurityContext().getUserName() == null ? String.valueOf((Object)null) : curr.getSecurityContext().getUserName();
        this.createdOn = System.currentTimeMillis();
        // A new SimpleDateFormat is built on each call, so this formatter, which is not
        // thread-safe, is never shared between threads.
        DateFormat dateTimeFormatter =
            new SimpleDateFormat(GEN_NAME_DATE_FMT, this.locale);
        String dateTime = dateTimeFormatter.format(new Date(this.createdOn));
        // Joins user, formatted time and sequence with semicolons, as in "admin;<formatted
        // time>;7".
        this.generatedName = this.createdBy + ";" + dateTime + ";" + seq;
    }
}
