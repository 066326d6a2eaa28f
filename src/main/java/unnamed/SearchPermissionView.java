/*
 * Adds no members; it only extends BasePermissionView under this name.
 */
package unnamed;

public interface SearchPermissionView extends BasePermissionView {
}
