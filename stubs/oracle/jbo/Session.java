/* Stand-in for the ADF framework, no part of this module: a module's session. */
package oracle.jbo;

public interface Session {
}
