/*
 * Handles WeChat SDK results under the com.live.my package. The starting or re-delivered intent
 * goes to WeChatManager with this activity as handler; onResp routes auth results into a login or
 * binding flow and share results to finish. Login runs as a fixed chain: token and user info,
 * server auto-login, saving the user, IM config plus IM login, then a profile fetch that opens
 * either a bind-phone dialog or the main screen. An empty openId from the token step simply
 * returns, leaving the activity open. A sticky EventBus string can also close it while it is
 * started.
 */
package com.live.my.wxapi;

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
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.ThreadMode;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BindPhoneDialog;
import org.greenrobot.eventbus.EventBus;
import unnamed.InviteCodeManager;
import unnamed.LogUtils;
import unnamed.PreferenceStore;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ToastUtil;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 接收微信再次启动APP的Intent
		WeChatManager.getInstance().setHandleIntent(getIntent(), this);
	}
	/**
	 * An intent delivered to a running instance skips onCreate, so it is forwarded here to reach
	 * onResp.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		WeChatManager.getInstance().setHandleIntent(intent, this);
	}
	/**
	 * 微信向第三方发起的请求，仅记录 openId
	 */
	@Override
	public void onReq(BaseReq baseReq) {
		LogUtils.log(baseReq.openId);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Guards against a second register on repeated onStart calls, which EventBus would reject;
		// onDestroy unregisters.
		if (!EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().register(this);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}
	
	/**
	 * Any posted String reaches this sticky subscriber, including one posted before registration;
	 * only "dissmis_dialog" finishes the activity.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	public void setDissMiss(String event) {
		if (event.equals("dissmis_dialog")) {
			this.finish();
			
		}
	}
	
	/**
	 * 微信返回的响应结果
	 */
	@Override
	public void onResp(BaseResp baseResp) {
		// Auth and share-to-WeChat responses are routed; anything else only produces a ToastUtil
		// message and does not finish.
		switch (baseResp.getType()) {
			case ConstantsAPI.COMMAND_SENDAUTH:    //SendAuthResp
				handleAuthResponse(baseResp);
				break;
			case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:   //SendMessageToWX.Resp
				handleShareResponse(baseResp);
				break;
			default:
				ToastUtil.logInfo("未知响应类型");
				break;
		}
	}
	
	/**
	 * 授权登录的回调
	 */
	private void handleAuthResponse(BaseResp baseResp) {
		// wxType 1 means login and any other value means binding. A non-empty openId is required
		// for either; when it is empty Success does nothing, while error() logs and finishes.
		WeChatManager.getInstance().getTokenAndUserInfo(baseResp, new GetUserInfoCallback() {
			@Override
			public void Success(String accessToken, String openId, String unionId, WxUserInfo userinfo) {
				if (!TextUtils.isEmpty(openId)) {
					if (WeChatManager.wxType == 1) {
						loginWithWeChat(openId, unionId, userinfo);
					} else {
						bindWeChatAccount(openId, unionId);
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
	 * 微信登录
	 */
	private void loginWithWeChat(String openId, String universalId, WxUserInfo userinfo) {
		// The server gets platform "wx", openId, nickname, avatar URL, invite code and union id;
		// failure finishes the activity.
		ApiFactory.getInstance().autoLogin("wx", openId, userinfo.getNickname(), userinfo.getHeadimgurl(),
				InviteCodeManager.getInstance().getInviteCode(), universalId, new BaseEntityObserver<LoginResponse>() {
					@Override
					public void success(LoginResponse response) {
						handleLoginResponse(response);
					}
					
					protected void handleLoginResponse(LoginResponse result) {
						// openId is used as the userId when the user is saved.
						saveLoginUser(result, openId);
					}
					
					@Override
					public void error() {
						super.error();
						finish();
					}
				});
	}
	
	/**
	 * 绑定微信账号
	 */
	private void bindWeChatAccount(String openId, String universalId) {
		// Success toasts and finishes; no other outcome is overridden by this observer.
		ApiFactory.getInstance().bindAccount("wx", openId, universalId, new BaseObserver() {
			@Override
			public void success() {
				ToastUtil.logInfo("绑定成功!");
				finish();
			}
		});
	}
	/**
	 * A failed save finishes; a successful save continues to loadImConfig; saveCompleted is left
	 * empty.
	 */
	public void saveLoginUser(LoginResponse result, String userId) {
		UserManager.getInstance().saveUser(result, userId, "wx", new ISaveUserCallback() {
			@Override
			public void saveUserFailed() {
				finish();
			}
			
			@Override
			public void saveUserSuccess() {
				loadImConfig();
			}
			
			@Override
			public void saveCompleted() {
			}
			
		});
	}
	
	public void loadImConfig() {
		// Only error() is overridden here, and it finishes; on success the IM config is saved and
		// IM login uses the application context so it does not keep this activity.
		ApiFactory.getInstance().getImConfig(new BaseEntityObserver<ImConfigResponse>() {
			@Override
			public void success(ImConfigResponse response) {
				handleImConfig(response);
			}
			
			protected void handleImConfig(ImConfigResponse result) {
				UserManager.getInstance().saveImConfig(result);
				ImManager.getInstance().login(WXEntryActivity.this.getApplicationContext());
				ApiFactory.getInstance().getUserInfo(new BaseEntityObserver<UserInfoResponse>() {
					@Override
					public void success(UserInfoResponse UserInfoResponse) {
						handleUserInfo(UserInfoResponse);
					}
					
					protected void handleUserInfo(UserInfoResponse result1) {
						// 1 means a phone must be bound: the dialog shows with this activity still
						// open. Any other value opens MainActivity and closes LoginActivity and
						// this activity.
						if (result1.getIs_need_bind_phone() == 1) {
							BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(WXEntryActivity.this, true);
							bindPhoneDialog.setMessageText(getString(R.string.unbind_phone_title));
							bindPhoneDialog.setMessage(getString(R.string.unbind_phone_message));
							bindPhoneDialog.setCancelText(getString(R.string.other_login_text));
							bindPhoneDialog.setOnClickOkListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									Intent intent = new Intent(WXEntryActivity.this, BindingPhoneActivity.class);
									// Passes first_bind_phoe = 1 and finishes only this activity;
									// LoginActivity is not closed on this path.
									intent.putExtra("first_bind_phoe", 1);
									startActivity(intent);
									
									finish();
								}
							});
							bindPhoneDialog.show();
						} else {
							startActivity(new Intent(WXEntryActivity.this, MainActivity.class));
							ActivityUtils.finishActivity(LoginActivity.class);
							finish();
							// With the default "1", no room is joined; only a stored "0" plus a
							// lead room id above zero joins it, e.g. id 5 joins room "5". The id
							// is always saved to lead_room_id.
							String isNewuserIn = PreferenceStore.getInstance().getString("is_new_user_home_guide", "1");
							if (isNewuserIn.equals("0")) {
								if (!TextUtils.isEmpty(String.valueOf(result1.getLead_room_id())) && result1.getLead_room_id() > 0) {
									RoomBaseNew.getInstance().joinRoom(String.valueOf(result1.getLead_room_id()));
								}
							}
							PreferenceStore.getInstance().putString("lead_room_id", String.valueOf(result1.getLead_room_id()));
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
	 * 分享请求回调
	 */
	private void handleShareResponse(BaseResp baseResp) {
		switch (baseResp.errCode) {
			case BaseResp.ErrCode.ERR_OK:
				// For a successful share whose transaction begins with "webpage", that text is
				// removed everywhere, e.g. "webpage42" gives "42".
				if (baseResp.transaction.startsWith("webpage")) {
					String business = baseResp.transaction.replace("webpage", "");
					if (!TextUtils.isEmpty(business)) {
					}
				}
				break;
			case BaseResp.ErrCode.ERR_USER_CANCEL:
				break;
			case BaseResp.ErrCode.ERR_AUTH_DENIED:
				break;
			
		}
		// Runs after every errCode branch and for unlisted codes, so each share response ends the
		// activity.
		finish();
	}
	
}
