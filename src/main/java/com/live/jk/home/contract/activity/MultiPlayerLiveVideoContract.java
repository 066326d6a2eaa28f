/*
 * Contract for the multi-person video live room, whose view and presenter add no methods to their
 * base interfaces.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.MultiPlayerLiveVideoPresenter;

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
