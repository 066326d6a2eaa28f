/*
 * Drives sign-in for a LoginActivity through one-key phone login, QQ and WeChat, then a shared
 * server chain. Phone and QQ results go to autoLogin2 with a type tag and a credential; the server
 * reply is saved through UserManager, and only a successful save leads to fetching the IM config.
 * That config is saved, IM login starts and the view reloads user info. Loading is dismissed on
 * save failure, on login request error and when the config request completes. The WeChat route
 * here only shows and hides loading.
 */
package unnamed;

import com.live.jk.App;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.manager.user.ISaveUserCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.qq.QQUserInfo;
import com.live.jk.platforms.shanyan.LoginCallback;
import com.live.jk.platforms.shanyan.OneKeyLoginToken;
import com.live.jk.platforms.shanyan.ShanYanLoginManager;
import com.live.jk.platforms.wechat.WeChatCallback;
import com.live.jk.platforms.wechat.WeChatManager;

public class LoginPresenter extends BasePresenter<LoginActivity> implements LoginPresenterContract {

    @Override
    public void start() {
        super.start();
        // Requests phone info from the one-key login manager as soon as the presenter starts.
        ShanYanLoginManager.getInstance().getPhoneInfo();
    }

    public LoginPresenter(LoginActivity loginActivity) {
        super(loginActivity);
    }

    public void loginWithPhone(){
        ShanYanLoginManager.getInstance().login(App.getAppContext(), new LoginCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(OneKeyLoginToken oneKeyLoginToken) {
                view.dismissLoading();
                // The one-key token becomes the credential under type "phone", with no nickname or
                // avatar.
                autoLogin2("phone", oneKeyLoginToken.getToken(), null, null);
            }

            @Override
            public void onCompleted() {
                view.dismissLoading();
            }
        });
    }

    public void loginWithWeChat(){
        WeChatManager.getInstance().login(new WeChatCallback() {
            @Override
            public void onStart() {
                LoginPresenter.this.view.showLoading();
            }

            @Override
            public void onCompleted() {
                LoginPresenter.this.view.dismissLoading();
            }
        });
    }

    public void loginWithQQ(){
        // The presenter's context is cast to BaseActivity, so a context of any other type throws
        // ClassCastException here.
        QQManager.getInstance().login((BaseActivity)context, new com.live.jk.platforms.qq.LoginCallback() {
            @Override
            public void onStart() {
                LoginPresenter.this.view.showLoading();
            }

            @Override
            public void onCompleted() {
                LoginPresenter.this.view.dismissLoading();
            }

            @Override
            public void onSuccess(String openId, QQUserInfo qqUserInfo) {
                // openId is the credential, and the QQ nickname and figure URL are sent as profile
                // fields.
                LoginPresenter.this.autoLogin2("qq", openId, qqUserInfo.getNickname(), qqUserInfo.getFigureurl_qq());
            }
        });
    }

    /**
     * login is the credential and loginType its tag; both pass to UserManager, and saveCompleted
     * does nothing, so only a successful save moves on to the IM step.
     */
    public void saveLoginUser(LoginResponse loginResponse, String login, String loginType) {
        UserManager.getInstance().saveUser(loginResponse, login, loginType, new ISaveUserCallback() {
            @Override
            public void saveUserFailed() {
                LoginPresenter.this.view.dismissLoading();
            }

            @Override
            public void saveUserSuccess() {
                fetchImConfig();
            }

            @Override
            public void saveCompleted() {

            }
        });
    }

    public void fetchImConfig() {
        ApiFactory.getInstance().getImConfig(new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                handleImConfig((ImConfigResponse) data);
            }

            protected void handleImConfig(ImConfigResponse response) {
                // Order here: the config is saved first, then IM login starts, then the view
                // reloads user info.
                UserManager.getInstance().saveImConfig(response);
                ImManager.getInstance().login(LoginPresenter.this.context);
                LoginPresenter.this.view.loadUserInfo();
            }

            // Loading is dismissed after the base class's own completion handling, ending the
            // chain's loading state.
            @Override
            public void completed() {
                super.completed();
                LoginPresenter.this.view.dismissLoading();
            }
        });
    }


    public void autoLogin2(String loginType, String login, String nickname, String avatar) {
        // The invite code comes from InviteCodeManager, which substitutes its fixed fallback, so
        // this argument is never empty.
        ApiFactory.getInstance().autoLogin(loginType, login, nickname, avatar, InviteCodeManager.getInstance().getInviteCode(),null, new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                handleLoginResponse((LoginResponse) data);
            }

            protected void handleLoginResponse(LoginResponse response) {
                saveLoginUser(response, login, loginType);
            }

            // Only a failed login request dismisses loading here; after success it stays shown
            // until the save fails or the IM config request completes.
            @Override
            public void error() {
                super.error();
                LoginPresenter.this.view.dismissLoading();
            }
        });
    }
}
