/* Stand-in for the ADF framework, no part of this module: the binding context that the host sets. */
package oracle.adf.model;

public class BindingContext {
    private static BindingContext current;
    private final DataControlFrame frame = new DataControlFrame();

    public static BindingContext getCurrent() {
        return current;
    }

    public static void setCurrent(BindingContext context) {
        current = context;
    }

    public DataControlFrame dataControlFrame() {
        return frame;
    }
}
