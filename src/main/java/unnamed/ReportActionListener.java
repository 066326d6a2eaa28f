/*
 * Report menu callbacks; PersonalDialog2 reports directly or opens another dialog.
 */
package unnamed;

public interface ReportActionListener {

    void clickType(String type);

    void clickOther();
}
