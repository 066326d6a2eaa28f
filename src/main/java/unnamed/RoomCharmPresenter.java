package unnamed;

import com.live.jk.broadcaster.views.fragment.RoomCharmFragment;

/**
 * Room charm ranking page; its child tabs load the rankings.
 */
public class RoomCharmPresenter extends BasePresenter<RoomCharmFragment> {

    public RoomCharmPresenter(RoomCharmFragment view) {
        super(view);
    }
}
