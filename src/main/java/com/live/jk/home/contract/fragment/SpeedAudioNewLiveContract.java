/*
 * Contract for a voice room screen, the largest in this package: the presenter covers messages,
 * gifts and bag items, reports, seat and host seat moves, kicks, room and user info, interactions,
 * mic state, seat applications, room step checks, banners and a message count. Many requests have
 * a view callback named to match, such as seatUp with seatUpSuccess or roomStepCheck with
 * roomStepCheckSuccess. The view type is parameterized with the presenter class.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.entity.ApplyUpSeatBean;
import com.live.jk.home.entity.InviteBean;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.home.presenter.fragment.SpeedAudioLiveNewPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.room.entity.StepCheckBean;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${相亲语音直播间}
 */
public interface SpeedAudioNewLiveContract {

    interface View extends BasePermissionView<SpeedAudioLiveNewPresenter> {
        void enterRoomSuccess(EnterRoomResponse enterRoomResponse);

        void sendGiftSuccess(String coin);

        void sendLuckyGift(ValueResponse valueResponse);

        void sendLuckyBageGiftSuccess(String coin);

        void sendAllBagSuccess(String time);

        void finishBannerRefresh(List<HomeBannerResponse> data);

        void msgCount(int msgcount);

        void reportSuccess();

        void getRoomDetail(RoomDetailResponse roomDetailResponse);

        void seatUpSuccess();

        void seatDownSuccess();

        void hostSeatUpSuccess();

        void hostSeatDownSuccess();

        void inviteSeatUpSuccess(InviteBean inviteBean);

        void clearSweetSuccess();

        void getShareUserInfo(UserInfoResponse userInfoResponse);

        void getUserInfoSuccess(RoomUserInfoResponse roomUserInfoResponse);

        void getInteractionSuccess(InteractionResponse interactionResponse);

        void interactionSuccess(InteractionBean interactionBean);

        void applyUpSeatSuccess(ApplyUpSeatBean response);

        /**
         * Gets the step number back beside the result, so one callback can handle each step value
         * that roomStepCheck sends.
         */
        void roomStepCheckSuccess(StepCheckBean response, int step);

        void applaySeatListSuccess(UpSeatListBean response);

        void voiceCpSelectSuccess();
    }

    interface Presenter extends BaseView {
        void sendMsg(String msg);

        /**
         * Gift overloads: this one takes a flag and a recipient list, the next takes a single
         * ToUser, and sendBatchGift takes a userIds string instead of objects.
         */
        void sendGift(boolean isAllWheat, CheckGiftResponse responseData, String count, List<ToUser> toUsers);

        void sendGift(CheckGiftResponse responseData, String count, ToUser toUser);

        void sendBatchGift(CheckGiftResponse responseData, String count, String userIds);

        /**
         * Takes the same arguments as the list form of sendGift but is a separate request.
         */
        void sendLuckyBageGift(boolean isAllWheat, CheckGiftResponse responseData, String count, List<ToUser> toUsers);

        void sendBag(CheckGiftResponse responseData, String count, ToUser toUser);

        /**
         * Unlike the other gift and bag calls, passes the all-wheat flag as a String and takes no
         * gift or recipient.
         */
        void sendAllBag(String isAllWheat, String count);

        /**
         * Recipients go as one userIds string, as in sendBatchGift, rather than as ToUser objects.
         */
        void sendBatchBag(CheckGiftResponse responseData, String count, String userIds);

        void report(String targetId, String type, String content);

        void seatUp(String roomId, String roomSeat);

        void seatDown(String roomId, String roomSeat);

        /**
         * Needs both the seat index and the target user id, while seatDown takes only the room and
         * the seat.
         */
        void kickDown(String roomId, String seatIndex, String userId);

        /**
         * Takes only the room id, while hostSeatDown also needs the seat index.
         */
        void hostSeatUp(String roomId);

        void hostSeatDown(String roomId, String seatIndex);

        void getRoomUserInfo(String roomId, String userId);

        /**
         * Takes no arguments, unlike getRoomUserInfo, which names both the room and the user.
         */
        void getUserInfo();

        void getRoomDetail(String roomId);

        void enterRoom(String roomId);

        void getInteraction();

        void interaction(String targetId, String type);

        /**
         * The mic state is passed as a String together with the seat it applies to.
         */
        void userMicPhone(String roomId, String micState, String roomSeat);

        void clearSweet(String roomId, String targetId);

        void applyUpseat(String type);

        void roomStepCheck(int step, String roomId);

        /**
         * Paged: the page is an int, while the ids in this contract are Strings.
         */
        void applaySeatList(String roomId, int page);

        void voiceCpselect(String toUserId, String roomId);

        void roomKickHost(String roomId);

        void getBannerList();

        /**
         * Takes nothing; the view method of the same name takes the count as an int.
         */
        void msgCount();
    }
}
