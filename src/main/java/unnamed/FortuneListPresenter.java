package unnamed;

import com.live.jk.broadcaster.views.fragment.FortuneListFragment;

/**
 * Fortune ranking page; its child tabs load the rankings.
 */
public class FortuneListPresenter extends BasePresenter<FortuneListFragment> {

    public FortuneListPresenter(FortuneListFragment view) {
        super(view);
    }
}
