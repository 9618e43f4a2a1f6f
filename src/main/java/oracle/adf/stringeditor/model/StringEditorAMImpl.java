/*
 * Application module that records a history row for each committed find-and-replace batch and
 * rebuilds those rows from the current MDS sandbox. commitPreviewChangeRegions commits the data
 * control frame, then newHistoryRow fills a CustomizeApplicationTextVO row from the FlowContext
 * held in page flow scope. It also stores the same batch, encoded by that context, as a custom
 * property on the sandbox metadata. initHistoryRows reads every encoded property back into sorted
 * rows once per module state; beforeRollback clears the inited flag so the next call rebuilds
 * them.
 */
package oracle.adf.stringeditor.model;

import java.text.MessageFormat;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.adf.model.BindingContext;
import oracle.adf.share.ADFContext;
import oracle.adf.share.exception.PageFlowScopeException;
import oracle.adf.share.mds.SandboxNamespaceConfig;
import oracle.adf.stringeditor.model.common.StringEditorAM;
import oracle.jbo.JboException;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.SortCriteria;
import oracle.jbo.SortCriteriaImpl;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.TransactionEvent;
import oracle.jbo.server.ViewObjectImpl;
import oracle.mds.core.MDSInstance;
import oracle.mds.exception.InvalidNamespaceException;
import oracle.mds.naming.Namespace;
import oracle.mds.sandbox.Sandbox;
import oracle.mds.sandbox.SandboxMetadata;
import oracle.mds.sandbox.SandboxNotFoundException;
import oracle.mds.sandbox.SandboxNotSupportedException;

public class StringEditorAMImpl extends ApplicationModuleImpl implements StringEditorAM {

    /**
     * Page-flow-scope key under which getFlowContext finds the FlowContext; PluginBean reads the
     * same bean under this key.
     */
    private static final String FIND_AND_REPLACE_BEAN = "FindAndReplaceBean";
    private static final Logger logger = Logger.getLogger(StringEditorAMImpl.class.getName());
    private static final boolean rajeshkannan = false;
    
    /**
     * The cast assumes the instance named CustomizeApplicationTextVO is a server-side
     * ViewObjectImpl.
     */
    public ViewObjectImpl getCustomizeApplicationTextVO() {
        return (ViewObjectImpl) findViewObject("CustomizeApplicationTextVO");
    }

    @Override
    public String commitPreviewChangeRegions() {
        // The commit runs first, so a failed commit throws before any history row is added or
        // sandbox metadata is written.
        BindingContext.getCurrent().dataControlFrame().commit();

        // save history on successful commit
        newHistoryRow();

        if (logger.isLoggable(Level.FINE)) {
            logger.fine("Added a new history row on commit");
        }
        return "success";
    }

    /**
     * Creates an in-memory row and has the flow context copy its save-event attributes into it. It
     * then writes the encoded batch to the sandbox, and resets the user-entered parameters only
     * after both the row and the sandbox property are written. The flow context is used without a
     * null check.
     */
    private void newHistoryRow() {
        FlowContext flowContext = getFlowContext();

        ViewObjectImpl customizeAppTextVO = getCustomizeApplicationTextVO();
        CustomizeApplicationTextVORowImpl row = (CustomizeApplicationTextVORowImpl)customizeAppTextVO.createRow();

        flowContext.addSaveEventAttributes(row);
        customizeAppTextVO.insertRow(row);
        persistHistoryRow(flowContext);
        flowContext.resetUserEnteredParams();
    }

    /**
     * Resolves the sandbox named by the flow context in the current MDS instance, using the first
     * namespace returned by SandboxNamespaceConfig. An empty namespace array throws
     * ArrayIndexOutOfBoundsException here.
     */
    private Sandbox getSandbox(FlowContext flowContext) throws SandboxNotSupportedException, InvalidNamespaceException, SandboxNotFoundException {
        final String sandboxName = flowContext.getSandboxName();
        final MDSInstance mdsInstance = (MDSInstance)ADFContext.getCurrent().getMDSInstanceAsObject();
        final Namespace[] validNamespaces = SandboxNamespaceConfig.getNameSpaces();
        final Namespace allCustDocsNameSpace = validNamespaces[0];
        return Sandbox.getSandbox(mdsInstance, sandboxName, allCustDocsNameSpace);
    }

