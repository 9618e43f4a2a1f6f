/*
 * Remote client proxy for StringEditorAM: each method forwards its call by name, with no
 * arguments, through riInvokeExportedMethod and casts the returned object to String.
 */
package oracle.adf.stringeditor.model.client;

import oracle.adf.stringeditor.model.common.StringEditorAM;
import oracle.jbo.client.remote.ApplicationModuleImpl;

public class StringEditorAMClient extends ApplicationModuleImpl implements StringEditorAM {

    @Override
    public String initHistoryRows() {
        Object _ret = riInvokeExportedMethod(this, "initHistoryRows", null, null);
        return (String)_ret;
    }

    @Override
    public String commitPreviewChangeRegions() {
        Object _ret = riInvokeExportedMethod(this, "commitPreviewChangeRegions", null, null);
        return (String)_ret;
    }

}
