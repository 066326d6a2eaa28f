/*
 * Contract for a paged list of room gift details, filtered by room, type and a start and end time.
 * refresh and loadMore drive the paging, and the view gets each page as a GiftFlowBean. isRefresh
 * marks whether that page came from a refresh.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.presenter.activity.RoomGiftDetailsPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface RoomGiftDetailsContract {

    interface View extends BasePermissionView<RoomGiftDetailsPresenter> {

        void finishRefresh(GiftFlowBean giftFlowBean);

        void finishLoadMore(GiftFlowBean giftFlowBean, boolean isRefresh);

    }

    interface Presenter extends BaseView {

        void refresh();

        void loadMore();

        void roomGiftDetails(String roomId, String type, String startTime, String endTime);
    }
}
