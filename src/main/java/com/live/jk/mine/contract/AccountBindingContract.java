/*
 * Declares the view and presenter pair for account binding. The presenter fetches the profile and
 * starts a third-party bind, and the view receives the profile and the bind outcome.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.AccountBindingPresenter;
import com.live.jk.net.response.UserInfoResponse;

public interface AccountBindingContract {

    interface View extends BaseView<AccountBindingPresenter> {
        void showUserInfo(UserInfoResponse response);

        void bindSuccess();

        void bindError();
    }

    interface Presenter extends BasePresenter {
        /**
         * AccountBindingPresenter acts only on the keys "qq" and "wx"; any other value does
         * nothing.
         */
        void bindAccount(String type);

        void getUserInfo();
    }
}
