/*
 * Defines the calls between the create-room screen and its presenter. Requests cover checking
 * permission, uploading a cover or background chosen as LocalMedia, fetching preset or label
 * backgrounds, and creating the room. Each request has a matching view callback that carries its
 * result.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.CreateRoomPresenter;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.room.entity.LableBgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface CreateRoomContract {
    interface View extends BasePermissionView<CreateRoomPresenter> {
        void checkRoomSuccess(CheckCreateResponse response);

        /**
         * Returns the uploaded URL together with the path of the image that was picked.
         */
        void uploadCoverSuccess(String url, String maxImagePath);

        void uploadBackgroundSuccess(String url, String localPath);

        void createRoomSuccess(String roomId, String roomUrl, String roomName);

        void getRoomBackgroundSuccess(String[] maxImagePath);

        void getLableBackgroundSuccess(LableBgBean lableBgBean);
    }

    interface Presenter extends BaseView {

        void checkRoom();

        void uploadCover(List<LocalMedia> images);

        void uploadBackground(List<LocalMedia> images);

        /**
         * Every field is passed as a string, including the lock flag and the classify id.
         * getLableBackground, by contrast, takes the id as an int.
         */
        void createRoom(String roomPlayClass, String roomCover, String roomName,
                        String roomNotice, String isLock, String password, String background, String classifyId);

        void getRoomBackground();

        void getLableBackground(int classifyId);
    }

}
