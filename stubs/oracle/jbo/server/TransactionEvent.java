/* Stand-in for the ADF framework, no part of this module: tells a module of a transaction step. */
package oracle.jbo.server;

import java.util.EventObject;

public class TransactionEvent extends EventObject {
    public TransactionEvent(Object source) {
        super(source);
    }
}
