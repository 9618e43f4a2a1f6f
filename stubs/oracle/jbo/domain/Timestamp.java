/* Stand-in for the ADF framework, no part of this module: the framework's timestamp type. */
package oracle.jbo.domain;

public class Timestamp extends java.sql.Timestamp {
    public Timestamp(long millis) {
        super(millis);
    }
}
