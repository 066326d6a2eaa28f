/*
 * Contract for the blind-date room screen. The presenter is asked to enter a room by id, and the
 * view is told of success along with the enter-room response.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.BlindDateRoomPresenter;
import com.live.jk.net.response.EnterRoomResponse;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface BlindDateRoomContract {
    interface View extends BasePermissionView<BlindDateRoomPresenter> {
        void enterRoomSuccess(EnterRoomResponse enterRoomResponse);
    }

    interface Presenter extends BaseView {

        void enterRoom(String roomId);

    }
}
