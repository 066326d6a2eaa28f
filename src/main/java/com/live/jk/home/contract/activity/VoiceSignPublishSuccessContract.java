/*
 * Declares the screen shown after a voice sign is published. Presenter refreshes and pages a room
 * list, checks room-creation permission and leaves rooms; View takes refreshed and appended
 * HomeRoomResponse lists.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.VoiceSignPublishSuccessPresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeRoomResponse;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

/**
 * @desc ${声音签名发布成功}
 */
public interface VoiceSignPublishSuccessContract {

    interface View extends BasePermissionView<VoiceSignPublishSuccessPresenter> {
        void hasCreateRoomPermission(CheckCreateResponse checkCreateResponse);

        void finishRefresh(List<HomeRoomResponse> list);

        /**
         * hasMore arrives with each appended batch of rooms.
         */
        void finishLoadMore(List<HomeRoomResponse> list, boolean hasMore);

        void leaveRoomSuccess();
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
