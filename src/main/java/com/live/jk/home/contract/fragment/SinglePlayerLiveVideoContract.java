/*
 * Lists the callbacks a single-host video room view receives: audience publishing, gift sending,
 * reports, attention and unAttention, room detail, sharer info and interaction results. The
 * presenter interface declares nothing here, so this contract names no requests behind these
 * callbacks.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.presenter.fragment.SinglePlayerLiveVideoPresenter;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.UserInfoResponse;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${单人视频直播间}
 */
public interface SinglePlayerLiveVideoContract {

    interface View extends BasePermissionView<SinglePlayerLiveVideoPresenter> {
        void audiencePublishSuccess();

        void sendGiftSuccess(String coinNum);

        void reportSuccess();

        void attentionSuccess();

        void unAttentionSuccess();

        void getRoomDetail(RoomDetailResponse roomDetailResponse);

        void getShareUserInfo(UserInfoResponse userInfoResponse);

        void getInteractionSuccess(InteractionResponse interactionResponse);

        void interactionSuccess(InteractionBean interactionBean);
    }

    interface Presenter extends BaseView {

    }
}
