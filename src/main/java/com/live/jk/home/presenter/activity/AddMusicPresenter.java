/*
 * Presenter binding an AddMusicActivity view to the AddMusicContract presenter interface. It does
 * so by passing the activity to the BasePresenter constructor.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.home.contract.activity.AddMusicContract;
import com.live.jk.home.views.activity.AddMusicActivity;

import unnamed.BasePresenter;

public class AddMusicPresenter extends BasePresenter<AddMusicActivity> implements AddMusicContract.Presenter {

    public AddMusicPresenter(AddMusicActivity view) {
        super(view);
    }

    @Override
    public void autoMusicList(String keyword) {

    }

}
