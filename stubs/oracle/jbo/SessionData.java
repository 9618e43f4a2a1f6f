/* Stand-in for the ADF framework, no part of this module: what a session is prepared with. */
package oracle.jbo;

import java.util.HashMap;
import java.util.Map;

public class SessionData {
    private final Map environment = new HashMap();
    private final Map userData = new HashMap();

    public Map getEnvironment() {
        return environment;
    }

    public Map getUserData() {
        return userData;
    }
}
