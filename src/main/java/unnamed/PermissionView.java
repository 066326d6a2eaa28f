/*
 * Adds no members of its own; implementers follow BasePermissionView alone.
 */
package unnamed;

public interface PermissionView extends BasePermissionView {
}
