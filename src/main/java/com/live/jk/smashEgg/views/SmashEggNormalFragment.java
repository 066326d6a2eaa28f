/*
 * Runs the regular egg-smashing panel of a room: it loads the user's egg count, egg price, award
 * setting and rule link, plus the wallet coin balance. From there the user can smash 1, 10 or 100
 * eggs, start or stop a repeating single-smash run, buy eggs, change the award setting, or open
 * the record and rule popups. smash() sends each request; for 10 and 100 its callback shows a
 * record popup, and for 1 it drives an animation through the WeakHandler. Message 10 starts the
 * gift flight, and message 11 resets the views and, while doubleHitOn is true, requests the next
 * single smash. The click handler, the network callbacks and handleMsg share both flags, the
 * handler queue and the button states, and the stop paths re-enable the buttons and report the run
 * state to the OnCloseListener.
 */
package com.live.jk.smashEgg.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.WalletResponse;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.widget.PurchaseHammerDialog;

import unnamed.AwardSetDialog;
import unnamed.CommonDialog;
import unnamed.ImageLoader;
import unnamed.LogUtils;
import unnamed.MessageToaster;
import unnamed.ToastUtil;
import unnamed.WeakHandler;
import com.lxj.xpopup.XPopup;

/**
 * Implements WeakHandler.MessageListener so that messages posted to the handler field are
 * delivered to handleMsg.
 */
public class SmashEggNormalFragment extends Fragment implements WeakHandler.MessageListener {

    @BindView(R.id.btn_winning_record)
    ImageView btnWinningRecord;
    @BindView(R.id.btn_smash_egg_explain)
    ImageView btnSmashEggExplain;
    @BindView(R.id.ll_contain)
    LinearLayout llContain;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Can be null; every use below checks it first.
     */
    private OnCloseListener closeListener;

    /**
     * The purchase popup is built once here while eggCoin is still 0. applyEggHome and applyWallet
     * later push the real egg price and coin balance into it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        purchasePopup = new PurchasePopup(getContext(), eggCoin);
        // The handler must exist before any smash result, click or lifecycle call, because those
        // all post to or clear its queue.
        handler = new WeakHandler(this);
        refresh();
    }

    /**
     * True while a repeating single-smash run is active. The double-hit button flips it, and
     * failures, the low-egg path and resetDoubleHit clear it.
     */
    private boolean doubleHitOn;
    private WeakHandler handler;
    private PurchasePopup purchasePopup;
    @BindView(R.id.tv_egg_number)
    TextView tvEggNumber;
    @BindView(R.id.btn_double_hit)
    RadioButton btnDoubleHit;
    @BindView(R.id.rb_hundred_time)
    RadioButton rbHundredTime;
    @BindView(R.id.rb_ten_time)
    RadioButton rbTenTime;
    @BindView(R.id.rb_one_time)
    RadioButton rbOneTime;

    /**
     * Window coordinates of ivStart, captured at the start of each flight. Message 11 uses them to
     * put ivGift back.
     */
    private int giftStartX;
    private int giftStartY;

