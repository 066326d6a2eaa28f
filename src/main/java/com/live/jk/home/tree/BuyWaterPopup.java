/*
 * Bottom popup that lets the user pick one of up to three water-drop price tiers and buy it with
 * coins. onCreate binds the views and fills the tiers from the price list passed to the
 * constructor, preselecting the first tier. Tapping a tier copies its id, water amount and coin
 * price into the shared selection fields waterId, mWaterValue and mCoin. The buy button opens a
 * confirmation dialog built from those fields, and confirming calls setBuyWater, which sends
 * waterId with the current room id and posts the server's result on EventBus.
 */
package com.live.jk.home.tree;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.views.ui.MessageDialog;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.room.entity.UserManureBean;
import com.live.jk.room.entity.WaterCoinBean;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import unnamed.LoginChecker;
import unnamed.ToastUtil;

public class BuyWaterPopup extends BottomPopupView {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.ll_one_contain)
    LinearLayout llOneContain;
    @BindView(R.id.ll_ten_contain)
    LinearLayout llTenContain;
    @BindView(R.id.ll_hundred_contain)
    LinearLayout llHundredContain;
    @BindView(R.id.tv_buy_water)
    TextView tvBuyWater;
    /**
     * Last tier multiplier passed to setBuyType: 1, 10 or 100.
     */
    int value;
    @BindView(R.id.type_water_1)
    TextView typeWater1;
    @BindView(R.id.tv_manure_1)
    TextView tvManure1;
    @BindView(R.id.type_water_10)
    TextView typeWater10;
    @BindView(R.id.tv_manure_10)
    TextView tvManure10;
    @BindView(R.id.type_water_100)
    TextView typeWater100;
    @BindView(R.id.tv_manure_100)
    TextView tvManure100;
    @BindView(R.id.ll_water_contain)
    LinearLayout llWaterContain;
    /**
     * The constructor casts its Context to BaseActivity, so the popup must be created from a
     * BaseActivity or the cast throws ClassCastException.
     */
    private BaseActivity mActtivity;
    private int coin1;//水滴 1 金币
    /**
     * mWaterValue, waterId and mCoin together describe the selected tier; they are read when the
     * confirm dialog is built and when the request is sent.
     */
    private int mWaterValue;//水滴值
    private int mId1;//水滴id
    private int mId10;//水滴id
    private int mId100;//水滴id
    private int mWaterValue1;//水滴值
    private int mWaterValue10;//水滴值
    private int mWaterValue100;//水滴值
    private int mCoin;
    private int coin10;//水滴 10 金币
    private int coin100;//水滴 100 金币
    private MessageDialog messageDialog;
    private List<UserManureBean.PriceListBean> mPriceList;
    /**
     * Id sent to buyWater; set to mId1 when the list loads and reassigned by each tier click.
     */
    private int waterId;

    public BuyWaterPopup(Context context, List<UserManureBean.PriceListBean> priceList) {
        super(context);
        mActtivity = (BaseActivity) context;
        mPriceList = priceList;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.buy_water_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must come before getTusermanureList, which writes into the bound views;
        // ButterKnife resolves BuyWaterPopup_ViewBinding for this class.
        ButterKnife.bind(this);
        getTusermanureList();
    }

    /**
     * Only indices 0, 1 and 2 are read, so entries past the third are ignored. Tiers missing from
     * a shorter list keep id, coin and water at 0, and their text views are left untouched. A null
     * or empty list leaves llWaterContain at its layout visibility and selects no tier.
     */
    private void getTusermanureList() {
        if (mPriceList != null && mPriceList.size() > 0) {
            llWaterContain.setVisibility(View.VISIBLE);
            for (int i = 0; i < mPriceList.size(); i++) {
                // The first entry also becomes the default selection, matching the ll_one_contain
                // click branch, so buying without tapping a tier buys this one.
                if (i == 0) {
                    typeWater1.setText("" + mPriceList.get(i).getWater());
                    tvManure1.setText(mActtivity.getString(R.string.present_manure_number_text, "" + mPriceList.get(i).getManure()));
                    mId1 = mPriceList.get(i).getId();
                    waterId = mId1;
                    coin1 = mPriceList.get(i).getCoin();
                    mWaterValue1 = mPriceList.get(i).getWater();
                    mWaterValue = mWaterValue1;
                    mCoin = coin1;
                    // Example: a coin1 of 10 formats buy_water_coin with the string "10".
                    tvBuyWater.setText(mActtivity.getString(R.string.buy_water_coin, "" + coin1));
                    setBuyType(R.mipmap.iv_manure_check_p, R.mipmap.iv_manure_check_n_, R.mipmap.iv_manure_check_n_, 1);
                }
                if (i == 1) {
                    coin10 = mPriceList.get(i).getCoin();
                    mId10 = mPriceList.get(i).getId();
                    mWaterValue10 = mPriceList.get(i).getWater();
                    typeWater10.setText("" + mPriceList.get(i).getWater());
                    tvManure10.setText(mActtivity.getString(R.string.present_manure_number_text, "" + mPriceList.get(i).getManure()));
                }
                if (i == 2) {
                    mWaterValue100 = mPriceList.get(i).getWater();
                    coin100 = mPriceList.get(i).getCoin();
                    mId100 = mPriceList.get(i).getId();
                    typeWater100.setText("" + mPriceList.get(i).getWater());
                    tvManure100.setText(mActtivity.getString(R.string.present_manure_number_text, "" + mPriceList.get(i).getManure()));
                }
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.ll_one_contain, R.id.ll_ten_contain, R.id.ll_hundred_contain, R.id.tv_buy_water})
    public void onViewClicked(View view) {
        // Each tier branch updates the highlight and all three selection fields together, so the
        // dialog message and the request describe the same tier.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_one_contain:
                setBuyType(R.mipmap.iv_manure_check_p, R.mipmap.iv_manure_check_n_, R.mipmap.iv_manure_check_n_, 1);
                waterId = mId1;
                mWaterValue = mWaterValue1;
                mCoin = coin1;
                tvBuyWater.setText(mActtivity.getString(R.string.buy_water_coin, "" + coin1));
                break;
            case R.id.ll_ten_contain:
                mWaterValue = mWaterValue10;
                setBuyType(R.mipmap.iv_manure_check_n_, R.mipmap.iv_manure_check_p, R.mipmap.iv_manure_check_n_, 10);
                waterId = mId10;
                mCoin = coin10;
                tvBuyWater.setText(mActtivity.getString(R.string.buy_water_coin, "" + coin10));
                break;
            case R.id.ll_hundred_contain:
                mWaterValue = mWaterValue100;
                setBuyType(R.mipmap.iv_manure_check_n_, R.mipmap.iv_manure_check_n_, R.mipmap.iv_manure_check_p, 100);
                waterId = mId100;
                mCoin = coin100;
                tvBuyWater.setText(mActtivity.getString(R.string.buy_water_coin, "" + coin100));
                break;
            case R.id.tv_buy_water:
                // A new dialog is built on every tap. Its message is formatted from mCoin and
                // mWaterValue as they are at that moment, for example 10 coins and 100 drops.
                messageDialog = new MessageDialog(mActtivity, true);
                messageDialog.setMessage(mActtivity.getString(R.string.recharge_gold_coin_text, String.valueOf(mCoin), String.valueOf(mWaterValue)));
                messageDialog.setOnClickOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If LoginChecker.isLoggedIn() is false, nothing is sent and the dialog stays
                        // open.
                        if (LoginChecker.isLoggedIn()) {
                            setBuyWater();
                            messageDialog.dismiss();
                        }
                    }
                });
                // Labels for the cancel and OK buttons.
                messageDialog.setTvCancel("否");
                messageDialog.setTvOk("是");
                messageDialog.show();
                break;
        }
    }

    /**
     * Runs only after the confirm dialog's OK press with a logged-in user. The loading indicator
     * is shown in start and dismissed in both success and error, so either outcome clears it.
     */
    private void setBuyWater() {
        ApiFactory.getInstance().buyWater("" + waterId, RoomBaseNew.getInstance().getRoomId(), new BaseEntityObserver<WaterCoinBean>() {
            @Override
            public void start() {
                super.start();
                RoomBaseNew.getInstance().showLoading();
            }

            @Override
            protected void success(WaterCoinBean bean) {
                RoomBaseNew.getInstance().dismissLoading();
                ToastUtil.showToast(mActtivity, "购买水滴成功");
                // Posts the returned WaterCoinBean through EventBus so subscribers can refresh
                // their balances.
                EventBus.getDefault().post(bean);
            }

            @Override
            public void error() {
                super.error();
                RoomBaseNew.getInstance().dismissLoading();
            }
        });
    }


    /**
     * Each argument is a drawable resource for the one, ten or hundred container. The selected
     * tier gets iv_manure_check_p and the other two get iv_manure_check_n_.
     */
    private void setBuyType(int one, int ten, int hundred, int value) {
        llOneContain.setBackground(mActtivity.getResources().getDrawable(one));
        llTenContain.setBackground(mActtivity.getResources().getDrawable(ten));
        llHundredContain.setBackground(mActtivity.getResources().getDrawable(hundred));
        this.value = value;
    }

}
