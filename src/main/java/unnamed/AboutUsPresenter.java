/*
 * Connects an AboutUsActivity view to BasePresenter and adds no behaviour beyond passing the
 * activity to the inherited constructor.
 */
package unnamed;

import com.live.jk.mine.views.activity.AboutUsActivity;

public class AboutUsPresenter extends BasePresenter<AboutUsActivity> implements AboutUsPresenterContract {

    public AboutUsPresenter(AboutUsActivity activity) {
        super(activity);
    }
}
