/*
 * Declares a multi-player voice room chat's MVP pair. Presenter sends messages, gifts and bag
 * items and takes a seat; View hears of a sent gift through sendGiftSuccess.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioChatPresenter;
import com.live.jk.net.response.CheckGiftResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${多人语音直播间聊天}
 */
public interface MultiPlayerAudioChatContract {

    interface View extends BasePermissionView<MultiPlayerAudioChatPresenter> {
        void sendGiftSuccess(String value);
    }

    interface Presenter extends BaseView {
        void sendMsg(String msg);

        /**
         * Multi-recipient overload that takes the isGift flag, a gift, a count String and the
         * chosen ToUser list.
         */
        void sendGift(boolean isGift, CheckGiftResponse giftResponse, String number, List<ToUser> selectUsers);

        /**
         * Single-recipient overload of sendGift that takes one ToUser.
         */
        void sendGift(CheckGiftResponse giftResponse, String number, ToUser selectUser);

        void sendBag(CheckGiftResponse giftResponse, String number, ToUser selectUser);

        /**
         * Both the room id and the seat id are passed as Strings.
         */
        void seatDown(String roomId, String seatId);
    }
}
