/* Stand-in for the ADF framework, no part of this module: a row of a view object, its values by index. */
package oracle.jbo.server;

import oracle.jbo.JboException;

public class ViewRowImpl {
    private ViewObjectImpl viewObject;
    private Object[] values;

    void bind(ViewObjectImpl viewObject) {
        this.viewObject = viewObject;
        this.values = new Object[viewObject.getAttributeCount()];
    }

    protected Object getAttributeInternal(int index) {
        return values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        values[index] = value;
    }

    public Object getAttribute(String name) {
        AttributeDefImpl def = viewObject.findAttributeDef(name);
        try {
            return getAttrInvokeAccessor(def.getIndex(), def);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException)e : new JboException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        AttributeDefImpl def = viewObject.findAttributeDef(name);
        try {
            setAttrInvokeAccessor(def.getIndex(), value, def);
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException)e : new JboException(e);
        }
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    /** The view definitions here name no entity usages, so there is no entity behind a row. */
    public EntityImpl getEntity(int index) {
        return null;
    }
}
