/*
 * Declares a room black-list manager's MVP pair. Presenter searches users, pages results, loads
 * the current list and applies an action; View takes each result.
 */
package com.live.jk.home.contract.fragment;

import com.live.jk.home.presenter.fragment.RoomBlackManagerPresenter;
import com.live.jk.net.response.SearchUserResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${房间黑名单管理}
 */
public interface RoomBlackManagerContract {

    interface View extends BasePermissionView<RoomBlackManagerPresenter> {
        void searchSuccess(List<SearchUserResponse> responses);

        /**
         * Unlike the other callbacks here, it carries no list.
         */
        void finishLoadMore();

        void setBlackList(List<SearchUserResponse> responses);

        void optSuccess();
    }

    interface Presenter extends BaseView {
        void getAllUser(String searchValue, String type);

        void loadMore();

        void getBlackList(String roomId);

        /**
         * type is passed as a String together with the room and user ids.
         */
        void blackAccount(String roomId, String userId, String type);
    }
}
