/*
 * View contract bound to LoginPresenter, adding no members to BasePermissionView.
 */
package unnamed;

public interface ExtraContract extends BasePermissionView<LoginPresenter> {
}
