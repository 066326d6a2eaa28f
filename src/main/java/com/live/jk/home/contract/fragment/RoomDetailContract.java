/*
 * Declares what a room-detail screen and its presenter exchange: the presenter is asked for a
 * room's admin list or its disable list by room id, and the view receives each result as a list of
 * user records.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.presenter.fragment.RoomDetailPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${房间详情}
 */
public interface RoomDetailContract {

    interface View extends BasePermissionView<RoomDetailPresenter> {
        void showAdminList(List<SearchUserResponse> list);

        void showDisableList(List<SearchUserResponse> list);
    }

    interface Presenter extends BaseView {
        void getAdminList(String roomId);

        void getDisableList(String roomId);
    }
}
