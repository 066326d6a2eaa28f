/*
 * Extends BasePermissionView and adds no methods or constants of its own.
 */
package unnamed;

public interface FriendPermissionView extends BasePermissionView {
}
