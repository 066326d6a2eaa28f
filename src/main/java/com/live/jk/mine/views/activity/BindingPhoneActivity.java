/*
 * Lets the user enter a phone number and SMS code and bind them to the account through the
 * presenter. The count-down label sends the code and is enabled or disabled by setCountDownState,
 * the commit button submits both fields, and onBindFinished decides where to go next. The
 * first_bind_phoe extra read in init chooses between entering MainActivity and returning the phone
 * to the calling screen as a result.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;

import unnamed.BindPhonePresenter;
import unnamed.BindingPhoneView;
import com.blankj.utilcode.util.SPUtils;

/**
 * @describe 绑定手机号码
 */

public class BindingPhoneActivity extends BaseActivity implements BindingPhoneView {
    @BindView(R.id.tv_count_down_binding_phone)
    TextView tvCountDown;
    @BindView(R.id.et_phone_binding_phone)
    EditText etPhone;
    @BindView(R.id.et_ver_code_binding_phone)
    EditText etVerCode;
    /**
     * A value of 1 marks the first-bind path; init reads it with a default of 0, so callers that
     * omit the extra get a result back instead.
     */
    private int firstBindPhone;
    private String loginType;
    private String openId;
    private String nickName;
    private String figureUrl;
    private String unionId;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public BindPhonePresenter createPresenter() {
        return new BindPhonePresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_binding_phone;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void init() {
        super.init();
        // All extras are read once here, and the string ones are left null when absent.
        firstBindPhone = getIntent().getIntExtra("first_bind_phoe", 0);
        loginType = getIntent().getStringExtra("login_type");
        openId = getIntent().getStringExtra("login_opneid");
        nickName = getIntent().getStringExtra("login_nick_name");
        figureUrl = getIntent().getStringExtra("login_figureurl");
        unionId = getIntent().getStringExtra("login_unionid");

    }

    /**
     * Sends the code for the trimmed phone text, so surrounding spaces are dropped before the
     * presenter sees the number.
     */
    @OnClick(R.id.tv_count_down_binding_phone)
    void countDown() {
        ((BindPhonePresenter) presenter).sendSmsCode(etPhone.getText().toString().trim());
    }

    /**
     * Both inputs are trimmed before binding, so a code made only of spaces reaches the presenter
     * as an empty string.
     */
    @OnClick(R.id.btn_commit_binding_phone)
    void commit() {
        ((BindPhonePresenter) presenter).bindPhone(etPhone.getText().toString().trim(),
                etVerCode.getText().toString().trim());
    }

    public void setCountDownState(boolean isComplete, String text) {
        // Passing false makes the label unclickable, so no new code can be requested while the
        // count-down text is showing.
        tvCountDown.setClickable(isComplete);
        tvCountDown.setText(text);
    }

    public void onBindFinished(String phone) {
        // The first-bind path stores the user's id under the local key and opens MainActivity.
        if (firstBindPhone == 1) {
            SPUtils.getInstance().put("0x00001", UserManager.getInstance().getUserId());
            launchActivity(MainActivity.class);
            finish();
        } else {
            // On other paths the phone is saved and returned under "0x010" with
            // EDIT_BINDING_PHONE_RESULT_CODE. This matches the check in
            // AccountBindingActivity.onActivityResult.
            UserManager.getInstance().savePhone(phone);
            Intent intent = new Intent();
            intent.putExtra("0x010", phone);
            setResult(ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE, intent);
            finish();
        }

    }
}
