/*
 * Requests account cancellation. On success it clears the share directory and the local user
 * session. A loading indicator covers the request and is dismissed on success or on error.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.DrawDownActivity;
import com.live.jk.net.ApiFactory;

public class DrawDownPresenter extends BasePresenter<DrawDownActivity> implements DrawDownContract {
    public DrawDownPresenter(DrawDownActivity view) {
        super(view);
    }

    public void cancelAccount() {
        ApiFactory.getInstance().cancelAccount(new BaseObserver(){
            @Override
            public void success() {
                // Local cleanup runs only after the server confirms the cancellation.
                view.dismissLoading();
                ShareFileUtils.clearShareDir();
                UserManager.getInstance().clean();
            }

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void error() {
                super.error();
                view.dismissLoading();
            }
        });
    }
}
