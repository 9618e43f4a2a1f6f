/* Stand-in for the ADF framework, no part of this module: the settings file being parsed. */
package oracle.adf.share.config;

import oracle.adf.share.logging.ADFLogger;

public class ADFConfigParsingContext {
    private final ADFLogger logger;
    private final String configFilePath;

    public ADFConfigParsingContext(ADFLogger logger, String configFilePath) {
        this.logger = logger;
        this.configFilePath = configFilePath;
    }

    public ADFLogger getLogger() {
        return logger;
    }

    public String getConfigFilePath() {
        return configFilePath;
    }
}
