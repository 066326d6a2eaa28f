/*
 * Validates and saves a room's announcement text through ApiFactory. It then tells the
 * RoomAnnouncementSettingActivity it succeeded.
 */
package com.live.jk.home.presenter.activity;

import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.RoomAnnouncementSettingContract;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.net.ApiFactory;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

public class RoomAnnouncementSettingPresenter extends BasePresenter<RoomAnnouncementSettingActivity> implements RoomAnnouncementSettingContract.Presenter {

    public RoomAnnouncementSettingPresenter(RoomAnnouncementSettingActivity view) {
        super(view);
    }

    @Override
    public void setAnnouncement(String roomId, final String notice, String room_category) {

        // An empty or null notice stops before any request, with a prompt to enter content.
        if (TextUtils.isEmpty(notice)) {
            ToastUtil.logInfo("请输入公告内容");
            return;
        }

        // Only the room id and notice are sent, and no loading indicator is shown.
        ApiFactory.getInstance().noticeSet(roomId, notice, new BaseObserver() {

            @Override
            public void success() {
                view.setAnnouncementSuccess();
            }
        });
    }
}
