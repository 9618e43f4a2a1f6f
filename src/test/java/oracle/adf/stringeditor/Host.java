package oracle.adf.stringeditor;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.adf.model.BindingContext;
import oracle.adf.share.ADFContext;
import oracle.adf.share.mds.SandboxNamespaceConfig;
import oracle.adf.stringeditor.model.StringEditorAMImpl;
import oracle.adf.stringeditor.view.FindAndReplaceBean;
import oracle.adf.stringeditor.view.PluginBean;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.MDSSession;
import oracle.mds.core.SessionOptions;
import oracle.mds.naming.Namespace;
import oracle.mds.sandbox.Sandbox;
import oracle.mds.versioning.VersionContext;

/**
 * Does the host's part that the ADF runtime does in a deployment: the ADF context with user and
 * locale, the folder store with the sandbox, the page flow with both beans, and a binding context
 * whose frame the module's transaction joins.
 */
public class Host {
    /**
     * The fields are built in this order, before the constructor body wires them together.
     */
    public final ADFContext adfContext = new ADFContext();
    public final Map<String, Object> pageFlowScope = new HashMap<String, Object>();
    public final StringEditorAMImpl module = new StringEditorAMImpl();
    public final FindAndReplaceBean bean;
    public final PluginBean pluginBean;

    /**
     * @param sandbox the sandbox the user works in, or null for none
     */
    public Host(File store, String user, String sandbox, Locale locale) {
        // This is made current first, so that the rest of the setup and the beans built below find
        // it through ADFContext.getCurrent().
        ADFContext.setCurrent(adfContext);
        adfContext.getSecurityContext().setUserName(user);
        adfContext.setLocale(locale);
        MDSInstance mdsInstance = new MDSInstance(store);
        // With a null sandbox no sandbox is created and the version context gets null.
        // initTaskflow then reports "no-sandbox".
        if (sandbox != null) {
            Sandbox.createSandbox(mdsInstance, sandbox);
        }
        adfContext.setMDSInstance(mdsInstance);
        adfContext.setMDSSession(new MDSSession(new SessionOptions(new VersionContext(sandbox))));
        SandboxNamespaceConfig.setNameSpaces(new Namespace("/"));

        // Page-flow lookups by these names find these same bean instances.
        adfContext.setPageFlowScope(pageFlowScope);
        bean = new FindAndReplaceBean();
        pageFlowScope.put("FindAndReplaceBean", bean);
        pluginBean = new PluginBean();
        pageFlowScope.put("PluginBean", pluginBean);

        // The module's transaction joins this frame, so commits through the binding context reach
        // it. A test joins a failing transaction to the same frame.
        BindingContext.setCurrent(new BindingContext());
        BindingContext.getCurrent().dataControlFrame().join(module.getTransaction());
    }
}
