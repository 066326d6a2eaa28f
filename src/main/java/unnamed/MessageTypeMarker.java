package unnamed;

/**
 * Declares no members of its own and adds nothing beyond Presenter.
 */
public interface MessageTypeMarker extends Presenter {
}
