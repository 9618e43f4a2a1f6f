/* Stand-in for the ADF framework, no part of this module: the sandbox namespaces the host configured. */
package oracle.adf.share.mds;

import oracle.mds.naming.Namespace;

public final class SandboxNamespaceConfig {
    private static Namespace[] nameSpaces = new Namespace[0];

    private SandboxNamespaceConfig() {
    }

    public static Namespace[] getNameSpaces() {
        return nameSpaces;
    }

    public static void setNameSpaces(Namespace... configured) {
        nameSpaces = configured;
    }
}
