/*
 * Binds VerifiedSuccessActivity to BasePresenter without adding any behaviour of its own.
 */
package unnamed;

import com.live.jk.mine.views.activity.VerifiedSuccessActivity;

public class VerifiedSuccessPresenter extends BasePresenter<VerifiedSuccessActivity> {

    public VerifiedSuccessPresenter(VerifiedSuccessActivity view) {
        super(view);
    }
}
