/*
 * Drives phone binding for BindingPhoneActivity. sendSmsCode checks the number, requests an SMS
 * code and, on success, starts a 60-second countdown. bindPhone checks the number and the code,
 * then sends them for verification. Both requests show a loading indicator when they start and
 * hide it on completion. The countdown updates the view once per second.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.mine.views.activity.BindingPhoneActivity;
import com.live.jk.net.ApiFactory;
import com.blankj.utilcode.util.RegexUtils;

public class BindPhonePresenter extends BasePresenter<BindingPhoneActivity> implements BindingPhoneContract {
    public BindPhonePresenter(BindingPhoneActivity view) {
        super(view);
    }

    /**
     * An empty entry is checked before the format, so the user gets the more specific prompt.
     * Either failure stops before any request is made.
     */
    public void sendSmsCode(final String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.logInfo("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtil.logInfo("手机号码不正确");
            return;
        }
        ApiFactory.getInstance().reBindPhoneSms(phone, "bind", new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                ToastUtil.logInfo("发送验证码成功");
                startCountdown();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    public void startCountdown() {
        // Runs for 60 seconds with 1-second ticks. onTick shows whole seconds left, e.g. 59400 ms
        // gives 59. A zero value is skipped, so the final state comes only from onFinish.
        CountDownTimer timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long seconds = millisUntilFinished / 1000;
                if (seconds != 0) {
                    view.setCountDownState(false, seconds + "秒后获取");
                }
            }

            @Override
            public void onFinish() {
                view.setCountDownState(true, "获取验证码");
            }
        };
        timer.start();
    }

    /**
     * Makes the same phone checks as sendSmsCode, plus a non-empty code. It passes the same
     * literal "bind" used by the SMS request.
     */
    public void bindPhone(final String phone, String code) {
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
        ApiFactory.getInstance().rebindVerify("bind", phone, code, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // The phone is handed to the view only after the server confirms verification.
                view.onBindFinished(phone);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
