/*
 * Declares the two halves of a voice room screen's MVP pairing. Presenter lists the requests:
 * entering, reconnecting or leaving a room, collecting it, reporting, and loading message logs,
 * unread counts and user info. View receives the results as server response types such as
 * EnterRoomResponse and ClearSystemUnreadBean, and failures through callbacks such as roomLock and
 * leaveRoomFail.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.presenter.activity.SpeedAudioLivePresenter;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${相亲语音直播}
 */
public interface SpeedAudioLiveContract {

    /**
     * The type argument binds this view to the concrete SpeedAudioLivePresenter class, not to the
     * Presenter interface below.
     */
    interface View extends BasePermissionView<SpeedAudioLivePresenter> {
        void enterRoomSuccess(EnterRoomResponse enterRoomResponse);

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

        void enterRoom(String roomId);

        /**
         * Overload of enterRoom that also passes the room password pwd.
         */
        void enterRoom(String roomId, String pwd);

        /**
         * Sends the room picture and name along with the id and the wanted collect state.
         */
        void setCollectionRoom(boolean isCollect, String roomId, String roomPic, String roomName);

        void reconnect(String roomId);

        void getUserInfo();

        void leaveRoom(String roomId);

        void getLiveRoomMsgLog(String roomId);

        void getClearSystemUnread();

        void getClearUnread(String type);

        /**
         * All three arguments are Strings: message id, room id and reason text.
         */
        void report(String messageId, String liveRoomId, String reason);
    }
}
