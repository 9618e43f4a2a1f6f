package oracle.adf.stringeditor.spi;

import java.util.Map;
import java.util.ResourceBundle;

/**
 * A category of application text, built from the settings of one <code>plugin</code> element.
 */
public abstract class CategoryPlugin implements Constants {
    /**
     * Every getter reads this map on each call, by the key names in Constants.
     */
    private final Map<String, String> settings;
    private boolean selected;

    public CategoryPlugin(Map<String, String> settings) {
        this.settings = settings;
    }

    public String getId() {
        return settings.get(ID);
    }

    public String getTaskFlowId() {
        return settings.get(TASK_FLOW_ID);
    }

    public String getBundleId() {
        return settings.get(BUNDLE_ID);
    }

    /**
     * @return false when the plug-in writes outside the sandbox
     */
    public boolean isSandboxAware() {
        // Only the exact text "true" counts; a missing value, "TRUE" or " true" all give false.
        return "true".equals(settings.get(SANDBOX_AWARE));
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * @return the <code>java.util</code> bundle of getBundleId() in the current locale
     */
    protected ResourceBundle getPluginBundle() {
        // The plug-in's own class loader finds the bundle beside the subclass, and the locale is
        // looked up on each call.
        return ResourceBundle.getBundle(getBundleId(), FindAndReplaceContext.getCurrentLocale(),
                                        getClass().getClassLoader());
    }

    /**
     * @return the plug-in's label, the bundle's text under the plug-in's id
     */
    public String getName() {
        // A bundle with no entry under the id makes getString throw MissingResourceException.
        return getPluginBundle().getString(getId());
    }
}
