/*
 * Bottom popup that hosts two egg-smashing fragments, a normal one and an adventure one, behind a
 * pair of radio tabs, plus a ticker of recent wins. onCreate binds views, creates the fragments,
 * starts two network loads and wires listeners. The egg-detail answer decides which tabs are
 * visible and which fragment is shown; the winning answer fills roomMessages and starts the ticker
 * through WeakHandler messages. The fragments report busy states that set needConfirm and the
 * per-tab locks, which onViewClicked checks before switching, either directly or through a
 * confirmation dialog. Win events from the event bus extend the ticker while the popup is
 * registered, from onCreate until onDismiss.
 */
package com.live.jk.smashEgg.views;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.home.views.ui.AutoTextView;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.room.entity.RowsBean;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BackgroundExecutor;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.SmashEggMoreDialog;
import unnamed.WeakHandler;

/**
 * Implements MessageListener so that the WeakHandler created in initRoomMessages delivers messages
 * 13 and 16 to handleMsg.
 */
public class SmashEggPopup extends BottomPopupView implements WeakHandler.MessageListener {
    @BindView(R.id.rb_normal_egg)
    RadioButton rbNormalEgg;
    @BindView(R.id.rb_adventure_egg)
    RadioButton rbAdventureEgg;
    @BindView(R.id.smash_egg_pop_content)
    FrameLayout smash_egg_pop_content;
    @BindView(R.id.id_main_switcher)
    AutoTextView autoTextView;
    /**
     * Fragment now visible in smash_egg_pop_content; switchFragment does nothing until
     * initFragments sets it.
     */
    private Fragment currentFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    private SmashEggNormalFragment normalFragment;
    private SmashEggAdventrueFragment adventureFragment;
    private BaseActivity activity;
    private EggHomeBean eggHome;
    private EnterRoomResponse roomResponse;
    /**
     * Ticker lines, created in initRoomMessages, filled by the winning load and updated by win
     * events.
     */
    private ArrayList<String> roomMessages;
    private WeakHandler handler;
    /**
     * Counts ticker steps without bound; the modulo in handleMsg turns it into a list index.
     */
    private int messageIndex = 0;
    /**
     * Tab clicked last: 0 for the adventure tab, 1 for the normal tab. onConfirm reads it to
     * decide which way to switch.
     */
    private int selectedType = 0;
    private SmashEggMoreDialog confirmPopup;
    /**
     * Holds the value from whichever fragment reported its state most recently.
     */
    private boolean needConfirm;
    /**
     * Busy flag of each fragment; a click on the tab of a fragment that reports busy is ignored.
     */
    private boolean normalLocked;
    private boolean adventureLocked;

    public SmashEggPopup(BaseActivity activity, EnterRoomResponse response) {
        super(activity);
        this.activity = activity;
        this.roomResponse = response;
    }

