/*
 * Fetches user info and hands the response to the BroadcasterFragment, which builds its tabs from
 * it in setupTabs.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.views.fragment.BroadcasterFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;

public class BroadcasterPresenter extends BasePresenter<BroadcasterFragment> implements IBroadcasterPresenter {
    public BroadcasterPresenter(BroadcasterFragment view) {
        super(view);
    }

    public void loadUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                // The observer delivers an untyped Object, so it is cast to UserInfoResponse; a
                // payload of any other type throws ClassCastException.
                handleUserInfo((UserInfoResponse) o);
            }

            protected void handleUserInfo(UserInfoResponse response) {
                view.setupTabs(response);
            }
        });
    }
}
