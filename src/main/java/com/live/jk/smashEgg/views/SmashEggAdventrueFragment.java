/*
 * Runs the egg-smashing panel. It loads the user's egg count, egg price, rule and shop links, and
 * coin balance from the server, and sends smash requests for 1, 10 or 100 eggs. A single smash
 * shows the dropped gift and queues message 10 on timerHandler; handleMsg then starts a fly
 * animation, and when that ends it posts message 11. Message 11 resets the gift and, in double-hit
 * mode, sends the next single smash, so the loop runs until the mode is switched off or a request
 * fails. Results of 10 or 100 eggs appear in a record popup instead. The count buttons stay
 * disabled while a request or animation is in flight, and stateListener hears when the continuous
 * mode starts or stops.
 */
package com.live.jk.smashEgg.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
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

import unnamed.MessageToaster;
import unnamed.ImageLoader;
import unnamed.ToastUtil;
import unnamed.WeakHandler;
import unnamed.AwardSetDialog;
import unnamed.CommonDialog;
import unnamed.LogUtils;
import com.lxj.xpopup.XPopup;

public class SmashEggAdventrueFragment extends Fragment implements WeakHandler.MessageListener {

    @BindView(R.id.ll_contain)
    LinearLayout llContain;
    @BindView(R.id.iv_start)
    ImageView ivStart;
    @BindView(R.id.iv_gift_end)
    ImageView ivGiftEnd;
    @BindView(R.id.iv_gift_end_bg)
    ImageView ivGiftEndBg;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_egg_number)
    TextView tvEggNumber;
    @BindView(R.id.rb_one_time)
    RadioButton rbOneTime;
    @BindView(R.id.rb_hundred_time)
    RadioButton rbHundredTime;
    @BindView(R.id.rb_ten_time)
    RadioButton rbTenTime;
    @BindView(R.id.btn_double_hit)
    RadioButton btnDoubleHit;
    @BindView(R.id.btn_egg_settings)
    ImageView btnEggSettings;
    @BindView(R.id.btn_winning_record)
    ImageView btnWinningRecord;
    @BindView(R.id.btn_smash_egg_explain)
    ImageView btnSmashEggExplain;

    /**
     * Window position of ivStart, taken when each animation starts; message 11 moves ivGift back
     * to it.
     */
    private int giftStartX;
    private int giftStartY;
    /**
     * Receives smashing-state changes and close requests. It may be null, so every call is
     * guarded.
     */
    private SmashStateListener stateListener;

    /**
     * 当前砸蛋设置
     */
    private int awardConfig = 0;
    /**
     * 扭蛋剩余数量
     */
    private int eggCount = 0;
    /**
     * Coins per egg from the last egg-detail load; it is also pushed into purchasePopup.
     */
    private int eggPrice = 0;
    private PurchasePopup purchasePopup;
    /**
     * Coin balance as text from the wallet call. It stays null until that call succeeds and is
     * parsed to int whenever the purchase popup is filled.
     */
    private String coinBalance;
    /**
     * handleMsg acts on what 10 (start the gift animation) and what 11 (reset after the animation
     * and maybe continue).
     */
    private WeakHandler timerHandler;

    private EnterRoomResponse roomResponse;
    /**
     * True while continuous single smashes run; the double-hit button toggles it, and both error
     * paths and startAutoSmash force it false.
     */
    private boolean doubleHitActive;
    /**
     * Set true by the double-hit button and startAutoSmash, and false by the 1/10/100 buttons.
     * Message 11 uses it to choose between a plain reset and the loop branch.
     */
    private boolean autoSmashing = false;
    private String ruleUrl;


    /**
     * Shop page opened by GetEggBtn; set from the room response in the constructor and replaced on
     * every egg-detail load.
     */
    private String propsCityUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before the loads start so their callbacks can update it; the price passed here is
        // the starting 0, which applyEggHome replaces.
        purchasePopup = new PurchasePopup(getContext(), eggPrice);
        initHandler();
        // Both requests start before the view exists, while applyEggHome writes to tvEggNumber,
        // which is bound only in onCreateView.
        loadData();
    }

    private void loadData() {
        loadEggDetail();
        loadPurse();
    }

    private void initHandler() {
        timerHandler = new WeakHandler(this);
    }

    public SmashEggAdventrueFragment(EnterRoomResponse response) {
        roomResponse = response;
        // The shop link is read at once, so the response and its egg-risk part must be non-null.
        propsCityUrl=roomResponse.getEgg_risk().getProps_city_url();
    }

    /**
     * Leaves roomResponse and propsCityUrl null until an egg-detail load fills propsCityUrl.
     */
    public SmashEggAdventrueFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.smash_egg_adventure_bottom_fragment, container, false);
        // Fills the @BindView fields from the inflated layout and connects the @OnClick methods.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Each smash button first compares eggCount with the number it spends (1, 10 or 100). If there
     * are too few, it offers a dialog leading to GetEggBtn; otherwise it disables the buttons and
     * sends the request. For example, with eggCount 9, tapping ten shows the dialog and sends
     * nothing.
     */
    @OnClick({R.id.iv_close, R.id.tv_charge_egg, R.id.rb_one_time, R.id.rb_hundred_time, R.id.rb_ten_time, R.id.btn_double_hit, R.id.btn_smash_egg_explain, R.id.btn_egg_settings, R.id.btn_winning_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_double_hit:
                // With no eggs, any running loop also stops: pending 10/11 messages are dropped,
                // and the listener hears false only if the loop was running.
                if (eggCount < 1) {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setContent("扭蛋数量不足，请获取扭蛋");
                    dialog.setConfirmText("获取");
                    dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            GetEggBtn();
                        }
                    });
                    dialog.show();
                    btnDoubleHit.setChecked(true);
                    timerHandler.removeMessages(10);
                    timerHandler.removeMessages(11);
                    setButtonsEnabled(1,true);
                    if (doubleHitActive && stateListener != null) stateListener.onSmashStateChanged(false);
                    doubleHitActive = false;
                    return;
                }
                // Makes message 11 take the loop branch for smashes started here.
                autoSmashing = true;
                if (doubleHitActive) {
                    // 当前是开启状态，需要关闭
                    btnDoubleHit.setChecked(true);
                    // Switching off only re-enables buttons. A request or animation already in
                    // flight still finishes, and message 11 then sees doubleHitActive false and
                    // ends the loop.
                    setButtonsEnabled(1,true);
                    if (stateListener != null) {
                        stateListener.onSmashStateChanged(false);
                    }
                } else {
                    // 当前是关闭状态，点击后变为开启
                    btnDoubleHit.setChecked(false);
                    smashEggs(1);
                    // Count 2 falls to the default branch of setButtonsEnabled, which disables and
                    // unchecks the three count buttons and unchecks btnDoubleHit but leaves it
                    // enabled, so it can be tapped again to stop.
                    setButtonsEnabled(2,false);
                    if (stateListener != null) {
                        stateListener.onSmashStateChanged(true);
                    }
                }
                // 切换状态
                doubleHitActive = !doubleHitActive;
                break;
            case R.id.iv_close:
                if (stateListener != null) {
                    stateListener.onClose();
                }
                break;
            case R.id.tv_charge_egg:
                // coinBalance must already be loaded; Integer.parseInt throws on null or
                // non-numeric text.
                purchasePopup.setCoin(Integer.parseInt(coinBalance));
                purchasePopup.setPurchaseListener(new PurchaseHammerDialog.PurchaseListener() {
                    @Override
                    public void purchase(int count) {
                        // The room id is read when a purchase is confirmed, not when the popup
                        // opens.
                        purchaseEggs(count, RoomBaseNew.getInstance().getRoomId());
                    }
                });
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(Boolean.TRUE)
                        .isDestroyOnDismiss(true)
                        .asCustom(purchasePopup)
                        .show();
                break;
            case R.id.btn_smash_egg_explain: {
                new XPopup.Builder(getContext())
                        .hasShadowBg(Boolean.FALSE)
                        .dismissOnTouchOutside(true)
                        .asCustom(new EggeXplainPopup(getContext(), ruleUrl)).show();
                break;
            }
            case R.id.btn_egg_settings: {
                // The popup opens with the current awardConfig. A change goes to configEgg, which
                // reloads details on success, so awardConfig follows the server.
                AwardSetPupop pupop = new AwardSetPupop(getContext(), awardConfig);
                pupop.setAwardSwtichListener(new AwardSetDialog.OnSwitchListener() {
                    @Override
                    public void onSwitchChanged(int type) {
                        configEgg(type);
                    }
                });
                new XPopup.Builder(getContext())
                        .hasShadowBg(Boolean.FALSE)
                        .dismissOnTouchOutside(true)
                        .asCustom(pupop)
                        .show();
                break;
            }
            //奖励记录
            case R.id.btn_winning_record:
                new XPopup.Builder(getContext())
                        .dismissOnTouchOutside(true)
                        .hasShadowBg(Boolean.FALSE)
                        .isDestroyOnDismiss(true)
                        .asCustom(new WinningRecordPupop(getContext(),1))
                        .show();
                break;
            case R.id.rb_one_time:
                if (eggCount < 1) {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setContent("扭蛋数量不足，请获取扭蛋");
                    dialog.setConfirmText("获取");
                    dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            GetEggBtn();
                        }
                    });
                    dialog.show();
                } else {
                    // With autoSmashing false, message 11 after a single smash only resets the
                    // gift and re-enables the buttons.
                    autoSmashing = false;
                    setButtonsEnabled(1,false);
                    smashEggs(1);
                }
                break;
            case R.id.rb_hundred_time:
                if (eggCount < 100) {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setContent("扭蛋数量不足，请获取扭蛋");
                    dialog.setConfirmText("获取");
                    dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            GetEggBtn();
                        }
                    });
                    dialog.show();
                } else {
                    autoSmashing = false;
                    // 100 and 10 both reach setSmashButtonsEnabled, the same as 1.
                    setButtonsEnabled(100,false);
                    smashEggs(100);
                }
                break;
            case R.id.rb_ten_time:
                if (eggCount < 10) {
                    CommonDialog dialog = new CommonDialog(getContext());
                    dialog.setContent("扭蛋数量不足，请获取扭蛋");
                    dialog.setConfirmText("获取");
                    dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            GetEggBtn();
                        }
                    });
                    dialog.show();
                } else {
                    autoSmashing = false;
                    setButtonsEnabled(10,false);
                    smashEggs(10);
                }
                break;
        }
    }

    /**
     * Reloads egg details and wallet, as on creation.
     */
    public void refresh() {
        loadData();
    }

    // 清除所有待处理的消息
    public void stopTimer() {
        // Passing null clears every pending message and callback, which halts the double-hit loop
        // between steps; a request already sent still returns.
        if (timerHandler != null) {
            timerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Puts the controls in the idle state. autoSmashing becomes true but doubleHitActive stays
     * false, so no loop starts until the double-hit button is tapped.
     */
    public void startAutoSmash() {
        autoSmashing = true;
        doubleHitActive = false; // 风险模式开始时不开启双击模式
        btnDoubleHit.setChecked(true); // 初始状态为关闭
        setButtonsEnabled(1, true); // 确保按钮可用
        if (stateListener != null) {
            stateListener.onSmashStateChanged(false); // 通知当前是非砸蛋状态
        }
    }


    /**
     * Callback from this panel to its host: smashing-mode changes and a close request from
     * ivClose.
     */
    interface SmashStateListener {
        void onSmashStateChanged(boolean isSmashing);
        void onClose();
    }

    // 供外部设置监听器
    public void setOnCloseListener(SmashStateListener listener) {
        // Sets the whole state listener, not only the close callback.
        this.stateListener = listener;
    }

    /**
     * Sends one smash request for count eggs. The observer's start() shows the room loading
     * indicator, and success and both failure paths hide it. count then selects how
     * handleSmashResult shows the result.
     */
    public void smashEggs(int count) {
        ApiFactory.getInstance().smashEgg(count, 1, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                GiftBean bean = (GiftBean) o;
                handleSmashResult(bean);
            }

            @Override
            public void start() {
                super.start();
                RoomBaseNew.getInstance().showLoading();
            }

            protected void handleSmashResult(GiftBean bean) {
                RoomBaseNew.getInstance().dismissLoading();
                // For 1, the gift is shown and message 10 is queued for 1000 ms later. For 10 and
                // 100, a record popup opens and the buttons are re-enabled at once. Any other
                // count only hides the gift and leaves the buttons as they are.
                switch (count) {
                    case 1:
                        if (bean.getGift().size() > 0) {
                            GiftsMessageListDataCurson curson = new GiftsMessageListDataCurson(SmashEggAdventrueFragment.this.getContext());
                            // With several gifts, each loaded logo replaces the last in the same
                            // ImageView, so the last gift that has an id is the one shown.
                            for (GiftBean.GiftListBean giftItem : bean.getGift()) {
                                //显示掉落礼物
                                ivGift.setVisibility(View.VISIBLE);
                                // A gift without an id is skipped.
                                if (giftItem.getGift_id() == null) {
                                    continue;
                                }
                                SystemGiftListBean.ListBean gift = curson.selectGift(giftItem.getGift_id());
                                ImageLoader.loadCircleImage(ivGift, gift.getLogo());
                            }
                        }
                        // An earlier pending 10 is dropped first, so only one animation start is
                        // queued even if results arrive close together.
                        timerHandler.removeMessages(10);
                        Message message = timerHandler.obtainMessage();
                        message.what = 10;
                        timerHandler.sendMessageDelayed(message, 1000);
                        // The count is reloaded after every smash so eggCount and its label follow
                        // the server.
                        loadEggDetail();
                        break;
                    case 10:
                        loadEggDetail();
                        showSmashRecord(bean);
                        setButtonsEnabled(1,true);
                        break;
                    case 100:
                        loadEggDetail();
                        showSmashRecord(bean);
                        setButtonsEnabled(1,true);
                        break;
                    default:
                        ivGift.setVisibility(View.INVISIBLE);
                        ivGift.clearAnimation();
                        break;
                }
            }

            @Override
            public void error() {
                super.error();
                RoomBaseNew.getInstance().dismissLoading();
                doubleHitActive = false;
                btnDoubleHit.setChecked(true);
                timerHandler.removeCallbacksAndMessages(null);
                setButtonsEnabled(1, true);
                if (stateListener != null) {
                    stateListener.onSmashStateChanged(false); // 确保状态正确
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                MessageToaster.showShort(throwable.getMessage());
                RoomBaseNew.getInstance().dismissLoading();
                doubleHitActive = false;
                btnDoubleHit.setChecked(true);
                timerHandler.removeCallbacksAndMessages(null);
                setButtonsEnabled(1, true);
                LogUtils.log("error");
                if (stateListener != null) {
                    stateListener.onSmashStateChanged(false); // 确保状态正确
                }
            }
        });
    }

    /**
     * Lists the gifts from a batch of 10 or 100 in one popup.
     */
    private void showSmashRecord(GiftBean bean) {
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(true)
                .asCustom(new SmashRecordPupop(getContext(), "扭蛋礼物", bean.getGift()))
                .show();
    }

    /**
     * 次数为 1、10、100 时统一切换按钮的可用与选中状态，
     * 其余情况同时设置所有按钮及双击按钮的选中状态
     */
    private void setButtonsEnabled(int count, boolean enabled) {
        switch (count) {
            case 1:
            case 10:
            case 100:
                setSmashButtonsEnabled(enabled);
                break;
            // Reached only for counts other than 1, 10 and 100; callers pass 2 here. This is the
            // only branch that leaves btnDoubleHit's enabled state as it was.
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
     * The checked state of the count buttons follows enabled, so disabling also unchecks all
     * three. btnDoubleHit has only its enabled state changed here.
     */
    private void setSmashButtonsEnabled(boolean enabled) {
        rbTenTime.setChecked(enabled);
        rbOneTime.setEnabled(enabled);
        rbHundredTime.setChecked(enabled);
        rbHundredTime.setEnabled(enabled);
        btnDoubleHit.setEnabled(enabled);
        rbOneTime.setChecked(enabled);
        rbTenTime.setEnabled(enabled);
    }

    /**
     * 扭蛋配置
     */

    private void configEgg(int type) {
        // Sends the chosen award setting; on success, details are reloaded so awardConfig matches
        // what the server stored.
        ApiFactory.getInstance().eggConfig(type, new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("配置成功!");
                loadEggDetail();
            }
        });
    }

    private void loadEggDetail() {
        ApiFactory.getInstance().eggDetail(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                EggHomeBean bean = (EggHomeBean) o;
                handleEggHome(bean);
            }

            protected void handleEggHome(EggHomeBean bean) {
                applyEggHome(bean);
            }
        });
    }

    /**
     * Copies the user's setting and egg count and the egg-risk price and links into fields. The
     * price arrives as text and is parsed with parseInt, then passed to the purchase popup.
     */
    private void applyEggHome(EggHomeBean bean) {
        awardConfig = bean.getUser().getEgg_config();
        eggCount = bean.getUser().getEgg_num_risk();
        eggPrice = Integer.parseInt(bean.getEgg_risk().getCoin());
        propsCityUrl = bean.getEgg_risk().getProps_city_url();
        ruleUrl = bean.getEgg_risk().getRule_url();
        purchasePopup.setmEggCoin(eggPrice);
        tvEggNumber.setText(getContext().getString(R.string.egg_number, String.valueOf(eggCount)));
    }

    private void loadPurse() {
        // The first argument names the wallet parts requested; only the coin balance is used here.
        ApiFactory.getInstance().getPurse("coin,live,invite", new BaseEntityObserver() {

            @Override
            public void start() {
                super.start();
            }

            @Override
            public void success(Object o) {
                WalletResponse response = (WalletResponse) o;
                handleWallet(response);
            }

            protected void handleWallet(WalletResponse item) {
                coinBalance = item.getCoin();
                if (purchasePopup != null) {
                    purchasePopup.setCoin(Integer.parseInt(coinBalance));
                }
            }

            @Override
            public void completed() {
                super.completed();
            }
        });
    }

    /**
     * Buys count eggs for the given room. On success both the egg count and the coin balance
     * change, so both are reloaded.
     */
    private void purchaseEggs(int count, String roomId) {
        ApiFactory.getInstance().purchaseHammer(count, roomId, 1, new BaseObserver() {
            @Override
            public void success() {
                ToastUtil.logInfo("购买成功");
                loadEggDetail();
                loadPurse();
            }
        });
    }

    @Override
    public void handleMsg(Message msg) {
        if (msg.what == 10) {
            playGiftAnimation();
        }

        if (msg.what == 11) {
            // 非自动砸蛋模式：复位礼物并恢复按钮
            if (!autoSmashing) {
                ivGiftEndBg.clearAnimation();
                ivGiftEndBg.setVisibility(View.INVISIBLE);
                ivGift.setVisibility(View.GONE);
                ivGift.setX(giftStartX);
                ivGift.setY(giftStartY);
                ivGift.clearAnimation();
                setButtonsEnabled(1,true);
            } else {
                // 自动砸蛋模式，正常处理
                ivGiftEndBg.clearAnimation();
                ivGiftEndBg.setVisibility(View.INVISIBLE);
                ivGift.setVisibility(View.GONE);
                ivGift.setX(giftStartX);
                ivGift.setY(giftStartY);
                ivGift.clearAnimation();

                // 双击模式下继续发送新请求
                if (doubleHitActive) {
                    smashEggs(1);
                } else {
                    timerHandler.removeMessages(10);
                    timerHandler.removeMessages(11);
                }
            }
        }
    }

    /**
     * The gap between the window positions of ivStart and ivGiftEnd is how far ivGift moves over
     * 1000 ms. For example, a start at (100, 800) and an end at (300, 200) give a translation of
     * (200, -600).
     */
    private void playGiftAnimation() {
        int[] giftStartLocation = new int[2];
        ivStart.getLocationInWindow(giftStartLocation);
        giftStartX = giftStartLocation[0];
        giftStartY = giftStartLocation[1];
        int[] giftEndLocation = new int[2];
        ivGiftEnd.getLocationInWindow(giftEndLocation);
        int giftEndX = giftEndLocation[0];
        int giftEndY = giftEndLocation[1];
        float toX = giftEndX - giftStartX;
        float toY = giftEndY - giftStartY;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ivGift, "translationX", 0, toX);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ivGift, "translationY", 0, toY);
        AnimatorSet giftSet = new AnimatorSet();
        giftSet.playTogether(animatorX, animatorY);
        giftSet.setDuration(1000);
        giftSet.start();

        giftSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Each loop step takes about 1000 ms delay, plus 1000 ms of flight, plus 500 ms
                // before message 11, plus the request time.
                ivGiftEndBg.setVisibility(View.VISIBLE);
                Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.an_head_rotate);
                LinearInterpolator lin = new LinearInterpolator();
                operatingAnim.setInterpolator(lin);
                ivGiftEndBg.startAnimation(operatingAnim);

                // 延时发送消息，复位礼物并决定是否继续抽奖
                timerHandler.removeMessages(11);
                Message message = timerHandler.obtainMessage();
                message.what = 11;
                timerHandler.sendMessageDelayed(message, 500);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    @OnClick(2131296731)
    public void GetEggBtn() {
        if(!propsCityUrl.isEmpty()){
            String url = propsCityUrl+"?user_id="+ UserManager.getInstance().getUserId();
            Intent intent = new Intent(getContext(), WebviewActivity.class);
            intent.putExtra("BANNER_URL", url);
            intent.putExtra("BANNER_TYPE", "1");
            startActivityForResult(intent, 2500002);
        } else
        {
            ToastUtil.logInfo("暂无获取途径.");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Egg details are reloaded only when the page returns a result code equal to the request
        // code.
        if (requestCode == 2500002 && resultCode == 2500002) {
            loadEggDetail();   // 获取当前剩余扭蛋
        }
    }
}
