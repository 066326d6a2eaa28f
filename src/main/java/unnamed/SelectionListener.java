package unnamed;

/**
 * Told by MediaDragCallback while a picture is dragged: whether the delete bar shows, and
 * whether the picture is over it.
 */
public interface SelectionListener {
    void setBottomBarVisible(boolean visible);

    void setOverBottomBar(boolean over);
}
