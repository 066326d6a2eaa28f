/*
 * Declares an empty view and presenter pair for a multi-player video room, with the view bound to
 * MultiPlayerLiveVideoPresenter.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.presenter.fragment.MultiPlayerLiveVideoPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${多人视频直播间}
 */
public interface MultiPlayerLiveVideoContract {

    interface View extends BasePermissionView<MultiPlayerLiveVideoPresenter> {

    }

    interface Presenter extends BaseView {

    }
}
