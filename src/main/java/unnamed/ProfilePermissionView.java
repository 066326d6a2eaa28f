package unnamed;

/**
 * Adds no methods; implementers only need BasePermissionView's members.
 */
public interface ProfilePermissionView extends BasePermissionView {
}
