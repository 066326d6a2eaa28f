/*
 * Declares the MVP pair behind a multi-player voice room. Presenter covers room entry and detail,
 * chat, gifts to one user, several users or all, bag items, seat moves for users and the host,
 * kicking, mic control, reports, interactions, banners and user labels. View takes one callback
 * per outcome and is bound to MultiPlayerAudioLiveNewPresenter through BasePermissionView.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.entity.InviteBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioLiveNewPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${多人语音直播间}
 */
public interface MultiPlayerAudioNewLiveContract {

    interface View extends BasePermissionView<MultiPlayerAudioLiveNewPresenter> {
        void enterRoomSuccess(EnterRoomResponse response);

        void sendGiftSuccess(String value);

        void sendLuckyBageGiftSuccess(String userId);

        void sendAllBagSuccess(String value);

        void finishBannerRefresh(List<HomeBannerResponse> homeBannerResponseList);

        void getRoomUserLabel(List<RoomUserLabelBean> roomUserLabelBean);

        /**
         * Shares its name with the presenter's no-argument msgCount and carries the count as an
         * int.
         */
        void msgCount(int msgCount);

        void reportSuccess();

        void getRoomDetail(RoomDetailResponse response);

        void seatUpSuccess();

        void seatDownSuccess();

        void hostSeatUpSuccess();

        void hostSeatDownSuccess();

        /**
         * The only seat callback that carries data, an InviteBean.
         */
        void inviteSeatUpSuccess(InviteBean inviteBean);

        void clearSweetSuccess();

        void getShareUserInfo(UserInfoResponse response);

        void getUserInfoSuccess(RoomUserInfoResponse response);

        void getInteractionSuccess(InteractionResponse interactionResponse);

        void interactionSuccess(InteractionBean result);
    }

    interface Presenter extends BaseView {
        void sendMsg(String msg);

        /**
         * Takes an isAll flag and a checked ToUser list alongside the gift and count.
         */
        void sendLuckyBageGift(boolean isAll, CheckGiftResponse mData, String num, List<ToUser> checkedList);

        void sendGift(boolean isAll, CheckGiftResponse mData, String num, List<ToUser> checkedList);

        /**
         * One-recipient overload that takes a single ToUser.
         */
        void sendGift(CheckGiftResponse mData, String num, ToUser toUser);

        /**
         * The batch variants name the recipient by a userId String instead of a ToUser.
         */
        void sendBatchGift(CheckGiftResponse mData, String num, String userId);

        void sendBag(CheckGiftResponse mData, String num, ToUser toUser);

        void sendBatchBag(CheckGiftResponse mData, String num, String userId);

        /**
         * Sends a bag item by gift id and count, with no recipient argument.
         */
        void sendAllBag(String giftId, String num);

        void msgCount();

        void report(String userId, String reportType, String msg);

        /**
         * The seat is passed as a String named number.
         */
        void seatUp(String roomId, String number);

        void seatDown(String roomId, String number);

        /**
         * Adds the target userId to the room and seat arguments.
         */
        void kickDown(String roomId, String number, String userId);

        /**
         * The host variants take no room id; hostSeatDown also names the user.
         */
        void hostSeatUp(String number);

        void hostSeatDown(String number, String userId);

        void getRoomUserInfo(String roomId, String userId);

        void getUserInfo();

        void getRoomDetail(String id);

        /**
         * Takes a liveUserId, unlike the roomId taken by SpeedAudioLiveContract's enterRoom.
         */
        void enterRoom(String liveUserId);

        void getInteraction();

        void interaction(String id, String type);

        /**
         * close is passed as a String, not as a boolean.
         */
        void userMicPhone(String seatNum, String roomId, String close);

        void clearSweet(String roomId, String userId);

        void getBannerList();

        void getRoomUserLabel(String userId);
    }
}
