package unnamed;

/**
 * Common base of the numbered view contracts (ViewContractNN); adds nothing to BasePermissionView.
 */
public interface BaseViewContract extends BasePermissionView {
}
