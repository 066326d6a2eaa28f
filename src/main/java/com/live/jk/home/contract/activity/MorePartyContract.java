/*
 * Contract for the party room list page. It covers refreshing banners, paged room loading, a
 * create-room permission check, joined chats, room labels and label-filtered recommendations. Each
 * presenter request answers through a view callback, and finishLoadMore carries an isRefresh flag
 * telling whether the rooms came from a refresh. The view also hands out its header view.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.home.views.fragment.MorePartyPresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.room.entity.RoomLableBean;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface MorePartyContract {

    interface View extends BasePermissionView<MorePartyPresenter> {

        void finishRefresh(List<HomeBannerResponse> homeBannerResponses);

        void finishLoadMore(List<HomeRoomResponse> homeRoomResponses, boolean isRefresh);

        void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse);

        android.view.View getHomeHeadView();

        void getLiveRoomJoinChatSuccess(MorePartyJoinBean morePartyJoinBean);

        void getRoomLable(List<RoomLableBean> listData);

        void getRecommendListSuccess(List<HomeRoomResponse> data);
    }

    interface Presenter extends BaseView {

        void refresh();

        void loadMore();

        void checkCreateRoomPermission();

        void getBannerList();

        void getLiveRoomJoinChat();

        void getRoomLableResponse();

        /**
         * Takes an explicit page number and label id, unlike loadMore, which has no arguments.
         */
        void getRecommendList(int page, String labelId);
    }
}
