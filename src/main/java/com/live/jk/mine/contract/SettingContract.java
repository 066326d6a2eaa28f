/*
 * Declares the settings screen pair, whose only presenter action is exit, which clears local share
 * files and user data.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.SettingPresenter;

public interface SettingContract {
    interface View extends BaseView<SettingPresenter> {

    }

    interface Presenter extends BasePresenter {
        void exit();
    }
}
