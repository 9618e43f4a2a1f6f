/*
 * Page-flow bean that serves as the FlowContext for the find-and-replace task flow. initTaskflow
 * must run first: it registers a Trinidad-backed FormattingContext in session scope, reads the
 * sandbox name from the MDS session and routes to an error outcome when there is none.
 * getInputFormPartial decides whether Complete stays disabled, using the search and replace
 * fields, token validation and the PluginBean in page flow scope. okButtonAction and
 * dialogReturnEvent share the dialogClosedWithOK flag, which turns an OK close of the dialog into
 * an action event queued on the stored preview button.
 */
package oracle.adf.stringeditor.view;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.event.ActionEvent;

import oracle.adf.share.ADFContext;
import oracle.adf.stringeditor.beanmodel.FormattingContext;
import oracle.adf.stringeditor.model.FlowContext;
import oracle.adf.stringeditor.spi.TokenUtils;
import oracle.adf.view.rich.component.rich.nav.RichCommandButton;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;
import oracle.mds.sandbox.SandboxHelper;
import oracle.mds.sandbox.SandboxUsage;
import oracle.mds.versioning.VersionContext;

import org.apache.myfaces.trinidad.context.LocaleContext;
import org.apache.myfaces.trinidad.context.RenderingContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.util.ComponentReference;

public class FindAndReplaceBean extends FlowContext {
    private static final Logger logger = Logger.getLogger(FindAndReplaceBean.class.getName());

    /**
     * These two values of errorTaskflow act as test hooks in initTaskflow, and are honoured only
     * when FINE logging is enabled.
     */
    private static final String IGNORE_SANDBOX_ERROR = "__IGNORE_SANDBOX_ERROR__";
    private static final String TEST_UNEXPECTED_ERROR = "__TEST_UNEXPECTED_ERROR__";

    private static final String INIT_TASKFLOW_ERROR_DEFAULT = "/WEB-INF/oracle/adf/stringeditor/view/init-error-default.xml#init-error-default";

    /**
     * Restored to the default in initTaskflow when null or empty, since setErrorTaskflow accepts
     * null.
     */
    private String errorTaskflow = INIT_TASKFLOW_ERROR_DEFAULT;
    /**
     * Set by okButtonAction and consumed, then cleared, by dialogReturnEvent, so a return from a
     * dialog closed without OK queues nothing.
     */
    private Boolean dialogClosedWithOK = false;
    /**
     * Held as a ComponentReference rather than the component itself, and resolved again on each
     * getPreviewActionComponent call.
     */
    private ComponentReference<RichCommandButton> previewActionComponent;

