/*
 * Declares the main screen's MVP pair: a presenter that can trigger an IM login check and a view
 * that switches fragments by position.
 */
package com.live.jk.main.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.main.presenter.MainPresenter;

public interface MainContract {

    interface Presenter extends BasePresenter {

        void checkImIsLogin();
    }


    interface View extends BaseView<MainPresenter> {

        void showFragment(int position);
    }
}
