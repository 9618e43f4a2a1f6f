/*
 * Tests PluginBean by building a host with HostTestCase's host("sb") and driving the plug-in map,
 * the bean and the dialog listener. The tests cover: the order and localized labels of listed
 * plug-ins, when a live plug-in counts as selected, the caching of the task flow list, the save
 * confirmation dialog, and a plug-in class that cannot be loaded. Extra plug-ins are added with
 * addSettings before host(...) is called, because loading them is part of building the host.
 */
package oracle.adf.stringeditor.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.event.ActionEvent;
import javax.faces.event.FacesEvent;

import oracle.adf.controller.binding.TaskFlowBindingAttributes;
import oracle.adf.stringeditor.Host;
import oracle.adf.stringeditor.HostTestCase;
import oracle.adf.stringeditor.spi.CategoryPlugin;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.JboException;

import static org.junit.Assert.*;
import org.junit.Test;

public class PluginBeanTest extends HostTestCase {

    /** A plug-in with a class of its own. */
    public static class ClassPlugin extends CategoryPlugin {
        /**
         * Passes the settings straight to CategoryPlugin, so only its class tells it apart from
         * other plug-ins, which the first test checks.
         */
        public ClassPlugin(Map<String, String> settings) {
            super(settings);
        }
    }

    @Test
    public void listsAdfxlfFirstThenSettingsOrderWithLabelsInContextLocale() throws Exception {
        // Registered before the host is built; the assertions below expect it to be listed third,
        // after adfxlf and seeddata.
        addSettings("<plugin><id>custom</id><class>" + ClassPlugin.class.getName() + "</class></plugin>");
        Host host = host("sb");
        host.adfContext.setLocale(Locale.FRENCH);
        Map<String, CategoryPlugin> plugins = new PluginBean().getPlugins();

        // The keys are copied into a list so that the map's iteration order is compared, not only
        // its contents.
        assertEquals(Arrays.asList("adfxlf", "seeddata", "custom"), new ArrayList<String>(plugins.keySet()));
        assertEquals(ClassPlugin.class, plugins.get("custom").getClass());
        // The locale was switched to French before getPlugins, so the label is expected in French.
        assertEquals("Paquets de ressources de l'application", plugins.get("adfxlf").getName());
    }

    @Test
    public void livePluginSelectionAndCompleteCheck() {
        Host host = host("sb");
        host.bean.setSingularSearch("file");
        host.bean.setSingularReplace("document");
        // With search and replace filled in but no plug-in selected, the form still counts as
        // partial; selecting adfxlf completes it.
        assertTrue(host.bean.getInputFormPartial());

        host.pluginBean.getPlugins().get("adfxlf").setSelected(true);
        assertFalse(host.bean.getInputFormPartial());
        // adfxlf alone does not count as live; the check turns true only once seeddata is
        // selected.
        assertFalse(host.pluginBean.getIsLivePluginSelected());

        host.pluginBean.getPlugins().get("seeddata").setSelected(true);
        assertTrue(host.pluginBean.getIsLivePluginSelected());
    }

    @Test
    public void taskFlowListIsKeptUntilSetupHistoryRow() {
        Host host = host("sb");
        host.pluginBean.getPlugins().get("seeddata").setSelected(true);
        List<TaskFlowBindingAttributes> regions = host.pluginBean.getTaskFlowList();
        assertEquals(1, regions.size());
        assertEquals("seeddata", regions.get(0).getId());
        assertEquals("seeddata-flow", regions.get(0).getTaskFlowId().getLocalTaskFlowId());
        // The region reads its parameters through this expression, and the next assertion checks
        // that the map it names hands the find-and-replace bean itself to the flow.
        assertEquals("#{pageFlowScope.PluginBean.pluginParamMap}", regions.get(0).getParametersMap());
        assertSame(host.bean, host.pluginBean.getPluginParamMap().get("FindAndReplaceContext"));

        host.pluginBean.getPlugins().get("adfxlf").setSelected(true);
        // The same list instance comes back after another selection, so selecting does not rebuild
        // it; only setupHistoryRow does, giving two regions.
        assertSame(regions, host.pluginBean.getTaskFlowList());
        host.bean.setupHistoryRow();
        assertEquals(2, host.pluginBean.getTaskFlowList().size());
    }

    @Test
    public void saveConfirmationQueuesHiddenButtonOnYesOnly() {
        List<FacesEvent> queued = new ArrayList<FacesEvent>();
        RichCommandToolbarButton button = new RichCommandToolbarButton();
        // The button sits under the view root from viewRoot(queued), and the test expects queued
        // to collect the events queued there.
        viewRoot(queued).getChildren().add(button);
        PluginBean pluginBean = host("sb").pluginBean;
        pluginBean.setSaveCompletionComponent(button);

        // A no outcome must queue nothing; the yes outcome below must queue exactly one
        // ActionEvent whose source is the save completion button.
        pluginBean.dialogListener(new DialogEvent(button, DialogEvent.Outcome.no));
        assertEquals(0, queued.size());
        pluginBean.dialogListener(new DialogEvent(button, DialogEvent.Outcome.yes));
        assertEquals(1, queued.size());
        assertTrue(queued.get(0) instanceof ActionEvent);
        assertSame(button, queued.get(0).getComponent());
    }

    @Test
    public void unknownPluginClassEndsInJboExceptionNamingSettings() throws Exception {
        addSettings("<plugin><id>broken</id><class>no.such.Plugin</class></plugin>");
        try {
            // Building the host must itself throw, so reaching fail() means the bad class was not
            // reported.
            host("sb");
            fail();
        } catch (JboException e) {
            assertTrue(e.getMessage().contains("no.such.Plugin"));
            // The cause is kept as the first detail of the JboException, next to a message that
            // names the missing class.
            assertTrue(e.getDetails()[0] instanceof ClassNotFoundException);
        }
    }
}
