package unnamed;

import com.live.jk.broadcaster.views.fragment.RoomContributionListFragment;

/**
 * Room contribution ranking page; its child tabs load the rankings.
 */
public class ContributionListPresenter extends BasePresenter<RoomContributionListFragment> {

    public ContributionListPresenter(RoomContributionListFragment view) {
        super(view);
    }
}
