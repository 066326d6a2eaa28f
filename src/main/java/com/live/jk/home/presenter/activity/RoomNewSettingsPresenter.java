/*
 * Drives the new room-settings screen. On start it asks for label backgrounds with keyword 1. It
 * also validates and submits room settings and closes rooms through ApiFactory. Each request
 * passes an anonymous observer whose success hands the result to the RoomNewSettingsActivity held
 * as view. None of these calls shows a loading indicator or reports failure to the view itself.
 */
package com.live.jk.home.presenter.activity;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.RoomNewSettingsContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.views.activity.RoomNewSettingsActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.room.entity.LableBgBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

public class RoomNewSettingsPresenter extends BasePresenter<RoomNewSettingsActivity> implements RoomNewSettingsContract.Presenter {


    @Override
    public void start() {
        super.start();
        // Runs after super.start, always with the fixed keyword 1; other keywords reach the server
        // only through a direct call to getLableBackground.
        getLableBackground(1);
    }

    public RoomNewSettingsPresenter(RoomNewSettingsActivity view) {
        super(view);
    }

    @Override
    public void setRoom(String roomId, String roomName, String roomDes, String avatar, String background, boolean autoPictrue, String notice, String roomPwd) {

        // Checks run in the order name, background, cover avatar, welcome notice, and the first
        // empty one ends the method with a prompt through ToastUtil.logInfo. TextUtils.isEmpty
        // treats null and "" alike. roomDes and roomPwd are never checked, so they are sent as
        // given.
        if (TextUtils.isEmpty(roomName)) {
            ToastUtil.logInfo("请先填写房间名称");
            return;
        }
        if (TextUtils.isEmpty(background)) {
            ToastUtil.logInfo("请添加背景图片");
            return;
        }
        if (TextUtils.isEmpty(avatar)) {
            ToastUtil.logInfo("请添加封面");
            return;
        }

        if (TextUtils.isEmpty(notice)) {
            ToastUtil.logInfo("请添加房间欢迎语");
            return;
        }


        // Only success is overridden. A failed request never calls the view and is left to
        // BaseObserver's default handling.
        ApiFactory.getInstance().setRoom(roomId, roomName, roomDes, avatar, background, autoPictrue, notice, roomPwd, new BaseObserver() {
            @Override
            public void success() {
                view.setRoomSuccess();
            }
        });


    }

    @Override
    public void uploadBackground(List<LocalMedia> list) {
    }

    @Override
    public void closeRoom(String roomId) {
        // The parsed CloseRoomResponse is passed unchanged to closeRoomSuccess.
        ApiFactory.getInstance().closeRoom(roomId, new BaseEntityObserver<CloseRoomResponse>() {
            @Override
            protected void success(CloseRoomResponse data) {
                view.closeRoomSuccess(data);
            }
        });
    }

    @Override
    public void getLableBackground(int keyword) {
        ApiFactory.getInstance().lableBackground(keyword, new BaseEntityObserver<LableBgBean>() {
            @Override
            protected void success(LableBgBean data) {
                view.getLableBackgroundSuccess(data);
            }
        });
    }
}
