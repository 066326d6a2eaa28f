/*
 * Contract for the single-host video live room. The presenter enters a room by id, reconnects and
 * leaves by a wsUrl string, toggles the favorite, reports a user and loads user info for sharing.
 * The view has a success callback for each request, plus a separate failure callback for leaving.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.SinglePlayerLiveVideoPresenter;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface SinglePlayerLiveVideoContract {
    interface View extends BasePermissionView<SinglePlayerLiveVideoPresenter> {

        void enterRoomSuccess(EnterRoomResponse enterRoomResponse);

        void collectionSuccess(boolean isCollect);

        void reportSuccess();

        void reconnectSuccess(EnterRoomResponse enterRoomResponse);

        void getShareUserInfo(UserInfoResponse userInfoResponse);

        void leaveRoomSuccess();

        void leaveRoomFail();
    }

    interface Presenter extends BaseView {

        void enterRoom(String roomId);

        void setCollectionRoom(boolean isCollect, String roomId, String roomPic, String roomName);

        /**
         * Reports a user id, whereas the multi-person audio contract reports a message id.
         */
        void report(String userId, String roomId, String reason);

        void reconnect(String wsUrl);

        void getUserInfo();

        void leaveRoom(String wsUrl);

    }
}
