package unnamed;

import com.live.jk.broadcaster.views.fragment.RoomCharmFragment;

/**
 * Room charm ranking page; its child tabs load the rankings.
 */
public class CharmPresenter2 extends BasePresenter<RoomCharmFragment> {

    public CharmPresenter2(RoomCharmFragment view) {
        super(view);
    }
}
