/*
 * Declares a home room-list tab's MVP pair. Presenter holds paging, permission and leave requests;
 * View has refresh and load-more callbacks for two kinds of list, plus a home index list.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.presenter.fragment.HomeChildPresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${首页房间列表}
 */
public interface HomeChildContract {

    interface View extends BasePermissionView<HomeChildPresenter> {
        void finishRefresh(List<HomeRoomResponse> response);

        /**
         * isMoreData arrives with each appended batch.
         */
        void finishLoadMore(List<HomeRoomResponse> body, boolean isMoreData);

        /**
         * A second refresh and load-more pair, kept apart from finishRefresh and finishLoadMore so
         * the two lists are handled separately.
         */
        void finishFavotiteAndMoreRefresh(List<HomeRoomResponse> response);

        void finishFavotiteAndMoreLoadMore(List<HomeRoomResponse> body, boolean isMoreData);

        void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse);

        void leaveRoomSuccess();

        void getHomeIndexRoomSuccess(List<HomeRoomResponse> data);
    }

    interface Presenter extends BaseView {
        void refresh();

        void loadMore();

        void checkCreateRoomPermission();

        /**
         * page is an int page number, and room_label is passed as a String.
         */
        void getRoomList(int page, String room_label);

        void leeaveRoome(String roomId);
    }
}
