package com.live.jk.mine.contract;

import com.live.jk.baselibrary.mvp.presenter.BasePresenter;

/**
 * Binding a phone number: send the code, count down, then bind.
 */
public interface BindingPhoneContract {

    interface Presenter extends BasePresenter {
        void getVerCode(String phone);

        void startCountDown();

        void bindingPhone(String phone, String code);
    }
}
