/*
 * Receives WeChat SDK callbacks for login, account binding and sharing, then finishes itself once
 * each flow reaches an end point. The launch intent and any later intent are both handed to
 * WeChatManager, which calls back into onReq and onResp. A login response goes through a chain of
 * calls: token and profile lookup, then server auto-login, saving the user, loading the IM config,
 * IM login and fetching the user profile. That chain ends in either a phone-binding dialog or
 * MainActivity. A share response only inspects its transaction tag before finishing.
 */
package com.live.ngjk.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.ISaveUserCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.BindingPhoneActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.platforms.wechat.GetUserInfoCallback;
import com.live.jk.platforms.wechat.WeChatManager;
import com.live.jk.platforms.wechat.WxUserInfo;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ToastUtil;
import unnamed.InviteCodeManager;
import unnamed.PreferenceStore;
import unnamed.BindPhoneDialog;
import unnamed.LogUtils;

/**
 * @描述 微信登录、分享回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this activity as the IWXAPIEventHandler for the launch intent, so the SDK
        // result is delivered to onReq or onResp below.
        WeChatManager.getInstance().setHandleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A later intent delivered to this same instance is routed the same way, so a second
        // WeChat result is handled without recreating the activity.
        WeChatManager.getInstance().setHandleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        LogUtils.log(baseReq.openId);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.log(baseResp.getType() + "");
        LogUtils.log("errCode===>" + baseResp.errCode);
        // Type 1 is treated as a login or authorisation result and type 2 as a share result. Any
        // other type shows a toast and closes the page.
        switch (baseResp.getType()) {
            case 1://登录回调
                handleLoginResp(baseResp);
                break;
            case 2://分享回调
                handleWebpageResp(baseResp);
                break;
            default:
                ToastUtil.logInfo("\u672a\u77e5\u54cd\u5e94\u7c7b\u578b");
                finish();
                break;
        }
    }

    /**
     * 第三方登录回调处理
     *
     * @param baseResp
     */
    private void handleLoginResp(BaseResp baseResp) {
        // WeChatManager turns the response into an access token, openid, unionid and profile. The
        // next step runs only when the openid is non-empty.
        WeChatManager.getInstance().getTokenAndUserInfo(baseResp, new GetUserInfoCallback() {
            @Override
            public void Success(String access_token, final String openid, final String unionid, final WxUserInfo info) {
                if (!TextUtils.isEmpty(openid)) {
                    // The static WeChatManager.wxType picks the flow. Only the value 1 auto-logs
                    // in with the WeChat identity, and every other value binds the openid and
                    // unionid to the current account.
                    if (WeChatManager.wxType == 1){//微信登录
                        autoLoginWithWeChat(openid,unionid,info);
                    }else {
                        bindWeChatAccount(openid,unionid);//微信绑定
                    }

                }
            }
            @Override
            public void error() {
                LogUtils.log("error");
                finish();
            }
        });
    }

    /**
     * 微信账号自动登陆
     * @param openid
     * @param unionid
     * @param info
     */
    private void autoLoginWithWeChat(final String openid, String unionid, final WxUserInfo info) {
        // Sends the platform tag "wx", the openid, the WeChat nickname and avatar URL, the stored
        // invite code and the unionid. The success payload is cast to LoginResponse.
        ApiFactory.getInstance().autoLogin("wx", openid, info.getNickname(),
                info.getHeadimgurl(), InviteCodeManager.getInstance().getInviteCode(), unionid, new BaseEntityObserver() {
                    @Override
                    public void success(Object o) {
                        handleLoginSuccess((LoginResponse)o);
                    }
                    protected void handleLoginSuccess(LoginResponse loginResponse) {
                        saveLoginUser(loginResponse,openid);
                    }

                    @Override
                    public void error() {
                        super.error();
                        // super.error() runs first so the base observer's own error handling still
                        // happens before the page closes.
                        finish();
                    }
                });
    }

    /**
     * 保存用户登陆信息
     * @param loginResponse
     * @param openid
     */
    public void saveLoginUser(LoginResponse loginResponse,String openid) {
        // Only a successful save moves on to loading the IM config. A failed save closes the page,
        // and saveCompleted adds nothing.
        UserManager.getInstance().saveUser(loginResponse,openid, "wx", new ISaveUserCallback() {
            @Override
            public void saveUserSuccess() {
                loadUserConfig();
            }
            @Override
            public void saveUserFailed() {
                finish();
            }
            @Override
            public void saveCompleted() {
            }
        });
    }

    public void loadUserConfig() {
        ApiFactory.getInstance().getImConfig(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleImConfig((ImConfigResponse) o);
            }

            protected void handleImConfig(ImConfigResponse response) {
                // The IM config is stored before ImManager.login is started with the application
                // context. The profile request is then issued inside this success path, so it
                // never runs if the config call fails.
                UserManager.getInstance().saveImConfig(response);
                ImManager.getInstance().login(getApplicationContext());
                ApiFactory.getInstance().getUserInfo(new BaseEntityObserver() {
                    @Override
                    public void success(Object o) {
                        handleUserInfo((UserInfoResponse) o);
                    }

                    protected void handleUserInfo(UserInfoResponse response) {
                        // A value of 1 shows a dialog whose OK button opens BindingPhoneActivity
                        // with the extra first_bind_phoe set to 1. This branch does not finish the
                        // activity or start MainActivity.
                        if (response.getIs_need_bind_phone() == 1) {
                            BindPhoneDialog dialog = new BindPhoneDialog(WXEntryActivity.this, true);
                            dialog.setMessageText(getString(R.string.unbind_phone_title));
                            dialog.setMessage(getString(R.string.unbind_phone_message));
                            dialog.setCancelText(getString(R.string.other_login_text));
                            dialog.setOnClickOkListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(WXEntryActivity.this, BindingPhoneActivity.class);
                                    intent.putExtra("first_bind_phoe", 1);
                                    startActivity(intent);
                                }
                            });
                            dialog.show();
                        } else {
                            // Opens the main screen, closes any open LoginActivity and then
                            // finishes this page, so back navigation does not return to the login
                            // flow.
                            startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
                            ActivityUtils.finishActivity(LoginActivity.class);
                            finish();
                            // The lead room is joined only when the preference
                            // is_new_user_home_guide equals "0" (it defaults to "1" when unset)
                            // and the room id is positive. For example, "0" with id 42 calls
                            // joinRoom("42"), while an id of 0 joins nothing.
                            if(PreferenceStore.getInstance().getString("is_new_user_home_guide", "1").equals("0")
                                    && !TextUtils.isEmpty(String.valueOf(response.getLead_room_id())) && response.getLead_room_id() > 0) {
                                RoomBaseNew.getInstance().joinRoom(String.valueOf(response.getLead_room_id()));
                            }

                            // The lead room id is saved as a string whether or not a room was
                            // joined, so an id of 0 is stored as "0".
                            PreferenceStore.getInstance().putString("lead_room_id",String.valueOf(response.getLead_room_id()));
                        }
                    }
                }, "all");
            }

            @Override
            public void error() {
                super.error();
                finish();
            }
        });
    }

    /**
     * 微信账号绑定
     */
    private void bindWeChatAccount(String openid, String unionid) {
        // Only success is overridden, so the toast and finish happen on success alone. Failures
        // are left to BaseObserver's default handling.
        ApiFactory.getInstance().bindAccount("wx", openid, unionid, new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("\u7ed1\u5b9a\u6210\u529f!");
                finish();
            }
        });

    }

    /**
     * 分享回调处理
     *
     * @param baseResp
     */
    private void handleWebpageResp(BaseResp baseResp) {
        // Only ERR_OK is examined. The platform id is the transaction with "webpage" removed, so
        // "webpage3" gives "3". Every errCode reaches the finish() below.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                if (baseResp.transaction.startsWith("webpage")) {
                    String platId = baseResp.transaction.replace("webpage", "");
                    if (!TextUtils.isEmpty(platId)) {

                    }
                }
                break;
            default:
                break;
        }
        finish();
    }
}
