/*
 * Bottom-aligned dialog for choosing recipients and a gift, backpack item or lucky bag, then
 * passing the item, a count and the recipient list to a SendCallback. Three child fragments report
 * selections through one shared GiftSelectCallback; tab clicks swap the visible fragment and set
 * the static sendMode (4 gift, 5 backpack, 6 lucky bag) that every send path branches on. A normal
 * send goes straight from the send button to the callback. The combo path counts taps on the
 * time-remain area and restarts a circular countdown; when the countdown reports zero, it posts
 * handler messages that shrink the total until the balance or stock covers it, then sends. Callers
 * set sourceType, hideLuckyBag and the callbacks and then call showForUser or showForUsers, all
 * before the view is built, because onCreateView reads them.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.fragment.BagFragment;
import com.live.jk.broadcaster.views.fragment.GiftFragment;
import com.live.jk.broadcaster.views.fragment.LuckyBagFragment;
import com.live.jk.home.views.ui.CircleTextProgressbar;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MyCoinDotResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;

/**
 * Acts as click listener for every clickable view wired in onCreateView. The WeakHandler delivers
 * the combo-send messages to handleMsg through the MessageListener interface. The RadioGroup
 * listener is registered, but its callback has an empty body.
 */
public class GiftDialog extends DialogFragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, WeakHandler.MessageListener {
    /**
     * Candidate recipients for the horizontal list. showForUsers fills it and showForUser empties
     * it. onCreateView hands it to UserListAdapter, so it must be assigned before the dialog's
     * view is created.
     */
    private List<ToUser> users = new ArrayList<>();
    /**
     * 是否显示单个用户
     */
    private ToUser selectedUser;
    private RadioGroup sourceGroup;
    private LinearLayout countLayout;
    private EditText countEdit;
    private TextView addButton;
    private TextView minusButton;
    private RecyclerView userList;
    private UserListAdapter userAdapter;
    private View backpackLine;
    private TextView backpackTab;
    private View giftLine;
    private TextView giftTab;
    private GiftFragment giftFragment;
    private BagFragment bagFragment;
    private Fragment currentFragment;
    private LinearLayout allSendContainer;
    private TextView allSendText;
    private TextView coinTotalText;
    private TextView moneyText;
    private RelativeLayout giftBtnLayout;
    private RoundedImageView avatarImage;
    private TextView nameText;
    private CheckGiftResponse selectedGift;
    private SendCallback sendCallback;
    private RelativeLayout contentLayout;
    /**
     * Count text kept in step with countEdit by its TextWatcher and the +/- buttons. Every
     * successful send and dismiss puts it back to "1".
     */
    private String giftCount = "1";
    /**
     * Receives the combo messages posted by the countdown listener and by handleMsg itself, and
     * routes them to handleMsg.
     */
    private WeakHandler handler = new WeakHandler(this);
    private CircleTextProgressbar countdownBar;
    private LinearLayout timeRemainLayout;
    /**
     * Set once a combo tap finds the total unaffordable or the stock too small. While it is true,
     * further taps no longer raise count. Only dismiss clears it.
     */
    private boolean insufficientBalance = false;
    private TextView numText;
    /**
     * Number of combo taps since the last combo send; handleMsg puts it back to 0 after each combo
     * send.
     */
    private int count;
    /**
     * Units for the combo send: count × giftCount. handleMsg may lower it step by step until it
     * fits the balance or stock.
     */
    private int sendTimes;
    private double totalCost;
    /**
     * Wallet balance as a decimal string. It is filled asynchronously by the getCoinDot request
     * and later by setMoneyText, and stays null until one of them runs.
     */
    private String coinBalance;
    /**
     * Static, so its value is shared by every instance of this dialog and keeps its last tab's
     * mode between showings. Each show* method overwrites it.
     */
    private static int sendMode;
    private LuckyBagFragment luckyBagFragment;
    private TextView luckyBagTab;
    private View luckyBagLine;
    private CheckGiftResponse selectedLuckyBagGift;
    private boolean hideLuckyBag;
    /**
     * Recipients of the latest send. sendGift and sendAllGifts rebuild it, and the combo send in
     * handleMsg reuses it.
     */
    private ArrayList<ToUser> sendUsers;
    /**
     * A value of 1 opens the dialog on the backpack tab; any other value opens it on the gift tab.
     * It is read in onCreateView.
     */
    private int sourceType;
    private PayCallback payCallback;
    private ImageView luckyBagRuleIcon;

