/*
 * Binds the current account to QQ or WeChat and loads the user profile for the binding screen. For
 * QQ, the QQ login flow runs first, and bindQQ then sends the returned openId to the server and
 * reports bindSuccess or bindError to the view. For WeChat, this presenter only drives the loading
 * indicator, and no bind result passes back through it. getUserInfo shows the loading indicator
 * around a profile request and hands the result to showUserInfo.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.contract.AccountBindingContract;
import com.live.jk.mine.views.activity.AccountBindingActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.platforms.qq.LoginCallback;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.qq.QQUserInfo;
import com.live.jk.platforms.wechat.WeChatCallback;
import com.live.jk.platforms.wechat.WeChatManager;

public class AccountBindingPresenter extends BasePresenterImp<AccountBindingActivity>
        implements AccountBindingContract.Presenter {


    public AccountBindingPresenter(AccountBindingActivity activity) {
        super(activity);
    }

    @Override
    public void bindAccount(String type) {
        // Keys other than "qq" and "wx" match no case, so nothing runs and the view gets no
        // callback.
        switch (type) {
            case "qq":
                // The context is cast to BaseActivity for the QQ login. The loading indicator is
                // shown on start and dismissed on completion, and only a successful login goes on
                // to the server bind.
                QQManager.getInstance().login(((BaseActivity) context), new LoginCallback() {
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
                        bindQQ(openId);
                    }
                });
                break;
            case "wx":
                // The WeChat callback only toggles the loading indicator; no success handler is
                // given here, so no bind result reaches the view from this branch.
                WeChatManager.getInstance().bind(new WeChatCallback() {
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
        }
    }

    @Override
    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse response) {
                view.showUserInfo(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    private void bindQQ(String openId) {
        // Sends the QQ openId with an empty third argument. super.error() keeps the base
        // observer's default error handling before the view is told that the bind failed.
        ApiFactory.getInstance().bindAccount("qq", openId, "", new BaseObserver() {
            @Override
            protected void success() {
                view.bindSuccess();
            }

            @Override
            protected void error() {
                super.error();
                view.bindError();
            }
        });
    }

}
