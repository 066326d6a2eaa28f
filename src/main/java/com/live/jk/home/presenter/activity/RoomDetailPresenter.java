/*
 * Requests mic detail for the room held by the RoomBaseNew singleton as soon as the presenter
 * starts.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.RoomDetailContract;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;

public class RoomDetailPresenter extends BasePresenter<RoomDetailActivity> implements RoomDetailContract.Presenter {

    public RoomDetailPresenter(RoomDetailActivity view) {
        super(view);
    }

    @Override
    public void start() {
        super.start();
        getRoomDetail();
    }

    @Override
    public void getRoomDetail() {
        // The room id is read from RoomBaseNew at request time, so it reflects whichever room that
        // singleton holds when this runs.
        ApiFactory.getInstance().getRoomMicDetail(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
            @Override
            public void success() {

            }
        });
    }
}
