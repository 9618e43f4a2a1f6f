/* Stand-in for the ADF framework, no part of this module: the user's metadata session. */
package oracle.mds.core;

public class MDSSession {
    private final SessionOptions sessionOptions;

    public MDSSession(SessionOptions sessionOptions) {
        this.sessionOptions = sessionOptions;
    }

    public SessionOptions getSessionOptions() {
        return sessionOptions;
    }
}