    /**
     * Each mode uses its own pair of message codes: a "check" code posted when the countdown hits
     * zero (2, 8, 14) and a "send" code (3, 9, 15). A check either schedules the send or reposts
     * itself with sendTimes one lower.
     */
    @Override
    public void handleMsg(Message msg) {
        // Evaluated before branching, so the callback can tell the gift tab apart from the
        // backpack and lucky bag tabs, which both yield false.
        boolean isGift = currentFragment instanceof GiftFragment;
        contentLayout.setVisibility(View.GONE);
        // Gift mode: a check passes when the balance covers the unit coin price times sendTimes.
        if (sendMode == 4) {
            if (msg.what == 2) {
                // Example: balance 120, coin 10, sendTimes 15. The checks fail at 150, 140 and
                // 130, lowering sendTimes to 12. At 120 the check passes and message 3 sends 12.
                if (Double.parseDouble(coinBalance) >= (Double.parseDouble(selectedGift.getCoin()) * sendTimes)) {
                    // Clearing pending sends and checks first means that several queued checks
                    // collapse into one scheduled send.
                    handler.removeMessages(3);
                    handler.removeMessages(2);
                    Message msg1 = handler.obtainMessage();
                    msg1.what = 3;
                    handler.sendMessageDelayed(msg1, 1);
                } else {
                    // When unaffordable, any pending check is replaced by a fresh one 1 ms later.
                    // Because sendTimes is lowered right after posting, the retry sees the smaller
                    // total.
                    handler.removeMessages(2);
                    Message msg2 = handler.obtainMessage();
                    msg2.what = 2;
                    handler.sendMessageDelayed(msg2, 1);
                    sendTimes--;
                }
            } else if (msg.what == 3) {
                // Sends the possibly reduced sendTimes as the count, then resets the tap counter
                // and the count field for the next combo.
                sendCallback.sendGiftClickCallback(isGift, selectedGift, String.valueOf(sendTimes), sendUsers);
                count = 0;
                countEdit.setText("1");
                giftCount = "1";
            }
        } else if (sendMode == 5) {
            // Backpack mode compares against the item's stock (gift_num) instead of the wallet,
            // since bag items are already owned.
            if (msg.what == 8) {
                // Example: stock 4, sendTimes 6. The checks fail at 6 and 5. At 4 the check
                // passes, and message 9 sends 4.
                if (Integer.parseInt(selectedGift.getGift_num()) >= sendTimes) {
                    handler.removeMessages(9);
                    Message msg1 = handler.obtainMessage();
                    msg1.what = 9;
                    handler.sendMessageDelayed(msg1, 1);
                } else {
                    handler.removeMessages(8);
                    Message msg2 = handler.obtainMessage();
                    msg2.what = 8;
                    handler.sendMessageDelayed(msg2, 1);
                    sendTimes--;
                }
            } else if (msg.what == 9) {
                sendCallback.sendGiftClickCallback(isGift, selectedGift, String.valueOf(sendTimes), sendUsers);
                count = 0;
                countEdit.setText("1");
                giftCount = "1";
            }
        } else if (sendMode == 6) {
            // Lucky bag mode prices against selectedLuckyBagGift, which is kept separately from
            // selectedGift.
            if (msg.what == 14) {
                if (Double.parseDouble(coinBalance) >= (Double.parseDouble(selectedLuckyBagGift.getCoin()) * sendTimes)) {
                    handler.removeMessages(15);
                    handler.removeMessages(14);
                    Message msg1 = handler.obtainMessage();
                    msg1.what = 15;
                    handler.sendMessageDelayed(msg1, 1);
                } else {
                    handler.removeMessages(14);
                    Message msg2 = handler.obtainMessage();
                    msg2.what = 14;
                    handler.sendMessageDelayed(msg2, 1);
                    sendTimes--;
                }
            } else if (msg.what == 15) {
                // Lucky bags go through sendLuckBagClickCallback rather than
                // sendGiftClickCallback.
                sendCallback.sendLuckBagClickCallback(isGift, selectedLuckyBagGift, String.valueOf(sendTimes), sendUsers);
                count = 0;
                countEdit.setText("1");
                giftCount = "1";
            }
        }
    }

    /**
     * Must be called before the dialog is shown, because only onCreateView reads it.
     */
    public void setSourceType(int type) {
        sourceType = type;
    }

    /**
     * Applied at the end of onCreateView. The tab and its underline become INVISIBLE, so they
     * still take up layout space.
     */
    public void setHideLuckyBag(boolean hide) {
        this.hideLuckyBag = hide;
    }

    /**
     * When set, the pay button calls this instead of starting PayActivity.
     */
    public void setPayCallback(PayCallback payCallback) {
        this.payCallback = payCallback;
    }


    public interface PayCallback {
        void onPay();
    }

    /**
     * The String parameter named location carries the count as text: giftCount for a normal send,
     * sendTimes for a combo send, and the item's gift_num for send-all.
     */
    public interface SendCallback {
        void sendGiftClickCallback(boolean isGift, CheckGiftResponse gift, String location, List<ToUser> users);

