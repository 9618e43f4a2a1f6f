/* Stand-in for the ADF framework, no part of this module: a module's transaction. */
package oracle.jbo;

public interface Transaction {
    void commit();

    void rollback();
}
