/*
 * Binds MineDressUpActivity to the base presenter. Its start only defers to the base start and
 * issues no request of its own.
 */
package unnamed;

import com.live.jk.mine.views.activity.MineDressUpActivity;

public class MineDressUpActivityPresenter extends BasePresenter<MineDressUpActivity> implements MineDressUpActivityContract {

    public MineDressUpActivityPresenter(MineDressUpActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
    }

}
