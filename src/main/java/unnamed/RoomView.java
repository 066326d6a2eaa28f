/*
 * Extends BasePermissionView rather than BaseView, and declares no members.
 */
package unnamed;

public interface RoomView extends BasePermissionView {

}
