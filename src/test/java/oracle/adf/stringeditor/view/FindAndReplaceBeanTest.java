/*
 * Tests FindAndReplaceBean through a Host: the sandbox check and logging-gated test hooks of
 * initTaskflow, the check behind getInputFormPartial, the history values setupHistoryRow prepares,
 * the locale display name, the queueing of the preview action after OK and a dialog return, and
 * the FormattingContext left in session scope. The two nested classes give the minimal rendering
 * and locale contexts the formatting context reads its locale and time zone from.
 */
package oracle.adf.stringeditor.view;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;

import oracle.adf.stringeditor.Host;
import oracle.adf.stringeditor.HostTestCase;
import oracle.adf.stringeditor.beanmodel.FormattingContext;
import oracle.adf.stringeditor.model.CustomizeApplicationTextVORowImpl;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;

import org.apache.myfaces.trinidad.context.AccessibilityProfile;
import org.apache.myfaces.trinidad.context.Agent;
import org.apache.myfaces.trinidad.context.FormData;
import org.apache.myfaces.trinidad.context.LocaleContext;
import org.apache.myfaces.trinidad.context.PartialPageContext;
import org.apache.myfaces.trinidad.context.RenderingContext;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.skin.Icon;
import org.apache.myfaces.trinidad.skin.Skin;

import static org.junit.Assert.*;
import org.junit.Test;

public class FindAndReplaceBeanTest extends HostTestCase {

    @Test
    public void initTaskflowNeedsSandboxAndRegistersFormattingContext() {
        Host host = host("sb");
        assertEquals("success", host.bean.initTaskflow());
        assertEquals("sb", host.bean.getSandboxName());
        // initTaskflow leaves a FormattingContext in session scope under the interface's class
        // name, the key the view layer uses to find it.
        assertTrue(host.adfContext.getScope("sessionScope").get(FormattingContext.class.getName())
                   instanceof FormattingContext);

        // A host built with a null sandbox makes initTaskflow return "no-sandbox".
        assertEquals("no-sandbox", host(null).bean.initTaskflow());
    }

    @Test
    public void initTaskflowTestHooksOnlyWithFineLogging() {
        Logger logger = Logger.getLogger(FindAndReplaceBean.class.getName());
        FindAndReplaceBean bean = host(null).bean;
        // Marker values of the error task flow drive test hooks in initTaskflow; at default
        // logging this marker has no effect and the missing sandbox still gives "no-sandbox".
        bean.setErrorTaskflow("__IGNORE_SANDBOX_ERROR__");
        assertEquals("no-sandbox", bean.initTaskflow());
        // With the bean's logger at FINE the hooks act: the ignore marker gives "success" despite
        // no sandbox, and the unexpected-error marker is returned as the outcome once, after which
        // the next call gives "no-sandbox" again.
        logger.setLevel(Level.FINE);
        try {
            assertEquals("success", bean.initTaskflow());
            bean.setErrorTaskflow("__TEST_UNEXPECTED_ERROR__1");
            assertEquals("__TEST_UNEXPECTED_ERROR__1", bean.initTaskflow());
            assertEquals("no-sandbox", bean.initTaskflow());
        } finally {
            // A null level makes the logger inherit its parent's level again, so later tests run
            // at default logging.
            logger.setLevel(null);
        }
    }

    @Test
    public void completeNeedsMatchingTokens() {
        Host host = host("sb");
        // The adfxlf plug-in is selected before the checks.
        host.pluginBean.getPlugins().get("adfxlf").setSelected(true);
        host.bean.setSingularSearch("{N} file");
        host.bean.setSingularReplace("{N} document");
        // A true result marks input that is not ready: both texts holding {N} gives false, and
        // dropping the token from the replacement gives true.
        assertFalse(host.bean.getInputFormPartial());
        host.bean.setSingularReplace("document");
        assertTrue(host.bean.getInputFormPartial());
    }

    @Test
    public void completeNeedsSearchWithItsReplacement() {
        Host host = host("sb");
        host.pluginBean.getPlugins().get("adfxlf").setSelected(true);
        // With nothing entered the form counts as partial; a search without its replacement still
        // does, and so does a full singular pair beside a plural search with no plural
        // replacement.
        assertTrue(host.bean.getInputFormPartial());
        host.bean.setSingularSearch("file");
        assertTrue(host.bean.getInputFormPartial());
        host.bean.setSingularReplace("document");
        host.bean.setPluralSearch("files");
        assertTrue(host.bean.getInputFormPartial());
    }

    @Test
    public void setupHistoryRowSetsNewHistoryValues() {
        Host host = host("sb");
        long before = System.currentTimeMillis();
        assertEquals("success", host.bean.setupHistoryRow());
        CustomizeApplicationTextVORowImpl row =
            (CustomizeApplicationTextVORowImpl)host.module.getCustomizeApplicationTextVO().createRow();
        // addSaveEventAttributes copies the values that setupHistoryRow prepared onto the row.
        host.bean.addSaveEventAttributes(row);

        assertEquals("jdoe", row.getCreatedBy());
        assertTrue(row.getCreatedOn().getTime() >= before);
        // The batch name is the user, a date-time starting in yyyy-mm-ddT form, and a number,
        // joined by semicolons.
        assertTrue(row.getBatchName(), row.getBatchName().matches("jdoe;\\d{4}-\\d\\d-\\d\\dT[^;]+;\\d+"));
        // A new action starts with an update count of 0.
        assertEquals(Integer.valueOf(0), row.getUpdatedCount());
    }

