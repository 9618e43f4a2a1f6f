/* Stand-in for the ADF framework, no part of this module: the transactions of one unit of work. */
package oracle.adf.model;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Transaction;

public class DataControlFrame {
    private final List<Transaction> transactions = new ArrayList<Transaction>();

    public void join(Transaction transaction) {
        transactions.add(transaction);
    }

    public void commit() {
        for (Transaction transaction : transactions) {
            transaction.commit();
        }
    }
}
