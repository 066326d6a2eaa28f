package unnamed;

/**
 * Adds nothing to BaseView; it names the presenter type of the room-closed screen.
 */
public interface CloseRoomPresenterContract extends BaseView {
}
