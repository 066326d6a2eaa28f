/*
 * Declares the profile screen pair. The presenter requests user info and certification status, and
 * the view gets each response through its own success callback.
 */
package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.contract.BaseView;
import com.live.jk.baselibrary.mvp.presenter.BasePresenter;
import com.live.jk.mine.presenter.MinePresenter;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.UserInfoResponse;

public interface MineContract {

    interface View extends BaseView<MinePresenter> {
        void getUserInfoSuccess(UserInfoResponse response);

        void getCertifySuccess(CertifyResponse response);
    }

    /**
     * MinePresenter calls both getters from start, so the two requests run side by side.
     */
    interface Presenter extends BasePresenter {
        void getUserInfo();

        void getCertify();
    }
}
