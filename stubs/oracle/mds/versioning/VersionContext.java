/* Stand-in for the ADF framework, no part of this module: names the sandbox a session works in, or none. */
package oracle.mds.versioning;

public class VersionContext {
    private final String sandboxName;

    public VersionContext(String sandboxName) {
        this.sandboxName = sandboxName;
    }

    public String getSandboxName() {
        return sandboxName;
    }
}
