package unnamed;

/**
 * Declares nothing of its own beyond BasePermissionView.
 */
public interface ContributionPermissionView extends BasePermissionView {
}
