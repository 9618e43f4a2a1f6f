/* Stand-in for the ADF framework, no part of this module: one attribute of a view definition. */
package oracle.jbo.server;

public class AttributeDefImpl {
    private final String name;
    private final int index;

    public AttributeDefImpl(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public int getIndex() {
        return index;
    }
}
