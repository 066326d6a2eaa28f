/*
 * Drives a two-stage phone number change. The user first proves ownership of the current number,
 * passed in the PHONE_NUM intent extra, by requesting and entering an SMS code. They then request
 * a code for a new number and submit it to bind that number. Three layouts are swapped by
 * visibility: the old-number summary, the verification form and the new-number form. Each send
 * button has its own 60-second CountDownTimer, which is kept in a field while it runs, blocks
 * repeat sends and is cancelled in onDestroy. Server calls go through ApiFactory with BaseObserver
 * callbacks, and only their success paths advance the flow.
 */
package com.live.jk.phone_rebind;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.net.ApiFactory;

import unnamed.ToastUtil;

public class ReBindPhoneActivity extends AppCompatActivity {
    /**
     * The current number from the intent, which is shown on screen and sent both for the
     * old-number SMS and for its verification.
     */
    private String phoneNumber;
    private TextView verifyGetCode;
    private TextView newGetCode;
    private TextView phoneNumView;
    private TextView verifyPhoneNum;
    private EditText verifyPhoneCode;
    private EditText newPhone;
    private EditText newPhoneCode;
    private ImageView changePhone;
    private ImageView nextStep;
    private ImageView bindPhoneIcon;
    private LinearLayout verifyLayout;
    private LinearLayout oldPhoneLayout;
    private LinearLayout newPhoneLayout;
    /**
     * This is non-null only while a countdown runs, from a successful send until onFinish, and the
     * click handlers use that to ignore repeat taps.
     */
    private CountDownTimer oldPhoneTimer;
    private CountDownTimer newPhoneTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_bind_phone);
        // getStringExtra returns null when the PHONE_NUM extra is missing.
        phoneNumber = getIntent().getStringExtra("PHONE_NUM");

        // 查找布局元素
        oldPhoneLayout = findViewById(R.id.lin_old);
        verifyLayout = findViewById(R.id.lin_verify);
        newPhoneLayout = findViewById(R.id.lin_new);

        // 查找文本视图元素
        phoneNumView = findViewById(R.id.phone_num);
        verifyPhoneNum = findViewById(R.id.verify_phone_num);
        verifyPhoneCode = findViewById(R.id.verify_phone_code);

        // 设置手机号
        phoneNumView.setText(phoneNumber);
        verifyPhoneNum.setText(phoneNumber);

        // 获取验证码
        verifyGetCode = findViewById(R.id.tv_verify_get_code);

        // 图像视图元素
        changePhone = findViewById(R.id.change_phone);
        nextStep = findViewById(R.id.next_step);
        bindPhoneIcon = findViewById(R.id.ic_bind_phone);

        // 编辑文本和文本视图元素
        newPhone = findViewById(R.id.new_phone);
        newGetCode = findViewById(R.id.tv_new_get_code);
        newPhoneCode = findViewById(R.id.new_phone_code);

        // 设置点击事件
        findViewById(com.luck.picture.lib.R.id.back).setOnClickListener(this::goBack);
        changePhone.setOnClickListener(this::showVerifyStep);
        verifyGetCode.setOnClickListener(this::sendOldPhoneCodeClick);
        nextStep.setOnClickListener(this::onNextClick);
        newGetCode.setOnClickListener(this::onNewGetCodeClick);
        bindPhoneIcon.setOnClickListener(this::onBindPhoneClick);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating views of a destroyed activity.
        if (oldPhoneTimer != null) {
            oldPhoneTimer.cancel();
        }
        if (newPhoneTimer != null) {
            newPhoneTimer.cancel();
        }
        super.onDestroy();
    }

    // 返回上一页
    private void goBack(View view) {
        finish();
    }

    // 显示验证步骤
    private void showVerifyStep(View view) {
        // Moves from the summary to the old-number verification form; no server call is made here.
        oldPhoneLayout.setVisibility(View.GONE);
        verifyLayout.setVisibility(View.VISIBLE);
    }

    // 发送旧手机验证码
    private void sendOldPhoneCodeClick(View view) {
        // The guard only covers a running countdown. Until a send succeeds the field stays null,
        // so each tap sends a request.
        if (oldPhoneTimer != null) {
            return;
        }
        sendOldPhoneSms(phoneNumber);
    }

    // 点击下一步
    private void onNextClick(View view) {
        verifyOldPhoneCode();
    }

    // 发送新手机验证码
    private void onNewGetCodeClick(View view) {
        if (newPhoneTimer != null) {
            return;
        }
        // The new number is sent as typed, with no local format check.
        sendNewPhoneSms(newPhone.getText().toString());
    }

    // 绑定新手机号码
    private void onBindPhoneClick(View view) {
        verifyNewPhoneCode();
    }

    /**
     * 发送手机验证码
     *
     * @param phone 手机号码
     */
    public void sendOldPhoneSms(String phone) {
        // change_before marks the code as one for the current number, while the same endpoint with
        // change_bind serves the new number.
        ApiFactory.getInstance().reBindPhoneSms(phone,
                "change_before", new BaseObserver() {
                    @Override
                    public void success() {
                        // Any earlier timer is cancelled so that only one countdown writes to the
                        // button.
                        if (oldPhoneTimer != null) {
                            oldPhoneTimer.cancel();
                        }
                        // The timer runs 60000 ms in 1000 ms steps. millisUntilFinished / 1000
                        // gives whole seconds left, so 59999 shows 59.
                        oldPhoneTimer = new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long mSec = millisUntilFinished / 1000;
                                // A zero reading is skipped so the button never shows 0; onFinish
                                // restores the label instead.
                                if (mSec != 0) {
                                    verifyGetCode.setText(mSec + "秒后获取");
                                }
                            }

                            @Override
                            public void onFinish() {
                                verifyGetCode.setText("获取验证码");
                                // Clearing the field lets sendOldPhoneCodeClick send another
                                // request.
                                oldPhoneTimer = null;
                            }
                        }.start();
                    }
                });
    }

    /**
     * 校验旧手机验证码
     */
    public void verifyOldPhoneCode() {
        // Sends the entered code for the current number under change_before. Only a success swaps
        // the verification form for the new-number form.
        ApiFactory.getInstance().rebindVerify("change_before",
                phoneNumber,
                verifyPhoneCode.getText().toString(),
                new BaseObserver() {
                    @Override
                    public void success() {
                        verifyLayout.setVisibility(View.GONE);
                        newPhoneLayout.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * 发送新手机验证码
     *
     * @param phone 手机号码
     */
    public void sendNewPhoneSms(String phone) {
        ApiFactory.getInstance().reBindPhoneSms(phone,
                "change_bind", new BaseObserver() {
                    @Override
                    public void success() {
                        if (newPhoneTimer != null) {
                            newPhoneTimer.cancel();
                        }
                        newPhoneTimer = new CountDownTimer(60 * 1000, 1000) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                                long mSec = millisUntilFinished / 1000;
                                if (mSec != 0) {
                                    newGetCode.setText(mSec + "秒后获取");
                                }
                            }

                            @Override
                            public void onFinish() {
                                newGetCode.setText("获取验证码");
                                newPhoneTimer = null;
                            }
                        }.start();
                    }
                });
    }

    /**
     * 绑定新手机号
     */
    public void verifyNewPhoneCode() {
        // The new number is read again from the field at submit time rather than taken from the
        // earlier send call.
        ApiFactory.getInstance().rebindVerify("change_bind",
                newPhone.getText().toString(),
                newPhoneCode.getText().toString(),
                new BaseObserver() {
                    @Override
                    public void success() {
                        ToastUtil.logInfo("换绑手机号成功!");
                        // After a confirmed bind the activity finishes and returns to the previous
                        // screen.
                        finish();
                    }
                });
    }
}
