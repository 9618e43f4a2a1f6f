/* Stand-in for the ADF framework, no part of this module: one attribute to sort rows by. */
package oracle.jbo;

public interface SortCriteria {
    String getAttributeName();

    boolean isDescending();

    boolean isCaseSensitive();
}
