/* Stand-in for the ADF framework, no part of this module: parses the settings of one namespace. */
package oracle.adf.share.config;

import java.util.Map;

import org.w3c.dom.Element;

public interface ADFSettingsCallback {
    Map parseADFSettings(Element domFragment, Map storedResult, ADFConfigParsingContext currentCtx);
}
