/*
 * Login screen that offers one-tap phone login, phone login, QQ and WeChat login through
 * LoginPresenter. It opens agreement pages in WebviewActivity and shows a privacy popup on start.
 * On init it saves OpenInstall install data through InviteCodeManager and checks the launching
 * intent for wake-up data. After login, loadUserInfo stores guide flags and then either shows a
 * bind-phone dialog or opens MainActivity and finishes. Activity results go to QQManager, and
 * result code 32 is read as a WeChat reply.
 */
package com.live.jk.login.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fm.openinstall.OpenInstall;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.views.ui.PrivacyPupop;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.mine.views.activity.BindingPhoneActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.OpenInstallData;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.platforms.qq.QQManager;

import com.fm.openinstall.model.AppData;
import unnamed.BindPhoneDialog;
import unnamed.BeanPrefs;
import unnamed.ExtraContract;
import com.blankj.utilcode.util.GsonUtils;
import com.fm.openinstall.listener.AppInstallAdapter;
import unnamed.InviteCodeManager;
import unnamed.LoginPresenter;
import unnamed.MessageEvent;
import unnamed.PreferenceStore;
import unnamed.ToastUtil;
import com.fm.openinstall.listener.AppWakeUpAdapter;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ExtraContract {
    /**
     * These fields are package-private so that LoginActivity_ViewBinding can assign and clear
     * them.
     */
    @BindView(R.id.rl_login_contain)
    RelativeLayout rlLoginContain;
    @BindView(R.id.tv_other_login)
    TextView tvOtherLogin;
    @BindView(R.id.btn_phone)
    TextView btnPhone;
    @BindView(R.id.btn_qq)
    TextView btnQq;
    @BindView(R.id.btn_wechat)
    TextView btnWechat;
    @BindView(R.id.btn_sina)
    TextView btnSina;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_shanyan)
    ImageView ivShanyan;
    @BindView(R.id.ll_protocol_login)
    LinearLayout llProtocolLogin;


    @Override
    public int setLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    public LoginPresenter initPresenter() {
        // Delegates to createPresenter, which builds a new LoginPresenter bound to this activity.
        return createPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public void loadUserInfo() {
        ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {

            @Override
            public void success(UserInfoResponse data) {
                handleUserInfo(data);
            }

            protected void handleUserInfo(UserInfoResponse data) {
                // Both guide keys store is_new_user as a string. When it is 1, is_guide is also
                // set to 1; it is not reset when the value is 0.
                PreferenceStore.getInstance().putString("is_new_user_home_guide", String.valueOf(data.getIs_new_user()));
                PreferenceStore.getInstance().putString("is_new_user_speed_guide", String.valueOf(data.getIs_new_user()));
                if (String.valueOf(data.getIs_new_user()).equals("1")) {
                    PreferenceStore.getInstance().putInt("is_guide", 1);
                }
                // When a phone binding is needed, the login screen stays open behind the dialog.
                // Its OK button opens BindingPhoneActivity with first_bind_phoe set to 1, and the
                // two preferences in the else branch are not written.
                if (data.getIs_need_bind_phone() == 1) {
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(LoginActivity.this, true);
                    bindPhoneDialog.setMessageText(getString(R.string.unbind_phone_title));
                    bindPhoneDialog.setMessage(getString(R.string.unbind_phone_message));
                    bindPhoneDialog.setCancelText(getString(R.string.other_login_text));
                    bindPhoneDialog.setOnClickOkListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(LoginActivity.this, BindingPhoneActivity.class);
                            intent.putExtra("first_bind_phoe", 1);
                            startActivity(intent);

                        }
                    });
                    bindPhoneDialog.show();


                } else {
                    // The preference writes after finish() still run, because finish only
                    // schedules the close.
                    launchActivity(MainActivity.class);
                    LoginActivity.this.finish();
                    PreferenceStore.getInstance().putInt("unbind_phone_code", data.getIs_need_bind_phone());
                    PreferenceStore.getInstance().putString("lead_room_id", String.valueOf(data.getLead_room_id()));
                }
            }
        }, "all");
    }


    @Override
    public void init() {
        super.init();
        // Wake-up data is checked on the launching intent here and again in onNewIntent. Install
        // data arrives as JSON text and is parsed into OpenInstallData before being saved.
        OpenInstall.getWakeUp(getIntent(), wakeUpListener);
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String param = appData.getData();
                InviteCodeManager.getInstance().saveOpenInstallData(GsonUtils.getGson().fromJson(param, OpenInstallData.class));
            }
        });

    }



    @Override
    public void onStart() {
        super.onStart();
        Log.d(" onStart()",PreferenceStore.getInstance().getInt("privacy_tag",0)+"=PRIVACY_TAG");
        // The popup check reads privacy_tag as a string from BeanPrefs with a default of "0", so
        // the popup appears on every start until another value is stored there.
        if (BeanPrefs.getInstance().getString("privacy_tag", "0").equals("0")) {
            PrivacyPupop privacyPupop = new PrivacyPupop(LoginActivity.this, "隐私权政策", "http://app.example//index/index/agreement?title=隐私权政策","2");
            privacyPupop.show();
        }

    }

    /**
     * Type "2" makes WebviewActivity fetch agreement HTML by title, so the URL extra is not
     * loaded.
     */
    public void toProtocol(View view)
    {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "用户注册协议");
        intent.putExtra("BANNER_URL", "http://app.example//index/index/agreement?title=用户注册协议");
        intent.putExtra("BANNER_TYPE","2");
        startActivity(intent);

    }

    public void toPrivacy(View view)
    {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_TITLE", "隐私权政策");
        intent.putExtra("BANNER_URL", "http://app.example//index/index/agreement?title=隐私权政策");
        intent.putExtra("BANNER_TYPE","2");
        startActivity(intent);

    }

    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        switch (event.getCode()) {
            // Event code 1113333 only hides the loading indicator; other codes get just the base
            // handling.
            case 1113333:
                dismissLoading();
                break;
        }
    }

    public LoginPresenter createPresenter() {

        return new LoginPresenter(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //授权登录反馈统一在onActivityResult中做后续处理
        QQManager.getInstance().setLoginOnActivityResult(requestCode, resultCode, data);
        // Every result is passed to QQManager first. Code 32 is then treated as a WeChat reply
        // whose code is in the extra "0x004", and a missing or empty code shows a toast.
        if (resultCode == 32) {
            String code = data != null ? data.getStringExtra("0x004") : null;
            if (TextUtils.isEmpty(code)) {
                ToastUtil.logInfo("微信登录出现异常，请使用其他登录方式");
            } else {
                Log.e("微信返回OpenId", code);
            }
        }


    }


    @OnClick(R.id.iv_shanyan)
    public void onViewClicked() {
        presenter.loginWithPhone();
    }


    /**
     * The four buttons share this handler. btn_sina has no action.
     */
    @OnClick({R.id.btn_phone, R.id.btn_qq, R.id.btn_wechat, R.id.btn_sina})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_phone:
                launchActivity(PhoneLoginActivity.class);
                break;
            case R.id.btn_qq:
                presenter.loginWithQQ();
                break;
            case R.id.btn_wechat:
                presenter.loginWithWeChat();
                break;
            case R.id.btn_sina:

                 break;
            default:
                break;
        }

    }

    /**
     * The wake-up listener only logs the data it receives.
     */
    AppWakeUpAdapter wakeUpListener = new AppWakeUpAdapter() {

        @Override
        public void onWakeUp(AppData appData) {

            Log.d("OpenInstall", "getWakeUp : wakeupData = " + appData.toString());
            appData.getChannel();
            appData.getData();

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is dropped on destroy, so it no longer refers to this activity.
        wakeUpListener = null;
    }


    @Override
    public void onNewIntent(Intent intent) {
        // When the activity is reused with a new intent, that intent is checked for wake-up data
        // too.
        super.onNewIntent(intent);
        OpenInstall.getWakeUp(intent, wakeUpListener);
    }
}
