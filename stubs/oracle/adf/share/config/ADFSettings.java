/*
 * Stand-in for the ADF framework, no part of this module: reads each META-INF/adf-settings.xml on
 * the class path and hands each top-level element of a namespace to the callback that
 * META-INF/adf-settings-callbacks.properties registers for it (callback class = namespace).
 */
package oracle.adf.share.config;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.share.logging.ADFLogger;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class ADFSettings {
    private static final ADFLogger LOGGER = new ADFLogger(ADFSettings.class.getName());
    private final Map<String, Map> configObjects = new HashMap<String, Map>();

    /** What the namespace's callback made of the settings, or null when none is registered. */
    public Map getConfigObject(String namespace) {
        if (!configObjects.containsKey(namespace)) {
            configObjects.put(namespace, parse(namespace));
        }
        return configObjects.get(namespace);
    }

    private static Map parse(String namespace) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            ADFSettingsCallback callback = null;
            for (URL url : Collections.list(loader.getResources("META-INF/adf-settings-callbacks.properties"))) {
                Properties registrations = new Properties();
                try (InputStream in = url.openStream()) {
                    registrations.load(in);
                }
                for (String cls : registrations.stringPropertyNames()) {
                    if (namespace.equals(registrations.getProperty(cls))) {
                        callback = (ADFSettingsCallback)Class.forName(cls, true, loader).newInstance();
                    }
                }
            }
            if (callback == null) {
                return null;
            }
            Map result = null;
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            for (URL url : Collections.list(loader.getResources("META-INF/adf-settings.xml"))) {
                ADFConfigParsingContext ctx = new ADFConfigParsingContext(LOGGER, url.toString());
                NodeList children = factory.newDocumentBuilder().parse(url.toString()).getDocumentElement().getChildNodes();
                for (int i = 0; i < children.getLength(); i++) {
                    Node n = children.item(i);
                    if (n instanceof Element && namespace.equals(n.getNamespaceURI())) {
                        result = callback.parseADFSettings((Element)n, result, ctx);
                    }
                }
            }
            return result;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
