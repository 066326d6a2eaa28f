package com.live.jk.main.views.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.find.adapter.fragment.FindFragment;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.home.entity.UpdateVersionBean;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SpecialOfferActivity;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.home.views.fragment.MorePartyFragment;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.views.fragment.MessageFragment;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.EventFrameLayout;
import com.live.jk.widget.entity.ComboBean;

import java.io.Serializable;
import java.util.List;

import unnamed.ConfirmDialog;
import unnamed.FirstChargeDialog;
import unnamed.ImageLoader;
import unnamed.MainPresenter;
import unnamed.MessageEvent;
import unnamed.PreferenceStore;

/**
 * Main screen: five tabs (home, party, find, message, mine) switched by the bottom bar, the
 * minimised-room float, the unread badge of the message tab, and the first-charge and special-offer
 * buttons. The presenter logs in to IM and loads the config, version and gift list.
 */
public class MainActivity extends BaseActivity<MainPresenter> {
    @BindView(R.id.rb_home_main)
    RadioButton rbHome;
    @BindView(R.id.rb_message_main)
    RadioButton rbMessage;
    @BindView(R.id.rb_mine_main)
    RadioButton rbMine;
    @BindView(R.id.rb_party_main)
    RadioButton rbPartyMain;
    @BindView(R.id.pop_close)
    ImageView imgClose;
    @BindView(R.id.minimize_pop)
    ImageView imgMinmize;
    @BindView(R.id.content)
    FrameLayout frameLayout;
    @BindView(R.id.img_first_charge)
    ImageView imgFirstCharge;
    @BindView(R.id.img_special_charge)
    ImageView img_special_charge;
    @BindView(R.id.ic_message_dot)
    TextView imgDot;
    @BindView(R.id.fra_pop)
    EventFrameLayout fraPop;
    @BindView(R.id.rg_bottom)
    RadioGroup radioGroup;
    @BindView(R.id.rl_home_main)
    RelativeLayout rlHomeMain;
    @BindView(R.id.rl_party_main)
    RelativeLayout rlPartyMain;
    @BindView(R.id.rl_bottom_menu_main)
    RelativeLayout rlBottomMenuMian;

    /**
     * The room held while it is minimised; null when no room is held. HomeFragment reads it
     * before joining another room.
     */
    public String currentRoomId;

    private HomeFragment homeFragment;
    private MorePartyFragment morePartyFragment;
    private FindFragment findFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;
    private Fragment currentFragment;

    private int unreadCount = 0;
    /**
     * The minimise event of the held room (111131 audio, 111132 video, 111133 speed dating); it
     * tells close() which room screen to finish. 0 while nothing is minimised.
     */
    private int eventCode = 0;
    private List<ComboBean.ComboListBean> firstChargeCombos;
    private Animation rotate;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        rotate.setInterpolator(new LinearInterpolator());

        imgDot.setVisibility(View.GONE);
        // Shown once a heartbeat brings first-charge combos (event 12312).
        imgFirstCharge.setVisibility(View.GONE);
        imgFirstCharge.setOnClickListener(v -> showFirstCharge());
        fraPop.setVisibility(View.GONE);
        // Tapping the float goes back into the minimised room.
        fraPop.setOnClickListener(v -> {
            if (eventCode != 0) {
                fraPop.setVisibility(View.GONE);
                RoomBaseNew.getInstance().joinRoom(RoomBaseNew.getInstance().getRoomId());
            }
        });

