/* Stand-in for the ADF framework, no part of this module: the custom properties of a sandbox. */
package oracle.mds.sandbox;

import java.util.Iterator;
import java.util.Properties;

public class SandboxMetadata {
    private final Properties properties;

    SandboxMetadata(Properties properties) {
        this.properties = properties;
    }

    Properties getProperties() {
        return properties;
    }

    public Iterator<String> getCustomPropertyNames() {
        return properties.stringPropertyNames().iterator();
    }

    public String getCustomProperty(String name) {
        return properties.getProperty(name);
    }

    public void setCustomProperty(String name, String value) {
        properties.setProperty(name, value);
    }
}
