/*
 * Pages through a room's gift log. roomGiftDetails stores the room, action and time-range filters,
 * and refresh and loadMore reuse them on each request. The page counter is inherited from
 * BasePresenter: refresh resets it to 1 and loadMore advances it. roomGiftDetails must be called
 * before either, or the filters are still null.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.contract.activity.RoomGiftDetailsContract;
import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.views.activity.RoomGiftDetailsActivity;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;

public class RoomGiftDetailsPresenter extends BasePresenter<RoomGiftDetailsActivity> implements RoomGiftDetailsContract.Presenter {

    public RoomGiftDetailsPresenter(RoomGiftDetailsActivity view) {
        super(view);
    }

    private String room;
    private String s_time;
    private String e_time;
    private String actions;

    /**
     * Stores the filters without requesting anything; a refresh call is needed to load the first
     * page.
     */
    @Override
    public void roomGiftDetails(String room_id, String actions, String startTime, String endTime) {
        this.room = room_id;
        this.s_time = startTime;
        this.e_time = endTime;
        this.actions = actions;

    }


    @Override
    public void refresh() {
        // Example: refresh requests page 1, and two loadMore calls after it request pages 2 and 3.
        page = 1;
        // The end time is passed before the start time; keep this order aligned with the
        // roomGiftLog parameters.
        ApiFactory.getInstance().roomGiftLog(actions, room, e_time, s_time, String.valueOf(page),
                new BaseEntityObserver<GiftFlowBean>() {
                    @Override
                    protected void success(GiftFlowBean giftFlowBean) {
                        view.finishRefresh(giftFlowBean);
                    }

                    // On failure the view still gets finishRefresh, with null instead of data.
                    @Override
                    protected void error() {
                        view.finishRefresh(null);
                    }
                });
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request is built, so the first loadMore after refresh
        // asks for page 2.
        page++;
        ApiFactory.getInstance().roomGiftLog(actions, room, e_time, s_time, String.valueOf(page),
                new BaseEntityObserver<GiftFlowBean>() {
                    @Override
                    protected void success(GiftFlowBean giftFlowBean) {
                        // The second argument is always false here.
                        view.finishLoadMore(giftFlowBean, false);
                    }
                });
    }
}
