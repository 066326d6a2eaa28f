/*
 * Contract for editing a room announcement. The presenter sends the room id, content and title,
 * and the view is told through setAnnouncementSuccess.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.presenter.activity.RoomAnnouncementSettingPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface RoomAnnouncementSettingContract  {
    interface View extends BasePermissionView<RoomAnnouncementSettingPresenter> {
        void setAnnouncementSuccess();

    }

    interface Presenter extends BaseView {

        void setAnnouncement(String id,String content,String title);
    }
}
