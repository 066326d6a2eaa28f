/*
 * Declares no members beyond the raw BasePermissionView type.
 */
package unnamed;

public interface SmashEggView extends BasePermissionView {
}
