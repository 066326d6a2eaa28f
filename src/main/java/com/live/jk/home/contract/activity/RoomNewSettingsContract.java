/*
 * Contract for the newer room settings screen. It covers label-based backgrounds, background
 * upload, saving settings and closing the room, and each presenter request is answered by its own
 * view callback.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.presenter.activity.RoomNewSettingsPresenter;
import com.live.jk.room.entity.LableBgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface RoomNewSettingsContract {
    interface View extends BasePermissionView<RoomNewSettingsPresenter> {

        void setRoomSuccess();

        void closeRoomSuccess(CloseRoomResponse shareUserInfo);

        void getRoomBackgroundSuccess(String[] maxImagePath);

        void uploadBackgroundSuccess(String url, String localPath);

        void getLableBackgroundSuccess(LableBgBean lableBgBean);
    }

    interface Presenter extends BaseView {
        void getLableBackground(int lableId);

        /**
         * Unlike RoomSettingContract.setRoom, this also sends a background image and classify ids.
         * isPublic is a boolean, while the password stays a string.
         */
        void setRoom(String roomId, String title, String imgs, String notice, String backgroundImg, boolean isPublic, String password, String atyRoomClassifyids);

        void closeRoom(String roomId);

        void uploadBackground(List<LocalMedia> images);
    }
}
