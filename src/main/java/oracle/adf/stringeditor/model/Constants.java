package oracle.adf.stringeditor.model;

/**
 * Attribute names of the CustomizeApplicationTextVO view rows; each should match the name of an
 * AttributesEnum constant in CustomizeApplicationTextVORowImpl.
 */
public interface Constants {
    /**
     * View object name, not an attribute name.
     */
    String CUSTOMIZE_APP_TEXT_VO = "CustomizeApplicationTextVO";

    /**
     * Attr Id: <code>MatchCase</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String MATCH_CASE_ATTR = "MatchCase";

    /**
     * Attr Id: <code>Locale</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String LOCALE_ATTR = "Locale";

    /**
     * Attr Id: <code>SingularSearch</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String SINGULAR_SEARCH_ATTR = "SingularSearch";

    /**
     * Attr Id: <code>SingularReplace</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String SINGULAR_REPLACE_ATTR = "SingularReplace";

    /**
     * Attr Id: <code>PluralSearch</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String PLURAL_SEARCH_ATTR = "PluralSearch";

    /**
     * Attr Id: <code>PluralReplace</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String PLURAL_REPLACE_ATTR = "PluralReplace";

    /**
     * Attr Id: <code>BatchName</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String BATCH_NAME_ATTR = "BatchName";

    /**
     * Attr Id: <code>CreatedBy</code>
     * 
     * @see CustomizeApplicationTextVORowImpl
     */
    String CREATED_BY_ATTR = "CreatedBy";

    /**
     * Attr Id: <code>CreatedOn</code>
     * @see CustomizeApplicationTextVORowImpl
     */
    String CREATED_ON_ATTR = "CreatedOn";

    /**
     * Attr Id: <code>UpdatedCount</code>
     * @see CustomizeApplicationTextVORowImpl
     */
    String UPDATED_COUNT_ATTR = "UpdatedCount";

    /**
     * Attr Id: <code>LocaleDisplayName</code>
     * @see CustomizeApplicationTextVORowImpl
     */
    String LOCALE_DISP_NAME_ATTR = "LocaleDisplayName";

    /**
     * Attr Id: <code>WorkObject</code>
     * @see CustomizeApplicationTextVORowImpl
     */
    String WORK_OBJ_ATTR = "WorkObject";
}
