/*
 * Mutable holder for one decoded search-history entry, filled field by field by
 * FlowContext.decodeToHistoryRecord. It has no match-case field, so the match flag in an encoded
 * record is not carried into this object.
 */
package oracle.adf.stringeditor.model;

import java.util.Locale;

public class SearchHistory {
    String batchName = null;
    String singularSearch = null;
    String pluralSearch = null;
    /**
     * A primitive int, so the Integer passed by the decoder is unboxed, and a null value would
     * throw.
     */
    int updatedCount = 0;
    String createdBy = null;
    /**
     * A boxed Long that starts at zero, not null; setCreatedOn can still store null.
     */
    Long createdOn = 0L;
    String singularReplace = null;
    String pluralReplace = null;
    String localeDisplayName = null;
    /**
     * Set independently of localeDisplayName; the decoder derives that name from this locale using
     * the JVM's default display locale.
     */
    Locale locale = null;
    
    public SearchHistory() {
    }
    
    public void setBatchName(String batchName) {
        this.batchName = batchName;
    }

    public String getBatchName() {
        return batchName;
    }

    public void setSingularSearch(String singularSearch) {
        this.singularSearch = singularSearch;
    }

    public String getSingularSearch() {
        return singularSearch;
    }

    public void setPluralSearch(String pluralSearch) {
        this.pluralSearch = pluralSearch;
    }

    public String getPluralSearch() {
        return pluralSearch;
    }

    public void setUpdatedCount(int updatedCount) {
        this.updatedCount = updatedCount;
    }

    public int getUpdatedCount() {
        return updatedCount;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    /**
     * Accepts null, in which case getCreatedOn also returns null instead of the starting zero.
     */
    public void setCreatedOn(Long createdOn) {
        this.createdOn = createdOn;
    }

    public Long getCreatedOn() {
        return createdOn;
    }

    public void setSingularReplace(String singularReplace) {
        this.singularReplace = singularReplace;
    }

    public String getSingularReplace() {
        return singularReplace;
    }

    public void setPluralReplace(String pluralReplace) {
        this.pluralReplace = pluralReplace;
    }

    public String getPluralReplace() {
        return pluralReplace;
    }

    public void setLocaleDisplayName(String localeDisplayName) {
        this.localeDisplayName = localeDisplayName;
    }

    public String getLocaleDisplayName() {
        return localeDisplayName;
    }


    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    public Locale getLocale() {
        return locale;
    }
}
