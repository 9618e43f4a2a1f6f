/* Stand-in for the ADF framework, no part of this module: a sandbox of the folder store, its metadata in a file. */
package oracle.mds.sandbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import oracle.mds.core.MDSInstance;
import oracle.mds.exception.InvalidNamespaceException;
import oracle.mds.naming.Namespace;

public class Sandbox {
    private final File metadataFile;

    private Sandbox(File folder) {
        this.metadataFile = new File(folder, "sandbox-metadata.properties");
    }

    public static void createSandbox(MDSInstance mdsInstance, String name) {
        new File(mdsInstance.getStoreFolder(), name).mkdirs();
    }

    /**
     * Namespace is ignored; unlike ADF, this stub never throws InvalidNamespaceException or
     * SandboxNotSupportedException.
     */
    public static Sandbox getSandbox(MDSInstance mdsInstance, String name, Namespace namespace)
        throws SandboxNotSupportedException, InvalidNamespaceException, SandboxNotFoundException {
        File folder = new File(mdsInstance.getStoreFolder(), name);
        if (!folder.isDirectory()) {
            throw new SandboxNotFoundException(name);
        }
        return new Sandbox(folder);
    }

    public SandboxMetadata getSandboxMetadata() throws IOException {
        Properties properties = new Properties();
        if (metadataFile.exists()) {
            try (InputStream in = new FileInputStream(metadataFile)) {
                properties.load(in);
            }
        }
        return new SandboxMetadata(properties);
    }

    public void saveSandboxMetadata(SandboxMetadata metadata) throws IOException {
        try (OutputStream out = new FileOutputStream(metadataFile)) {
            metadata.getProperties().store(out, null);
        }
    }
}
