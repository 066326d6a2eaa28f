/*
 * Binds LevelActivity to the base presenter. On start it runs the base start followed by
 * loadLevel().
 */
package unnamed;

import com.live.jk.mine.views.activity.LevelActivity;

public class LevelPresenter extends BasePresenter<LevelActivity> implements LevelContract {

    public LevelPresenter(LevelActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        loadLevel();
    }

    public void loadLevel() {

    }

}
