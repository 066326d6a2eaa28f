/*
 * Contract for the room settings screen. The presenter saves the title, images, public flag,
 * password and notice, uploads a chosen background, fetches preset backgrounds and closes the
 * room. Each of these is answered by a matching view callback.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.presenter.activity.RoomSettingPresenter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface RoomSettingContract {
    interface View extends BasePermissionView<RoomSettingPresenter> {
        void setRoomSuccess();

        void uploadBackgroundSuccess(String url, String localPath);

        /**
         * Preset background paths arrive as a plain string array.
         */
        void getRoomBackgroundSuccess(String[] maxImagePath);

        void closeRoomSuccess(CloseRoomResponse closeRoomResponse);

    }

    interface Presenter extends BaseView {
        void setRoom(String roomId, String title, String imgs, boolean isPublic, String password, String notice);

        void closeRoom(String roomId);

        void uploadBackground(List<LocalMedia> images);

        void getRoomBackground();
    }
}
