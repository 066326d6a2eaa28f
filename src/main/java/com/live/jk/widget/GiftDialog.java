/*
 * Bottom-sheet dialog for sending gifts. The user picks recipients, a gift from either the shop
 * tab (GiftFragment) or the bag tab (BagFragment), and a count, then sends. Both child fragments
 * report their selection through giftCallback into mCheckGift. Switching tabs also reads the
 * fragment's current selection, so mCheckGift always follows the visible tab. The caller has to
 * fill the recipient list with one of the show overloads, which replace userList before the view
 * is created. Pressing send checks that a recipient and a gift are chosen and then passes
 * everything to the GiftDialogCallback.
 */
package com.live.jk.widget;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import unnamed.ToastUtil;
import com.live.jk.broadcaster.adapter.GiftToUserAdapter;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.fragment.BagFragment;
import com.live.jk.broadcaster.views.fragment.GiftFragment;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MyCoinDotResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼物
 */
public class GiftDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    private RecyclerView recyclerView;
    private RadioGroup radioGroup;
    /**
     * The show overloads replace this list before show(fm, ...) runs, so the adapter built in
     * onCreateView wraps the new list. Position 0 is treated as the select-all entry by the item
     * click handler.
     */
    private List<ToUser> userList = new ArrayList<>();
    private GiftToUserAdapter userAdapter;
    private TextView tvGift, tvGiftCount, tvBackPack, tvMoney;
    private BagFragment bagFragment;
    private GiftFragment giftFragment;
    private GiftDialogCallback mCallback;
    /**
     * Null means no gift is chosen, and send refuses to proceed.
     */
    private CheckGiftResponse mCheckGift;
    /**
     * Kept as text because it is shown as-is and passed to the send callback unchanged. It starts
     * at one and is replaced by the count picker.
     */
    private String giftCount = "1";
    /**
     * Null until the first tab switch. Its type decides whether a send counts as a shop gift or a
     * bag gift, and where updateMoney and updateCount route their value.
     */
    private Fragment mCurrentFragment;
    private RelativeLayout relaCount;

    public void setCallback(GiftDialogCallback callback) {
        this.mCallback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.giftDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);
        View view = inflater.inflate(R.layout.layout_gift_dialog, container);
        recyclerView = view.findViewById(R.id.rv_user);
        relaCount = view.findViewById(R.id.rl_count);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        userAdapter = new GiftToUserAdapter(userList);
        recyclerView.setAdapter(userAdapter);
        radioGroup = view.findViewById(R.id.rg_gift_source);
        radioGroup.setOnCheckedChangeListener(this);
        giftFragment = new GiftFragment();
        giftFragment.setCallback(giftCallback);
        bagFragment = new BagFragment();
        bagFragment.setCallback(giftCallback);
        // Both fragments and their callbacks must exist before this point: checking the first
        // radio button fires onCheckedChanged, which attaches a fragment before the view is
        // returned.
        RadioButton button = (RadioButton) radioGroup.getChildAt(0);
        button.setChecked(true);
        view.findViewById(R.id.tv_send).setOnClickListener(this);
        view.findViewById(R.id.tv_pay).setOnClickListener(this);
        tvGift = view.findViewById(R.id.tv_gift);
        tvGiftCount = view.findViewById(R.id.tv_gift_count);
        tvGift.setOnClickListener(this);
        tvBackPack = view.findViewById(R.id.tv_backpack);
        tvBackPack.setOnClickListener(this);
        tvMoney = view.findViewById(R.id.tv_money);


        // The balance is loaded asynchronously, so tvMoney shows its layout default until the
        // response arrives.
        GiftManager.getInstance().getCoinDot(new BaseEntityObserver<MyCoinDotResponse>() {
            @Override
            protected void success(MyCoinDotResponse myCoinDotResponse) {
                tvMoney.setText(myCoinDotResponse.getCoin());

            }
        });
        relaCount.setOnClickListener(this);
        tvGiftCount.setText(giftCount);
        userAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@androidx.annotation.NonNull BaseQuickAdapter<?, ?> adapter, @androidx.annotation.NonNull View view, int position) {
                ToUser toUser = userAdapter.getData().get(position);
                // The entry at position 0 works as a select-all toggle, and its isAll flag flips
                // on every click. When the flag is true, the click checks every entry, this one
                // included, and clears the flag; otherwise it unchecks everything and sets the
                // flag. This also applies when show(ToUser) put a single user at position 0. Any
                // other row toggles only its own checked state.
                if (position == 0) {
                    if (toUser.isAll()) {
                        allCheck(true);
                        toUser.setAll(false);
                    } else {
                        allCheck(false);
                        toUser.setAll(true);
                    }
                } else {
                    if (toUser.isChecked()) {
                        toUser.setChecked(false);
                    } else {
                        toUser.setChecked(true);
                    }
                }
                userAdapter.notifyDataSetChanged();
            }

            private void allCheck(boolean select) {
                for (ToUser user : userAdapter.getData()) {
                    user.setChecked(select);
                }
            }
        });
        return view;
    }

    /**
     * The child fragments report the tapped gift here, so mCheckGift follows the latest selection
     * in the visible tab.
     */
    private RoomGiftLayoutCallback giftCallback = new RoomGiftLayoutCallback() {
        @Override
        public void roomLayoutGiftClickCallback(CheckGiftResponse response) {
            mCheckGift = response;
        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        switch (checkedId) {
            case R.id.rb_gift:
                switchFragment(giftFragment);
                // Reading the fragment's own selection keeps mCheckGift from holding a gift chosen
                // in the other tab.
                mCheckGift = giftFragment.getCheckGift();
                break;
            case R.id.rb_bag_gift:
                switchFragment(bagFragment);
                mCheckGift = bagFragment.getCheckGift();
                break;
            default:
                break;
        }
    }


    /**
     * Hiding and showing, rather than replacing, keeps both fragments and their selections alive
     * across tab switches. The first call only adds. Later calls add the target only if it has
     * never been added, and always hide the previous fragment.
     */
    private void switchFragment(Fragment targetFragment) {
        if (targetFragment == mCurrentFragment) return;
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (mCurrentFragment == null) {
            transaction.add(R.id.fl_room_gift, targetFragment);
        } else {
            if (!targetFragment.isAdded()) {
                transaction.add(R.id.fl_room_gift, targetFragment).hide(mCurrentFragment);
            } else {
                transaction.show(targetFragment).hide(mCurrentFragment);
            }
        }
        transaction.commit();
        mCurrentFragment = targetFragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay://充值
                startActivity(new Intent(getContext(), PayActivity.class));
                break;
            case R.id.tv_send:
                send();
                break;
            // The text tabs do the same as the radio group, and also recolour the two labels so
            // the active one is highlighted.
            case R.id.tv_gift:
                tvGift.setTextColor(Color.parseColor("#F0C03B"));
                tvBackPack.setTextColor(Color.parseColor("#EEEEEE"));
                switchFragment(giftFragment);
                mCheckGift = giftFragment.getCheckGift();
                break;
            case R.id.tv_backpack:
                tvGift.setTextColor(Color.parseColor("#EEEEEE"));

                tvBackPack.setTextColor(Color.parseColor("#F0C03B"));
                switchFragment(bagFragment);
                mCheckGift = bagFragment.getCheckGift();
                break;
            case R.id.rl_count://连送份数
                GiftChoiceNumDialog giftChoiceNumDialog = new GiftChoiceNumDialog(getContext());
                giftChoiceNumDialog.setPopupGravity(Gravity.BOTTOM);
                giftChoiceNumDialog.setOutSideDismiss(true);
                giftChoiceNumDialog.setBackground(0);
                giftChoiceNumDialog.showPopupWindow(relaCount);
                // The listener is attached after the popup is shown; the picked count is stored as
                // text and shown in tvGiftCount.
                giftChoiceNumDialog.setGiftCount(new GiftChoiceNumDialog.GiftCount() {
                    @Override
                    public void giftCount(String result) {
                        giftCount = result;
                        tvGiftCount.setText(result);
                    }
                });
                break;
            default:
                break;
        }
    }


    /**
     * Window attributes are set in onStart, when the dialog window exists. The dialog is full
     * width, wraps its height, sits at the bottom and does not dim the screen behind it.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.dimAmount = 0f;
        window.setWindowAnimations(R.style.DialogAnimation);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Checks run in this order: no callback means a silent return; with no checked recipient or no
     * chosen gift, a message is logged and nothing is sent. The recipients handed on are the
     * checked entries, which can include the select-all entry if it was checked.
     */
    private void send() {
        if (mCallback == null) return;
        //检测所选礼物对象
        if (!isCheckUser()) {
            ToastUtil.logInfo("请先选择送礼用户");
            return;
        }
        //检测礼物信息
        if (mCheckGift == null) {
            ToastUtil.logInfo("请选择要赠送的礼物");
            return;
        }
        boolean isGift = mCurrentFragment instanceof GiftFragment;

        List<ToUser> users = new ArrayList<>();
        for (ToUser user : userList) {
            if (user.isChecked()) {
                users.add(user);
            }
        }
        mCallback.sendGiftClickCallback(isGift, mCheckGift, giftCount, users);
    }

    private boolean isCheckUser() {
        for (ToUser user : userList) {
            if (user.isChecked()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the dialog with the given user as the only recipient, already checked; a null user
     * leaves the list empty. The top activity must be a BaseActivity because of the cast.
     */
    public void show(ToUser user) {
        FragmentManager fm = ((BaseActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
        userList = new ArrayList<>();
        if (user != null) {
            user.setChecked(true);
            userList.add(user);
        }
        show(fm, "gift_dialog");
    }

    /**
     * Builds the recipient list by dropping the current user by id and keeping id-less entries
     * only when isAll is set. It then checks the entry at index 1, which is the first real user
     * when the select-all entry comes first. For example, [all, self, A, B] becomes [all, A, B]
     * with A checked.
     */
    public void show(List<ToUser> users) {
        userList = new ArrayList<>();
        FragmentManager fm = ((BaseActivity) ActivityUtils.getTopActivity()).getSupportFragmentManager();
        for (ToUser toUser : users) {
            if (toUser.getUserId() != null) {
                if (!toUser.getUserId().equals(UserManager.getInstance().getUserId()))
                    userList.add(toUser);
            } else {
                if (toUser.isAll()) {
                    userList.add(toUser);
                }
            }

        }
        if (userList.size() > 1) {
            userList.get(1).setChecked(true);
        }
        show(fm, "gift_dialog");
    }

    /**
     * The bag contents are reloaded on every resume, so counts changed elsewhere show up when the
     * dialog returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (bagFragment != null)
            bagFragment.update();
    }

    /**
     * On the shop tab the value replaces the balance text. Otherwise, including before any tab is
     * shown, it is passed to the bag fragment as a count.
     */
    public void updateMoney(String money) {
        if (mCurrentFragment instanceof GiftFragment) {
            tvMoney.setText(money);
        } else {
            bagFragment.updateCount(money);
        }
    }

    /**
     * Uses the same routing as updateMoney: the shop tab shows num in the balance field, and any
     * other state sends it to the bag fragment.
     */
    public void updateCount(CheckGiftResponse checkGift, String num) {
        if (mCurrentFragment instanceof GiftFragment) {
            tvMoney.setText(num);
        } else {
            bagFragment.updateCount(num);
        }
    }

    public interface RoomGiftLayoutCallback {
        void roomLayoutGiftClickCallback(CheckGiftResponse checkGift);
    }

    public interface GiftDialogCallback {
        /**
         * isGift is true when the shop tab was visible. num is the count text and users holds the
         * checked entries at the time of sending.
         */
        void sendGiftClickCallback(boolean isGift, CheckGiftResponse checkGift, String num, List<ToUser> users);
    }
}
