/*
 * Runs the account-binding screen. It starts a third-party bind through WeChatManager or
 * QQManager, and it loads the user's current binding state through ApiFactory. Each callback shows
 * the view's loading indicator while the asynchronous work runs and reports results back to the
 * view. For QQ, a successful login yields an openId, which bindQqAccount sends to the server
 * before calling view.onBindSuccess on success. The view and context fields are inherited from
 * BasePresenter.
 */
package unnamed;

import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.views.activity.AccountBindingActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.platforms.qq.LoginCallback;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.qq.QQUserInfo;
import com.live.jk.platforms.wechat.WeChatCallback;
import com.live.jk.platforms.wechat.WeChatManager;

public class AccountBindingPresenter extends BasePresenter<AccountBindingActivity>
        implements AccountBindingPresenterContract {

    public AccountBindingPresenter(AccountBindingActivity accountBindingActivity) {
        super(accountBindingActivity);
    }

    /**
     * Picks the platform from loginType. "wx" starts WeChatManager's bind, and "qq" starts a QQ
     * login whose success triggers the server bind. Any other string matches no case and does
     * nothing. A null loginType throws NullPointerException, because a switch on a String calls
     * hashCode on it.
     */
    public void bindThirdParty(String loginType) {
        switch (loginType) {
            case "wx":
                // This WeChat callback overrides only onStart and onCompleted, so it does nothing
                // but show and hide the loading indicator.
                WeChatManager.getInstance()
                        .bind(
                                new WeChatCallback() {
                                    @Override
                                    public void onStart() {
                                        view.showLoading();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        view.dismissLoading();
                                    }
                                });
                break;
            case "qq":
                // The QQ login takes a BaseActivity, so the inherited context is cast to one; a
                // context of any other type throws ClassCastException here.
                QQManager.getInstance()
                        .login(
                                (BaseActivity) context,
                                new LoginCallback() {
                                    @Override
                                    public void onStart() {
                                        view.showLoading();
                                    }

                                    @Override
                                    public void onCompleted() {
                                        view.dismissLoading();
                                    }

                                    @Override
                                    public void onSuccess(String openId, QQUserInfo userInfo) {
                                        // The QQUserInfo argument is ignored; only the openId goes
                                        // on to the server bind.
                                        bindQqAccount(openId);
                                    }
                                });
                break;
        }
    }

    /**
     * Fetches the user profile and passes it to view.showBindingStatus. Loading is shown when the
     * request starts and dismissed when it completes, and super.start and super.completed run
     * first so the base observer's own handling is kept.
     */
    public void loadUserInfo() {
        ApiFactory.getInstance().getUserInfo(
                new BaseEntityObserver(){

                    @Override
                    public void success(Object o) {
                        // The observer delivers an untyped result, which is cast to
                        // UserInfoResponse; a result of another type would throw
                        // ClassCastException.
                        showUserInfo((UserInfoResponse) o);
                    }

                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    // 展示绑定状态
                    protected void showUserInfo(UserInfoResponse userInfo) {
                        view.showBindingStatus(userInfo);
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                }
        );
    }

    /**
     * Sends the QQ openId to the server with type "qq" and an empty string as the third argument.
     * On success it only notifies the view. On error the base observer's handling runs first and
     * then the loading indicator is dismissed.
     */
    private void bindQqAccount(String openId) {
        ApiFactory.getInstance()
                .bindAccount(
                        "qq",
                        openId,
                        "",
                        new BaseObserver(){
                            @Override
                            public void success() {
                                view.onBindSuccess();
                            }

                            @Override
                            public void error() {
                                super.error();
                                view.dismissLoading();
                            }
                        }
                );
    }
}
