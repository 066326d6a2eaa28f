/*
 * Carries the HomeViewMarker annotation and adds no members to BasePermissionView.
 */
package unnamed;

@HomeViewMarker
public interface HomePermissionView extends BasePermissionView {

}
