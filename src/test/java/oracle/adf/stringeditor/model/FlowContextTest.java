/*
 * Tests FlowContext's encoding of one action into a name plus a comma-separated value, and
 * decoding that pair into a history row or a SearchHistory record. The round trip runs for a
 * locale with a language only, one with a country, and one with a variant, while the user name and
 * texts all contain commas. The second test shows the two kinds of rejected input and what each
 * exception message carries.
 */
package oracle.adf.stringeditor.model;

import java.util.Locale;

import oracle.adf.stringeditor.Host;
import oracle.adf.stringeditor.HostTestCase;

import static org.junit.Assert.*;
import org.junit.Test;

public class FlowContextTest extends HostTestCase {

    @Test
    public void encodeDecodeRoundTrip() {
        Host host = host("sb");
        // A comma in the user name checks that separators are escaped in every field, not only in
        // the search and replace texts.
        host.adfContext.getSecurityContext().setUserName("Doe, Jane");
        for (Locale locale : new Locale[] { new Locale("en"), Locale.US, new Locale("en", "US", "x") }) {
            host.adfContext.setLocale(locale);
            FlowContext ctx = new FlowContext();
            ctx.setSingularSearch("a, b");
            ctx.setSingularReplace("c, d");
            ctx.setPluralSearch("e,f");
            ctx.setPluralReplace("g,h");
            ctx.setMatchCase(true);
            // Fills the history values from the current user and time before encoding; the decoded
            // batch name must then begin with the user name followed by a semicolon.
            ctx.resetHistoryValues();
            StringBuilder buf = new StringBuilder();
            // encodeBuffer writes the value into buf and returns the name; decoding needs both.
            String name = ctx.encodeBuffer(buf);

            CustomizeApplicationTextVORowImpl row =
                (CustomizeApplicationTextVORowImpl)host.module.getCustomizeApplicationTextVO().createRow();
            ctx.decodeToRow(name, buf.toString(), row);
            assertTrue(row.getBatchName(), row.getBatchName().startsWith("Doe, Jane;"));
            assertEquals("Doe, Jane", row.getCreatedBy());
            assertEquals("a, b", row.getSingularSearch());
            assertEquals("c, d", row.getSingularReplace());
            assertEquals("e,f", row.getPluralSearch());
            assertEquals("g,h", row.getPluralReplace());
            assertEquals(locale, row.getLocale());
            assertEquals(Boolean.TRUE, row.getMatchCase());

            SearchHistory history = new SearchHistory();
            ctx.decodeToHistoryRecord(name, buf.toString(), history);
            assertEquals(row.getBatchName(), history.getBatchName());
            // The row holds a Date and the record a Long, and both must carry the same
            // milliseconds.
            assertEquals(row.getCreatedOn().getTime(), history.getCreatedOn().longValue());
            assertEquals(locale, history.getLocale());
        }
    }

    @Test
    public void decodeRejectsDamagedValueAndForeignName() {
        FlowContext ctx = new FlowContext();
        try {
            // The value has eight fields, one fewer than the nine in the next call; the exception
            // message is the value itself.
            ctx.decodeToHistoryRecord("bbse:0:n", "jdoe,1,0,a,b,c,d,en", new SearchHistory());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("jdoe,1,0,a,b,c,d,en", e.getMessage());
        }
        try {
            // Same name prefix but with 1 in the middle part instead of 0, and a full nine-field
            // value; this is rejected too, and the message is the name.
            ctx.decodeToHistoryRecord("bbse:1:n", "jdoe,1,0,a,b,c,d,en,1", new SearchHistory());
            fail();
        } catch (IllegalStateException e) {
            assertEquals("bbse:1:n", e.getMessage());
        }
    }
}
