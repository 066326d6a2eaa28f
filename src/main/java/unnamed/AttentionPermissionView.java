/*
 * Adds no members; it only extends BasePermissionView under its own name.
 */
package unnamed;

public interface AttentionPermissionView extends BasePermissionView {
}
