/* Stand-in for the ADF framework, no part of this module: a path namespace of the metadata store. */
package oracle.mds.naming;

public class Namespace {
    private final String path;

    public Namespace(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
