/*
 * Declares the charge screen's view contract, adding nothing to BasePermissionView.
 */
package unnamed;

public interface ChargeView extends BasePermissionView {

}
