/*
 * Chat contract for a single-host video room: the presenter sends a text message, and the view
 * interface declares no callbacks beyond its base type.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.presenter.fragment.SinglePlayerLiveChatPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${单人视频直播间聊天}
 */
public interface SinglePlayerLiveChatContract {

    interface View extends BasePermissionView<SinglePlayerLiveChatPresenter> {

    }

    interface Presenter extends BaseView {
        void sendMsg(String content);
    }
}
