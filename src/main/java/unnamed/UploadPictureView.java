package unnamed;

/**
 * Adds nothing to BasePermissionView; it names the view type its presenter serves.
 */
public interface UploadPictureView extends BasePermissionView {
}
