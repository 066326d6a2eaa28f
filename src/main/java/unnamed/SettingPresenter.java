/*
 * Supports the settings screen: logout tears down local session state, and the presenter reads and
 * writes a coin setting on the server and loads user info for certification status. Start loads
 * only the coin configuration, so loadUserInfo must be called separately.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;

public class SettingPresenter extends BasePresenter<SettingActivity> implements SettingContract {

    public SettingPresenter(SettingActivity view) {
        super(view);
    }

    /**
     * Runs four local teardown calls in a fixed order (ShareFileUtils, UserManager, RoomBaseNew,
     * then ImManager) and makes no API request of its own.
     */
    public void logout() {
        ShareFileUtils.clearShareDir();
        UserManager.getInstance().clean();
        RoomBaseNew.getInstance().setRoomId();
        ImManager.getInstance().logout();

    }

    @Override
    public void start() {
        super.start();
        loadCoinConfig();
    }

    public void loadUserInfo() {
        // The trailing "all" argument goes to getUserInfo after the observer; the response is cast
        // to UserInfoResponse and shown through showCertStatus.
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleUserInfo((UserInfoResponse) o);
            }

            protected void handleUserInfo(UserInfoResponse userInfo) {
                view.showCertStatus(userInfo);
            }
        }, "all");
    }

    public void loadCoinConfig() {
        ApiFactory.getInstance().getCoinConfig(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleCoinConfig((SetConfigResponse) o);
            }

            protected void handleCoinConfig(SetConfigResponse configResponse) {
                view.setCoinOptions(configResponse);
            }
        });
    }

    /**
     * The new value is sent without any feedback: success does nothing, so the view keeps showing
     * whatever the user picked.
     */
    public void setCoinConfig(int value) {
        ApiFactory.getInstance().setCoinConfig(value, new BaseObserver() {
            @Override
            public void success() {
                //keep empty
            }
        });
    }
}
