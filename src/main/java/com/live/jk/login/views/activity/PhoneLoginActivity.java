/*
 * Runs the phone login screen, where taps on the views bound by the generated binder are handed to
 * a PhoneLoginPresenter built in initPresenter. The presenter is reached only through the
 * inherited presenter field, which the click handlers cast back to PhoneLoginPresenter.
 * setCountDownState and enterMainPage are public so code outside the activity can drive the
 * countdown label and finish the login. Activity results go first to QQManager and then through a
 * result-code switch, and the screen opts in to bus events so that a loading dialog can be closed
 * from elsewhere.
 */
package com.live.jk.login.views.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.platforms.qq.QQManager;

import unnamed.MessageEvent;
import unnamed.ToastUtil;
import unnamed.TertiaryContract;
import unnamed.PhoneLoginPresenter;
import unnamed.PreferenceStore;

public class PhoneLoginActivity extends BaseActivity implements TertiaryContract {


    @BindView(R.id.et_phone_login)
    EditText etPhone;
    @BindView(R.id.et_verCode_login)
    EditText etVerCode;
    @BindView(R.id.tv_verCode_count_down_login)
    TextView tvCountDown;

    /**
     * Every click handler casts presenter to PhoneLoginPresenter, so whatever this returns must be
     * of that type or the first tap throws ClassCastException.
     */
    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public PhoneLoginPresenter createPresenter() {
        return new PhoneLoginPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void init() {
        super.init();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to QQManager before the switch, so it sees all results,
        // including the ones handled below.
        QQManager.getInstance().setLoginOnActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 32:
                // A null Intent is treated the same as a missing or empty extra, so both show the
                // toast instead of throwing.
                String openid = data == null ? null : data.getStringExtra("0x004");
                if (TextUtils.isEmpty(openid)) {
                    ToastUtil.logInfo("微信登录出现异常，请使用其他登录方式");
                } else {
                    Log.e("微信返回OpenId", openid);
                }
                break;
            default:
                break;

        }
    }

    /**
     * The input is trimmed before it reaches the presenter, so " 12345 " is sent as "12345".
     */
    @OnClick({R.id.tv_verCode_count_down_login})
    void clickGetVerCode() {
        ((PhoneLoginPresenter) presenter).sendVerifyCode(etPhone.getText().toString().trim());
    }

    /**
     * Both fields are trimmed the same way and passed in phone, then code, order.
     */
    @OnClick({R.id.btn_login_login})
    void clickVerCodeLogin() {
        ((PhoneLoginPresenter) presenter).loginByVerCode2(etPhone.getText().toString().trim(),
                etVerCode.getText().toString().trim());
    }

    @OnClick({R.id.btn_oneKey_login_login})
    void clickOneKeyLogin() {
        ((PhoneLoginPresenter) presenter).loginByOneKey();
    }

    @OnClick({R.id.iv_wechat_login})
    void clickLoginByWechat() {
        ((PhoneLoginPresenter) presenter).loginByWeChat();
    }

    @OnClick({R.id.iv_qq_login})
    void clickLoginByQQ() {
        ((PhoneLoginPresenter) presenter).loginByQQ();
    }

    @OnClick({R.id.iv_weibo_login})
    void clickLoginByWeibo() {

    }


    /**
     * Clickable and enabled are set together, so when isEnable is false the label neither fires
     * its bound listener nor looks active, whatever text it shows.
     */
    public void setCountDownState(boolean isEnable, String text) {
        tvCountDown.setClickable(isEnable);
        tvCountDown.setEnabled(isEnable);
        tvCountDown.setText(text);
    }

    /**
     * The main screen is launched and this one finished before the user-info request goes out. The
     * callback only writes preferences and touches none of this activity's views.
     */
    public void enterMainPage() {
        launchActivity(MainActivity.class);
        finish();
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver() {
            @Override
            public void success(Object object) {
                saveUserInfo((UserInfoResponse) object);
            }

            // Worked example: if is_new_user is 1, both guide strings become "1" and is_guide is
            // set to 1. If it is 0, both strings become "0" and is_guide keeps its earlier value.
            protected void saveUserInfo(UserInfoResponse info) {
                PreferenceStore.getInstance().putString("is_new_user_home_guide",
                        String.valueOf(info.getIs_new_user()));
                PreferenceStore.getInstance().putString("is_new_user_speed_guide",
                        String.valueOf(info.getIs_new_user()));

                if (String.valueOf(info.getIs_new_user()).equals("1")) {
                    PreferenceStore.getInstance().putInt("is_guide", 1);
                }
                PreferenceStore.getInstance().putString("lead_room_id", String.valueOf(info.getLead_room_id()));

                PreferenceStore.getInstance().getString("is_new_user_home_guide", "1");
            }
        }, "all");
    }

    /**
     * Returning true opts this screen in to the base class's event delivery, which is how
     * receiveEvent gets called.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Codes with no case here get only the base-class handling.
        switch (event.getCode()) {
            // event asking to hide the loading dialog
            case 1113333:
                dismissLoading();
                break;
        }
    }

    /**
     * Takes a View so it fits the click-handler signature. It opens WebviewActivity with title,
     * URL and type "2" extras, and toPrivacy differs only in its title.
     */
    public void toProtocol(View v) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "用户注册协议");
        intent.putExtra("BANNER_URL", "http://app.example//index/index/agreement?title=用户注册协议");
        intent.putExtra("BANNER_TYPE", "2");
        startActivity(intent);

    }

    public void toPrivacy(View v) {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "隐私权政策");
        intent.putExtra("BANNER_URL", "http://app.example//index/index/agreement?title=隐私权政策");
        intent.putExtra("BANNER_TYPE", "2");
        startActivity(intent);
    }
}
