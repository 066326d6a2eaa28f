package unnamed;

/**
 * Marker shared by the screen and its presenter; declares nothing, so it extends neither view nor
 * presenter base.
 */
public interface VideoCertContract {
}
