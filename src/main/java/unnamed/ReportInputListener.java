/*
 * Single callback that hands over a report type with a content string.
 */
package unnamed;

public interface ReportInputListener {

    void onInput(String type, String content);
}
