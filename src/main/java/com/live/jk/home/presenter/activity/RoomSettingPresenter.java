/*
 * Runs the room settings screen. start loads the room's current background, uploadBackground sends
 * a picked image to COS storage through CosManager, and setRoom validates and saves the settings.
 * closeRoom closes the room. Three of the four operations wrap their work in showLoading and
 * dismissLoading, calling them from the callback's start and completed hooks; closeRoom shows no
 * indicator. Results go back to the RoomSettingActivity held as view.
 */
package com.live.jk.home.presenter.activity;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.RoomSettingContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.views.activity.RoomSettingActivity;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomBackgroundResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

public class RoomSettingPresenter extends BasePresenter<RoomSettingActivity> implements RoomSettingContract.Presenter {
    public RoomSettingPresenter(RoomSettingActivity view) {
        super(view);
    }


    @Override
    public void start() {
        super.start();
        // Fetches the background right after super.start, so the screen can fill in the current
        // value as soon as it opens.
        getRoomBackground();
    }

    @Override
    public void setRoom(String roomId, String roomName, String background, boolean autoPictrue, String notice, String roomPwd) {
        // Validation stops at the first empty field, in the order name, background, notice, and
        // prompts through ToastUtil.logInfo. roomPwd is not checked and may be empty or null when
        // sent.
        if (TextUtils.isEmpty(roomName)) {
            ToastUtil.logInfo("请先填写房间名称");
            return;
        }
        if (TextUtils.isEmpty(background)) {
            ToastUtil.logInfo("请添加背景图片");
            return;
        }
        if (TextUtils.isEmpty(notice)) {
            ToastUtil.logInfo("请添加房间欢迎语");
            return;
        }
        // super.start and super.completed are called before the view updates so the base
        // observer's own handling still runs. The indicator shown in start is dismissed only in
        // completed.
        ApiFactory.getInstance().setRoom(roomId, roomName, background, autoPictrue, notice, roomPwd, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                view.setRoomSuccess();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void uploadBackground(List<LocalMedia> list) {
        // Only the first item's compressed path is kept for the view, and it is read before the
        // upload begins. An empty list throws IndexOutOfBoundsException here, before any upload or
        // loading indicator. The whole list is still passed to CosManager.
        String path = list.get(0).getCompressPath();
        CosManager.getInstance().upload(list, new UploadCallback() {
            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void error() {
                // error prompts but does not dismiss the indicator; only completed calls
                // dismissLoading.
                ToastUtil.logInfo("上传失败，请重试");
            }

            @Override
            public void uploadSuccess(String cosUrl) {
                // Hands the view the local compressed path captured above together with the remote
                // cosUrl returned by the upload.
                view.uploadBackgroundSuccess(path, cosUrl);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }
        });
    }

    @Override
    public void closeRoom(String roomId) {
        // No loading indicator or failure callback here; only success reaches the view.
        ApiFactory.getInstance().closeRoom(roomId, new BaseEntityObserver<CloseRoomResponse>() {
            @Override
            protected void success(CloseRoomResponse data) {
                view.closeRoomSuccess(data);
            }
        });
    }

    @Override
    public void getRoomBackground() {
        ApiFactory.getInstance().getRoomBackground(new BaseEntityObserver<RoomBackgroundResponse>() {
            @Override
            protected void success(RoomBackgroundResponse data) {
                // Only data.getBackground() is forwarded, not the whole response.
                view.getRoomBackgroundSuccess(data.getBackground());
            }

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });

    }
}
