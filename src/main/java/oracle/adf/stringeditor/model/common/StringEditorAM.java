/*
 * Client interface exposing the two string-editor module actions, each returning an outcome
 * string.
 */
package oracle.adf.stringeditor.model.common;

import oracle.jbo.ApplicationModule;

public interface StringEditorAM extends ApplicationModule {

    String initHistoryRows();
    String commitPreviewChangeRegions();

}
