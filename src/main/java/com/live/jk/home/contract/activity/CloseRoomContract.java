/*
 * View and presenter contract for the close-room screen, declaring no methods beyond those of its
 * base interfaces.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.CloseRoomPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public class CloseRoomContract {
    public interface View extends BasePermissionView<CloseRoomPresenter> {

    }

    public interface Presenter extends BaseView {

    }
}
