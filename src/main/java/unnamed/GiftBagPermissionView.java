/*
 * Declares no members; all behavior comes from the inherited BasePermissionView.
 */
package unnamed;

public interface GiftBagPermissionView extends BasePermissionView {
}