    @BindView(R.id.iv_gift_end_bg)
    ImageView ivGiftEndBg;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_gift_end)
    ImageView ivGiftEnd;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.btn_egg_settings)
    ImageView btnEggSettings;
    /**
     * Award setting read from the egg detail and handed to the settings popup.
     */
    private int eggConfig = 0;
    /**
     * Egg count from the last egg detail. Each smash button compares it with its count before
     * sending a request.
     */
    private int eggNum = 0;
    /**
     * Egg price parsed from the egg detail and passed to the purchase popup.
     */
    private int eggCoin = 0;
    private String ruleUrl;
    /**
     * Coin balance as text, set to "" when the wallet has none. Every parse checks that it is
     * non-empty first.
     */
    private String coinText;
    /**
     * Marks whether the current single-smash flow came from double-hit mode. Message 11 reads it
     * to choose between unlocking the buttons and continuing or ending a run.
     */
    private boolean doubleHitPending = false;
    private EnterRoomResponse enterRoomResponse;

    /**
     * Keeps the room data that GetEggBtn reads for the prop page address.
     */
    public SmashEggNormalFragment(EnterRoomResponse enterRoomResponse) {
        this.enterRoomResponse = enterRoomResponse;
    }

    /**
     * Leaves enterRoomResponse null, which makes GetEggBtn do nothing. Android uses this
     * constructor when it recreates the fragment.
     */
    public SmashEggNormalFragment() {
    }

    /**
     * Two independent requests. They write different fields, so their results can arrive in either
     * order.
     */
    private void refresh() {
        loadEggDetail();
        loadWallet();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.smash_egg_normal_bottom_fragment, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick({R.id.rb_one_time, R.id.btn_winning_record, R.id.btn_smash_egg_explain, R.id.btn_egg_settings, R.id.btn_double_hit
            , R.id.tv_charge_egg, R.id.rb_ten_time, R.id.rb_hundred_time, R.id.iv_close
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_one_time:
                // For example, with eggNum 7 the one-time smash proceeds, while the ten-time
                // button lands in this kind of dialog and sends no request.
                if (eggNum < 1) {
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setContent("\u626d\u86cb\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u83b7\u53d6\u626d\u86cb");
                    commonDialog.setConfirmText("\u83b7\u53d6");
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            GetEggBtn();
                        }
                    });
                    commonDialog.show();
                    return;
                }
                // A plain smash is not part of a run, so message 11 will unlock the buttons
                // instead of chaining another smash.
                doubleHitPending = false;
                // Locks all four buttons until the result arrives: case 10 or 100 of applyGifts,
                // message 11 for a single smash, or the error callbacks.
                setButtonsEnabled(1, false);
                smash(1);
                break;
            case R.id.rb_ten_time:
                if (eggNum < 10) {
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setContent("\u626d\u86cb\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u83b7\u53d6\u626d\u86cb");
                    commonDialog.setConfirmText("\u83b7\u53d6");
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            GetEggBtn();
                        }
                    });
                    commonDialog.show();
                    return;
                }
                doubleHitPending = false;
                setButtonsEnabled(10, false);
                smash(10);
                break;
            case R.id.rb_hundred_time:
                if (eggNum < 100) {
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setContent("\u626d\u86cb\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u83b7\u53d6\u626d\u86cb");
                    commonDialog.setConfirmText("\u83b7\u53d6");
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            GetEggBtn();
                        }
                    });
                    commonDialog.show();
                    return;
                }
                doubleHitPending = false;
                setButtonsEnabled(100, false);
                smash(100);
                break;
            case R.id.btn_double_hit:
                // Running out of eggs also ends any active run. The queued flight and reset
                // messages are dropped, the buttons unlocked, and the listener told only if a run
                // was on.
                if (eggNum < 1) {
                    CommonDialog commonDialog = new CommonDialog(getContext());
                    commonDialog.setContent("\u626d\u86cb\u6570\u91cf\u4e0d\u8db3\uff0c\u8bf7\u83b7\u53d6\u626d\u86cb");
                    commonDialog.setConfirmText("\u83b7\u53d6");
                    commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            if (!TextUtils.isEmpty(coinText)) {
                                purchasePopup.setCoin(Integer.parseInt(coinText));
                            }
                            new XPopup.Builder(getContext())
                                    .dismissOnBackPressed(true)
                                    .asCustom(purchasePopup)
                                    .show();

                            purchasePopup.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                                @Override
                                public void purchase(int count) {
                                    GetEggBtn();
                                }
                            });
                        }
                    });
                    commonDialog.show();
                    btnDoubleHit.setChecked(true);
                    handler.removeMessages(10);
                    handler.removeMessages(11);
                    setButtonsEnabled(1, true);
                    if (doubleHitOn && closeListener != null) closeListener.onStateChanged(false);
                    doubleHitOn = false;
                    return;
                }
                // Both branches below count as double-hit mode for message 11.
                doubleHitPending = true;
                // Stopping does not clear the queue. The pending message 11 sees doubleHitOn false
                // and removes the remaining messages instead of smashing again.
                if (doubleHitOn) {
                    btnDoubleHit.setChecked(true);
                    setButtonsEnabled(1, true);
                    if (closeListener != null) closeListener.onStateChanged(false);
                } else {
                    // Starting a run: times 2 falls to the default branch of setButtonsEnabled,
                    // which locks the three count buttons but leaves this button enabled so a
                    // second tap can stop the run.
                    btnDoubleHit.setChecked(false);
                    smash(1);
                    setButtonsEnabled(2, false);
                    if (closeListener != null) closeListener.onStateChanged(true);
                }
                // Flipped last so that the branch above tests the state from before the tap.
                doubleHitOn = !doubleHitOn;
                break;
            case R.id.btn_egg_settings:
                // The popup opens with the current award setting. A change is sent to the server
                // by configAward.
                final AwardSetPupop awardSetPupop = new AwardSetPupop(getContext(), eggConfig);
                awardSetPupop.setAwardSwtichListener(new AwardSetDialog.OnSwitchListener() {
                    @Override
                    public void onSwitchChanged(int lotteryType) {
                        int lotType = lotteryType;
                        configAward(lotType);
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .asCustom(awardSetPupop)
                        .show();
                break;
            case R.id.btn_smash_egg_explain:
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(false)
                        .dismissOnBackPressed(true)
                        .asCustom(new EggeXplainPopup(getContext(), ruleUrl))
                        .show();
                break;
            case R.id.btn_winning_record:
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true).dismissOnTouchOutside(false).isDestroyOnDismiss(true)
                        .asCustom(new WinningRecordPupop(getContext(), 0))
                        .show();
                break;
            case R.id.tv_charge_egg:

                // Refreshes the balance shown in the popup from the last wallet load before it
                // opens.
                if (!TextUtils.isEmpty(coinText)) {
                    purchasePopup.setCoin(Integer.parseInt(coinText));
                }
                // This replaces any listener left by the double-hit dialog, so buying here buys
                // normal hammers instead of opening the prop page.
                purchasePopup.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                    @Override
                    public void purchase(int count) {
                        purchaseEggs(count, RoomBaseNew.getInstance().getRoomId());
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnBackPressed(true).dismissOnTouchOutside(true).isDestroyOnDismiss(true)
                        .asCustom(purchasePopup)
                        .show();

                break;
            case R.id.iv_close:
                // Closing is left to the listener; this fragment only reports the tap.
                if (closeListener != null) closeListener.onClose();
                break;
            default:
                break;
        }
    }

    /**
     * Lets the owner re-fetch the egg detail and wallet, for example after the panel is shown
     * again.
     */
    public void reload() {
        refresh();
    }

    /**
     * Only empties the handler queue. Flags and button states stay as they are, so a caller ending
     * a run this way must reset them itself, for example with resetDoubleHit.
     */
    public void cancelPending() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Returns to the idle double-hit state without touching the queue. A message 11 still queued
     * finds doubleHitPending true and doubleHitOn false, so it removes the messages rather than
     * smashing.
     */
    public void resetDoubleHit() {
        doubleHitPending = true;
        doubleHitOn = false;
        btnDoubleHit.setChecked(true);
        setButtonsEnabled(1, true);
        if (closeListener != null) closeListener.onStateChanged(false);
    }

    /**
     * onClose reports the close icon. onStateChanged(true) reports that a run started, and false
     * that it stopped or failed.
     */
    interface OnCloseListener {
        void onClose();

        void onStateChanged(boolean isOpen);
    }

    public void setOnCloseListener(OnCloseListener listener) {
        closeListener = listener;
    }

    /**
     * type //次数 1 10 100
     */
    public void smash(final int type) {
        // Every result path below dismisses the loading indicator shown in start().
        ApiFactory.getInstance().smashEgg(type, 0, new BaseEntityObserver() {

            @Override
            public void success(Object data) {
                applyGifts((GiftBean) data);
            }

            @Override
            public void start() {
                super.start();
                RoomBaseNew.getInstance().showLoading();
            }

            // The chosen branch depends on the count passed to smash, not on anything in the
            // response.
            protected void applyGifts(GiftBean giftBean) {
                RoomBaseNew.getInstance().dismissLoading();

                switch (type) {
                    case 1:
                        // Every gift loads its logo into the same ivGift, so the last one stays
                        // visible. A gift with a null gift_id is skipped.
                        if (giftBean.getGift().size() > 0) {
                            List<GiftBean.GiftListBean> giftList = giftBean.getGift();
                            GiftsMessageListDataCurson giftsMessageListDataCurson = new GiftsMessageListDataCurson(getContext());
                            for (GiftBean.GiftListBean gift : giftList) {
                                ivGift.setVisibility(View.VISIBLE);
                                  if (gift.getGift_id() == null){
                                      continue;
                                  }
                                String id = gift.getGift_id();
                                // Each gift id is resolved to its logo through the local gift
                                // table rather than from the response.
                                SystemGiftListBean.ListBean bean = giftsMessageListDataCurson.selectGift(id);
                                ImageLoader.loadCircleImage(ivGift, bean.getLogo());
                            }
                        }
                        // Removing first keeps a single flight start pending. For example, results
                        // arriving twice within a second still animate only once.
                        handler.removeMessages(10);
                        Message message = handler.obtainMessage();
                        message.what = 10;
                        handler.sendMessageDelayed(message, 1000);
                        // Refreshes eggNum after each smash so that the next click checks the new
                        // count.
                        loadEggDetail();
                        break;
                    // Bulk smashes skip the flight and unlock the buttons right after the record
                    // popup opens.
                    case 10:
                        loadEggDetail();
                        showSmashRecord(giftBean);
                        setButtonsEnabled(1, true);
                        break;
                    case 100:
                        loadEggDetail();
                        showSmashRecord(giftBean);
                        setButtonsEnabled(1, true);
                        break;
                    default:
                        // Any count other than 1, 10 or 100 just hides the gift image.
                        ivGift.setVisibility(View.INVISIBLE);
                        ivGift.clearAnimation();
                        break;
                }
            }

            @Override
            public void error() {
                super.error();
                RoomBaseNew.getInstance().dismissLoading();
                // doubleHitOn is true while a run is active, so setting it false ends the run. Clearing
                // all messages drops any queued flight or round.
                doubleHitOn = false;
                btnDoubleHit.setChecked(true);
                handler.removeCallbacksAndMessages(null);
                setButtonsEnabled(1, true);
                LogUtils.log("error");
                if (closeListener != null) closeListener.onStateChanged(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                MessageToaster.showShort(e.getMessage());
                RoomBaseNew.getInstance().dismissLoading();
                doubleHitOn = false;
                btnDoubleHit.setChecked(true);
                handler.removeCallbacksAndMessages(null);
                setButtonsEnabled(1, true);
                LogUtils.log("error");
                if (closeListener != null) closeListener.onStateChanged(false);
            }
        });
    }

    /**
     * 砸蛋记录
     */

    private void showSmashRecord(GiftBean giftList) {
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(true)
                .asCustom(new SmashRecordPupop(getContext(), "\u626d\u86cb\u793c\u7269", giftList.getGift()))
                .show();
    }

    /**
     * For times 1, 10 or 100, all four buttons are enabled or disabled together. Any other value,
     * such as the 2 used when a run starts, changes only the three count buttons' enabled state,
     * but sets the checked state of all four, including btnDoubleHit.
     */
    private void setButtonsEnabled(int times, boolean enabled) {
        switch (times) {
            case 1:
            case 10:
            case 100:
                setAllButtons(enabled);
                break;
            default:
                rbOneTime.setEnabled(enabled);
                rbHundredTime.setEnabled(enabled);
                rbTenTime.setEnabled(enabled);
                rbOneTime.setChecked(enabled);
                rbHundredTime.setChecked(enabled);
                rbTenTime.setChecked(enabled);
                btnDoubleHit.setChecked(enabled);
                break;
        }
    }

    /**
     * Changes btnDoubleHit's enabled state but not its checked state; the callers set that
     * separately.
     */
    private void setAllButtons(boolean enabled) {
        rbTenTime.setChecked(enabled);
        rbOneTime.setEnabled(enabled);
        rbHundredTime.setChecked(enabled);
        rbHundredTime.setEnabled(enabled);
        btnDoubleHit.setEnabled(enabled);
        rbOneTime.setChecked(enabled);
        rbTenTime.setEnabled(enabled);
    }

    /**
     * On success it reloads the egg detail so that eggConfig reflects the new setting. Failures go
     * only to BaseObserver's own handling.
     */
    private void configAward(int lotType) {
        ApiFactory.getInstance().eggConfig(lotType, new BaseObserver() {
               @Override
               public void success() {
                   ToastUtil.logInfo("\u914d\u7f6e\u6210\u529f!");
                   loadEggDetail();
               }
           });
    }

    /**
     * Fetches the egg detail and hands the parsed bean to applyEggHome, which updates the counters
     * and the label.
     */
    private void loadEggDetail() {
        ApiFactory.getInstance().eggDetail(new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                applyDetail((EggHomeBean) data);
            }

            protected void applyDetail(EggHomeBean bean) {
                applyEggHome(bean);
            }
        });
    }

    /**
     * Integer.parseInt throws NumberFormatException if the coin field is not a whole number. With
     * eggNum 25, the label is formatted from egg_number with the text "25".
     */
    private void applyEggHome(EggHomeBean eggHomeBean) {
        eggConfig = eggHomeBean.getUser().getEgg_config();
        eggNum = eggHomeBean.getUser().getEgg_num();
        eggCoin = Integer.parseInt(eggHomeBean.getEgg().getCoin());
        ruleUrl = eggHomeBean.getEgg().getRule_url();
        purchasePopup.setmEggCoin(eggCoin);
        tvEggNumber.setText(getContext().getString(R.string.egg_number, String.valueOf(eggNum)));
    }

    /**
     * A purchase changes both the egg count and the coin balance, so both are reloaded on success.
     */
    private void purchaseEggs(int count, String roomId) {
        ApiFactory.getInstance().purchaseHammer(count, roomId, 0, new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("购买成功");
                loadEggDetail();
                loadWallet();
            }
        });
    }

    private void loadWallet() {
        // Asks for the coin, live and invite balances, but only coin is read below.
        ApiFactory.getInstance().getPurse("coin,live,invite", new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                applyWallet((WalletResponse) data);
            }

            @Override
            public void start() {
                super.start();
            }

            protected void applyWallet(WalletResponse bean) {
                // A null coin becomes "", which leaves the popup's previous balance unchanged.
                coinText = bean.getCoin();
                if (coinText == null) {
                    coinText = "";
                }
                if (purchasePopup != null && !TextUtils.isEmpty(coinText)) {
                    purchasePopup.setCoin(Integer.parseInt(coinText));
                }
            }

            @Override
            public void completed() {
                super.completed();
            }
        });

    }

    /**
     * Message 10 starts a gift flight. Message 11 ends one single-smash cycle, fired 500 ms after
     * the flight lands.
     */
    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 10) {
            startGiftAnimation();
        }
        if (msg.what == 11) {
            // This was a plain one-time smash: reset the gift views and unlock all buttons.
            if (!doubleHitPending) {
                ivGiftEndBg.clearAnimation();
                ivGiftEndBg.setVisibility(View.INVISIBLE);
                ivGift.setVisibility(View.GONE);
                ivGift.setX(giftStartX);
                ivGift.setY(giftStartY);
                ivGift.clearAnimation();
                setButtonsEnabled(1, true);
            } else {
                ivGiftEndBg.clearAnimation();
                ivGiftEndBg.setVisibility(View.INVISIBLE);
                ivGift.setVisibility(View.GONE);
                ivGift.setX(giftStartX);
                ivGift.setY(giftStartY);
                ivGift.clearAnimation();
                // In a run, the next smash starts only after this reset. One round takes the
                // network time plus 1000 ms wait, 1000 ms flight and 500 ms spin, so about 2.5 s.
                if (doubleHitOn) {
                    smash(1);
                } else {
                    // The run was stopped mid-cycle; dropping both message kinds keeps stale steps
                    // from firing.
                    handler.removeMessages(10);
                    handler.removeMessages(11);
                }
            }
        }
    }

    /**
     * Both positions are read in window coordinates at run time, so a layout change between rounds
     * is picked up.
     */
    private void startGiftAnimation() {
        int[] outLocation = new int[2];
        ivStart.getLocationInWindow(outLocation);
        giftStartX = outLocation[0];
        giftStartY = outLocation[1];

        int[] gitLocation = new int[2];
        ivGiftEnd.getLocationInWindow(gitLocation);
        int endX = gitLocation[0];
        int endY = gitLocation[1];


        // For example, ivStart at (100, 800) and ivGiftEnd at (300, 200) give diffX 200 and diffY
        // -600, so ivGift moves 200 px right and 600 px up.
        float diffX = endX - giftStartX;
        float diffY = endY - giftStartY;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivGift, "translationX", 0f, diffX);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(ivGift, "translationY", 0f, diffY);

        AnimatorSet animSet = new AnimatorSet();

        animSet.playTogether(objectAnimator, objectAnimator2);
        // One second of travel, matching the one-second delay before message 10.
        animSet.setDuration(1000);
        animSet.start();

        animSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the gift lands, the backdrop spins with a linear interpolator, and message
                // 11 is queued half a second later to end the cycle.
                ivGiftEndBg.setVisibility(View.VISIBLE);
                Animation divAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.an_head_rotate);
                LinearInterpolator lin = new LinearInterpolator();
                divAnimation.setInterpolator(lin);
                ivGiftEndBg.startAnimation(divAnimation);
                // Removing first leaves at most one reset message queued.
                handler.removeMessages(11);
                Message message = handler.obtainMessage();
                message.what = 11;
                handler.sendMessageDelayed(message, 500);

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears queued flight and reset steps so that none of them runs after the views are torn
        // down.
        handler.removeCallbacksAndMessages(null);
    }

    @OnClick(2131296731)
    public void GetEggBtn() {
        if (null != enterRoomResponse && null != enterRoomResponse.getEgg() && !enterRoomResponse.getEgg().getProps_city_url().isEmpty()) {
            StringBuilder sb = new StringBuilder();
            sb.append(enterRoomResponse.getEgg().getProps_city_url());
            sb.append("?");
            sb.append("user_id");
            sb.append("=");
            sb.append(UserManager.getInstance().getUserId());
            String url = sb.toString();
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("BANNER_URL", url);
            intent.putExtra("BANNER_TYPE", "1");
            // The same request code is checked in onActivityResult to reload the egg count after
            // returning.
            startActivityForResult(intent, 2500002);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only reloads when both codes match this request; any other result is ignored.
        if (requestCode == 2500002 && resultCode == 2500002) {
            loadEggDetail();
        }
    }
}
