/*
 * Parses the string editor settings element into a plug-in registry kept under the key
 * "plugin-list" of the shared result map. For each "plugin" element beneath the fragment, the
 * trimmed text of every child element becomes a name/value entry, and that entry map is stored
 * under its "id" value. Because the registry map is reused across calls with the same stored
 * result, later fragments add plug-ins or replace ones with the same id.
 */
package oracle.adf.stringeditor.impl.settings;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;

import oracle.adf.share.config.ADFConfigParsingContext;
import oracle.adf.share.config.ADFSettingsCallback;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.stringeditor.spi.Constants;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Treats the string editor ADF Settings element as a plug-in
 * registry, keyed by plug-in id.
 */
public class SettingsCallback implements ADFSettingsCallback, Constants {
    /** returns <code>storedResult</code>, or a new map if it was null */
    public Map parseADFSettings(Element domFragment,
                                Map     storedResult,
                                ADFConfigParsingContext currentCtx) {

        if (storedResult == null)
            storedResult = new HashMap();

        final ADFLogger logger = currentCtx.getLogger();

        String ns = domFragment.getNamespaceURI();
        // A fragment from any other namespace is logged at severe level with its namespace and
        // skipped, so nothing is registered from it.
        if (!("http://xmlns.oracle.com/adf/stringeditor/settings".equals(ns))) {
            logger.severe(ns);
            return storedResult;
       }

        // The LinkedHashMap keeps plug-ins in the order first registered, and a repeated id
        // replaces the value but keeps its original position.
        LinkedHashMap plugins =
            (LinkedHashMap)storedResult.get("plugin-list");

        if (plugins == null) {
            plugins = new LinkedHashMap();
            storedResult.put("plugin-list", plugins);
        }

        // getElementsByTagName searches all descendants, so plugin elements nested at any depth
        // are included.
        NodeList nl = domFragment.getElementsByTagName("plugin");

        int iLen = nl.getLength();

        for (int i = 0; i < iLen; i++) {
            Node node = nl.item(i);
            Map<String, String> params = new HashMap<String, String>(6);

            NodeList children = node.getChildNodes();

            int jLen = children.getLength();

            for (int j = 0; j < jLen; j++) {
                Node n = children.item(j);

                switch (n.getNodeType()) {
                case Node.ELEMENT_NODE:
                    String nam = n.getNodeName().trim();
                    // getTextContent joins all descendant text, so markup inside a parameter is
                    // flattened, and a repeated child name overwrites the earlier value.
                    String val = n.getTextContent().trim();

                    params.put(nam, val);
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine(nam + '=' + val);
                    }
                    break;
                case Node.COMMENT_NODE:
                case Node.TEXT_NODE:
                    break;
                default:
                    if (logger.isLoggable(Level.FINE)) {
                        logger.fine("name=" + n.getNodeName());
                    }
                    break;
                }
            }

            // A plugin with no id child is not registered; it is logged with the config file path
            // and its parsed parameters instead.
            if (params.size() != 0 && params.get("id") != null) {
                plugins.put(params.get("id"), params);
            }
            else {
                logger.severe(currentCtx.getConfigFilePath() +
                              '\n' + "  " + params);
            }
        }

        return storedResult;

    }
}
