/*
 * Shows the wallet balances and links to paying, converting, withdrawal records, details and
 * withdrawing. Every onResume asks WalletPresenter to load the purse, and the result arrives in
 * showWallet. showWallet stores the response and the coin and dot strings that the conversion and
 * withdraw actions later read. Before the first load those fields are null: the conversion screen
 * then receives null extras, and toWithDraw returns without acting. The diamond figure is the live
 * and invite pools minus their locked parts.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.WalletResponse;

import unnamed.CommonDialog;
import unnamed.WalletContract;
import unnamed.WalletPresenter;

public class WalletActivity  extends BaseActivity implements WalletContract{

    @BindView(R.id.tv_money_wallet)
    TextView tvMoney;
    @BindView(R.id.tv_diamonds_wallet)
    TextView tvDiamonds;
    @BindView(R.id.content)
    DefaultTitleLayout defaultTitleLayout;//沉浸式状态栏

    /**
     * Last loaded response. toWithDraw builds its withdraw payload from it.
     */
    private WalletResponse walletResponse;
    private String coin;
    private String dot;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public WalletPresenter createPresenter() {
        return new WalletPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_wallet;
    }

    @Override
    public  boolean isMarginStatusBar() {
        return true;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.rl_pay_wallet)
    void clickPay() {
        launchActivity(PayActivity.class);
    }

    @OnClick(R.id.rl_diamonds_to_money_wallet)
    void clickDiamondsToMoney() {
        // Passes the coin and dot strings exactly as last loaded, under "0x002" and "0x003".
        Intent intent=new Intent(this,DiamondToMoneyActivity.class)
                .putExtra("0x002",coin)
                .putExtra("0x003",dot);
        this.startActivity(intent);
    }

    @OnClick(R.id.rl_withdraw_record)
    void toWithDrawRecord()
    {
        launchActivity(WithdrawRecordActivity.class);
    }

    @OnClick(R.id.rl_detail_wallet)
    void  clickDetail() {
        launchActivity(WalletDetailActivity.class);
    }
    @Override
    public void onResume() {
        super.onResume();
        ((WalletPresenter) presenter).loadPurse();
    }

    @Override
    public  void init(){
        super.init();

        // Loads the font from assets each time init runs and applies it to both balance labels.
        Typeface fontFace = Typeface.createFromAsset(getAssets(), "DIN-Medium.otf");
        tvMoney.setTypeface(fontFace);
        tvDiamonds.setTypeface(fontFace);

        defaultTitleLayout.setTitleTextColor("#FFFFFF");
        defaultTitleLayout.setLeftImg(R.drawable.ic_back_white);

        // Uses ImmersionBar to lay the title view out below the status bar.
        ImmersionBar.with(this).titleBar(findViewById(R.id.content)).init();

    }

    public void showWallet(WalletResponse response) {
        walletResponse=response;
        coin=response.getCoin();
        dot=response.getDot();
        tvMoney.setText(coin);
        // Available diamonds are both pools minus their locks, with two decimals in the default
        // locale's format. Example: live 100, live lock 20, invite 30, invite lock 5 gives 105.00.
        String totalDiamond=String.format("%.2f",response.getLive_dot()-response.getLive_lock_dot()
                + (response.getInvite_dot() - response.getInvite_lock_dot()));
        tvDiamonds.setText(totalDiamond);

    }

    /**
     * Without a bound phone number, offers to bind one instead of withdrawing. With one, it sends
     * a WalletResponse of available amounts to DiamondWithdrawActivity.
     */
    public void toWithDraw(View view){
        // getUserPhone must not return null here, since isEmpty is called on it directly.
        if(UserManager.getInstance().getUserPhone().isEmpty()) {

           CommonDialog commonDialog=new CommonDialog(this);
           commonDialog.setContent("您尚未绑定手机号，是否绑定?");
           commonDialog.show();
           // The listener is set after show. Confirming opens BindingPhoneActivity, and the
           // withdraw screen is not opened.
           commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
               @Override
               public void confirm() {
                   launchActivity(BindingPhoneActivity.class);
               }
           });
        }else {
            // Nothing has loaded yet, so the tap does nothing.
            if (this.walletResponse == null) {
                return;
            }
            Intent intent = new Intent(mContext, DiamondWithdrawActivity.class);
            // The new response carries unlocked amounts rather than raw ones: live and invite each
            // minus their own lock.
            WalletResponse walletResponse=new WalletResponse();
            walletResponse.setLive_dot(this.walletResponse.getLive_dot() - this.walletResponse.getLive_lock_dot());
            walletResponse.setInvite_dot(this.walletResponse.getInvite_dot() - this.walletResponse.getInvite_lock_dot());
            walletResponse.setCoin(this.walletResponse.getCoin());
            // Same sum as showWallet, for example 100 - 20 + 30 - 5 = 105. It is stored as
            // "105.00".
            float f = this.walletResponse.getLive_dot() - this.walletResponse.getLive_lock_dot()
                    + this.walletResponse.getInvite_dot() - this.walletResponse.getInvite_lock_dot();
            walletResponse.setTotal_coin(String.format("%.2f",f));
            walletResponse.setUser_id(this.walletResponse.getUser_id());
            intent.putExtra("WALLER_RESPONSE", walletResponse);
            startActivity(intent);
        }
    }

}
