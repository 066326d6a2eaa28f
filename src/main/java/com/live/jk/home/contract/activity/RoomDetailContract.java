/*
 * Contract for the room detail screen. The presenter loads the details, and the view switches to
 * the fragment chosen by an int tag.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.RoomDetailPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface RoomDetailContract {
    interface View extends BasePermissionView<RoomDetailPresenter> {

        void showFragment(int tag);
    }

    interface Presenter extends BaseView {

        void getRoomDetail();
    }
}
