/*
 * Drives the main screen's startup. The constructor logs into IM unless a login is already under
 * way, starts the share-background download, and requests the withdraw config, version info and
 * system gift list. start() then fetches the Zego token and streaming parameters, loads user info
 * and registers the IM callback. Each request reports through a BaseEntityObserver whose success
 * casts the payload to its response type, then either stores it in a manager or passes it to the
 * MainActivity view.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.home.entity.UpdateVersionBean;
import com.live.jk.im.ImManager;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iMessageCallback;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.mine.entity.WithdrawConfig;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.ZegoConfigResponse;
import com.live.jk.net.response.ZegoResponse;
import com.live.jk.net.response.ZegoTokenResponse;
import com.zego.zegoliveroom.ZegoLiveRoom;

public class MainPresenter extends BasePresenter<MainActivity> implements MainView {

	public MainPresenter(MainActivity view) {
		super(view);
		// These run in the constructor, before start(), so the requests go out as soon as the
		// presenter exists; their results reach the view asynchronously.
		loginImIfNeeded();
		ShareBackgroundDownloader.downloadShareBackgrounds();
		// 加载提现配置
		loadWithdrawConfig();
		// 版本更新检查
		loadUpdateVersion();
		loadSystemGifts();
	}

	public void addImCallback() {
		// Registers with this presenter as the owner. Only session messages (updating the
		// session's unread count) and system messages (incrementing the unread dot) reach the
		// view; the other three callbacks do nothing.
		ImManager.getInstance()
				.addMessageCallback(this,new iMessageCallback(){
					@Override
					public void sessionMessage(SessionMessageEntity sessionMessageEntity) {
						view.updateUnreadOnSession(sessionMessageEntity);
					}

					@Override
					public void redPacdketMessage(SessionMessageEntity redPacdketMessage) {

					}

					@Override
					public void systemMessage(SystemMessageEntity systemMessageEntity) {
						view.incrementUnreadDot();
					}

					@Override
					public void giftMessage(SendGiftMessage giftMessage) {

					}

					@Override
					public void allSendBagGiftMessage(SendBagGiftMessage allSendBagGiftMessage) {

					}
				});
	}

	@Override
	public void start() {
		super.start();
		//获取Zego推流token
		ApiFactory.getInstance()
				.getZegoToken(new BaseEntityObserver() {
					@Override
					public void success(Object object) {
						handleZegoToken((ZegoTokenResponse) object);
					}

					protected void handleZegoToken(ZegoTokenResponse zegoTokenResponse) {

					}
				});

        //获取Zego推流参数
        ApiFactory.getInstance().getZgConfig(new BaseEntityObserver() {
            @Override
            public void success(Object object) {
                handleZgConfig((ZegoResponse) object);
            }

            protected void handleZgConfig(ZegoResponse zegoResponse) {
                // Logs the whole response, then configures ZegoLiveRoom statically: the test
                // environment comes from isDev, and the init domain is passed as a key=value
                // config string.
                LogUtils.log(zegoResponse.toString());
                ZegoLiveRoom.setTestEnv(zegoResponse.isDev());
				ZegoLiveRoom.setConfig("init_domain_name="+zegoResponse.getInit_domain_name());
                //获取Zego配置
                ApiFactory.getInstance().getZegoConfig(new BaseEntityObserver() {
                    @Override
                    public void success(Object object) {
                        handleZegoConfig((ZegoConfigResponse) object);
                    }

                    protected void handleZegoConfig(ZegoConfigResponse zegoConfigResponse) {
                        LogUtils.log(zegoConfigResponse.toString());
                        // Stores the Zego user id in preferences under "user_id" before
                        // initialising the manager with that same id.
                        PreferenceStore.getInstance().putString("user_id", zegoConfigResponse.getUser_id());
                        ZGManager.getInstance().init(zegoConfigResponse.getApp_id(),
                                zegoConfigResponse.getAppSign(),
                                zegoConfigResponse.getUser_id(),
                                zegoConfigResponse.getUser_name(),
                                null);
                    }
                });
            }
        });

		//获取用户信息
		loadUserInfo();

		addImCallback();
	}

	//登陆Im
	public void loginImIfNeeded() {
		// Skips the login when ImManager reports getIsInTheLogin, so building the presenter again
		// does not start a second IM login.
		if (ImManager.getInstance().getIsInTheLogin()) {
			return;
		}
		ImManager.getInstance().login(context);
	}

	//用户信息
	public void loadUserInfo() {
		ApiFactory.getInstance()
				.getUserInfo(new BaseEntityObserver() {
					@Override
					public void success(Object object) {
						handleUserInfo((UserInfoResponse) object);
					}

					protected void handleUserInfo(UserInfoResponse userInfoResponse) {
						// User info goes straight to the view with no caching here.
						view.onUserInfoLoaded(userInfoResponse);
					}
				});
	}

	// 一键清除系统未读消息
	public void loadClearSystemUnread() {

		ApiFactory.getInstance()
				.getClearSystemUnread(new BaseEntityObserver() {
					@Override
					public void success(Object object) {
						handleClearSystemUnread((ClearSystemUnreadBean) object);
					}

					protected void handleClearSystemUnread(ClearSystemUnreadBean clearSystemUnreadBean) {
						view.applyClearedUnread(clearSystemUnreadBean);
					}
				});
	}

	// 清除未读消息
	public void clearUnread(String type) {

		// Uses the same response type as loadClearSystemUnread but is scoped by the type argument,
		// which is sent unchanged; the view's handler here also hides the badge.
		ApiFactory.getInstance()
				.getClearUnread(type, new BaseEntityObserver() {
					@Override
					public void success(Object object) {
						handleClearUnread((ClearSystemUnreadBean) object);
					}

					protected void handleClearUnread(ClearSystemUnreadBean clearSystemUnreadBean) {
						view.applyClearedUnreadHideBadge(clearSystemUnreadBean);
					}
				});
	}


	// 加载提现配置
	public void loadWithdrawConfig(){
		ApiFactory.getInstance()
				.getWithdrawSystemConfig(new BaseEntityObserver(){
					@Override
					public void success(Object object) {
						handleWithdrawConfig((WithdrawConfig) object);
					}

					protected void handleWithdrawConfig(WithdrawConfig withdrawConfig) {
						// The withdraw config is stored in UserManager instead of being passed to
						// the view.
						UserManager.getInstance().saveConfig(withdrawConfig);
					}
				});
	}

	// 版本更新检查
	public void loadUpdateVersion(){
		ApiFactory.getInstance()
				.getUpdateVersion(new BaseEntityObserver(){

					@Override
					public void success(Object object) {
						handleUpdateVersion((UpdateVersionBean) object);
					}

					protected void handleUpdateVersion(UpdateVersionBean updateVersion) {
						// The view decides from the returned bean whether an update prompt is
						// needed.
						view.checkVersionUpdate(updateVersion);
					}
				});
	}
	
	//获取系统礼物列表
	public void loadSystemGifts(){
		ApiFactory.getInstance()
				.getSystemGiftsList(new BaseEntityObserver(){


					@Override
					public void success(Object object) {
						handleSystemGifts((SystemGiftListBean) object);
					}

					protected void handleSystemGifts(SystemGiftListBean systemGiftListBean) {
						view.saveGiftList(systemGiftListBean);
					}
				});
	}
}
