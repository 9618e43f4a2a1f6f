/* Stand-in for the ADF framework, no part of this module: a namespace the store does not know. */
package oracle.mds.exception;

public class InvalidNamespaceException extends Exception {
}