    public FindAndReplaceBean() {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(System.identityHashCode(this)+"");
        }
    }

    /**
     * Returns "success" when a sandbox is active and "no-sandbox" otherwise, storing the error
     * outcome in initTaskflowError. With FINE logging on, an errorTaskflow equal to the ignore
     * hook forces success. One starting with the unexpected-error hook is returned as the outcome
     * itself, and errorTaskflow is then restored to the default so that hook fires only once.
     */
    public String initTaskflow() {
        if (errorTaskflow == null || errorTaskflow.length() == 0) {
            errorTaskflow = INIT_TASKFLOW_ERROR_DEFAULT;
        }

        // Register a trinidad specific formatting context with the ADF runtime here.
        ADFContext.getCurrent().getScope("sessionScope").put(FormattingContext.class.getName(), new TrinidadFormattingContext());
        // Initialize sandbox name from the current MDS session.
        initSandboxName();

        final String sandboxName = getSandboxName();
        if (sandboxName != null) {
            return "success"; 
        }

        // test hooks, only active with FINE logging enabled
        if (logger.isLoggable(Level.FINE)) {
            if (IGNORE_SANDBOX_ERROR.equals(errorTaskflow)) {
                return "success";
            } 
            if (errorTaskflow.startsWith(TEST_UNEXPECTED_ERROR)) {
                initTaskflowError =  errorTaskflow;
                errorTaskflow = INIT_TASKFLOW_ERROR_DEFAULT;
                return initTaskflowError;
            }
        }

        initTaskflowError = "no-sandbox";
        return initTaskflowError;
    }

    /**
     * Copies the sandbox name from the MDS session's version context; a blank or whitespace-only
     * name becomes null, as does a missing sandbox usage. When there are no session options or no
     * version context, sandboxName keeps its previous value.
     */
    private void initSandboxName() {
        ADFContext adfCtx = ADFContext.getCurrent();
        MDSSession mdsSess = (MDSSession)adfCtx.getMDSSessionAsObject();
        SessionOptions sessOpts = mdsSess.getSessionOptions();
        VersionContext verCtx = null;
        SandboxUsage sbUsage = null;
        if (sessOpts != null) {
            verCtx = sessOpts.getVersionContext();
            if (verCtx != null) {
                sbUsage = SandboxHelper.getSandboxUsage(verCtx);
                String sbName = sbUsage != null ? sbUsage.getSandboxName() : null;
                if (sbName != null) {
                    sbName = sbName.trim();
                    if (sbName.length() == 0) {
                        sbName = null;
                    }
                }
                sandboxName = sbName;
            }
        }
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(System.identityHashCode(this)+" - Sandbox: " + sandboxName + "\n   mdsSess=" + mdsSess + "\n   sessOpts=" + sessOpts + "\n   verCtx=" + verCtx+"\n   sbUsage=" + sbUsage);
        }
    }

    /**
     * TRUE disables Complete. For example, singularSearch "a" with an empty singularReplace
     * returns TRUE at the second check. With both filled and tokens valid, the result depends only
     * on whether PluginBean reports a selected plugin.
     */
    public Boolean getInputFormPartial() {
        if (logger.isLoggable(Level.FINEST)) {
            logger.finest("partial check: " + this);
        }

        // No options are entered so keep Complete disabled.
        if (singularSearch.length() == 0 && pluralSearch.length() == 0) {
            return Boolean.TRUE;
        }
        // Search is present but the replace is not.
        if (singularSearch.length() > 0 && singularReplace.length() == 0) {
            return Boolean.TRUE;
        }

        // Search is present but the replace is not.
        if (pluralSearch.length() > 0 && pluralReplace.length() == 0) {
            return Boolean.TRUE;
        }

        // Validate the tokens for Singular and Plural options.
        if (!TokenUtils.validateTokens(singularSearch, singularReplace, true)) {
            return Boolean.TRUE;
        }

        if (!TokenUtils.validateTokens(pluralSearch, pluralReplace, true)) {
            return Boolean.TRUE;
        }

        // Even if one plugin is selected then keep complete enabled, otherwise disable complete button.
        PluginBean pluginBean = (PluginBean)ADFContext.findCurrent().getPageFlowScope().get("PluginBean");
        if (pluginBean.isAnyPluginSelected()) {
            return Boolean.FALSE;
        }
        else {
            return Boolean.TRUE;
        }
    }

    public void setupContext(ActionEvent actionEvent) {
        resetUserEnteredParams();
    }

    public String setupHistoryRow() {
        // drop the cached plugin task flows so the plugins get fresh parameters
        PluginBean pluginBean = (PluginBean)ADFContext.findCurrent().getPageFlowScope().get("PluginBean");
        
        pluginBean.clearTaskFlowList();
        // Also zeroes the inherited updatedCount and resets history values before returning
        // success; like getInputFormPartial, it needs PluginBean in page flow scope.
        updatedCount = 0;
        resetHistoryValues();

        return "success";
    }

    public String getCreatedByExpansion() {
        return "";
    }

    /**
     * Refreshes the cached locale when the current one differs, then names the locale in its own
     * language; for example, French yields "français".
     */
    public String getLocaleDisplayName() {
        Locale loc = getCurrentLocale();
        if (!loc.equals(locale)) {
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("Current Locale change: " + locale + " -> " + loc);
            }
            locale = loc;
        }
        return locale.getDisplayName(locale);
    }

    public void setErrorTaskflow(String errorTaskflow) {
        if (errorTaskflow == null && logger.isLoggable(Level.FINEST)) {
            logger.log(Level.FINEST, "errorTaskflow nulled, likely by task flow param init");
        }
        this.errorTaskflow = errorTaskflow;
    }

    public String getErrorTaskflow() {
        return errorTaskflow;
    }

    /**
     * Captures the command button whose action is queued when the dialog is closed with OK.
     * 
     * @param comp
     */
    public void setPreviewActionComponent(RichCommandButton comp) {
        previewActionComponent = ComponentReference.newUIComponentReference(comp);
    }
    public RichCommandButton getPreviewActionComponent() {
        return previewActionComponent == null ? null : previewActionComponent.getComponent();
    }

    public void okButtonAction(ActionEvent ev) {
        dialogClosedWithOK = true;
    }
    /**
     * The flag is cleared before queuing, so a later return from the dialog does not queue the
     * preview action again.
     */
    public void dialogReturnEvent(ReturnEvent ev) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(ev.toString());
        }
        if (dialogClosedWithOK) {
            dialogClosedWithOK = false;
            RichCommandButton comp = getPreviewActionComponent();
            if (comp != null) {
                new ActionEvent(comp).queue();
            } else if (logger.isLoggable(Level.WARNING)) {
                logger.warning("Sanity check failed! Why is hidden completion button null?");
            }
        }
    }


    /**
     * FormattingContext backed by the current Trinidad RenderingContext. A date is formatted with
     * the given DateFormat style only when both the formatting locale and the time zone are
     * available. Otherwise it logs which of them were missing and returns null.
     */
    private static class TrinidadFormattingContext implements FormattingContext {
        
        @Override
        public String getFormattedDate(java.util.Date dt, int style) {
            Locale loc = null;
            TimeZone tz = null;
            LocaleContext locCtx = null;
            RenderingContext rendCtx = RenderingContext.getCurrentInstance();
            if (rendCtx != null) {
                locCtx = rendCtx.getLocaleContext();
                if (locCtx != null) {
                    loc = locCtx.getFormattingLocale();
                    tz = locCtx.getTimeZone();
                    if (tz != null && loc != null) {
                        DateFormat df = DateFormat.getDateInstance(style, loc);
                        df.setTimeZone(tz);
                        return df.format(dt);
                    }
                }
            }
            if (logger.isLoggable(Level.FINE)) {
                logger.fine("tz=" + tz + ", loc=" + loc + ", locCtx=" + locCtx + ", rendCtx=" + rendCtx);
            }
            return null;
        }
    }
}
