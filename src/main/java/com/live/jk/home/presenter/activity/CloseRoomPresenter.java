/*
 * Presenter that binds a CloseRoomActivity view to BasePresenter and implements
 * CloseRoomPresenterContract, with no methods of its own beyond the constructor.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.home.views.activity.CloseRoomActivity;

import unnamed.BasePresenter;
import unnamed.CloseRoomPresenterContract;

public class CloseRoomPresenter extends BasePresenter<CloseRoomActivity> implements CloseRoomPresenterContract {

    public CloseRoomPresenter(CloseRoomActivity view) {
        super(view);
    }

}
