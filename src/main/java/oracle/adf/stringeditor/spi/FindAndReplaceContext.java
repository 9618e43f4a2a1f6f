/*
 * Holds the user-entered search and replace texts and match-case flag of one find-and-replace
 * action, together with its history values (generated name, creator, creation time, update count),
 * locale and sandbox name in protected fields that subclasses fill. The locale is taken once, when
 * the object is built, from getCurrentLocale. resetUserEnteredParams returns only the inputs to
 * their starting state, leaving the history values, locale and sandbox name as they are.
 */
package oracle.adf.stringeditor.spi;

import java.util.Locale;

import oracle.adf.share.ADFContext;

/**
 * The find-and-replace input and history values of one action; handed to the plug-in task flows.
 */
public abstract class FindAndReplaceContext {
    protected String generatedName;
    protected String createdBy;
    protected long createdOn;
    protected int updatedCount;
    /**
     * The four texts start as empty strings, not null, so getters hand callers a usable value
     * before anything is entered; resetUserEnteredParams restores this same state.
     */
    protected String singularSearch = "";
    protected String singularReplace = "";
    protected String pluralSearch = "";
    protected String pluralReplace = "";
    protected boolean matchCase;
    /**
     * A field initializer, so the locale is fixed to whatever ADF context is current at
     * construction; a later locale change in the context does not reach this field.
     */
    protected Locale locale = getCurrentLocale();
    protected String sandboxName;
    protected String initTaskflowError;

    public String getSandboxName() {
        return sandboxName;
    }

    /**
     * Clears the four texts and match case only; generatedName, createdBy, createdOn,
     * updatedCount, locale, sandboxName and initTaskflowError keep their values.
     */
    public void resetUserEnteredParams() {
        singularSearch = "";
        singularReplace = "";
        pluralSearch = "";
        pluralReplace = "";
        matchCase = false;
    }

    /**
     * @return the ADF context's locale, or the JVM default locale when there is none
     */
    public static Locale getCurrentLocale() {
        // hasCurrent is checked first so that, with no ADF context attached, no context is read
        // and the default locale is used instead.
        Locale loc = ADFContext.hasCurrent() ? ADFContext.getCurrent().getLocale() : null;
        return loc != null ? loc : Locale.getDefault();
    }

    public String getSingularSearch() {
        return singularSearch;
    }

    public void setSingularSearch(String singularSearch) {
        this.singularSearch = singularSearch;
    }

    public String getSingularReplace() {
        return singularReplace;
    }

    public void setSingularReplace(String singularReplace) {
        this.singularReplace = singularReplace;
    }

    public String getPluralSearch() {
        return pluralSearch;
    }

    public void setPluralSearch(String pluralSearch) {
        this.pluralSearch = pluralSearch;
    }

    public String getPluralReplace() {
        return pluralReplace;
    }

    public void setPluralReplace(String pluralReplace) {
        this.pluralReplace = pluralReplace;
    }

    public boolean isMatchCase() {
        return matchCase;
    }

    public void setMatchCase(boolean matchCase) {
        this.matchCase = matchCase;
    }
}
