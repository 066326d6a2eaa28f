/*
 * Shows whether a phone number, WeChat and QQ are bound to the account, and starts binding for
 * whichever one is missing. Each onResume asks the presenter to load user info. showBindingStatus
 * caches the phone and both open ids and sets the three labels, and the click handlers use those
 * cached values to decide what to do. A phone bound in BindingPhoneActivity comes back through
 * onActivityResult, and a finished third-party bind arrives at onBindSuccess, which reloads user
 * info.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.phone_rebind.ReBindPhoneActivity;
import com.live.jk.platforms.qq.QQManager;

import unnamed.AccountBindingPresenter;
import unnamed.AccountBindingView;
import unnamed.ToastUtil;

/**
 * @describe 账号绑定
 */
public class AccountBindingActivity extends BaseActivity implements AccountBindingView {
    @BindView(R.id.tv_phone_status_binding)
    TextView tvPhoneBindingStatus;
    @BindView(R.id.tv_wechat_status_binding)
    TextView tvWechatBindingStatus;
    @BindView(R.id.tv_qq_status_binding)
    TextView tvQQBindingStatus;
    /**
     * These three values are cached from the last showBindingStatus call; null or empty means not
     * bound, which is what the click handlers check.
     */
    private String phone;
    private String wxOpenId;
    private String qqOpenId;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public AccountBindingPresenter createPresenter() {
        return new AccountBindingPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_account_binding;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void onResume() {
        // Loading in onResume rather than init refreshes the state whenever this screen comes back
        // to the front, for example after ReBindPhoneActivity closes.
        super.onResume();
        ((AccountBindingPresenter) presenter).loadUserInfo();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_phone_binding)
    void bindingPhone() {
        // A bound phone opens the rebind screen with the current number under PHONE_NUM; with no
        // phone, the binding screen is started for a result.
        if (!TextUtils.isEmpty(phone)) {
            Intent intent = new Intent(this, ReBindPhoneActivity.class);
            intent.putExtra("PHONE_NUM", phone);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, BindingPhoneActivity.class);
            // The request code must match the check in onActivityResult.
            startActivityForResult(intent, ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE);
        }

    }

    @OnClick(R.id.rl_wechat_binding)
    void bindingWechat() {
        // Only an unbound WeChat starts binding; tapping an already bound row does nothing, and
        // the same holds for QQ below.
        if (TextUtils.isEmpty(wxOpenId)) {
            ((AccountBindingPresenter) presenter).bindThirdParty("wx");
        }

    }

    @OnClick(R.id.rl_qq_binding)
    void bindingQQ() {
        if (TextUtils.isEmpty(qqOpenId))
            ((AccountBindingPresenter) presenter).bindThirdParty("qq");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A phone is accepted only when BindingPhoneActivity ended with
        // EDIT_BINDING_PHONE_RESULT_CODE under the "0x010" extra. An empty value leaves the cached
        // phone and label as they were.
        if (ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE == requestCode && ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE == resultCode) {
            String phone = data.getStringExtra("0x010");
            if (!TextUtils.isEmpty(phone)) {
                this.phone = phone;
                tvPhoneBindingStatus.setText("已经绑定");
            }
        }
        // Every result is passed on to QQManager whatever the request code, including results that
        // were handled above.
        QQManager.getInstance().setLoginOnActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called after a third-party bind succeeds: hides the loading indicator and reloads user info
     * to refresh the bound state.
     */
    public void onBindSuccess() {
        ToastUtil.logInfo("绑定成功!");
        dismissLoading();
        ((AccountBindingPresenter) presenter).loadUserInfo();
    }

    /**
     * Replaces all three cached values from the user record, then labels each service bound when
     * its value is non-empty; null and empty both count as unbound.
     */
    public void showBindingStatus(UserInfoResponse user) {
        qqOpenId = user.getUser_qq_openid();
        wxOpenId = user.getUser_wx_openid();
        phone = user.getUser_phone();
        if (TextUtils.isEmpty(phone)) {
            tvPhoneBindingStatus.setText("未绑定");
        } else {
            tvPhoneBindingStatus.setText("已绑定");
        }
        if (TextUtils.isEmpty(wxOpenId)) {
            tvWechatBindingStatus.setText("未绑定");
        } else {
            tvWechatBindingStatus.setText("已绑定");
        }
        if (TextUtils.isEmpty(qqOpenId)) {
            tvQQBindingStatus.setText("未绑定");
        } else {
            tvQQBindingStatus.setText("已绑定");
        }
    }
}
