/*
 * Declares the one-to-one chat screen's MVP pair. The presenter is given a user id through
 * setUserId, loads the conversation detail and older pages, sends text and gifts, and clears
 * unread state. Each of these actions has a matching success callback on the view.
 * receiveNewMessage delivers messages that arrive while the presenter is observing.
 */
package com.live.jk.message.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MessageSessionResponse;

import java.util.List;

import unnamed.MessageSessionPresenter;

public interface MessageSessionContract {

    interface Presenter extends BasePresenter {

        void observeMessage();

        void clearUnread();

        void setUserId(String userId);

        void getSessionDetail();

        void loadMore();

        void sendMessage(String text);

        void sendGift(String giftId, String giftIds, String giftNums);

        void sendBagGift(String userId, String giftId, String giftNum);

        /**
         * This sendGift overload takes the gift response, a count and a recipient list, with
         * isSendBagGift choosing the bag path; the string overload above and sendBagGift take ids
         * directly.
         */
        void sendGift(boolean isSendBagGift, CheckGiftResponse giftResponse, String giftNum, List<ToUser> users);
    }

    interface View extends BaseView<MessageSessionPresenter> {

        void getSessionDetailSuccess(List<MessageSessionResponse> list);

        void finishLoadMore(List<MessageSessionResponse> list, boolean hasMore);

        void sendMessageSuccess(MessageSessionResponse response);

        void receiveNewMessage(MessageSessionResponse response);

        void sendGiftSuccess(String gift);

        void sendBagGiftSuccess(CheckGiftResponse gift, String giftId);

        void clearUnreadSuccess();
    }
}