        void sendLuckBagClickCallback(boolean isGift, CheckGiftResponse gift, String location, List<ToUser> users);

        void sendBagAllGiftClickCallback(boolean isGift, CheckGiftResponse gift, String location, ToUser users);
    }

    public void setSendCallback(SendCallback sendCallback) {
        this.sendCallback = sendCallback;
    }

    /**
     * Implemented by giftSelectListener. The child fragments call it so this dialog learns the
     * current selection and the backpack total.
     */
    public interface GiftSelectCallback {
        void onGiftSelected(CheckGiftResponse gift);

        void onGiftListSelected(List<CheckGiftResponse> list);

        void onBagGiftSelected(CheckGiftResponse gift);

        void onLuckyBagGiftSelected(CheckGiftResponse gift);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A style value of 0 is DialogFragment.STYLE_NORMAL, so the look comes from the supplied
        // theme.
        setStyle(0, R.style.giftDialog);
        Log.d("onCreate()", sourceType + "=mValue");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature has to be dropped before content is attached, so this runs ahead of
        // inflation.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_gift_dialog, container);
        giftBtnLayout = view.findViewById(R.id.songli_btn_layout);
        avatarImage = view.findViewById(R.id.gift_user_avater);
        nameText = view.findViewById(R.id.gift_user_name);
        luckyBagRuleIcon = view.findViewById(R.id.iv_lucky_bag_rule);
        luckyBagRuleIcon.setOnClickListener(this);
        userList = view.findViewById(R.id.rv_user);
        countLayout = view.findViewById(R.id.rl_count);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        userList.setLayoutManager(linearLayoutManager);
        userAdapter = new UserListAdapter(users);
        userList.setAdapter(userAdapter);
        sourceGroup = view.findViewById(R.id.rg_gift_source);
        sourceGroup.setOnCheckedChangeListener(this);
        // All three fragments are created fresh on every view creation and share
        // giftSelectListener, so their selections land in this dialog's fields.
        giftFragment = new GiftFragment();
        giftFragment.prepareGifts(giftSelectListener);
        bagFragment = new BagFragment();
        bagFragment.setCallback(giftSelectListener);
        luckyBagFragment = new LuckyBagFragment();
        luckyBagFragment.setCallback(giftSelectListener);
        ((RadioButton) sourceGroup.getChildAt(0)).setChecked(false);
        view.findViewById(R.id.tv_send).setOnClickListener(this);
        view.findViewById(R.id.tv_pay).setOnClickListener(this);
        giftTab = view.findViewById(R.id.tv_gift);
        countEdit = view.findViewById(R.id.tv_gift_count);
        addButton = view.findViewById(R.id.gift_add_btn);
        minusButton = view.findViewById(R.id.gift_jian_btn);
        giftTab.setOnClickListener(this);
        backpackTab = view.findViewById(R.id.tv_backpack);
        giftLine = view.findViewById(R.id.vi_gift);
        backpackLine = view.findViewById(R.id.vi_backpack);
        backpackTab.setOnClickListener(this);
        luckyBagTab = view.findViewById(R.id.tv_lucky_bag);
        luckyBagLine = view.findViewById(R.id.vi_luck_bag);
        luckyBagTab.setOnClickListener(this);
        allSendContainer = view.findViewById(R.id.ll_all_send_contain);
        coinTotalText = view.findViewById(R.id.tv_bag_total_gift_coin);
        allSendText = view.findViewById(R.id.tv_all_send);
        allSendText.setOnClickListener(this);
        addButton.setOnClickListener(this);
        minusButton.setOnClickListener(this);
        moneyText = view.findViewById(R.id.tv_money);
        contentLayout = view.findViewById(R.id.rl_content);
        // Picks the opening tab. This also sets sendMode and selectedGift through the show*
        // method.
        if (sourceType == 1) {
            showBackpack();
        } else {
            showGift();
        }
        //圆形进度条
        countdownBar = view.findViewById(R.id.tv_circle_progressbar);
        countdownBar.setProgressColor(Color.parseColor("#eebe8b"));
        //设置监听
        countdownBar.setCountdownProgressListener(0, new CircleTextProgressbar.OnCountdownProgressListener() {
            @Override
            public void onProgress(int what, int progress) {
                if (progress == 0) {
                    if (sendMode == 4) {
                        handler.getLooper();
                        Message msg = handler.obtainMessage();
                        msg.what = 2;
                        handler.sendMessageDelayed(msg, 1);
                    } else if (sendMode == 5) {
                        handler.getLooper();
                        Message msg = handler.obtainMessage();
                        msg.what = 8;
                        handler.sendMessageDelayed(msg, 1);
                    } else if (sendMode == 6) {
                        handler.getLooper();
                        Message msg = handler.obtainMessage();
                        msg.what = 14;
                        handler.sendMessageDelayed(msg, 1);
                    }
                }
            }
        });
        numText = view.findViewById(R.id.tv_num);
        timeRemainLayout = view.findViewById(R.id.time_remain_layout);
        timeRemainLayout.setOnClickListener(this);
        // 获取用户当前钱包余额
        GiftManager.getInstance().getCoinDot(new BaseEntityObserver() {
            @Override
            public void success(Object obj) {
                MyCoinDotResponse rsp = (MyCoinDotResponse) obj;
                showCoinDot(rsp);
            }

            protected void showCoinDot(MyCoinDotResponse rsp) {
                coinBalance = rsp.getCoin();
                moneyText.setText(rsp.getCoin());
            }
        });
        countLayout.setOnClickListener(this);
        countEdit.setText("1");
        // Selection uses two flags per ToUser: isAll, which the adapter renders, and isChecked,
        // which decides who receives the gift. View type 0 is handled as the select-all entry.
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int i) {
                ToUser user = (ToUser) userAdapter.getData().get(i);
                int type = userAdapter.getItemViewType(i);
                if (type == 0) {
                    // Toggles the all entry: every user is checked or unchecked via
                    // selectAllUsers, and this entry's own all flag is then flipped.
                    if (user.isAll()) {
                        selectAllUsers(true);
                        user.setAll(false);
                    } else {
                        selectAllUsers(false);
                        user.setAll(true);
                    }
                } else {
                    // Unchecking a user sets every entry's all flag to true and clears this user's
                    // check.
                    if (user.isChecked()) {
                        setUserChecked(user, i, true);
                        user.setChecked(false);
                    } else {
                        // Checking a user then sets every entry's all flag to whether anyone is
                        // still unchecked; it becomes false once all users are checked.
                        user.setChecked(true);
                        boolean hasUnchecked = hasUncheckedUser();

                        for (int j = 0; j < userAdapter.getData().size(); j++) {
                            ToUser item = (ToUser) userAdapter.getData().get(j);
                            item.setAll(hasUnchecked);
                        }
                    }
                }
                // The flags are changed in place on the data objects, so a full refresh is needed
                // for the rows to show them.
                userAdapter.notifyDataSetChanged();
            }
        });

        // Starts with every adapter entry unchecked and its all flag set.
        selectAllUsers(false);

        countEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the edited text on every change. When the price times the count exceeds
                // the balance, it shows a warning without blocking the input. Example: coin 10,
                // count 30, balance 200 gives 300 > 200, so the warning appears.
                giftCount = s.toString();
                // tabSource chooses which selection is priced; the backpack tab (2) has no balance
                // check here.
                if (tabSource == 1) {
                    if (selectedGift != null && !TextUtils.isEmpty(selectedGift.getCoin()) && !TextUtils.isEmpty(giftCount) && !TextUtils.isEmpty(coinBalance)) {
                        if (Double.parseDouble(selectedGift.getCoin()) * Double.parseDouble(giftCount) > Double.parseDouble(coinBalance)) {
                            ToastUtil.logInfo("金币不足以支付.");
                        }
                    }
                } else if (tabSource == 3) {
                    if (selectedLuckyBagGift != null && !TextUtils.isEmpty(selectedLuckyBagGift.getCoin()) && !TextUtils.isEmpty(giftCount) && !TextUtils.isEmpty(coinBalance)) {
                        if (Double.parseDouble(selectedLuckyBagGift.getCoin()) * Double.parseDouble(giftCount) > Double.parseDouble(coinBalance)) {
                            ToastUtil.logInfo("金币不足以支付.");
                        }
                    }
                }
                // Keeps the cursor at the end after each edit, including edits made through
                // setText.
                countEdit.setSelection(countEdit.getText().toString().length());
            }
        });
        if (hideLuckyBag) {
            luckyBagLine.setVisibility(View.INVISIBLE);
            luckyBagTab.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Sets the all flag to true on every entry regardless of the argument; only the checked state
     * follows the argument.
     */
    private void selectAllUsers(boolean selected) {
        for (ToUser toUser : (List<ToUser>) userAdapter.getData()) {
            toUser.setAll(true);
            toUser.setChecked(selected);
        }
    }

    /**
     * 1 = gift, 2 = backpack, 3 = lucky bag. It changes only on tab clicks and starts at 1.
     */
    private int tabSource = 1;

    /**
     * Sets every entry's all flag to the argument. The entry whose position and userId both match
     * gets the opposite checked state.
     */
    private void setUserChecked(ToUser user, int position, boolean selected) {
        for (int j = 0; j < userAdapter.getData().size(); j++) {
            ToUser item = (ToUser) userAdapter.getData().get(j);
            item.setAll(selected);
            if (position == j && user.getUserId() == item.getUserId()) {
                item.setChecked(!selected);
            }
        }
    }

    /**
     * True as soon as one entry is unchecked, so an empty list yields false.
     */
    private boolean hasUncheckedUser() {
        for (int j = 0; j < userAdapter.getData().size(); j++) {
            ToUser item = (ToUser) userAdapter.getData().get(j);
            if (!item.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 切换fragment
     */
    private void switchFragment(Fragment nextFragment) {
        // Child fragments live in fl_room_gift and are kept added, then hidden or shown, so each
        // keeps its state and selection across tab switches.
        FragmentTransaction fragmentTranscation = getChildFragmentManager().beginTransaction();
        // The very first switch has no current fragment to hide, so it only adds.
        if (currentFragment == null && nextFragment != null && !nextFragment.isAdded()) {
            fragmentTranscation.add(R.id.fl_room_gift, nextFragment);
        } else if (!nextFragment.isAdded()) {
            fragmentTranscation.add(R.id.fl_room_gift, nextFragment).hide(currentFragment);
        } else {
            fragmentTranscation.show(nextFragment).hide(currentFragment);
        }
        // Allowing state loss lets the switch commit even after the host's state has been saved.
        fragmentTranscation.commitAllowingStateLoss();
        currentFragment = nextFragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // tabSource is updated even when the tapped tab is already showing; only the fragment
            // switch is skipped.
            case R.id.tv_gift:
                tabSource = 1;
                if (giftFragment == currentFragment) {
                    return;
                }
                showGift();
                break;
            case R.id.tv_backpack:
                tabSource = 2;
                if (bagFragment == currentFragment) {
                    return;
                }
                showBackpack();
                break;
            case R.id.tv_lucky_bag:
                tabSource = 3;
                if (luckyBagFragment == currentFragment) {
                    return;
                }
                showLuckyBag();
                break;
            case R.id.tv_pay:
                if (payCallback != null) {
                    payCallback.onPay();
                } else {
                    Intent intent = new Intent(getActivity(), PayActivity.class);
                    intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
                    // Falls back to the pay screen, passing the current room id with request code
                    // 123.
                    startActivityForResult(intent, 123);
                }
                break;
            case R.id.tv_send:
                sendGift();
                break;
            // Combo tap. Each tap raises count unless a shortfall was already hit, recomputes the
            // total, and restarts the countdown only when it is affordable; the countdown's zero
            // report then triggers the send.
            case R.id.time_remain_layout:
                if (TextUtils.isEmpty(giftCount)) {
                    ToastUtil.logInfo("至少输入数量1");
                    countEdit.setText("1");
                    giftCount = "1";
                    break;
                }
                if (sendMode == 4) {
                    if (!insufficientBalance) {
                        count++;
                    }
                    // Example: count field 5, third tap gives count 3, so sendTimes is 15. With
                    // coin 10 and balance 200, 150 ≤ 200 and the countdown restarts.
                    sendTimes = count * Integer.parseInt(giftCount);
                    totalCost = Double.parseDouble(selectedGift.getCoin()) * sendTimes;
                    if (Double.parseDouble(coinBalance) >= totalCost) {
                        numText.setText(getString(R.string.num_text, String.valueOf(count)));
                        countdownBar.reStart();
                    } else {
                        insufficientBalance = true;
                        ToastUtil.logInfo("余额不足");
                    }
                } else if (sendMode == 5) {
                    if (!insufficientBalance) {
                        count++;
                    }
                    sendTimes = count * Integer.parseInt(giftCount);
                    // Backpack combos are limited by the item's stock. Example: stock 10, count
                    // field 4, third tap gives 12 > 10, so the tap is rejected.
                    if (Integer.parseInt(selectedGift.getGift_num()) >= sendTimes) {
                        numText.setText(getString(R.string.num_text, String.valueOf(count)));
                        countdownBar.reStart();
                    } else {
                        ToastUtil.logInfo("数量不足");
                        insufficientBalance = true;
                    }
                } else if (sendMode == 6) {
                    if (!insufficientBalance) {
                        count++;
                    }
                    sendTimes = count * Integer.parseInt(giftCount);
                    totalCost = Double.parseDouble(selectedLuckyBagGift.getCoin()) * sendTimes;
                    if (Double.parseDouble(coinBalance) >= totalCost) {
                        numText.setText(getString(R.string.num_text, String.valueOf(count)));
                        countdownBar.reStart();
                    } else {
                        insufficientBalance = true;
                        ToastUtil.logInfo("余额不足");
                    }
                }
                break;
            case R.id.tv_all_send:
                sendAllGifts();
                break;
            case R.id.gift_add_btn:
                // An empty field is treated as 0, so "+" yields 1. Example: "4" becomes "5".
                String first = countEdit.getText().toString();
                if (TextUtils.isEmpty(first)) {
                    countEdit.setText("0");
                    first = "0";
                }
                giftCount = String.valueOf(Integer.parseInt(first) + 1);
                Log.d("onClick()", giftCount + "=giftCount");
                countEdit.setText(giftCount);
                break;
            case R.id.gift_jian_btn:
                // "-" never goes below 1: "3" becomes "2", while "1" or an empty field stays "1".
                String second = countEdit.getText().toString();
                if (TextUtils.isEmpty(second)) {
                    countEdit.setText("1");
                    second = "1";
                }
                if (Integer.parseInt(second) > 1 && !TextUtils.isEmpty(second)) {
                    giftCount = String.valueOf(Integer.parseInt(second) - 1);
                } else {
                    giftCount = "1";
                }
                countEdit.setText(giftCount);
                break;
            case R.id.iv_lucky_bag_rule:
                // The rule page URL comes from the stored "lucky_bag_url" preference (empty if
                // absent) and opens in WebviewActivity as a titled page.
                String url = PreferenceStore.getInstance().getString("lucky_bag_url", "");
                Log.d("BAG_URl", url + "=url");
                Intent intent = new Intent(getContext(), WebviewActivity.class);
                intent.putExtra("BANNER_URL", PreferenceStore.getInstance().getString("lucky_bag_url", ""));
                intent.putExtra("BANNER_TITLE", "福袋说明");
                intent.putExtra("BANNER_TYPE", "1");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * 创建礼物官方福袋显示
     */
    private void showLuckyBag() {
        // Highlights the lucky bag tab (white, 13) and greys the others (11). It hides the
        // send-all bar, takes the fragment's current pick and enters mode 6.
        allSendContainer.setVisibility(View.GONE);
        giftTab.setTextColor(Color.parseColor("#B2B2B2"));
        backpackTab.setTextColor(Color.parseColor("#B2B2B2"));
        luckyBagTab.setTextColor(Color.parseColor("#FFFFFF"));
        giftTab.setTextSize(11);
        backpackTab.setTextSize(11);
        luckyBagTab.setTextSize(13);
        giftLine.setVisibility(View.GONE);
        luckyBagLine.setVisibility(View.VISIBLE);
        backpackLine.setVisibility(View.GONE);
        selectedLuckyBagGift = luckyBagFragment.getCheckGift();
        sendMode = 6;
        luckyBagRuleIcon.setVisibility(View.VISIBLE);
        if (luckyBagRuleIcon.getVisibility() == View.GONE) {
            luckyBagRuleIcon.setVisibility(View.VISIBLE);
        }
        switchFragment(luckyBagFragment);
    }

    /**
     * 打开背包获取相关数据
     */
    private void showBackpack() {
        // Backpack tab: hides the rule icon and shows the send-all bar with the bag total. It
        // reads the bag fragment's current pick into selectedGift and enters mode 5.
        if (luckyBagRuleIcon.getVisibility() == View.VISIBLE) {
            luckyBagRuleIcon.setVisibility(View.INVISIBLE);
        }
        allSendContainer.setVisibility(View.VISIBLE);
        giftTab.setTextColor(Color.parseColor("#B2B2B2"));
        backpackTab.setTextColor(Color.parseColor("#FFFFFF"));
        luckyBagTab.setTextColor(Color.parseColor("#B2B2B2"));
        giftTab.setTextSize(11);
        luckyBagTab.setTextSize(11);
        backpackTab.setTextSize(13);
        giftLine.setVisibility(View.GONE);
        luckyBagLine.setVisibility(View.GONE);
        backpackLine.setVisibility(View.VISIBLE);
        selectedGift = bagFragment.getCheckGift();
        sendMode = 5;
        switchFragment(bagFragment);
    }

    /**
     * 显示礼物
     */
    private void showGift() {
        // Gift tab: the send-all bar is hidden. The fragment is switched in before its current
        // pick is read into selectedGift, and mode 4 is set.
        if (luckyBagRuleIcon.getVisibility() == View.VISIBLE) {
            luckyBagRuleIcon.setVisibility(View.INVISIBLE);
        }
        giftTab.setTextColor(Color.parseColor("#FFFFFF"));
        backpackTab.setTextColor(Color.parseColor("#B2B2B2"));
        luckyBagTab.setTextColor(Color.parseColor("#B2B2B2"));
        giftTab.setTextSize(13);
        backpackTab.setTextSize(11);
        luckyBagTab.setTextSize(11);
        giftLine.setVisibility(View.VISIBLE);
        backpackLine.setVisibility(View.GONE);
        luckyBagLine.setVisibility(View.GONE);
        switchFragment(giftFragment);
        selectedGift = giftFragment.getCheckGift();
        sendMode = 4;
        allSendContainer.setVisibility(View.INVISIBLE);
    }

    // 全部送出
    private void sendAllGifts() {
        // Send-all dispatches only for exactly one recipient. It passes the selected item and its
        // whole stock (gift_num) as the count, which is why its bar is shown only on the backpack
        // tab.
        if (sendCallback == null) {
            return;
        }
        if (!hasSelectedUser()) {
            ToastUtil.logInfo("请先选择送礼用户");
            return;
        }
        boolean isGift = currentFragment instanceof GiftFragment;
        sendUsers = new ArrayList<>();
        // A single preset user from showForUser takes priority; otherwise checked list entries
        // with a userId are collected.
        if (selectedUser != null) {
            sendUsers.add(selectedUser);
        } else {
            for (ToUser user : users) {
                if (user.isChecked() && user.getUserId() != null) {
                    sendUsers.add(user);
                }
            }
        }
        if (LoginChecker.isLoggedIn()) {
            Log.d("allSend()", "------------------");
            // No recipients, or more than one, stops with a message; nothing is sent in either
            // case.
            if (sendUsers.size() <= 0) {
                ToastUtil.logInfo(getString(R.string.all_send_gift_text_noperson));
                return;
            } else if (sendUsers.size() > 1) {
                ToastUtil.logInfo(getString(R.string.all_send_gift_text));
            } else {
                // Needs a selected item that has a stock value, otherwise the call silently does
                // nothing.
                if (selectedGift != null && selectedGift.getGift_num() != null) {
                    sendCallback.sendBagAllGiftClickCallback(isGift, selectedGift, selectedGift.getGift_num(), sendUsers.get(0));
                    countEdit.setText("1");
                    giftCount = "1";
                }
            }
        }
    }

    /**
     * Shared by the three child fragments. The gift and backpack picks both write selectedGift,
     * while lucky bag picks go to selectedLuckyBagGift.
     */
    private GiftSelectCallback giftSelectListener = new GiftSelectCallback() {
        @Override
        public void onGiftSelected(CheckGiftResponse gift) {
            selectedGift = gift;
            if (selectedGift != null) {
                Log.d("GiftClickCallback()", "gift=" + gift.getName() + "," + gift.getGift_num() + gift.getCoin());
            }
            if (gift != null && gift.getCoin() != null) {
                gift.getGift_num();
            }
        }

        @Override
        public void onGiftListSelected(List<CheckGiftResponse> list) {
            // Sums coin × gift_num over the list, skipping entries with missing values. Example:
            // items (10, 3) and (5, 2) give 40.0, which is shown via coin_text.
            double totalPrice = 0;
            if (list != null && list.size() > 0) {
                for (CheckGiftResponse gift : list) {
                    if (gift != null && gift.getGift_num() != null && gift.getCoin() != null) {
                        totalPrice += Double.parseDouble(gift.getCoin()) * Integer.parseInt(gift.getGift_num());
                    }
                }
            } else {
                // An empty or null list resets the label, which is then set again from totalPrice,
                // still 0.0.
                resetCoinTotal();
            }
            coinTotalText.setText(getString(R.string.coin_text, totalPrice + ""));
        }

        @Override
        public void onBagGiftSelected(CheckGiftResponse gift) {
            // Backpack picks reuse selectedGift, so switching tabs relies on the show* methods
            // re-reading each fragment's pick.
            selectedGift = gift;
        }

        @Override
        public void onLuckyBagGiftSelected(CheckGiftResponse gift) {
            selectedLuckyBagGift = gift;
        }
    };

    /**
     * Shows a zero total in the backpack send-all label.
     */
    public void resetCoinTotal() {
        coinTotalText.setText(getString(R.string.coin_text, "0"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizes the window to full width at the bottom with no background dim, and applies the
        // slide animation on every start.
        Window dialogWindow = this.getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //自定义宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.dimAmount = 0.0f;
        dialogWindow.setWindowAnimations(R.style.DialogAnimation);
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);

        // A preset single user shows that user's avatar and name instead of the selectable list.
        if (selectedUser != null) {
            userList.setVisibility(View.GONE);
            giftBtnLayout.setVisibility(View.VISIBLE);

            ImageLoader.loadImage(getContext(), avatarImage, selectedUser.getHeadUrl());
            nameText.setText(selectedUser.getNickName());
        } else {
            userList.setVisibility(View.VISIBLE);
            giftBtnLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Validates in order: callback, at least one recipient, a selection for the current tab, and a
     * non-empty count. Only then, when logged in, does it dispatch by sendMode with the typed
     * count.
     */
    private void sendGift() {
        if (sendCallback == null) {
            return;
        }
        if (!hasSelectedUser()) {
            ToastUtil.logInfo("请先选择送礼用户");
            return;
        }

        // Gift and backpack tabs both use selectedGift; any other current fragment uses the lucky
        // bag selection.
        if (currentFragment instanceof GiftFragment || currentFragment instanceof BagFragment) {
            if (selectedGift == null) {
                ToastUtil.logInfo("请选择要赠送的礼物");
                return;
            }
        } else {
            if (selectedLuckyBagGift == null) {
                ToastUtil.logInfo("请选择要赠送的礼物");
                return;
            }
        }

        boolean isGift = currentFragment instanceof GiftFragment;
        // Built the same way as in sendAllGifts. Checked entries without a userId are skipped, so
        // the result can be empty even though hasSelectedUser passed.
        sendUsers = new ArrayList<>();
        if (selectedUser != null) {
            sendUsers.add(selectedUser);
        } else {
            for (ToUser user : users) {
                if (user.isChecked() && user.getUserId() != null) {
                    sendUsers.add(user);
                }
            }
        }

        if (TextUtils.isEmpty(countEdit.getText().toString())) {
            ToastUtil.logInfo("至少输入数量1");
            countEdit.setText("1");
            giftCount = "1";
            return;
        }
        if (LoginChecker.isLoggedIn()) {
            // Modes 4 and 5 both use sendGiftClickCallback; the callback tells them apart through
            // isGift.
            if (sendMode == 4) {
                if (sendUsers.size() == 0) {
                    ToastUtil.logInfo("请至少选择一个送礼用户");
                } else {
                    sendCallback.sendGiftClickCallback(isGift, selectedGift, giftCount, sendUsers);
                    countEdit.setText("1");
                    giftCount = "1";
                }
            } else if (sendMode == 5) {
                if (sendUsers.size() == 0) {
                    ToastUtil.logInfo("请至少选择一个送礼用户");
                } else {
                    sendCallback.sendGiftClickCallback(isGift, selectedGift, giftCount, sendUsers);
                    countEdit.setText("1");
                    giftCount = "1";
                }
            } else if (sendMode == 6) {
                if (sendUsers.size() == 0) {
                    ToastUtil.logInfo("请至少选择一个送礼用户");
                } else {
                    sendCallback.sendLuckBagClickCallback(isGift, selectedLuckyBagGift, giftCount, sendUsers);
                    countEdit.setText("1");
                    giftCount = "1";
                }
            }
        }
    }

    /**
     * True for a preset single user or for any checked entry, including entries without a userId.
     */
    private boolean hasSelectedUser() {
        if (selectedUser != null) {
            return true;
        }
        for (ToUser user : users) {
            if (user.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 打开礼物栏,然后选择一个用户送礼物。
     */
    public void showForUser(ToUser user) {
        // Needs the top activity to be a BaseActivity, since its support fragment manager hosts
        // the dialog.
        FragmentManager fragmentManager = ((BaseActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
        // Empties the list so that only the preset user is used as the recipient.
        this.users = new ArrayList<>();
        this.selectedUser = user;

        show(fragmentManager, "gift_dialog");
    }

    /**
     * Keeps entries that have a userId plus the select-all entry, and drops any other entries.
     */
    public void showForUsers(List<ToUser> users) {
        this.users = new ArrayList<>();
        this.selectedUser = null;
        FragmentManager fragmentManager = ((BaseActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
        for (ToUser user : users) {
            if (user.getUserId() != null) {
                this.users.add(user);
            } else if (user.isAllItem()) {
                this.users.add(user);
            }
        }
        // With more than one entry, the second one is pre-checked.
        if (this.users.size() > 1) {
            this.users.get(1).setChecked(true);
        }
        show(fragmentManager, "gift_dialog");
    }

    /**
     * Reattaches the backpack and lucky bag fragments' callbacks each time the dialog resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bagFragment != null) {
            bagFragment.bindCallback();
        }
        if (luckyBagFragment != null) {
            luckyBagFragment.applyCallback();
        }
    }

    /**
     * On the gift and lucky bag tabs the new balance replaces coinBalance and the label. On the
     * backpack tab it is passed to the bag fragment's filterBag instead, and coinBalance is left
     * unchanged.
     */
    public void setMoneyText(String coin) {
        if (currentFragment instanceof GiftFragment) {
            coinBalance = coin;
            moneyText.setText(coin);
        } else if (currentFragment instanceof BagFragment) {
            bagFragment.filterBag(coin);
        } else {
            coinBalance = coin;
            moneyText.setText(coin);
        }
    }

    /**
     * Passes the new backpack count to the bag fragment to reload its contents.
     */
    public void updateBagCount(String bagPackCount) {
        bagFragment.reload(bagPackCount);
    }

    /**
     * Clears the shortfall flag so the next combo can count taps again, and resets the count field
     * and giftCount to "1".
     */
    @Override
    public void dismiss() {
        super.dismiss();
        insufficientBalance = false;
        countEdit.setText("1");
        giftCount = "1";
    }

}
