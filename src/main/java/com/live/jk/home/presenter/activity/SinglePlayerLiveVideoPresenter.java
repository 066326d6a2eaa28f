/*
 * Runs the single-user video live room. On start it fetches the current user's info. It sends
 * requests through ApiFactory to enter, leave, reconnect to, report and favourite a room, and
 * passes each result to SinglePlayerLiveVideoActivity. enterRoom, getUserInfo and leaveRoom show
 * loading in the callback's start hook and hide it in completed. reconnect shows it before the
 * request and hides it in success or onError. leaveRoom is the only call here that reports failure
 * to the view, through leaveRoomFail.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.SinglePlayerLiveVideoContract;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

import unnamed.BasePresenter;

/**
 * Describe：单人视频直播间逻辑处理器
 */
public class SinglePlayerLiveVideoPresenter extends BasePresenter<SinglePlayerLiveVideoActivity> implements SinglePlayerLiveVideoContract.Presenter {
    public SinglePlayerLiveVideoPresenter(SinglePlayerLiveVideoActivity view) {
        super(view);
    }


    @Override
    public void start() {
        super.start();
        // Runs after super.start; the result reaches the view as getShareUserInfo.
        getUserInfo();
    }

    @Override
    public void enterRoom(String roomId) {
        ApiFactory.getInstance().enterRoom(roomId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }


            @Override
            protected void success(EnterRoomResponse data) {
                // The parsed EnterRoomResponse is passed on as is; dismissing loading is left to
                // completed.
                view.enterRoomSuccess(data);
            }


            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void report(String content1, String type, String content) {
        // The three strings go to personalReport in the order given. Only success is reported
        // back, through reportSuccess.
        ApiFactory.getInstance().personalReport(content1, type, content, new BaseObserver() {
            @Override
            public void success() {
                view.reportSuccess();
            }
        });
    }

    @Override
    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }


            @Override
            protected void success(UserInfoResponse data) {
                view.getShareUserInfo(data);
            }


            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void leaveRoom(String roomId) {
        ApiFactory.getInstance().leaveRoom(roomId, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();

            }


            @Override
            public void success() {
                view.leaveRoomSuccess();
            }


            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();

            }


            @Override
            public void error() {
                // super.error runs first so the base observer's default error handling is kept,
                // then leaveRoomFail tells the view the leave did not succeed.
                super.error();
                view.leaveRoomFail();

            }
        });

    }

    @Override
    public void setCollectionRoom(boolean isColl, String id, String type, String collectClass) {

        // isColl is not sent to the server. The callback keeps it and passes it unchanged to
        // collectionSuccess, so the view learns which state the request asked for.
        ApiFactory.getInstance().setCollectionRoom(id, type, collectClass, new BaseObserver() {
            @Override
            public void success() {
                view.collectionSuccess(isColl);
            }

        });
    }

    @Override
    public void reconnect(String roomId) {
        // The indicator is shown before the request instead of in a start hook, so each exit below
        // (success and onError) must dismiss it.
        view.showLoading();
        ApiFactory.getInstance().reconnect(roomId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void success(EnterRoomResponse data) {
                view.dismissLoading();
                view.reconnectSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, then the indicator is dismissed. reconnectSuccess is
                // not called on failure.
                super.onError(e);
                view.dismissLoading();
            }
        });

    }
}
