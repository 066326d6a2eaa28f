/*
 * Presenter that binds a MultiPlayerLiveVideoActivity view to BasePresenter and implements the
 * MultiPlayerLiveVideoContract presenter interface, adding no methods beyond its constructor.
 */
package com.live.jk.home.presenter.activity;

import com.live.jk.home.contract.activity.MultiPlayerLiveVideoContract;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;

import unnamed.BasePresenter;

public class MultiPlayerLiveVideoPresenter extends BasePresenter<MultiPlayerLiveVideoActivity> implements MultiPlayerLiveVideoContract.Presenter {

    public MultiPlayerLiveVideoPresenter(MultiPlayerLiveVideoActivity view) {
        super(view);
    }

}
