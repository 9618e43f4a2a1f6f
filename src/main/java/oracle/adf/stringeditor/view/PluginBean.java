/*
 * Page-flow bean holding the string-editor category plugins configured in the ADF settings. The
 * plugin map is built once, during construction, from the plugin-list entry, with the plugin of id
 * adfxlf placed first. Each plugin's selection state drives isAnyPluginSelected, the live-plugin
 * flag and a lazily built list of task flow bindings, one per selected plugin. Each binding takes
 * its parameters from getPluginParamMap, which passes the FindAndReplaceBean from page flow scope.
 * clearTaskFlowList drops the cached list so the next read rebuilds it from the current
 * selections.
 */
package oracle.adf.stringeditor.view;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.faces.event.ActionEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.controller.binding.TaskFlowBindingAttributes;
import oracle.adf.share.ADFContext;
import oracle.adf.share.common.ClassUtils;
import oracle.adf.stringeditor.spi.CategoryPlugin;
import oracle.adf.stringeditor.spi.FindAndReplaceContext;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.javatools.resourcebundle.BundleFactory;
import oracle.jbo.JboException;

import org.apache.myfaces.trinidad.util.ComponentReference;

public class PluginBean {
    private static final Logger logger = Logger.getLogger(PluginBean.class.getName());

    /**
     * Built by the field initializer, so a configuration error from createPluginInstance surfaces
     * as a JboException while the bean is being constructed. Iteration order is the order set in
     * initPlugins.
     */
    private final Map<String, CategoryPlugin> plugins = initPlugins();

    public Map<String, CategoryPlugin> getPlugins() {
        return plugins;
    }

