/*
 * Backs the multi-player audio live room: it fetches the user's info on start, enters rooms by id,
 * by id and password, or through the IM path, and handles leaving, reporting, room collection,
 * reconnecting, user labels, message history and unread counters. Each method issues one
 * ApiFactory request and maps its result onto a MultiPlayerAudioLiveActivity callback. The three
 * entry methods share the same handling, ending in enterRoomSuccess or, for a locked room,
 * roomLock, and reconnect also yields an EnterRoomResponse. Requests that block the screen show
 * loading on start and dismiss it on completion.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.MultiPlayerAudioLiveContract;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

import java.util.List;

import unnamed.BasePresenter;

public class MultiPlayerAudioLivePresenter extends BasePresenter<MultiPlayerAudioLiveActivity> implements MultiPlayerAudioLiveContract.Presenter {

    public MultiPlayerAudioLivePresenter(MultiPlayerAudioLiveActivity view) {
        super(view);
    }

    /**
     * User info is requested every time the presenter starts, which also shows the loading
     * indicator until completed.
     */
    @Override
    public void start() {
        super.start();
        getUserInfo();
    }

    @Override
    public void enterRoom(String roomId) {

        // Entry by room id alone; a locked room is reported through roomLock instead of success,
        // and loading is cleared in completed.
        ApiFactory.getInstance().enterRoom(roomId,
                new BaseEntityObserver<EnterRoomResponse>() {
                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success(EnterRoomResponse response) {
                        view.enterRoomSuccess(response);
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
    public void enterRoomIm(String roomIds, String pwds) {

        // Same handling as enterRoom, but goes through the enterRoomIm endpoint with the room id
        // and password strings.
        ApiFactory.getInstance().enterRoomIm(roomIds, pwds, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EnterRoomResponse response) {
                view.enterRoomSuccess(response);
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
    public void enterRoom(String roomId, String inputPwd) {
        // Password variant: the entered password is sent with the room id, and a lock response
        // again goes to roomLock.
        ApiFactory.getInstance().enterRoom(roomId, inputPwd, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(EnterRoomResponse response) {
                view.enterRoomSuccess(response);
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
    public void report(String userId, String reportType, String describe) {
        // Sends a report against a user with a type and description; no loading indicator, and the
        // view learns only of success.
        ApiFactory.getInstance().personalReport(userId, reportType, describe, new BaseObserver() {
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
            protected void success(UserInfoResponse response) {
                view.getShareUserInfo(response);

            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void leaveRoom(String roomID) {

        // Leaving sends only the room id; the view is told after the server confirms, with no
        // loading shown.
        ApiFactory.getInstance().leaveRoom(roomID, new BaseObserver() {
            @Override
            public void success() {
                view.leaveRoomSuccess();
            }
        });

    }

    @Override
    public void setCollectionRoom(boolean isCollection, String roomID, String userId, String token) {

        // isCollection is not sent to the server; the request carries room id, user id and token,
        // and isCollection is only passed back to collectionSuccess.
        ApiFactory.getInstance().setCollectionRoom(roomID, userId, token, new BaseObserver() {
            @Override
            public void success() {
                view.collectionSuccess(isCollection);
            }
        });
    }

    @Override
    public void reconnect(String imToken) {
        // This observer does not override start or completed, so loading is shown here by hand and
        // dismissed in both success and onError; the null check guards only this first call.
        if (view != null) {
            view.showLoading();
        }
        ApiFactory.getInstance().reconnect(imToken, new BaseEntityObserver<EnterRoomResponse>() {
            @Override
            protected void success(EnterRoomResponse response) {
                view.dismissLoading();
                view.reconnectSuccess(response);
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base error handling still happens before loading
                // is cleared.
                super.onError(e);
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getRoomUserLabel(String roomId) {
        // BaseLablebserver delivers a list of labels, which is passed to the view as is.
        ApiFactory.getInstance().getRoomUserLabel(roomId, new BaseLablebserver<RoomUserLabelBean>() {
            @Override
            public void success(List<RoomUserLabelBean> list) {
                view.getRoomUserLabel(list);
            }
        });
    }

    @Override
    public void getLiveRoomMsgLog(String roomId) {
        // Fetches the room's message history for the view, with no loading indicator.
        ApiFactory.getInstance().getLiveRoomMsgLog(roomId, new BaseEntityObserver<LiveRoomMsgLogBean>() {
            @Override
            protected void success(LiveRoomMsgLogBean response) {
                view.getLiveRoomMsgLog(response);
            }
        });
    }

    @Override
    public void getClearSystemUnread() {
        // Both unread-clearing calls return a ClearSystemUnreadBean; this one takes no room and
        // reports to getClearSystemUnread.
        ApiFactory.getInstance().getClearSystemUnread(new BaseEntityObserver<ClearSystemUnreadBean>() {
            @Override
            protected void success(ClearSystemUnreadBean response) {
                view.getClearSystemUnread(response);
            }
        });
    }

    @Override
    public void getClearUnread(String room_id) {
        // The room-scoped counterpart sends a room id and reports to getClearUnread.
        ApiFactory.getInstance().getClearUnread(room_id, new BaseEntityObserver<ClearSystemUnreadBean>() {
            @Override
            protected void success(ClearSystemUnreadBean response) {
                view.getClearUnread(response);
            }
        });
    }
}
