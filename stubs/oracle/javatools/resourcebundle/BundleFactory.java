/* Stand-in for the ADF framework, no part of this module: loads a resource bundle, null when there is none. */
package oracle.javatools.resourcebundle;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class BundleFactory {
    private BundleFactory() {
    }

    public static ResourceBundle getBundle(String id, Locale locale, ClassLoader loader) {
        try {
            return ResourceBundle.getBundle(id, locale, loader);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
