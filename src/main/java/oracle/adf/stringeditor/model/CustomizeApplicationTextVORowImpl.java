package oracle.adf.stringeditor.model;

import oracle.jbo.domain.Timestamp;
import oracle.jbo.server.AttributeDefImpl;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.ViewRowImpl;

/**
 * View row whose attribute indexes come from the order of AttributesEnum; getAttrInvokeAccessor
 * and setAttrInvokeAccessor send each index to its typed getter or setter.
 */
public class CustomizeApplicationTextVORowImpl extends ViewRowImpl {

    /**
     * The order of the constants fixes the attribute indexes, so it must match the attribute order
     * of the view definition. Reordering them moves every index constant below.
     */
    public enum AttributesEnum {
        BatchName {
            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getBatchName();
            }

            // Each put casts to the setter's type, so a value of the wrong type fails with
            // ClassCastException.
            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setBatchName((String)v);
            }
        }
        , CreatedBy {
            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getCreatedBy();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setCreatedBy((String)v);
            }


        }
        , CreatedOn {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getCreatedOn();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setCreatedOn((Timestamp)v);
            }

        }
        , Locale {
            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getLocale();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                // Locale and WorkObject take Object, so any value is passed through with no cast.
                obj.setLocale(v);
            }

        }
        , LocaleDisplayName {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getLocaleDisplayName();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setLocaleDisplayName((String)v);
            }

        }
        , MatchCase {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getMatchCase();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setMatchCase((Boolean)v);
            }

        }
        , SingularSearch {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getSingularSearch();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setSingularSearch((String)v);
            }

        }
        , SingularReplace {
            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getSingularReplace();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setSingularReplace((String)v);
            }

        }
        , PluralSearch {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getPluralSearch();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setPluralSearch((String)v);
            }

        }
        , PluralReplace {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getPluralReplace();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setPluralReplace((String)v);
            }

        }
        , UpdatedCount {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getUpdatedCount();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setUpdatedCount((Integer)v);
            }

        }
        , WorkObject {

            public Object get(CustomizeApplicationTextVORowImpl obj) {
                return obj.getWorkObject();
            }

            public void put(CustomizeApplicationTextVORowImpl obj,
                            Object v) {
                obj.setWorkObject(v);
            }

        };

        public abstract Object get(CustomizeApplicationTextVORowImpl obj);

        public abstract void put(CustomizeApplicationTextVORowImpl obj,
                                 Object v);

        /**
         * Index equals firstIndex plus ordinal; with firstIndex 0, BatchName is 0 and WorkObject
         * is 11.
         */
        public int index() {
            return firstIndex + ordinal();
        }

        public static final int firstIndex() {
            return 0;
        }

        /**
         * One past the last index: 0 + 12 = 12 for the twelve constants.
         */
        public static int count() {
            return firstIndex + staticValues().length;
        }

        /**
         * Keeps the values() array so a new copy is not built on every accessor call. The array is
         * shared, so callers must not change it.
         */
        public static final AttributesEnum[] staticValues() {
            return vals != null ? vals : (vals = values());
        }

        private static AttributesEnum[] vals = null;
        /**
         * Must be declared after vals: static fields start in source order, and this call runs
         * firstIndex() while the class is still being set up.
         */
        private static final int firstIndex = firstIndex();
    }


    /**
     * These indexes read the enum, so they follow any reorder of AttributesEnum.
     */
    public static final int BATCHNAME = AttributesEnum.BatchName.index();
    public static final int CREATEDBY = AttributesEnum.CreatedBy.index();
    public static final int CREATEDON = AttributesEnum.CreatedOn.index();
    public static final int LOCALE = AttributesEnum.Locale.index();
    public static final int LOCALEDISPLAYNAME =
        AttributesEnum.LocaleDisplayName.index();
    public static final int MATCHCASE = AttributesEnum.MatchCase.index();
    public static final int SINGULARSEARCH =
        AttributesEnum.SingularSearch.index();
    public static final int SINGULARREPLACE =
        AttributesEnum.SingularReplace.index();
    public static final int PLURALSEARCH = AttributesEnum.PluralSearch.index();
    public static final int PLURALREPLACE =
        AttributesEnum.PluralReplace.index();
    public static final int UPDATEDCOUNT = AttributesEnum.UpdatedCount.index();
    public static final int WORKOBJECT = AttributesEnum.WorkObject.index();

    /**This is the default constructor.
     */
    public CustomizeApplicationTextVORowImpl() {
    }

    /**Gets CustomizeApplicationTextEO entity object.
     * @return the CustomizeApplicationTextEO
     */
    public EntityImpl getCustomizeApplicationTextEO() {
        // Entity usage 0 is the first entity behind this row.
        return (EntityImpl)getEntity(0);
    }


    /**Gets the attribute value for BatchName using the alias name BatchName.
     * @return the BatchName
     */
    public String getBatchName() {
        return (String)getAttributeInternal(BATCHNAME);
    }

    /**Sets <code>value</code> as attribute value for BatchName using the alias name BatchName.
     * @param value value to set the BatchName
     */
    public void setBatchName(String value) {
        setAttributeInternal(BATCHNAME, value);
    }


    /**Gets the attribute value for CreatedBy using the alias name CreatedBy.
     * @return the CreatedBy
     */
    public String getCreatedBy() {
        return (String)getAttributeInternal(CREATEDBY);
    }

    /**Sets <code>value</code> as attribute value for CreatedBy using the alias name CreatedBy.
     * @param value value to set the CreatedBy
     */
    public void setCreatedBy(String value) {
        setAttributeInternal(CREATEDBY, value);
    }


    /**Gets the attribute value for CreatedOn using the alias name CreatedOn.
     * @return the CreatedOn
     */
    public Timestamp getCreatedOn() {
        return (Timestamp)getAttributeInternal(CREATEDON);
    }

    /**Sets <code>value</code> as attribute value for CreatedOn using the alias name CreatedOn.
     * @param value value to set the CreatedOn
     */
    public void setCreatedOn(Timestamp value) {
        setAttributeInternal(CREATEDON, value);
    }


    /**Gets the attribute value for Locale - user interface display.
     * @return the Locale
     */
    public Object getLocale() {
        return getAttributeInternal(LOCALE);
    }

    /**Sets <code>value</code> as attribute value for Locale - user interface display
     * @param value value to set the Locale
     */
    public void setLocale(Object value) {
        setAttributeInternal(LOCALE, value);
    }


    /**Gets the attribute value for LocaleDisplayName using the alias name LocaleDisplayName.
     * @return the LocaleDisplayName
     */
    public String getLocaleDisplayName() {
        return (String)getAttributeInternal(LOCALEDISPLAYNAME);
    }

    /**Sets <code>value</code> as attribute value for LocaleDisplayName using the alias name LocaleDisplayName.
     * @param value value to set the LocaleDisplayName
     */
    public void setLocaleDisplayName(String value) {
        setAttributeInternal(LOCALEDISPLAYNAME, value);
    }


    /**Gets the attribute value for MatchCase- user interface display.
     * @return the MatchCase
     */
    public Boolean getMatchCase() {
        return (Boolean)getAttributeInternal(MATCHCASE);
    }

    /**Sets <code>value</code> as attribute value for MatchCase - user interface display.
     * @param value value to set the MatchCase
     */
    public void setMatchCase(Boolean value) {
        setAttributeInternal(MATCHCASE, value);
    }


    /**Gets the attribute value for SingularSearch using the alias name SingularSearch.
     * @return the SingularSearch
     */
    public String getSingularSearch() {
        return (String)getAttributeInternal(SINGULARSEARCH);
    }

    /**Sets <code>value</code> as attribute value for SingularSearch using the alias name SingularSearch.
     * @param value value to set the SingularSearch
     */
    public void setSingularSearch(String value) {
        setAttributeInternal(SINGULARSEARCH, value);
    }


    /**Gets the attribute value for SingularReplace using the alias name SingularReplace.
     * @return the SingularReplace
     */
    public String getSingularReplace() {
        return (String)getAttributeInternal(SINGULARREPLACE);
    }

    /**Sets <code>value</code> as attribute value for SingularReplace using the alias name SingularReplace.
     * @param value value to set the SingularReplace
     */
    public void setSingularReplace(String value) {
        setAttributeInternal(SINGULARREPLACE, value);
    }


    /**Gets the attribute value for PluralSearch using the alias name PluralSearch.
     * @return the PluralSearch
     */
    public String getPluralSearch() {
        return (String)getAttributeInternal(PLURALSEARCH);
    }

    /**Sets <code>value</code> as attribute value for PluralSearch using the alias name PluralSearch.
     * @param value value to set the PluralSearch
     */
    public void setPluralSearch(String value) {
        setAttributeInternal(PLURALSEARCH, value);
    }

    /**Gets the attribute value for PluralReplace using the alias name PluralReplace.
     * @return the PluralReplace
     */
    public String getPluralReplace() {
        return (String)getAttributeInternal(PLURALREPLACE);
    }

    /**Sets <code>value</code> as attribute value for PluralReplace using the alias name PluralReplace.
     * @param value value to set the PluralReplace
     */
    public void setPluralReplace(String value) {
        setAttributeInternal(PLURALREPLACE, value);
    }


    /**Gets the attribute value for UpdatedCount.
     * @return the UpdatedCount
     */
    public Integer getUpdatedCount() {
        return (Integer)getAttributeInternal(UPDATEDCOUNT);
    }

    /**Sets <code>value</code> as attribute value for UpdatedCount.
     * @param value value to set the UpdatedCount
     */
    public void setUpdatedCount(Integer value) {
        setAttributeInternal(UPDATEDCOUNT, value);
    }

    /**Gets the attribute value for WorkObject using the alias name WorkObject.
     * @return the WorkObject
     */
    public Object getWorkObject() {
        return getAttributeInternal(WORKOBJECT);
    }

    /**Sets <code>value</code> as attribute value for WorkObject using the alias name WorkObject.
     * @param value value to set the  WorkObject
     */
    public void setWorkObject(Object value) {
        setAttributeInternal(WORKOBJECT, value);
    }

    /**getAttrInvokeAccessor: reads the attribute through its accessor.
     * @param index the index identifying the attribute
     * @param attrDef the attribute
     * @return the attribute value
     * @throws Exception
     */
    protected Object getAttrInvokeAccessor(int index,
                                           AttributeDefImpl attrDef) throws Exception {
        // Indexes outside the range 0 to 11 are not listed in AttributesEnum and go to the
        // superclass.
        if (index < AttributesEnum.firstIndex() ||
             index >= AttributesEnum.count()) {
            return super.getAttrInvokeAccessor(index, attrDef);

        }
        // Subtracting firstIndex turns the attribute index into the array position; with
        // firstIndex 0 they are the same.
        return AttributesEnum.staticValues()[index -
            AttributesEnum.firstIndex()].get(this);
    }

    /**setAttrInvokeAccessor: writes the attribute through its accessor.
     * @param index the index identifying the attribute
     * @param value the value to assign to the attribute
     * @param attrDef the attribute
     * @throws Exception
     */
    protected void setAttrInvokeAccessor(int index, Object value,
                                         AttributeDefImpl attrDef) throws Exception {
        // Same range check as the getter, so both directions send the same indexes to the same
        // places.
        if (index < AttributesEnum.firstIndex() ||
             index >= AttributesEnum.count()) {
            super.setAttrInvokeAccessor(index, value, attrDef);
            return;
        }
        AttributesEnum.staticValues()[index -
            AttributesEnum.firstIndex()].put(this,
                                             value);
    }


}