    /**
     * Event code 103108 carries a new win. Off the main thread, this waits 2 s, then on the main
     * thread appends the newest message and drops the oldest so the list keeps its length. It then asks for message 16 after
     * another 2 s, which shows that newest entry.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setNoitce(MessageEvent event) {
        if (event.getCode() == 103108) {
            BackgroundExecutor.getInstance().execute2(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    FloatWindowBean bean2 = (FloatWindowBean) event.getData();
                    // Posting to the view brings the list change back to the main thread, where
                    // handleMsg also reads roomMessages.
                    autoTextView.post(new Runnable() {
                        @Override
                        public void run() {
                            roomMessages.add("恭喜" + "[" + bean2.fromUserNickName + "]获得" + "[" + bean2.name + "]");
                            // If the list was empty before the add, this removes the entry that
                            // was just added.
                            roomMessages.remove(0);
                            handler.sendEmptyMessageDelayed(16, 2 * 1000);
                        }
                    });

                }
            });
        }
    }

    /**
     * Views must be bound before any access. The callbacks of loadEggDetail and loadLatestWinning
     * use the fragments and the handler, which initFragments and initRoomMessages create here
     * before the answers can come.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        EventBusUtil.register(this);
        confirmPopup = new SmashEggMoreDialog(getContext());
        // The normal tab starts checked to match the fragment that initFragments shows;
        // applyEggHome may change both later.
        rbNormalEgg.setChecked(true);
        initFragments();
        loadEggDetail();
        initRoomMessages();
        loadLatestWinning();
        // A close request from either fragment dismisses the whole popup. Its state changes set
        // needConfirm and that fragment's own lock.
        normalFragment.setOnCloseListener(new SmashEggNormalFragment.OnCloseListener() {
            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onStateChanged(boolean working) {
                needConfirm = working;
                normalLocked = working;
            }
        });
        adventureFragment.setOnCloseListener(new SmashEggAdventrueFragment.SmashStateListener() {
            @Override
            public void onClose() {
                dismiss();
            }

            @Override
            public void onSmashStateChanged(boolean busy) {
                needConfirm = busy;
                adventureLocked = busy;
            }
        });
        confirmPopup.setOnClickListener(new SmashEggMoreDialog.ActionListener() {
            @Override
            public void onCancel() {
                confirmPopup.dismiss();
            }

            @Override
            public void onConfirm() {
                // selectedType 0 means the adventure tab was clicked while confirmation was
                // needed: the normal fragment's double hit is reset and the adventure view is
                // shown. Otherwise the adventure fragment's startAutoSmash runs and the normal
                // view is shown.
                if (selectedType == 0) {
                    normalFragment.resetDoubleHit();
                    rbAdventureEgg.setChecked(true);
                    rbNormalEgg.setChecked(false);
                    showAdventureFragment();
                } else {
                    adventureFragment.startAutoSmash();
                    rbAdventureEgg.setChecked(false);
                    rbNormalEgg.setChecked(true);
                    showNormalFragment();
                }
                confirmPopup.dismiss();
            }
        });
    }

    private void loadLatestWinning() {
        LoadLastWinning loadLastWinning = new LoadLastWinning();
        ApiFactory.getInstance().roomLatestWinning(loadLastWinning);
    }

    class LoadLastWinning extends BaseEntityObserver {
        @Override
        public void success(Object response) {
            handleWinning((RowsBean) response);
        }

        /**
         * Adds one ticker line per row, then starts the ticker loop with message 13 after 100 ms.
         * With no rows the loop is still started, but handleMsg returns at once without scheduling
         * the next step.
         */
        protected void handleWinning(RowsBean winning) {
            List<RowsBean.Rows> list = winning.getRows();
            for (int i = 0; i < list.size(); i++) {
                roomMessages.add("恭喜" + "[" + list.get(i).getUser_nickname() + "]获得" + "[" + list.get(i).getGift_name() + "]");
            }
            handler.sendEmptyMessageDelayed(13, 100);
        }
    }


    public void loadEggDetail() {
        LoadEggDetail loadEggDetail = new LoadEggDetail();
        ApiFactory.getInstance().eggDetail(loadEggDetail);
    }

    class LoadEggDetail extends BaseEntityObserver {
        @Override
        public void success(Object response) {
            applyEggHome((EggHomeBean) response);
        }

        /**
         * A mode is offered only when its open switch equals 1 and the user's level reaches that
         * mode's user_level. Both checks run in order, so when both pass, the adventure view is
         * shown first and the second block then switches back to normal. If neither passes, both
         * tabs are hidden and the normal fragment from initFragments stays shown.
         */
        protected void applyEggHome(EggHomeBean eggHomeBean) {
            eggHome = eggHomeBean;
            if (eggHome.getEgg_risk().getOpen() == 1
                    && roomResponse.getUser().getLevel() >= eggHome.getEgg_risk().getUser_level()) {
                rbAdventureEgg.setVisibility(View.VISIBLE);
                rbNormalEgg.setChecked(false);
                rbAdventureEgg.setChecked(true);
                showAdventureFragment();
            } else {
                rbAdventureEgg.setVisibility(View.GONE);
            }

            if (eggHome.getEgg().getOpen() == 1
                    && roomResponse.getUser().getLevel() >= eggHome.getEgg().getUser_level()) {
                rbNormalEgg.setVisibility(View.VISIBLE);
                rbAdventureEgg.setChecked(false);
                rbNormalEgg.setChecked(true);
                showNormalFragment();
            } else {
                rbNormalEgg.setVisibility(View.GONE);
            }

        }
    }

    private void initRoomMessages() {
        roomMessages = new ArrayList<>();
        handler = new WeakHandler(this);
    }

    private void switchFragment(Fragment fragment) { //切换fragment  显示一个隐藏另一个
        // Needs a current fragment; passing the one already shown does nothing. A fragment not yet
        // in the manager is added to the container on its first switch.
        if (currentFragment != null && fragment != null && currentFragment != fragment) {
            fragmentTransaction = fragmentManager.beginTransaction();
            if (fragmentTransaction != null) {
                if (!fragment.isAdded()) { // 判断fragment 是否已经添加过事务
                    // commitAllowingStateLoss lets the switch go through even after the activity
                    // has saved its state, but then this change is not part of that saved state.
                    fragmentTransaction.hide(currentFragment).add(R.id.smash_egg_pop_content, fragment).show(fragment).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.hide(currentFragment).show(fragment).commitAllowingStateLoss();
                }
                currentFragment = fragment;//把当前的赋值
            }
        }
    }

    /**
     * Only the normal fragment is added at start. The adventure fragment is created here but
     * enters the container on its first switch.
     */
    private void initFragments() {
        fragmentManager = activity.getFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        normalFragment = new SmashEggNormalFragment(roomResponse);
        fragmentTransaction.add(R.id.smash_egg_pop_content, normalFragment).show(normalFragment);
        fragmentTransaction.commitAllowingStateLoss();
        currentFragment = normalFragment;
        if (adventureFragment == null) {
            adventureFragment = new SmashEggAdventrueFragment(roomResponse);
        }
    }


    @Override
    public void onDismiss() {
        // Unregistering from the event bus stops further win events. Each existing fragment is
        // then told to cancel pending work or stop its timer.
        super.onDismiss();
        EventBusUtil.unregister(this);
        if (normalFragment != null) {
            normalFragment.cancelPending();
        }
        if (adventureFragment != null) {
            adventureFragment.stopTimer();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.smash_egg_bottom_popup;
    }


    /**
     * Message 13 moves the ticker on. For example, with 3 lines and messageIndex 4 the index is 1.
     * After showing that line the handler posts 13 again after 2 s, so the loop repeats while the
     * list has entries. Message 16 shows the last line once and leaves messageIndex unchanged.
     */
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 13) {
            if (roomMessages == null || roomMessages.size() <= 0) return;
            int index = messageIndex % roomMessages.size();
            autoTextView.next();
            autoTextView.setText(roomMessages.get(index));
            messageIndex++;
            handler.sendEmptyMessageDelayed(13, 2 * 1000);
        }
        if (msg.what == 16) {
            if (roomMessages != null && roomMessages.size() > 0) {
                autoTextView.setText(roomMessages.get(roomMessages.size() - 1));
            }
        }
    }

    /**
     * When needConfirm is set, a click does not switch tabs. It opens the dialog in the clicked
     * tab's mode and puts the check back on the other tab, leaving the switch to onConfirm.
     */
    @OnClick({R.id.rb_adventure_egg, R.id.rb_normal_egg})

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_adventure_egg:
                selectedType = 0;
                // selectedType is updated even when the click is then ignored because the
                // adventure fragment reports busy.
                if (adventureLocked) {
                    return;
                }
                if (needConfirm) {
                    confirmPopup.setMode(selectedType);
                    confirmPopup.show();
                    rbAdventureEgg.setChecked(false);
                    rbNormalEgg.setChecked(true);
                } else {
                    rbAdventureEgg.setChecked(true);
                    rbNormalEgg.setChecked(false);
                    showAdventureFragment();
                }
                break;
            case R.id.rb_normal_egg:
                selectedType = 1;
                if (normalLocked) {
                    return;
                }
                if (needConfirm) {
                    confirmPopup.setMode(selectedType);
                    confirmPopup.show();
                    rbNormalEgg.setChecked(false);
                    rbAdventureEgg.setChecked(true);
                } else {
                    rbNormalEgg.setChecked(true);
                    rbAdventureEgg.setChecked(false);
                    showNormalFragment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each showing calls reload, as the adventure side calls refresh, even when the fragment was
     * already visible and switchFragment did nothing.
     */
    private void showNormalFragment() {
        if (normalFragment == null) {
            normalFragment = new SmashEggNormalFragment(roomResponse);
        }
        switchFragment(normalFragment);
        normalFragment.reload();
    }

    private void showAdventureFragment() {
        if (adventureFragment == null) {
            adventureFragment = new SmashEggAdventrueFragment(roomResponse);
        }
        switchFragment(adventureFragment);
        adventureFragment.refresh();
    }

}
