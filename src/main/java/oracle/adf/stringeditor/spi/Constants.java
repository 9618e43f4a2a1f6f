package oracle.adf.stringeditor.spi;

/**
 * Names of the settings of one plug-in, the child elements of a <code>plugin</code> element.
 */
public interface Constants {
    /**
     * Each value is both an element name and a key into the settings map.
     */
    String ID = "id";
    String TASK_FLOW_ID = "task-flow-id";
    String BUNDLE_ID = "bundle-id";
    String SANDBOX_AWARE = "sandbox-aware";
}
