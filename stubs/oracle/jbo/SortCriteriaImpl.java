/* Stand-in for the ADF framework, no part of this module: one attribute to sort rows by. */
package oracle.jbo;

public class SortCriteriaImpl implements SortCriteria {
    private final String attrName;
    private final boolean desc;
    private final boolean caseSensitive;

    public SortCriteriaImpl(String attrName, boolean desc, boolean caseSensitive) {
        this.attrName = attrName;
        this.desc = desc;
        this.caseSensitive = caseSensitive;
    }

    public String getAttributeName() {
        return attrName;
    }

    public boolean isDescending() {
        return desc;
    }

    public boolean isCaseSensitive() {
        return caseSensitive;
    }
}
