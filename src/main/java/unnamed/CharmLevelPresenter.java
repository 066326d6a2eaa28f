/*
 * Loads the user's level of type "charm" as soon as the presenter starts and hands the
 * LevelResponse to CharmLevelFragment.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.LevelResponse;
import com.live.jk.mine.views.fragment.CharmLevelFragment;
import com.live.jk.net.ApiFactory;

public class CharmLevelPresenter extends BasePresenter<CharmLevelFragment> implements CharmLevelContract {
    public CharmLevelPresenter(CharmLevelFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadCharmLevel();
    }

    public void loadCharmLevel() {
        ApiFactory.getInstance().getUserLevel("charm", new BaseEntityObserver() {
            @Override
            public void success(Object response) {
                // The generic response is cast to LevelResponse before it reaches the fragment. No
                // loading indicator is shown for this request.
                handleLevel((LevelResponse) response);
            }

            protected void handleLevel(LevelResponse response) {
                view.showLevel(response);
            }
        });
    }
}
