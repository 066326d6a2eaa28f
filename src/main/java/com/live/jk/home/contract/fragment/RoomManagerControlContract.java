/*
 * Contract for managing room admins: the presenter searches users by a value and a type, loads
 * more results, fetches a room's admin list and changes a user's admin status, and the view
 * receives each outcome through a matching callback.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.presenter.fragment.RoomManagerControlPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${房间管理员管理}
 */
public interface RoomManagerControlContract {

    interface View extends BasePermissionView<RoomManagerControlPresenter> {
        void searchSuccess(List<SearchUserResponse> list);

        void finishLoadMore();

        void setAdminSuccess(List<SearchUserResponse> adminResponses);

        void optSuccess();
    }

    interface Presenter extends BaseView {
        void getAllUser(String searchValue, String type);

        void loadMore();

        void getAdminList(String roomId);

        void optAdmin(String userId, String roomId);
    }
}
