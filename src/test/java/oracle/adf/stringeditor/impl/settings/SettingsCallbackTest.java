/*
 * Tests SettingsCallback, which turns a stringeditor settings element into a map whose
 * "plugin-list" entry is an ordered map from plug-in id to that plug-in's settings. The first test
 * goes through the ADF settings after addSettings puts a second settings file on the class path;
 * the second calls parseADFSettings directly on small fragments.
 */
package oracle.adf.stringeditor.impl.settings;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.adf.share.ADFContext;
import oracle.adf.share.config.ADFConfigParsingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.stringeditor.HostTestCase;

import org.w3c.dom.Element;

import static org.junit.Assert.*;
import org.junit.Test;

public class SettingsCallbackTest extends HostTestCase {
    private static final String NS = "http://xmlns.oracle.com/adf/stringeditor/settings";

    /**
     * Parsing is namespace-aware so the element's namespace is available to the callback, which
     * uses it to tell its own settings from others; the map stored so far is passed in so merging
     * can be observed.
     */
    private static Map parse(String fragment, Map stored) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Element element = factory.newDocumentBuilder()
            .parse(new ByteArrayInputStream(fragment.getBytes(StandardCharsets.UTF_8))).getDocumentElement();
        return new SettingsCallback().parseADFSettings(element, stored,
                                                       new ADFConfigParsingContext(new ADFLogger("test"), "test.xml"));
    }

    @Test
    public void settingsHostBuildsPluginRegistryKeyedByIdInOrder() throws Exception {
        addSettings("<plugin><id>custom</id></plugin><plugin><id>adfxlf</id><bundle-id> other </bundle-id></plugin>");
        Map settings = new ADFContext().getADFSettings().getConfigObject(NS);
        LinkedHashMap<String, Map<String, String>> plugins =
            (LinkedHashMap<String, Map<String, String>>)settings.get("plugin-list");

        // seeddata and adfxlf already exist in the base settings and keep their places; custom is
        // new, so it is appended after them even though the added file lists it first.
        assertEquals(Arrays.asList("seeddata", "adfxlf", "custom"), new ArrayList<String>(plugins.keySet()));
        // The added file's bundle-id for adfxlf replaces the base value, and the surrounding
        // spaces in the element text are trimmed.
        assertEquals("other", plugins.get("adfxlf").get("bundle-id"));
        // seeddata is not in the added file, so its task-flow-id keeps the base value untouched by
        // the merge.
        assertEquals("/WEB-INF/oracle/adf/stringeditor/seeddata/seeddata-flow.xml#seeddata-flow",
                     plugins.get("seeddata").get("task-flow-id"));
    }

    @Test
    public void pluginWithoutIdAndOtherNamespaceAreSkipped() throws Exception {
        // A plugin element without an id is skipped, leaving plugin-list present but empty.
        Map stored = parse("<s xmlns='" + NS + "'><plugin><bundle-id>b</bundle-id></plugin></s>", null);
        assertEquals(0, ((Map)stored.get("plugin-list")).size());

        Map other = new HashMap();
        // For an element in another namespace the callback returns the stored map itself and adds
        // nothing to it.
        assertSame(other, parse("<s xmlns='urn:other'><plugin><id>x</id></plugin></s>", other));
        assertTrue(other.isEmpty());
    }
}
