/*
 * Stand-in for the ADF framework, no part of this module: a view object built from its definition
 * <Name>.xml (RowClass and ViewAttribute names in order), holding its rows in memory.
 */
package oracle.jbo.server;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;
import oracle.jbo.SortCriteria;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ViewObjectImpl {
    private final Class rowClass;
    private final List<AttributeDefImpl> attributeDefs = new ArrayList<AttributeDefImpl>();
    private final List<ViewRowImpl> rows = new ArrayList<ViewRowImpl>();
    private final Map<String, Object> properties = new HashMap<String, Object>();
    private SortCriteria[] sortCriteria = new SortCriteria[0];

    ViewObjectImpl(URL definition, ClassLoader loader) {
        try {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(definition.toString()).getDocumentElement();
            rowClass = Class.forName(root.getAttribute("RowClass"), true, loader);
            NodeList attrs = root.getElementsByTagName("ViewAttribute");
            for (int i = 0; i < attrs.getLength(); i++) {
                attributeDefs.add(new AttributeDefImpl(((Element)attrs.item(i)).getAttribute("Name"), i));
            }
        } catch (Exception e) {
            throw new JboException(e);
        }
    }

    int getAttributeCount() {
        return attributeDefs.size();
    }

    AttributeDefImpl findAttributeDef(String name) {
        for (AttributeDefImpl def : attributeDefs) {
            if (def.getName().equals(name)) {
                return def;
            }
        }
        throw new JboException("No attribute " + name);
    }

    public ViewRowImpl createRow() {
        try {
            ViewRowImpl row = (ViewRowImpl)rowClass.newInstance();
            row.bind(this);
            return row;
        } catch (ReflectiveOperationException e) {
            throw new JboException(e);
        }
    }

    /**
     * Appends the row at the end; in ADF, insertRow places the row before the current row of the
     * row set.
     */
    public void insertRow(ViewRowImpl row) {
        rows.add(row);
    }

    void clearRows() {
        rows.clear();
    }

    public void setProperty(String name, Object value) {
        properties.put(name, value);
    }

    public void setOrderByOrSortBy(SortCriteria[] criteria) {
        sortCriteria = criteria;
    }

    /** The rows, sorted in memory by the sort criteria when PROP_ALWAYS_USE_SORT is "true". */
    public ViewRowImpl[] getAllRowsInRange() {
        // Every row comes back, with no range applied, unlike ADF, where only the rows of the
        // current range are returned.
        List<ViewRowImpl> list = new ArrayList<ViewRowImpl>(rows);
        if ("true".equals(String.valueOf(properties.get("PROP_ALWAYS_USE_SORT")))) {
            Collections.sort(list, (a, b) -> {
                for (SortCriteria sc : sortCriteria) {
                    int c = compare(a.getAttribute(sc.getAttributeName()), b.getAttribute(sc.getAttributeName()),
                                    sc.isCaseSensitive());
                    if (c != 0) {
                        return sc.isDescending() ? -c : c;
                    }
                }
                return 0;
            });
        }
        return list.toArray(new ViewRowImpl[list.size()]);
    }

    private static int compare(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == b ? 0 : a == null ? -1 : 1;
        }
        if (!caseSensitive && a instanceof String) {
            return ((String)a).compareToIgnoreCase((String)b);
        }
        return ((Comparable)a).compareTo(b);
    }
}
