/*
 * Runs the find-and-replace flow end to end over a real store folder from the command line. Host
 * sets up the context and beans; then initTaskflow, initHistoryRows, setupContext, the text inputs
 * and plug-in selection, setupHistoryRow and commitPreviewChangeRegions run in the order the pages
 * would call them, each result printed with its step number. A "no-sandbox" outcome from the first
 * step ends the run. The last step connects a client to a brand-new module, so the history it
 * prints is what was read back from the store, not what the first module holds in memory.
 */
package oracle.adf.stringeditor;

import java.io.File;
import java.util.Locale;

import oracle.adf.controller.binding.TaskFlowBindingAttributes;
import oracle.adf.stringeditor.model.Constants;
import oracle.adf.stringeditor.model.StringEditorAMImpl;
import oracle.adf.stringeditor.model.client.StringEditorAMClient;
import oracle.adf.stringeditor.spi.CategoryPlugin;
import oracle.adf.stringeditor.view.FindAndReplaceBean;
import oracle.adf.stringeditor.view.PluginBean;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * Runs one find-and-replace flow as its pages do, printing each result.
 * Arguments: store folder, user, sandbox, locale, singular search, singular replace, plural search,
 * plural replace, match case, then the ids of the plug-ins to select; "-" stands for no sandbox or
 * an empty text.
 */
public final class Start {
    /**
     * History row attributes printed for each row, in this order; printRows reads each one by name
     * with getAttribute.
     */
    private static final String[] ATTRS = {
        Constants.BATCH_NAME_ATTR, Constants.CREATED_BY_ATTR, Constants.CREATED_ON_ATTR, Constants.UPDATED_COUNT_ATTR,
        Constants.SINGULAR_SEARCH_ATTR, Constants.SINGULAR_REPLACE_ATTR, Constants.PLURAL_SEARCH_ATTR,
        Constants.PLURAL_REPLACE_ATTR, Constants.LOCALE_ATTR, Constants.LOCALE_DISP_NAME_ATTR, Constants.MATCH_CASE_ATTR,
        Constants.WORK_OBJ_ATTR
    };

    private Start() {
    }

    public static void main(String[] args) {
        // A "-" sandbox argument becomes null, which Host takes as no sandbox; underscores in the
        // locale argument become hyphens, so "en_US" is read as the tag "en-US".
        Host host = new Host(new File(args[0]), args[1], "-".equals(args[2]) ? null : args[2],
                             Locale.forLanguageTag(args[3].replace('_', '-')));
        FindAndReplaceBean bean = host.bean;
        PluginBean pluginBean = host.pluginBean;

        // The outcome is checked before anything else because the later steps need the sandbox
        // this call looks for.
        String outcome = bean.initTaskflow();
        System.out.println("1. initTaskflow: " + outcome);
        if ("no-sandbox".equals(outcome)) {
            return;
        }

        System.out.println("2. initHistoryRows: " + host.module.initHistoryRows());
        bean.setupContext(null);
        for (CategoryPlugin plugin : pluginBean.getPlugins().values()) {
            System.out.println("   plug-in " + plugin.getId() + ": " + plugin.getName());
        }

        bean.setSingularSearch(text(args[4]));
        bean.setSingularReplace(text(args[5]));
        bean.setPluralSearch(text(args[6]));
        bean.setPluralReplace(text(args[7]));
        bean.setMatchCase(Boolean.parseBoolean(args[8]));
        // Arguments from index 9 onward are plug-in ids; an id missing from getPlugins makes get
        // return null and the run stops with a NullPointerException.
        for (int i = 9; i < args.length; i++) {
            pluginBean.getPlugins().get(args[i]).setSelected(true);
        }
        // Printed after the texts and selection are set and before setupHistoryRow, so both values
        // reflect the entered input.
        System.out.println("3. inputFormPartial: " + bean.getInputFormPartial() + ", isLivePluginSelected: " +
                           pluginBean.getIsLivePluginSelected());

        System.out.println("4. setupHistoryRow: " + bean.setupHistoryRow());
        for (TaskFlowBindingAttributes region : pluginBean.getTaskFlowList()) {
            System.out.println("   region " + region.getId() + ": " + region.getTaskFlowId());
        }

        System.out.println("5. commitPreviewChangeRegions: " + host.module.commitPreviewChangeRegions());
        printRows(host.module.getCustomizeApplicationTextVO());

        // A fresh module with no rows loaded; calling initHistoryRows through the connected client
        // shows the history as stored by the commit above.
        StringEditorAMImpl server = new StringEditorAMImpl();
        StringEditorAMClient client = new StringEditorAMClient();
        client.connect(server);
        System.out.println("6. client initHistoryRows: " + client.initHistoryRows());
        printRows(server.getCustomizeApplicationTextVO());
    }

    private static String text(String arg) {
        // "-" stands for an empty text, which is awkward to pass as a shell argument.
        return "-".equals(arg) ? "" : arg;
    }

    private static void printRows(ViewObjectImpl vo) {
        // Only rows in the view object's current range are printed.
        for (ViewRowImpl row : vo.getAllRowsInRange()) {
            StringBuilder line = new StringBuilder("   history:");
            for (String attr : ATTRS) {
                line.append(' ').append(attr).append('=').append(row.getAttribute(attr));
            }
            System.out.println(line);
        }
    }
}
