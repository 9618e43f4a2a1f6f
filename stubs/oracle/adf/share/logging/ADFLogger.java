/* Stand-in for the ADF framework, no part of this module: a logger under the root logger. */
package oracle.adf.share.logging;

import java.util.logging.Logger;

public class ADFLogger extends Logger {
    public ADFLogger(String name) {
        super(name, null);
        setParent(Logger.getLogger(""));
    }
}
