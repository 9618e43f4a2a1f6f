/* Stand-in for the ADF framework, no part of this module: the options of a metadata session. */
package oracle.mds.core;

import oracle.mds.versioning.VersionContext;

public class SessionOptions {
    private final VersionContext versionContext;

    public SessionOptions(VersionContext versionContext) {
        this.versionContext = versionContext;
    }

    public VersionContext getVersionContext() {
        return versionContext;
    }
}
