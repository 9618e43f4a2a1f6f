/* Stand-in for the ADF framework, no part of this module: finds the sandbox a version context uses. */
package oracle.mds.sandbox;

import oracle.mds.versioning.VersionContext;

public final class SandboxHelper {
    private SandboxHelper() {
    }

    public static SandboxUsage getSandboxUsage(VersionContext versionContext) {
        String name = versionContext.getSandboxName();
        return name == null ? null : new SandboxUsage(name);
    }
}
