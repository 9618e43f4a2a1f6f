/* Stand-in for the ADF framework, no part of this module: a metadata store over a folder, a sandbox a sub-folder. */
package oracle.mds.core;

import java.io.File;

public class MDSInstance {
    private final File storeFolder;

    public MDSInstance(File storeFolder) {
        this.storeFolder = storeFolder;
    }

    public File getStoreFolder() {
        return storeFolder;
    }
}
