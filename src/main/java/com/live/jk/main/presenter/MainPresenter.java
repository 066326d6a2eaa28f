/*
 * Starts app-wide services when the main screen's presenter is built. The constructor starts an IM
 * login unless one is already running, loads the gift list and downloads the share background.
 * start() then fires independent asynchronous config requests. The Zego config result initializes
 * ZGManager with app id, sign, user id and name. The domain result is passed to
 * ZegoLiveRoom.setConfig.
 */
package com.live.jk.main.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.file.ShareFileUtils;
import com.live.jk.im.ImManager;
import com.live.jk.main.contract.MainContract;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ZegoConfigResponse;
import com.live.jk.net.response.ZegoResponse;
import com.live.jk.net.response.ZegoTokenResponse;
import com.zego.zegoliveroom.ZegoLiveRoom;

public class MainPresenter extends BasePresenterImp<MainActivity> implements MainContract.Presenter {

    public MainPresenter(MainActivity context) {
        super(context);
        // Runs at construction time, so the login attempt does not depend on start() being called.
        checkImIsLogin();
        GiftManager.getInstance().initGiftList();
        ShareFileUtils.downloadShareBackground();
    }

    @Override
    public void start() {
        super.start();
        // The requests below are not chained, so their success callbacks can arrive in any order
        // and none waits for another.
        ApiFactory.getInstance()
                .getZegoConfig(new BaseEntityObserver<ZegoConfigResponse>() {
                    @Override
                    protected void success(ZegoConfigResponse zegoConfigResponse) {
                        ZGManager.getInstance().init(
                                zegoConfigResponse.getApp_id(),
                                zegoConfigResponse.getAppSign(),
                                zegoConfigResponse.getUser_id(),
                                zegoConfigResponse.getUser_name(),
                                null);
                    }
                });

        ApiFactory.getInstance()
                .getZegoToken(new BaseEntityObserver<ZegoTokenResponse>() {
                    @Override
                    protected void success(ZegoTokenResponse zegoTokenResponse) {

                    }
                });

        ApiFactory.getInstance()
                .getZgConfig(new BaseEntityObserver<ZegoResponse>() {
                    @Override
                    protected void success(ZegoResponse zegoResponse) {
                        // The setting is passed as one key=value string built from the domain name
                        // the server returned.
                        ZegoLiveRoom.setConfig("init_domain_name=" + zegoResponse.getInit_domain_name());
                    }
                });
    }

    @Override
    public void checkImIsLogin() {
        // Returning while a login is in progress keeps repeated calls, such as the one from the
        // constructor, from starting overlapping logins.
        if (ImManager.getInstance().getIsInTheLogin()) {
            // 在登录中，不进行登录操作
            return;
        }
        ImManager.getInstance().login(context);
    }
}
