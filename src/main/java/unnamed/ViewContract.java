/*
 * Declares no members; it only extends BasePermissionView.
 */
package unnamed;

public interface ViewContract extends BasePermissionView {
}
