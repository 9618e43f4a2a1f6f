/* Stand-in for the ADF framework, no part of this module: the store has no such sandbox. */
package oracle.mds.sandbox;

public class SandboxNotFoundException extends Exception {
    public SandboxNotFoundException(String name) {
        super(name);
    }
}
