/*
 * Runs the quick voice live room. On start it fetches the user's info. Through ApiFactory it
 * handles entering a room (with or without a password), leaving, reconnecting, reporting,
 * favouriting, clearing unread counts and loading a room's message log. Results go to
 * SpeedAudioLiveActivity. The two enterRoom overloads use callbacks of the same shape: they show
 * loading in start, hide it in completed, and forward the observer's roomLock hook to
 * view.roomLock. reconnect shows and hides the indicator itself instead of using those hooks.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.SpeedAudioLiveContract;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

import unnamed.BasePresenter;

/**
 * Describe：快速语音直播Presenter
 */
public class SpeedAudioLivePresenter extends BasePresenter<SpeedAudioLiveActivity> implements SpeedAudioLiveContract.Presenter {
    public SpeedAudioLivePresenter(SpeedAudioLiveActivity view) {
        super(view);
    }


    @Override
    public void start() {
        super.start();
        getUserInfo();
    }

    @Override
    public void enterRoom(String roomId) {
        // Enters by room id alone. When the observer's roomLock hook fires, the view is told
        // through roomLock. The overload below sends a key together with a password.
        ApiFactory.getInstance().enterRoom(roomId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }


            @Override
            protected void success(EnterRoomResponse data) {

                view.enterRoomSuccess(data);
            }


            @Override
            public void roomLock() {
                view.roomLock();
            }


            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();

            }
        });

    }

    @Override
    public void enterRoom(String roomKey, String pwd) {
        // Sends roomKey and pwd together. The callbacks match the overload above, so the view gets
        // the same loading, success and lock signals from both.
        ApiFactory.getInstance().enterRoom(roomKey, pwd, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }


            @Override
            protected void success(EnterRoomResponse data) {
                view.enterRoomSuccess(data);
            }


            @Override
            public void roomLock() {
                view.roomLock();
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

        // Only success is forwarded, as reportSuccess; failures stay with BaseObserver's defaults.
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
        // This leave request has no loading indicator and no failure callback; only success
        // reaches the view.
        ApiFactory.getInstance().leaveRoom(roomId, new BaseObserver() {
            @Override
            public void success() {
                view.leaveRoomSuccess();
            }
        });

    }

    @Override
    public void setCollectionRoom(boolean isCollect, String id, String type, String collectClass) {
        // isCollect is not sent to the server. The callback keeps it and passes it back to
        // collectionSuccess.
        ApiFactory.getInstance().setCollectionRoom(id, type, collectClass, new BaseObserver() {
            @Override
            public void success() {
                view.collectionSuccess(isCollect);
            }
        });
    }

    @Override
    public void reconnect(String roomId) {
        // Shown before the request instead of in a start hook, so success and onError below each
        // dismiss it themselves.
        view.showLoading();
        ApiFactory.getInstance().reconnect(roomId, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void success(EnterRoomResponse data) {
                view.dismissLoading();
                view.reconnectSuccess(data);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError keeps the base handling. The view gets no reconnect result on
                // failure.
                super.onError(e);
                view.dismissLoading();
            }
        });

    }

    @Override
    public void getClearSystemUnread() {
        ApiFactory.getInstance().getClearSystemUnread(new BaseEntityObserver<ClearSystemUnreadBean>() {
            @Override
            protected void success(ClearSystemUnreadBean data) {
                view.getClearSystemUnread(data);
            }
        });
    }

    @Override
    public void getClearUnread(String keyword) {
        // Takes a keyword string and reports through getClearUnread. It returns the same
        // ClearSystemUnreadBean type as getClearSystemUnread above.
        ApiFactory.getInstance().getClearUnread(keyword, new BaseEntityObserver<ClearSystemUnreadBean>() {
            @Override
            protected void success(ClearSystemUnreadBean data) {
                view.getClearUnread(data);
            }
        });
    }

    @Override
    public void getLiveRoomMsgLog(String roomid) {
        // The message log for roomid is passed to the view whole, as a LiveRoomMsgLogBean.
        ApiFactory.getInstance().getLiveRoomMsgLog(roomid, new BaseEntityObserver<LiveRoomMsgLogBean>() {
            @Override
            protected void success(LiveRoomMsgLogBean data) {
                view.getLiveRoomMsgLog(data);
            }
        });
    }
}
