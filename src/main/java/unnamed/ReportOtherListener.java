/*
 * Callback from ReportOtherDialog; PersonalDialog2 submits its type and content.
 */
package unnamed;

public interface ReportOtherListener {

    void reportOther(String type, String content);
}
