package oracle.adf.stringeditor.beanmodel;

import java.util.Date;

/**
 * Formats values for display; the view layer registers one in sessionScope under this interface's
 * name.
 */
public interface FormattingContext {
    /**
     * @param dt date to format
     * @param style a <code>java.text.DateFormat</code> style
     * @return the formatted date, or null when it cannot be formatted
     */
    String getFormattedDate(Date dt, int style);
}
