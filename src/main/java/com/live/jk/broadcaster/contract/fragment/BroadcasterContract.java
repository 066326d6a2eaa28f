/*
 * Declares an empty view and presenter pair for the broadcaster fragment that only ties
 * BroadcasterPresenter to BaseView's type parameter.
 */
package com.live.jk.broadcaster.contract.fragment;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.broadcaster.presenter.fragment.BroadcasterPresenter;

public interface BroadcasterContract {
    interface View extends BaseView<BroadcasterPresenter> {
    }

    interface Presenter extends BasePresenter {
    }
}
