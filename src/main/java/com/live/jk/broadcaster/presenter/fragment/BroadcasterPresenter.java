/*
 * Presenter for BroadcasterFragment that adds nothing to BasePresenterImp; it only hands the
 * fragment to the base constructor as its view.
 */
package com.live.jk.broadcaster.presenter.fragment;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.broadcaster.contract.fragment.BroadcasterContract;
import com.live.jk.broadcaster.views.fragment.BroadcasterFragment;

public class BroadcasterPresenter extends BasePresenterImp<BroadcasterFragment> implements BroadcasterContract.Presenter {
    public BroadcasterPresenter(BroadcasterFragment view) {
        super(view);
    }
}