    public PluginBean() {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(System.identityHashCode(this)+"");
        }
    }

    /*
     * Plugin Selection
     */
    public Boolean getIsLivePluginSelected() {
        // TRUE when at least one selected plugin is not sandbox-aware; FALSE otherwise, including
        // when there are no plugins.
        for (CategoryPlugin p : plugins.values()) {
            if (!p.isSandboxAware() && p.isSelected()) {
                return Boolean.TRUE;
            }
        }
        return Boolean.FALSE;
    }

    /**
     * Only a yes outcome queues an ActionEvent on the stored hidden completion button; other
     * outcomes do nothing.
     */
    public void dialogListener(DialogEvent ev) {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(ev.toString());
        }
        if (ev.getOutcome().equals(DialogEvent.Outcome.yes)) {
            RichCommandToolbarButton comp = getSaveCompletionComponent();
            if (comp != null) {
                new ActionEvent(comp).queue();
            } else if (logger.isLoggable(Level.WARNING)) {
                logger.warning("Sanity check failed! Why is hidden completion button null?");
            }
        }
    }

    /**
     * Captures the command button whose action is queued when the dialog is confirmed.
     * 
     * @param comp execution target
     */
    private ComponentReference<RichCommandToolbarButton> saveCompletionComponent;
    public void setSaveCompletionComponent(RichCommandToolbarButton comp) {
        saveCompletionComponent = ComponentReference.newUIComponentReference(comp);
    }
    public RichCommandToolbarButton getSaveCompletionComponent() {
        return saveCompletionComponent == null ? null : saveCompletionComponent.getComponent();
    }

    /*
     * Plugin params task flow, executing
     */

    private List<TaskFlowBindingAttributes> taskFlowList = null;

    /**
     * Package-private so FindAndReplaceBean.setupHistoryRow can force a rebuild; the next
     * getTaskFlowList call then re-reads plugin selections.
     */
    void clearTaskFlowList() {
        if (logger.isLoggable(Level.FINE)) {
            logger.fine(System.identityHashCode(this)+"");
        }
        taskFlowList = null;
    }

    /**
     * Builds a new map on each call, with the FindAndReplaceBean from page flow scope under the
     * FindAndReplaceContext key; the cast requires that bean to implement FindAndReplaceContext.
     */
    public Map getPluginParamMap() {
        HashMap map = new HashMap();
        FindAndReplaceContext ctx = (FindAndReplaceContext)ADFContext.findCurrent().getPageFlowScope().get("FindAndReplaceBean");
        map.put("FindAndReplaceContext", ctx);
        return map;
    }

    boolean isAnyPluginSelected() {
        for (CategoryPlugin plugin : plugins.values()) {
            if (plugin.isSelected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Built on the first call and cached until clearTaskFlowList. Each selected plugin yields one
     * binding whose id is the plugin id, whose task flow id is parsed from the plugin's string and
     * whose parameters come from the pluginParamMap expression. For example, two of three plugins
     * selected gives a two-element list, while none selected caches the shared empty list.
     */
    public List<TaskFlowBindingAttributes> getTaskFlowList() {
        if (taskFlowList == null) {
            List<TaskFlowBindingAttributes> list = new ArrayList<TaskFlowBindingAttributes>(5);
            for (CategoryPlugin plugin : plugins.values()) {
                if (!plugin.isSelected())
                    continue;

                TaskFlowBindingAttributes attr = new TaskFlowBindingAttributes();
                attr.setId(plugin.getId());

                attr.setTaskFlowId(TaskFlowId.parse(plugin.getTaskFlowId()));

                attr.setParametersMap("#{pageFlowScope.PluginBean.pluginParamMap}");
                list.add(attr);
            }
            taskFlowList = list.size() != 0 ? list : Collections.<TaskFlowBindingAttributes> emptyList();
        }
        return taskFlowList;
    }

    /**
     * Missing settings or a missing plugin-list yield an empty map. Plugins are created in list
     * order, except that one with id adfxlf is moved to the front. If two plugins share an id, the
     * map keeps the later instance at the position of the first.
     */
    private HashMap<String, CategoryPlugin> initPlugins() {
        HashMap<String, CategoryPlugin> plugins;

        plugins = new LinkedHashMap<String, CategoryPlugin>();
        Map adfSettings = ADFContext.findCurrent().getADFSettings().getConfigObject("http://xmlns.oracle.com/adf/stringeditor/settings");
        if (adfSettings != null) {
            LinkedHashMap<String, Map<String, String>> pluginList = (LinkedHashMap<String, Map<String, String>>)adfSettings.get("plugin-list");
            if (pluginList != null) {
                ArrayList<CategoryPlugin> orderedPlugins = new ArrayList<CategoryPlugin>();
                for (Map<String, String> pluginSettings : pluginList.values()) {
                    CategoryPlugin inst = createPluginInstance(pluginSettings);
                    if (inst.getId().equals("adfxlf")) {
                        orderedPlugins.add(0, inst); // make ADFxLF first
                    }
                    else {
                        orderedPlugins.add(inst);
                    }
                }
                for (CategoryPlugin plugin : orderedPlugins) {
                    plugins.put(plugin.getId(), plugin);
                }
            }
        }
        return plugins;
    }

    /**
     * Without a class setting, a BeanCategoryPlugin is built over the settings. Otherwise the
     * class is loaded and its public constructor taking a Map is called. A missing class, a
     * missing constructor or any constructor failure is rethrown through throwJboException, so the
     * null initial value is never returned.
     */
    private CategoryPlugin createPluginInstance(Map<String, String> pluginSettings) {
        CategoryPlugin inst = null;

        String pluginClsName = pluginSettings.get("class");
        if (pluginClsName == null) {
            // no plugin class configured: plain "bean" plugin
            return new BeanCategoryPlugin(pluginSettings);
        }
        try {
            Class cls = ClassUtils.forName(pluginClsName, getClass());
            try {
                Constructor ctor = cls.getConstructor(new Class[] { Map.class });
                inst = (CategoryPlugin)ctor.newInstance(new Object[] { pluginSettings });
            } catch (Exception ex) {
                throwJboException(pluginSettings, ex);
            }
        } catch (ClassNotFoundException ex) {
            throwJboException(pluginSettings, ex);
        }
        return inst;
    }

    /**
     * Always throws: the message is the settings map as text, and the cause is attached through
     * addToExceptions.
     */
    private void throwJboException(Map<String, String> pluginSettings, Throwable ex) {
        JboException jboEx = new JboException(String.valueOf(pluginSettings));
        jboEx.addToExceptions(ex);
        throw jboEx;
    }

    /**
     * {@link CategoryPlugin} without its own class.  Load the message bundle matching the current user Locale.
     */
    private static class BeanCategoryPlugin extends CategoryPlugin {

        public BeanCategoryPlugin(Map<String, String> pluginSettings) {
            super(pluginSettings);
        }

        /**
         * Looks up the bundle named by getBundleId with this class's loader. It uses the ADF
         * context locale, or the JVM default when there is no context or the context has no
         * locale. When BundleFactory returns null, it defers to the superclass bundle.
         */
        @Override
        protected ResourceBundle getPluginBundle() {

            Locale loc = ADFContext.hasCurrent()? ADFContext.getCurrent().getLocale(): null;
            if (loc == null) {
                loc = Locale.getDefault();
            }

            ResourceBundle bundle = BundleFactory.getBundle(getBundleId(), loc, ClassUtils.getClassLoader(getClass()));
            if (bundle != null) {
                return bundle;
            } else {
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(getBundleId() + " not found. Falling back to java.util.");
                }
            }
            return super.getPluginBundle();
        }
    }
}
