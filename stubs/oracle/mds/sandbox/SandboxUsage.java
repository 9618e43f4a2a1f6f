/* Stand-in for the ADF framework, no part of this module: the sandbox that a session uses. */
package oracle.mds.sandbox;

public class SandboxUsage {
    private final String sandboxName;

    public SandboxUsage(String sandboxName) {
        this.sandboxName = sandboxName;
    }

    public String getSandboxName() {
        return sandboxName;
    }
}