    @Test
    public void localeDisplayNameFollowsLocaleChange() {
        Host host = host("sb");
        // The display name follows the ADF context's current locale and is written in that locale:
        // US English gives the English name, France the French one.
        assertEquals("English (United States)", host.bean.getLocaleDisplayName());
        host.adfContext.setLocale(Locale.FRANCE);
        assertEquals("français (France)", host.bean.getLocaleDisplayName());
    }

    @Test
    public void okThenDialogReturnQueuesPreviewActionOnce() {
        List<FacesEvent> queued = new ArrayList<FacesEvent>();
        RichCommandButton button = new RichCommandButton();
        viewRoot(queued).getChildren().add(button);
        FindAndReplaceBean bean = host("sb").bean;
        bean.setPreviewActionComponent(button);

        // A dialog return alone queues nothing; after okButtonAction the next return queues one
        // ActionEvent on the preview component, and a further return queues no more, so each OK
        // allows one queueing.
        bean.dialogReturnEvent(new ReturnEvent(button, null));
        assertEquals(0, queued.size());
        bean.okButtonAction(null);
        bean.dialogReturnEvent(new ReturnEvent(button, null));
        bean.dialogReturnEvent(new ReturnEvent(button, null));
        assertEquals(1, queued.size());
        assertTrue(queued.get(0) instanceof ActionEvent);
        assertSame(button, queued.get(0).getComponent());
    }

    @Test
    public void formattingContextUsesRenderingLocaleAndTimeZone() {
        Host host = host("sb");
        host.bean.initTaskflow();
        FormattingContext formatting =
            (FormattingContext)host.adfContext.getScope("sessionScope").get(FormattingContext.class.getName());
        Date date = new Date(0);
        // Without a rendering context on the thread there is no locale or time zone to format
        // with, and the result is null.
        assertNull(formatting.getFormattedDate(date, DateFormat.LONG));

        TimeZone tz = TimeZone.getTimeZone("Pacific/Honolulu");
        // Building the TestRenderingContext attaches it to the thread; release in the finally
        // block detaches it so later tests see none.
        RenderingContext rendering = new TestRenderingContext(new TestLocaleContext(Locale.GERMANY, tz));
        try {
            DateFormat expected = DateFormat.getDateInstance(DateFormat.LONG, Locale.GERMANY);
            expected.setTimeZone(tz);
            // The expected text uses the same style, locale and time zone; in this zone, far west
            // of UTC, instant zero falls on the day before the UTC date, so ignoring the zone
            // would change the result.
            assertEquals(expected.format(date), formatting.getFormattedDate(date, DateFormat.LONG));
        } finally {
            rendering.release();
        }
    }

    /** A rendering context that has only a locale context; it attaches itself to the thread. */
    private static class TestRenderingContext extends RenderingContext {
        private final LocaleContext localeContext;

        TestRenderingContext(LocaleContext localeContext) {
            this.localeContext = localeContext;
        }

        public LocaleContext getLocaleContext() {
            return localeContext;
        }

        /**
         * Only getLocaleContext carries data; the remaining methods return null, false or do
         * nothing, as date formatting reads only the locale context.
         */
        public Map<Object, Object> getProperties() { return null; }
        public Agent getAgent() { return null; }
        public FormData getFormData() { return null; }
        public void setFormData(FormData data) { }
        public void clearFormData() { }
        public Skin getSkin() { return null; }
        public Icon getIcon(String name) { return null; }
        public String getStyleClass(String name) { return null; }
        public void setSkinResourceKeyMap(Map<String, String> map) { }
        public Map<String, String> getSkinResourceKeyMap() { return null; }
        public boolean isRightToLeft() { return false; }
        public String getOutputMode() { return null; }
        public RequestContext.Accessibility getAccessibilityMode() { return null; }
        public AccessibilityProfile getAccessibilityProfile() { return null; }
        public boolean isAnimationEnabled() { return false; }
        public PartialPageContext getPartialPageContext() { return null; }
    }

    /** A locale context with a formatting locale and a time zone. */
    private static class TestLocaleContext extends LocaleContext {
        private final Locale locale;
        private final TimeZone timeZone;

        TestLocaleContext(Locale locale, TimeZone timeZone) {
            this.locale = locale;
            this.timeZone = timeZone;
        }

        public Locale getFormattingLocale() {
            return locale;
        }

        public TimeZone getTimeZone() {
            return timeZone;
        }

        public String getFormattingIANALocaleString() { return null; }
        /**
         * The translation locale is the formatting locale, so both agree in any code that reads
         * either.
         */
        public Locale getTranslationLocale() { return locale; }
        public String getTranslationIANALocaleString() { return null; }
        public boolean isRightToLeft() { return false; }
        public ResourceBundle getBundle(String name) { return null; }
        public int getTwoDigitYearStart() { return 0; }
        /**
         * Fixed separators satisfy the abstract methods; date formatting here does not use them.
         */
        public char getGroupingSeparator() { return ','; }
        public char getDecimalSeparator() { return '.'; }
    }
}
