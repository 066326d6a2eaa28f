/*
 * Contract for the multi-person voice live room. Its presenter enters rooms by id and password or
 * by a wsUrl string, reconnects, leaves, and loads room user labels, share user info and message
 * logs. It also toggles the room favorite, reports messages and clears unread counts. Leaving has
 * both a success and a failure callback, and roomLock is the view hook for a locked room.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.presenter.activity.MultiPlayerAudioLivePresenter;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${多人语音直播}
 */

public interface MultiPlayerAudioLiveContract {
    interface View extends BasePermissionView<MultiPlayerAudioLivePresenter> {
        void enterRoomSuccess(EnterRoomResponse enterRoomResponse);

        void getRoomUserLabel(List<RoomUserLabelBean> user);

        void collectionSuccess(boolean isCollect);

        void roomLock();

        void reportSuccess();

        void getClearSystemUnread(ClearSystemUnreadBean clearSystemUnreadBean);

        void getClearUnread(ClearSystemUnreadBean clearSystemUnreadBean);

        void reconnectSuccess(EnterRoomResponse enterRoomResponse);

        void getShareUserInfo(UserInfoResponse userInfoResponse);

        void leaveRoomFail();

        void leaveRoomSuccess();

        void getLiveRoomMsgLog(LiveRoomMsgLogBean liveRoomMsgLogBean);
    }

    interface Presenter extends BaseView {

        /**
         * One overload enters by room id and password; the other overload takes a single wsUrl
         * string.
         */
        void enterRoom(String roomId, String pwd);

        void enterRoom(String wsUrl);

        void getRoomUserLabel(String roomId);

        void setCollectionRoom(boolean isCollect, String roomId, String roomPic, String roomName);

        void enterRoomIm(String roomId, String pwd);

        void reconnect(String wsUrl);

        void getUserInfo();

        void leaveRoom(String wsUrl);

        void getLiveRoomMsgLog(String wsUrl);

        void getClearSystemUnread();

        /**
         * type selects which unread counter to clear, whereas getClearSystemUnread takes no
         * argument. Both answer with a ClearSystemUnreadBean.
         */
        void getClearUnread(String type);

        /**
         * Reports a message by its id within a live room and gives a free-text reason. The view
         * learns of it through reportSuccess.
         */
        void report(String messageId, String liveRoomId, String reason);
    }
}
