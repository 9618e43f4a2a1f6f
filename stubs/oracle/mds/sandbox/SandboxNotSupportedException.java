/* Stand-in for the ADF framework, no part of this module: the store has no sandboxes. */
package oracle.mds.sandbox;

public class SandboxNotSupportedException extends Exception {
}
