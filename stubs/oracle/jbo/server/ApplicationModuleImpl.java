/*
 * Stand-in for the ADF framework, no part of this module: the server side of a module, with its view
 * objects and its transaction.
 */
package oracle.jbo.server;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;

public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<String, ViewObjectImpl>();

    private final Transaction transaction = new Transaction() {
        /** The rows here live in memory only, so there is nothing to post. */
        public void commit() {
        }

        public void rollback() {
            beforeRollback(new TransactionEvent(ApplicationModuleImpl.this));
            for (ViewObjectImpl vo : viewObjects.values()) {
                vo.clearRows();
            }
        }
    };

    /** The view object built once from the definition <name>.xml in this module's package, or null. */
    public ViewObjectImpl findViewObject(String name) {
        ViewObjectImpl vo = viewObjects.get(name);
        URL definition = vo == null ? getClass().getResource(name + ".xml") : null;
        if (definition != null) {
            vo = new ViewObjectImpl(definition, getClass().getClassLoader());
            viewObjects.put(name, vo);
        }
        return vo;
    }

    public Transaction getTransaction() {
        return transaction;
    }

    public void beforeRollback(TransactionEvent e) {
    }

    protected void prepareSession(Session session) {
    }

    protected void prepareSession(SessionData info) {
    }

    public void resetState(int flags) {
    }
}
