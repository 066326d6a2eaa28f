/*
 * Pairs the add-music screen with its presenter. The presenter takes a keyword search, and the
 * view receives either the found MusicBean or an error callback.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.presenter.activity.AddMusicPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface AddMusicContract {
    interface View extends BasePermissionView<AddMusicPresenter> {
        void autoMusicSuccess(MusicBean musicBean);
        void autoMusicError();

    }

    interface Presenter extends BaseView {
        void autoMusicList(String keyword);
    }
}
