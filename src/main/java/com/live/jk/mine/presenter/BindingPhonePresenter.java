/*
 * Binds a phone number to the account in two steps. getVerCode validates the number and requests a
 * code for the "bind" purpose, then bindingPhone validates the number and the code and submits
 * them. A successful code request starts a 60-second countdown that sends the view a label each
 * second and restores it when done. A failed validation only shows a toast and sends no request.
 */
package com.live.jk.mine.presenter;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.live.jk.baselibrary.mvp.presenter.BasePresenterImp;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import unnamed.ToastUtil;
import com.live.jk.mine.contract.BindingPhoneContract;
import com.live.jk.mine.views.activity.BindingPhoneActivity;
import com.live.jk.net.ApiFactory;

public class BindingPhonePresenter extends BasePresenterImp<BindingPhoneActivity> implements BindingPhoneContract.Presenter {
    /**
     * Countdown length and tick interval in milliseconds: 60 seconds, updated once per second.
     */
    private final static long MILLIS_IN_FUTURE = 60000L;
    private final static long COUNT_DOWN_INTERVAL = 1000L;

    public BindingPhonePresenter(BindingPhoneActivity activity) {
        super(activity);
    }

    @Override
    public void getVerCode(String phone) {
        // Empty input is checked before the format check, so each case gets its own message.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.logInfo("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.logInfo("手机号码不正确");
            return;
        }

        ApiFactory.getInstance().getVerCode(phone, "bind", new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                ToastUtil.logInfo("发送验证码成功");
                startCountDown();
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void startCountDown() {
        new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division turns the remaining milliseconds into whole seconds, so 59400
                // ms shows 59. A tick under one second yields 0 and is skipped, which leaves
                // onFinish to reset the label.
                long second = millisUntilFinished / 1000;
                if (second != 0) {
                    view.countDownTip(false, second + "秒后获取");
                }
            }

            @Override
            public void onFinish() {
                // Sends true with the default label once the 60 seconds elapse.
                view.countDownTip(true, "获取验证码");
            }
        }.start();
    }

    @Override
    public void bindingPhone(String phone, String code) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.logInfo("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.logInfo("手机号码不正确");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.logInfo("请输入验证码");
            return;
        }

        ApiFactory.getInstance().bindingPhone(phone, code, new BaseObserver() {
            @Override
            protected void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success() {
                // The view receives the phone that was validated above, captured by the anonymous
                // observer.
                view.bindingPhoneSuccess(phone);
            }

            @Override
            protected void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
