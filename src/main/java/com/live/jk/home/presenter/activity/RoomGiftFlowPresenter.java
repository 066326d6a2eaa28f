/*
 * Fetches a room's gift log filtered by action in one request and passes the GiftFlowBean to the
 * RoomGiftFlowActivity.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.contract.activity.RoomGiftFlowContract;
import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.views.activity.RoomGiftFlowActivity;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;

public class RoomGiftFlowPresenter extends BasePresenter<RoomGiftFlowActivity> implements RoomGiftFlowContract.Presenter {

    public RoomGiftFlowPresenter(RoomGiftFlowActivity view) {
        super(view);
    }

    @Override
    public void roomGiftDetails(String room, String actions) {
        // This overload takes no page or time range, and actions comes before room in the argument
        // list.
        ApiFactory.getInstance().roomGiftLog(actions, room, new BaseEntityObserver<GiftFlowBean>() {
            @Override
            protected void success(GiftFlowBean giftFlowBean) {
                view.roomGiftSucces(giftFlowBean);
            }
        });
    }

}
