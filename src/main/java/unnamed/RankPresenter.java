/*
 * Attaches a RankActivity to BasePresenter and implements IRankPresenter with no added members.
 */
package unnamed;

import com.live.jk.broadcaster.views.activity.RankActivity;

public class RankPresenter extends BasePresenter<RankActivity> implements IRankPresenter {
    public RankPresenter(RankActivity view) {
        super(view);
    }
}
