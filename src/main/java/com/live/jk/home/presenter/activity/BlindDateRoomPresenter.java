/*
 * Presenter binding a BlindDateRoomActivity view to the BlindDateRoomContract presenter interface,
 * handing the activity to the BasePresenter constructor and exposing a room-entry hook keyed by
 * room id.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.home.contract.activity.BlindDateRoomContract;
import com.live.jk.home.views.activity.BlindDateRoomActivity;

import unnamed.BasePresenter;

public class BlindDateRoomPresenter extends BasePresenter<BlindDateRoomActivity> implements BlindDateRoomContract.Presenter {

    public BlindDateRoomPresenter(BlindDateRoomActivity view) {
        super(view);
    }

    @Override
    public void enterRoom(String roomId) {

    }

}