        clickHome();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The float follows RoomBaseNew each time the screen shows.
        if (RoomBaseNew.getInstance().isMini()) {
            miniRoom(eventCode == 0 ? 111131 : eventCode, RoomBaseNew.getInstance().getenterRoomResponse());
        }
    }

    @OnClick(R.id.rl_home_main)
    void clickHome() {
        check(rbHome);
        if (homeFragment == null) {
            homeFragment = new HomeFragment();
        }
        showFragment(homeFragment);
    }

    @OnClick(R.id.rl_party_main)
    void clickParty() {
        check(rbPartyMain);
        if (morePartyFragment == null) {
            morePartyFragment = new MorePartyFragment();
        }
        showFragment(morePartyFragment);
    }

    /**
     * The find tab has no radio button, so the bar shows no tab checked while it is open.
     */
    @OnClick(R.id.rl_find_main)
    void clickFindMain() {
        check(null);
        if (findFragment == null) {
            findFragment = new FindFragment();
        }
        showFragment(findFragment);
    }

    @OnClick(R.id.rl_message_main)
    void clickMessage() {
        check(rbMessage);
        if (messageFragment == null) {
            messageFragment = new MessageFragment();
        }
        showFragment(messageFragment);
    }

    @OnClick(R.id.rl_mine_main)
    void clickMine() {
        check(rbMine);
        if (mineFragment == null) {
            mineFragment = new MineFragment();
        }
        showFragment(mineFragment);
    }

    /**
     * Checks the chosen tab's button and unchecks the others (null: none). Each button sits in its
     * own cell, so the RadioGroup can't uncheck them.
     */
    private void check(RadioButton tab) {
        for (RadioButton button : new RadioButton[]{rbHome, rbPartyMain, rbMessage, rbMine}) {
            button.setChecked(button == tab);
        }
    }

    /**
     * Tabs are added once and then shown and hidden, so each keeps its state; a tab shown again
     * gets onHiddenChanged(false).
     */
    private void showFragment(Fragment fragment) {
        if (fragment == currentFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.content, fragment);
        }
        transaction.commitAllowingStateLoss();
        currentFragment = fragment;
    }

    @OnClick(R.id.img_special_charge)
    void specialBtn() {
        launchActivity(SpecialOfferActivity.class);
    }

    private void showFirstCharge() {
        FirstChargeDialog dialog = new FirstChargeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("FIRST_CHARGE", (Serializable) firstChargeCombos);
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "first_charge");
    }

    /**
     * Shows the float for the minimised room, with its cover (the host avatar for a video room).
     */
    private void miniRoom(int code, EnterRoomResponse response) {
        currentRoomId = RoomBaseNew.getInstance().getRoomId();
        eventCode = code;
        if (response != null) {
            if (code != 111132 && response.getRoom_detail().getRoom_cover() != null) {
                ImageLoader.loadPlaceholderImage(imgMinmize, response.getRoom_detail().getRoom_cover());
            } else {
                ImageLoader.loadPlaceholderImage(imgMinmize, response.getRoom_host_user().getUser_avatar());
            }
        }
        fraPop.setVisibility(View.VISIBLE);
        imgMinmize.startAnimation(rotate);
    }

    private void hidePop() {
        currentRoomId = null;
        eventCode = 0;
        fraPop.setVisibility(View.GONE);
        imgMinmize.clearAnimation();
    }

    /**
     * Leaves the minimised room; the room screen still open behind is finished.
     */
    @OnClick(R.id.img_close)
    void close() {
        if (currentRoomId == null) {
            return;
        }
        ApiFactory.getInstance().leaveRoom(currentRoomId, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                showLoading();
            }

            @Override
            public void success() {
                RoomBaseNew.getInstance().setMinimize(false);
                RoomBaseNew.getInstance().setRoomId();
                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                ZGManager.getInstance().loginOutRoom();
                switch (eventCode) {
                    case 111131:
                        ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
                        break;
                    case 111132:
                        ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
                        break;
                    case 111133:
                        ActivityUtils.finishActivity(SpeedAudioLiveActivity.class);
                        break;
                }
                hidePop();
            }

            @Override
            public void completed() {
                super.completed();
                dismissLoading();
            }
        });
    }

    @Override
    public void receiveEvent(MessageEvent event) {
        switch (event.getCode()) {
            case 111131:
            case 111132:
            case 111133://房间最小化
                miniRoom(event.getCode(), (EnterRoomResponse) event.getData());
                break;
            case 11114://房间关闭
                hidePop();
                break;
            case 111254:
                // The heartbeat found the user out of the room: offer to go back in.
                ConfirmDialog confirmDialog = new ConfirmDialog(this);
                confirmDialog.setContent(getString(R.string.restart_room_tips));
                confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        RoomBaseNew.getInstance()
                                .joinRoom(PreferenceStore.getInstance().getString("room_id",
                                        RoomBaseNew.getInstance().getRoomId()));
                        PreferenceStore.removeKeySync(MainActivity.this, "room_id");
                    }
                });
                confirmDialog.show();
                break;
            case 12312://首充套餐
                firstChargeCombos = ((ComboBean) event.getData()).getCombo();
                imgFirstCharge.setVisibility(View.VISIBLE);
                break;
            case 111256://更多房间
                clickParty();
                break;
            case 111257://发现更多声音
                clickFindMain();
                break;
            case 111260://会话已读
                presenter.clearUnread((String) event.getData());
                break;
            case 111261://系统消息已读
                presenter.loadClearSystemUnread();
                break;
            case 111262://福利局充值成功
                if (ActivityUtils.getTopActivity() instanceof SpecialOfferActivity) {
                    ActivityUtils.finishActivity(SpecialOfferActivity.class);
                }
                break;
            case 111263://礼物更新
                presenter.loadSystemGifts();
                break;
        }
    }

    public void updateUnreadOnSession(SessionMessageEntity sessionMessageEntity) {
        showUnread(unreadCount + 1);
    }

    public void incrementUnreadDot() {
        showUnread(unreadCount + 1);
    }

    public void applyClearedUnread(ClearSystemUnreadBean clearSystemUnreadBean) {
        showUnread(clearSystemUnreadBean.getMsgnum());
    }

    public void applyClearedUnreadHideBadge(ClearSystemUnreadBean clearSystemUnreadBean) {
        showUnread(clearSystemUnreadBean.getMsgnum());
    }

    /**
     * A positive count is shown on the message tab; zero or less hides the badge.
     */
    private void showUnread(int count) {
        unreadCount = Math.max(count, 0);
        if (unreadCount > 0) {
            imgDot.setText(String.valueOf(unreadCount));
            imgDot.setVisibility(View.VISIBLE);
        } else {
            imgDot.setVisibility(View.GONE);
        }
    }

    public void onUserInfoLoaded(UserInfoResponse userInfoResponse) {
        UserManager.getInstance().saveUserInfo(userInfoResponse);
    }

    /**
     * Offers the update when the server's version code is above the installed one; "Y" in the
     * force flag makes it impossible to close.
     */
    public void checkVersionUpdate(UpdateVersionBean updateVersionBean) {
        if (Integer.parseInt(updateVersionBean.getVersion_code()) > AppUtils.getAppVersionCode()) {
            new UpdateVersionActivity(this, updateVersionBean.getForce_flag(), updateVersionBean.getUrl(),
                    updateVersionBean.getContent(), updateVersionBean.getVersion_code()).show();
        }
    }

    /**
     * Keeps the system gift list in the local gifts table, which the rooms read names and images
     * from.
     */
    public void saveGiftList(SystemGiftListBean systemGiftListBean) {
        new GiftsMessageListDataCurson(this).insertGift(systemGiftListBean.getList());
    }
}
