/*
 * Presenter for MultiPlayerLiveVideoFragment. It only hands the view to BasePresenter's
 * constructor and defines no requests of its own.
 */
package com.live.jk.home.presenter.fragment;

import com.live.jk.home.contract.fragment.MultiPlayerLiveVideoContract;
import com.live.jk.home.views.fragment.MultiPlayerLiveVideoFragment;

import unnamed.BasePresenter;

public class MultiPlayerLiveVideoPresenter extends BasePresenter<MultiPlayerLiveVideoFragment> implements MultiPlayerLiveVideoContract.Presenter {
    public MultiPlayerLiveVideoPresenter(MultiPlayerLiveVideoFragment view) {
        super(view);
    }
}
