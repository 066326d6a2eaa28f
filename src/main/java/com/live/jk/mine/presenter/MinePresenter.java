/*
 * Fetches the user profile and certification status for MineFragment. start launches both requests
 * at once, and each request shows the loading indicator while pending and passes its response to
 * its own view callback.
 */
package com.live.jk.mine.presenter;

import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.mine.contract.MineContract;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.UserInfoResponse;

public class MinePresenter extends BasePresenterImp<MineFragment> implements MineContract.Presenter {

    public MinePresenter(MineFragment fragment) {
        super(fragment);
    }

    @Override
    public void start() {
        super.start();
        // The two requests are independent and unordered. Each makes its own showLoading and
        // dismissLoading calls, so the calls from both requests may interleave.
        getUserInfo();
        getCertify();
    }

    @Override
    public void getUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(UserInfoResponse response) {
                // Only a successful response reaches the view; failures are left to the base
                // observer.
                view.getUserInfoSuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void getCertify() {
        ApiFactory.getInstance().getCertify(new BaseEntityObserver<CertifyResponse>() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CertifyResponse response) {
                view.getCertifySuccess(response);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
