package com.live.jk.home.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioLivePresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;

import java.util.List;

/**
 * MVP contract for the multi-player audio live room. The Presenter starts the requests and the
 * View receives each result.
 */
public interface MultiPlayerAudioLiveContract {

    /**
     * No Presenter method returns a value. Every result arrives later through the matching View
     * callback, and only on success.
     */
    interface Presenter extends BasePresenter {

        /**
         * 发送消息
         *
         * @param msg 消息
         */
        void sendMsg(String msg);

        /**
         * 发送礼物
         *
         * @param isGift   true 赠送礼物，false 赠送背包礼物
         * @param response 礼物实体bean
         * @param num      赠送数量
         * @param userList 送礼目标用户列表
         */
        void sendGift(boolean isGift, CheckGiftResponse response, String num, List<ToUser> userList);

        /**
         * 送礼物给指定用户
         *
         * @param response 礼物实体bean
         * @param num      赠送数量
         * @param toUser   送礼目标用户
         */
        void sendGift(CheckGiftResponse response, String num, ToUser toUser);

        /**
         * 礼包赠送
         *
         * @param response 礼物实体bean
         * @param num      赠送数量
         * @param toUser   送礼目标用户
         */
        void sendBag(CheckGiftResponse response, String num, ToUser toUser);

        /**
         * 个人举报
         *
         * @param roomId  房间id
         * @param content 举报的内容
         * @param reson   举报的原因
         */
        void report(String roomId, String content, String reson);

        /**
         * 上麦
         *
         * @param roomId
         * @param seat
         */
        void seatUp(String roomId, String seat);

        /**
         * 下麦
         *
         * @param roomId
         * @param seat
         */
        void seatDown(String roomId, String seat);

        /**
         * 锁麦
         *
         * @param seat
         */
        void hostSeatUp(String seat);

        /**
         * 解麦
         *
         * @param seat
         * @param pwd 为空时不带该参数请求
         */
        void hostSeatDown(String seat, String pwd);

        /**
         * 获取用户在房间内的信息（角色等）
         *
         * @param roomId
         * @param userId
         */
        void getRoomUserInfo(String roomId, String userId);

        /**
         * 获取用户信息
         */
        void getUserInfo();

        /**
         * 获取房间详情
         *
         * @param roomId 房间id
         */
        void getRoomDetail(String roomId);

        /**
         * 进入房间
         *
         * @param roomId 房间id
         */
        void enterRoom(String roomId);


    }

    /**
     * The View is bound to the concrete MultiPlayerAudioLivePresenter, not to the Presenter
     * interface.
     */
    interface View extends BaseView<MultiPlayerAudioLivePresenter> {
        /**
         * 进入房间成功
         *
         * @param response 进入房间
         */
        void enterRoomSucces(EnterRoomResponse response);

        /**
         * 送礼成功
         *
         * @param value 送礼接口返回的值
         */
        void sendGiftSuccess(String value);

        /**
         * 举报成功
         */
        void reportSuccess();

        /**
         * 获取房间详情
         *
         * @param response 详情的实体
         */
        void getRoomDetail(RoomDetailResponse response);

        /**
         * 上麦成功
         */
        void seatUpSuccess();

        /**
         * 下麦成功
         */
        void seatDownSuccess();

        /**
         * 锁麦成功
         */
        void hostSeatUpSuccess();

        /**
         * 解麦成功
         */
        void hostSeatDownSuccess();

        /**
         * Receives the user info requested by getUserInfo, which the presenter calls on start.
         * Results of getRoomUserInfo go to getUserInfoSuccess below, not here.
         */
        void getShareUserInfo(UserInfoResponse response);

        /**
         * 获取用户信息（主要用于获取角色）
         *
         * @param response
         */
        void getUserInfoSuccess(RoomUserInfoResponse response);

    }
}
