/*
 * An empty extension of BasePermissionView with no members of its own.
 */
package unnamed;

public interface WalletPermissionView extends BasePermissionView {
}
