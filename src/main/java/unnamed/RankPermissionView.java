package unnamed;

/**
 * An empty marker type; all members come from BasePermissionView.
 */
public interface RankPermissionView extends BasePermissionView {
}
