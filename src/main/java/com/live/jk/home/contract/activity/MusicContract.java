/*
 * Contract for the music screen. The presenter fetches a music list for a keyword, and the view
 * receives the MusicBean on success or a plain error callback.
 */
package com.live.jk.home.contract.activity;

import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.presenter.activity.MusicPresenter;

import unnamed.BasePermissionView;
import unnamed.BaseView;

public interface MusicContract {

    interface View extends BasePermissionView<MusicPresenter> {
        void getMusicSuccess(MusicBean musicBean);
        void getMusicError();

    }

    interface Presenter extends BaseView {
        void getMusiccList(String keyword);
    }
}
