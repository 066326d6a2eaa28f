/*
 * Loads the user's level for the "rich" kind as soon as the presenter starts and passes the
 * LevelResponse to RichLevelFragment.updateLevel.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.entity.LevelResponse;
import com.live.jk.mine.views.fragment.RichLevelFragment;
import com.live.jk.net.ApiFactory;

public class RichLevelPresenter extends BasePresenter<RichLevelFragment> implements RichLevelContract {


    public RichLevelPresenter(RichLevelFragment view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadRichLevel();
    }

    public void loadRichLevel() {
        // "rich" is passed to getUserLevel as the level kind; the untyped result is cast to
        // LevelResponse.
        ApiFactory.getInstance().getUserLevel("rich", new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleLevel((LevelResponse) o);
            }

            protected void handleLevel(LevelResponse level) {
                view.updateLevel(level);
            }
        });
    }
}
