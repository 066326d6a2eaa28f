/*
 * Single-method callback that passes one type string to its listener.
 */
package unnamed;

public interface ReportTypeListener {

    void onTypeSelected(String type);
}