    /**
     * Writes the batch as one custom property: its name is returned by encodeBuffer and its value
     * is the buffer that call filled. The metadata is then saved, and every failure, including the
     * two state checks, is rethrown wrapped in a JboException.
     */
    private void persistHistoryRow(FlowContext flowContext) {
        try {
            final Sandbox sandbox = getSandbox(flowContext);
            if (sandbox == null) {
                throw new IllegalStateException(MessageFormat.format("Unable to get sandbox: {0}", flowContext.getSandboxName()));
            }
            final SandboxMetadata sbMeta = sandbox.getSandboxMetadata();
            if (sbMeta == null) {
                throw new IllegalStateException("Sandbox must support metadata");
            }
            StringBuilder buf = new StringBuilder();
            String paramName = flowContext.encodeBuffer(buf);
            sbMeta.setCustomProperty(paramName, buf.toString());
            sandbox.saveSandboxMetadata(sbMeta);

        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    /**
     * Guards initHistoryRows so rows are rebuilt from the sandbox only once until a rollback
     * clears it. It is set before the rebuild, so a failure partway still leaves it true.
     */
    private boolean inited = false;
    @Override
    public String initHistoryRows() {

        if (logger.isLoggable(Level.FINE)) {
            logger.fine("initHistoryRows, with inited=" + inited);
        }
        
        if (inited) {
            return "success";
        }
        inited = true;

        ViewObjectImpl customizeAppTextVO = getCustomizeApplicationTextVO();
        // Forces in-memory sorting by BatchName descending so rows inserted from metadata come out
        // ordered.
        customizeAppTextVO.setProperty("PROP_ALWAYS_USE_SORT", Boolean.TRUE.toString());
        customizeAppTextVO.setOrderByOrSortBy(new SortCriteria[] { new SortCriteriaImpl("BatchName", true, false)});
        

        try {
            FlowContext flowContext = getFlowContext();
            // Unlike persistHistoryRow, the sandbox and its metadata are used without null checks
            // here; a null throws NullPointerException, which the catch wraps in a JboException.
            Sandbox sandbox = getSandbox(flowContext);
            SandboxMetadata sbMeta = sandbox.getSandboxMetadata();

            // rebuild history rows from the sandbox's encoded custom properties
            Iterator<String> propNames = sbMeta.getCustomPropertyNames();
            while (propNames.hasNext()) {
                String propName = propNames.next();
                // Only properties the flow context recognises as encoded batch names become rows;
                // other custom properties on the sandbox are skipped.
                if (!flowContext.isEncodedBatchName(propName)) {
                    continue;
                }

                if (logger.isLoggable(Level.FINER)) {
                    logger.finer("BatchName: " + propName.substring("bbse:0:".length()));
                }
                CustomizeApplicationTextVORowImpl row = (CustomizeApplicationTextVORowImpl)customizeAppTextVO.createRow();
                flowContext.decodeToRow(propName, sbMeta.getCustomProperty(propName), row);
                customizeAppTextVO.insertRow(row);
            }
            return "success";
        } catch (Exception e) {
            // JboExceptions pass through unchanged so they are not wrapped twice; anything else is
            // wrapped.
            if (e instanceof JboException) {
                throw (JboException)e;
            }
            throw new JboException(e);
        }
    }

    @Override
    public void beforeRollback(TransactionEvent e) {
        super.beforeRollback(e);

        FlowContext flowContext = getFlowContext();
        if (flowContext != null) {
            flowContext.resetUserEnteredParams();
        }

        inited = false;
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("Resetting inited state on rollback.");
        }
    }

    /**
     * Returns null when page flow scope cannot be obtained or holds nothing under the key. A
     * PageFlowScopeException is logged as SEVERE with its stack trace in a Java EE environment,
     * and only as an INFO message otherwise, then swallowed.
     */
    private FlowContext getFlowContext() {
        ADFContext adfCtx = ADFContext.findCurrent();
        Map scopeMap = null;
        try {
            scopeMap = adfCtx.getPageFlowScope();
        } catch (PageFlowScopeException e) {
            Logger logger = Logger.getLogger(this.getClass().getName());
            if (adfCtx.isJEE()) {
                if (logger.isLoggable(Level.SEVERE)) {
                    logger.log(Level.SEVERE, "", e);
                }
            } else {
                if (logger.isLoggable(Level.INFO)) {
                    logger.info(e.getMessage());
                }
            }
        }
        return scopeMap != null ? (FlowContext)scopeMap.get(FIND_AND_REPLACE_BEAN) : null;
    }

    /**
     * These lifecycle overrides only delegate to the superclass and log the inited flag at FINE;
     * none of them changes it.
     */
    @Override
    protected void prepareSession(Session session) {
        super.prepareSession(session);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("prepareSession(Session), inited=" + inited);
        }
    }

    @Override
    public void prepareSession(SessionData info) {
        super.prepareSession(info);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("prepareSession(SessionData), inited=" + inited +"\n  env=" + info.getEnvironment() + "\n  usr=" + info.getUserData());
        }
    }

    @Override
    public void resetState(int flags) {
        super.resetState(flags);
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("resetState(int flags=" + flags + "), inited=" + inited);
        }
    }

}
