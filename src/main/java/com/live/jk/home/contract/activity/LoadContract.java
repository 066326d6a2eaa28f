/*
 * Keyword-based music search contract tied to the load presenter. The view gets a MusicBean on
 * success or a bare error callback.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.presenter.activity.LoadPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface LoadContract {

    interface View extends BasePermissionView<LoadPresenter> {
        void autoMusicSuccess(MusicBean musicBean);

        void autoMusicError();
    }

    interface Presenter extends BaseView {
        void autoMusicList(String keyword);
    }
}
