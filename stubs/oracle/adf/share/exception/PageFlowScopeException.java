/* Stand-in for the ADF framework, no part of this module: thrown when no page flow is active. */
package oracle.adf.share.exception;

public class PageFlowScopeException extends RuntimeException {
    public PageFlowScopeException(String message) {
        super(message);
    }
}
