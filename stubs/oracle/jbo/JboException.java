/* Stand-in for the ADF framework, no part of this module: the framework's unchecked exception. */
package oracle.jbo;

import java.util.ArrayList;
import java.util.List;

public class JboException extends RuntimeException {
    private final List<Throwable> details = new ArrayList<Throwable>();

    public JboException(String message) {
        super(message);
    }

    public JboException(Throwable cause) {
        super(cause);
    }

    public void addToExceptions(Throwable detail) {
        details.add(detail);
    }

    public Object[] getDetails() {
        return details.toArray();
    }
}
