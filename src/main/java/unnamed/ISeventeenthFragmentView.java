/*
 * Empty extension of BasePermissionView, with no methods of its own.
 */
package unnamed;

public interface ISeventeenthFragmentView extends BasePermissionView {
}
