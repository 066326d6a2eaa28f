/*
 * Defines the MVP pair for a user's personal page. The presenter takes a user id, loads that
 * user's profile and runs actions on them. The view gets one callback per result: profile loaded,
 * followed, unfollowed and gift sent, plus checkIsMe.
 */
package com.live.jk.broadcaster.contract.activity;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.presenter.activity.PersonalPresenter;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.PersonalResponse;

import java.util.List;

public interface PersonalContract {
    interface View extends BaseView<PersonalPresenter> {

        void checkIsMe(boolean isMe);

        void message();

        void getPersonalDataSuccess(PersonalResponse data);

        void attentionSuccess();

        void cancelAttentionSuccess();

        void sendGiftSuccess(String value);
    }

    interface Presenter extends BasePresenter {

        void setUserId(String userId);

        void getPersonalData();

        void addToBlackList();

        void report(String extraContent, String extraAdvice);

        void attention();

        void cancelAttention();

        /**
         * In PersonalPresenter this overload accepts only a one-element list and forwards to one
         * of the two overloads below, chosen by isOne.
         */
        void sendGift(boolean isOne, CheckGiftResponse data, String giftCount, List<ToUser> userList);

        void sendGift(CheckGiftResponse data, String giftCount, ToUser user);

        void sendBag(CheckGiftResponse data, String giftCount, ToUser user);

    }
}
