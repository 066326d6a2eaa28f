/*
 * SingleConnectPresenterImpl uses these callbacks to pass a room id as a status and to close the
 * screen.
 */
package unnamed;

public interface SingleConnectView extends BasePermissionView<SingleConnectPresenterImpl>{

    void onStatusUpdate(String status);

    void closeActivity();
}
