/*
 * Lets the user send a coin red packet to another user. init reads the recipient's name, avatar
 * and id from the intent, asks the presenter for send limits, and wires up the amount field.
 * showSendLimits stores the balance that gates the send button. The text watcher and the Enter key
 * run the same balance check. A click on send passes the trimmed amount to the presenter if the
 * user is logged in. handleCoinSent updates GiftManager's coin count and closes the screen.
 */
package com.live.jk.message.views.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.message.entity.contact.CoinBean;
import com.live.jk.message.entity.contact.SendCheckBean;
import com.makeramen.roundedimageview.RoundedImageView;

import unnamed.ImageLoader;
import unnamed.LoginChecker;
import unnamed.NotificationDraftMarker;
import unnamed.SendRedPacketPresenter;
import unnamed.ToastUtil;

public class SendRedPacketActivity extends BaseActivity<SendRedPacketPresenter> implements NotificationDraftMarker{
    private String name;
    private String avatarUrl;
    private String targetUserId;
    /**
     * Balance text from showSendLimits. It stays null until that call, and while it is null or
     * empty the watcher keeps the send button disabled.
     */
    private String balance;
    @BindView(R.id.title_contain)
    DefaultTitleLayout titleContain;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.et_coin_num)
    EditText etCoinNum;
    @BindView(R.id.tv_turn_red_packet)
    TextView tvTurnRedPacket;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @Override
    public SendRedPacketPresenter initPresenter() {
        return createPresenter();
    }

    public SendRedPacketPresenter createPresenter(){
        return  new SendRedPacketPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        name =getIntent().getStringExtra("0x023");
        avatarUrl =getIntent().getStringExtra("0x024");
        targetUserId =getIntent().getStringExtra("0x001");
        if (!name.isEmpty()){
            tvName.setText(name);
        }
        // The limits arrive through showSendLimits. Until then balance is empty, so any typed
        // amount leaves the button off.
        presenter.checkRedPacket();
        etCoinNum.addTextChangedListener(coinWatcher);
        ImageLoader.loadCircleImage(ivHead,avatarUrl);
        // Enter disables the button for empty text and otherwise applies the same balance checks as coinWatcher.
        // Returning false lets the EditText still handle the key.
        etCoinNum.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER){
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        if(!etCoinNum.getText().toString().trim().isEmpty()){
                            // The watcher reads etCoinNum directly, so the arguments passed here
                            // have no effect.
                            coinWatcher.onTextChanged(etCoinNum.getText(), 0, 0, 0);
                        }else {
                            tvTurnRedPacket.setEnabled(false);
                        }
                        hideSoftKeyBoard(v);
                    }
                }
                return false;
            }
        });
    }


    /**
     * Only onTextChanged does work: it sets the send button's enabled state from the amount and
     * the balance.
     */
    private TextWatcher coinWatcher =new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text disables the button. The failed checks below disable the button too.
            // With a balance of "50", typing "60" logs a message and disables the button, while
            // typing "30" enables the button.
            if (TextUtils.isEmpty(etCoinNum.getText().toString().trim())){
                tvTurnRedPacket.setEnabled(false);
            }else {
                if (TextUtils.isEmpty(balance)){
                    tvTurnRedPacket.setEnabled(false);
                    return;
                }
                if (Double.parseDouble(balance) <=0){
                    ToastUtil.logInfo("余额不足");
                    tvTurnRedPacket.setEnabled(false);
                    return;
                }
                // An amount equal to the balance passes, so "50" against a balance of "50" enables
                // the button.
                if (Double.parseDouble(etCoinNum.getText().toString().trim())>Double.parseDouble(balance)){
                    ToastUtil.logInfo("输入超过余额上限");
                    tvTurnRedPacket.setEnabled(false);
                    return;
                }
                tvTurnRedPacket.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public int setLayoutRes() {
        return R.layout.activity_send_red_packet;
    }

    /**
     * A disabled view gets no clicks, so this runs only after the checks pass. A logged-out user's
     * click does nothing here.
     */
    @OnClick(R.id.tv_turn_red_packet)
    public void onViewClicked() {
        if (LoginChecker.isLoggedIn()) {
            presenter.sendRedPacket2(targetUserId, etCoinNum.getText().toString().trim());
        }
    }

    /**
     * bean.getValue() becomes GiftManager's coin count before the screen closes.
     */
    public void handleCoinSent(CoinBean bean) {
        GiftManager.getInstance().setCoin(bean.getValue());
        finish();
    }

    /**
     * Later checks read the balance stored here. The tips text gets four limits in order: daily
     * max coin, daily remaining coin, daily max count and daily remaining count.
     */
    public void showSendLimits(SendCheckBean sendCheckBean) {
        balance = sendCheckBean.getCoin();
        tvCoin.setText(getString(R.string.redpacket_coin_text,sendCheckBean.getCoin()));
        tvTips.setText(getString(R.string.send_red_packet_tips
                ,sendCheckBean.getDay_max_coin(),sendCheckBean.getDay_rest_coin()
                ,sendCheckBean.getDay_max_num(),sendCheckBean.getDay_rest_num()));
    }
}
