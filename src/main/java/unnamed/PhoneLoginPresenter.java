/*
 * Handles the phone login screen: sending an SMS code with a 60-second resend countdown, SMS
 * login, one-tap login and QQ login, plus a WeChat login whose callbacks only toggle the loading
 * view. Each successful login goes to saveUser2, which saves the user through UserManager.
 * loadImConfig then stores the IM config, logs into IM and opens the main page. Loading is shown
 * when each request starts and is dismissed on errors, on a failed save and when the IM config
 * request completes.
 */
package unnamed;

import android.os.CountDownTimer;
import android.text.TextUtils;

import com.live.jk.App;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.im.ImManager;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.manager.user.ISaveUserCallback;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.platforms.qq.QQManager;
import com.live.jk.platforms.qq.QQUserInfo;
import com.live.jk.platforms.shanyan.LoginCallback;
import com.live.jk.platforms.shanyan.OneKeyLoginToken;
import com.live.jk.platforms.shanyan.ShanYanLoginManager;
import com.live.jk.platforms.wechat.WeChatCallback;
import com.live.jk.platforms.wechat.WeChatManager;
import com.blankj.utilcode.util.RegexUtils;

public class PhoneLoginPresenter extends BasePresenter<PhoneLoginActivity> implements SecondaryContract {

	public PhoneLoginPresenter(PhoneLoginActivity view) {
		super(view);
	}

	@Override
	public void start() {
		super.start();
	}


	/**
	 * 发送验证码
	 */
	public void sendVerifyCode(String phone) {
		// The phone number is checked for emptiness, then with RegexUtils.isMobileSimple; either
		// failure shows a toast and sends nothing.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.logInfo("请输入手机号码");
			return;
		}
		if (!RegexUtils.isMobileSimple(phone)) {
			ToastUtil.logInfo("手机号码不正确");
			return;
		}
		ApiFactory.getInstance()
				.getVerCode(phone, "register", new BaseObserver() {
					@Override
					public void start() {
						super.start();
						view.showLoading();
					}

					@Override
					public void success() {
						ToastUtil.logInfo("发送验证码成功");
						startCountDown();
					}

					@Override
					public void completed() {
						super.completed();
						view.dismissLoading();
					}
				});
	}
	
	public void startCountDown(){
		// Counts 60000 ms in 1000 ms ticks, showing millis/1000 with truncation, so 59400 shows
		// "59S". A final tick under 1000 gives 0 and is skipped, leaving onFinish to call
		// setCountDownState(true, ...) with the original label.
		CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				long result = millisUntilFinished / 1000;
				if (result != 0){
					view.setCountDownState(false,result+"S");
				}
			}

			@Override
			public void onFinish() {
				view.setCountDownState(true,"获取验证码");
			}
		};
		countDownTimer.start();
	}

	/**
	 * 短信登录
	 */
	public void loginByVerCode2(final String phone, String verCode) {
		// Runs the same two phone checks as sendVerifyCode, plus a check for a non-empty code,
		// before any request is made.
		if (TextUtils.isEmpty(phone)) {
			ToastUtil.logInfo("请输入手机号码");
			return;
		}
		if (!RegexUtils.isMobileSimple(phone)) {
			ToastUtil.logInfo("手机号码不正确");
			return;
		}
		if (TextUtils.isEmpty(verCode)) {
			ToastUtil.logInfo("请输入验证码");
			return;
		}
		ApiFactory.getInstance()
				.loginByVerCode(phone, verCode, new BaseEntityObserver() {
					@Override
					public void success(Object object) {
						handleLoginResponse((LoginResponse) object);
					}

					@Override
					public void start() {
						super.start();
						view.showLoading();
					}

					protected void handleLoginResponse(LoginResponse loginResponse) {
						view.dismissLoading();
						// The phone number is the account passed on, with login type "phone".
						saveUser2(loginResponse, phone, "phone");
					}

					@Override
					public void error() {
						super.error();
						view.dismissLoading();
					}
				});
	}

	/**
	 * 一键登录
	 */
	public void loginByOneKey() {
		ShanYanLoginManager.getInstance()
				.login(App.getAppContext(), new LoginCallback() {
					@Override
					public void onStart() {
						view.showLoading();
					}

					@Override
					public void onCompleted() {
						view.dismissLoading();
					}

					@Override
					public void onSuccess(OneKeyLoginToken token) {
						view.dismissLoading();
						// One-tap login reuses the third-party endpoint with type "phone" and no
						// nickname or avatar.
						autoLogin3("phone",
								token.getToken(), null, null);
					}
				});
	}

	/**
	 * 微信登录
	 */
	public void loginByWeChat() {
		WeChatManager.getInstance().login(new WeChatCallback() {
			@Override
			public void onStart() {
				view.showLoading();
			}

			@Override
			public void onCompleted() {
				view.dismissLoading();
			}
		});
	}

	/**
	 * QQ登录
	 */
	public void loginByQQ() {
		QQManager.getInstance()
				.login((BaseActivity) context, new com.live.jk.platforms.qq.LoginCallback() {
					@Override
					public void onStart() {
						view.showLoading();
					}

					@Override
					public void onCompleted() {
						view.dismissLoading();
					}

					@Override
					public void onSuccess(String token, QQUserInfo userInfo) {
						// QQ login passes the nickname and QQ avatar URL, so the server receives
						// profile data along with the token.
						autoLogin3("qq", token,
								userInfo.getNickname(),
								userInfo.getFigureurl_qq());
					}
				});
	}

	/**
	 * 三方登录
	 */
	public void autoLogin3(final String loginType, final String token,
						   String nickname, String avatar) {
		// Sends the stored invite code with every third-party login; the token, not a phone
		// number, becomes the saved account.
		ApiFactory.getInstance()
				.autoLogin(loginType, token, nickname, avatar,
						InviteCodeManager.getInstance().getInviteCode(), null,
						new BaseEntityObserver() {
							@Override
							public void success(Object object) {
								handleLoginResponse((LoginResponse) object);
							}

							protected void handleLoginResponse(
									LoginResponse loginResponse) {
								saveUser2(loginResponse, token, loginType);
							}

							@Override
							public void error() {
								super.error();
								view.dismissLoading();
							}
						});
	}


	/**
	 * 保存用户信息
	 */
	public void saveUser2(LoginResponse loginResponse,
						 String account, String loginType) {
		// Only saveUserSuccess continues to the IM config step; a failure ends the flow by
		// dismissing loading.
		UserManager.getInstance().saveUser(loginResponse, account, loginType,
				new ISaveUserCallback() {
					@Override
					public void saveUserSuccess() {
						loadImConfig();
					}

					@Override
					public void saveUserFailed() {
						view.dismissLoading();
					}

					@Override
					public void saveCompleted() {

					}
				});
	}

	/**
	 * 加载IM配置信息
	 */
	public void loadImConfig() {
		ApiFactory.getInstance().getImConfig(new BaseEntityObserver() {
			@Override
			public void success(Object object) {
				handleImConfig((ImConfigResponse) object);
			}

			// The IM config is saved before ImManager.login is called, and the main page opens
			// only after both calls are made.
			protected void handleImConfig(ImConfigResponse imConfigResponse) {
				UserManager.getInstance().saveImConfig(imConfigResponse);
				ImManager.getInstance().login(context);
				view.enterMainPage();
			}

			@Override
			public void completed() {
				super.completed();
				view.dismissLoading();
			}
		});
	}
}
