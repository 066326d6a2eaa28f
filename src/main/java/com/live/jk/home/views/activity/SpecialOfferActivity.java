/*
 * Shows a three-tier special-offer purchase screen and sends the purchase through Alipay or WeChat
 * Pay. init builds three non-scrolling grids and asks the presenter for the pay configuration. The
 * contract callbacks then fill in the payment modes, the three tiers and a rotating list of claim
 * records. Tier clicks set on_9 and switch which grid is visible. The confirm button uses on_9 and
 * paytype to choose the tier id and the channel type string for the presenter. The buy callbacks
 * either open a web pay page or call the native SDK, and Alipay's SDK result comes back through
 * mHandler.
 */
package com.live.jk.home.views.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.adapter.SpecialOffer19Adapter;
import com.live.jk.home.adapter.SpecialOffer99Adapter;
import com.live.jk.home.adapter.SpecialOfferAdapter;
import com.live.jk.home.contract.activity.SpecialOfferContract;
import com.live.jk.home.entity.WelFareBuyAliBean;
import com.live.jk.home.entity.WelFareBuyBean;
import com.live.jk.home.entity.WelFareIndexBean;
import com.live.jk.home.entity.WelFareRecordsBean;
import com.live.jk.home.presenter.activity.SpecialOfferPresenter;
import com.live.jk.home.views.ui.AutoTextView;
import com.live.jk.home.web.WebviewActivity;
import com.live.jk.mine.entity.PayResult;
import com.live.jk.net.response.PayConfigResponse;
import com.live.jk.pay.PayWebViewActivity;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppInstallChecker;
import unnamed.DensityUtil;
import unnamed.MessageToaster;
import unnamed.PayMode;
import unnamed.ToastUtil;

public class SpecialOfferActivity extends BaseActivity<SpecialOfferPresenter> implements SpecialOfferContract.View {

    @BindView(R.id.rb_normal_9_special)
    RadioButton rb_normal_9_special;
    @BindView(R.id.rb_normal_19_special)
    RadioButton rb_normal_19_special;
    @BindView(R.id.rb_normal_99_special)
    RadioButton rb_normal_99_special;
    @BindView(R.id.recycle_special_offer_9)
    RecyclerView recycle_special_offer_9;
    @BindView(R.id.recycle_special_offer_19)
    RecyclerView recycle_special_offer_19;
    @BindView(R.id.recycle_special_offer_99)
    RecyclerView recycle_special_offer_99;
    @BindView(R.id.bottom_special_offer_txt)
    TextView bottom_special_offer_txt;
    @BindView(R.id.special_offer_ali_pay)
    RadioButton special_offer_ali_pay;
    @BindView(R.id.special_offer_wechat_pay)
    RadioButton special_offer_wechat_pay;
    @BindView(R.id.specialoffer_screen_txtlayout)
    RelativeLayout specialoffer_screen_txtlayout;
    @BindView(R.id.specialoffer_screen_txt)
    AutoTextView mAutoTextView;
    @BindView(R.id.specialoffer_top_bg_layout)
    RelativeLayout specialoffer_top_bg_layout;
    @BindView(R.id.content_layout)
    LinearLayout content_layout;

    private SpecialOfferAdapter specialOfferAdapter;
    private SpecialOffer19Adapter specialOffer19Adapter;
    private SpecialOffer99Adapter specialOffer99Adapter;
    /**
     * Index order 0, 1, 2 matches the on_9 values and the argument of setRadioButton.
     */
    private List<RadioButton> radioButtons = new ArrayList<>();
    /**
     * Index 0 is the Alipay button and index 1 is the WeChat button, as used by setRadioButtonpay.
     */
    private List<RadioButton> radioButtonsPay = new ArrayList<>();
    /**
     * paytype is "zfb" or "wx" and only chooses the channel. payWxtype and payAlitype are the type
     * strings sent to the presenter, set from the pay config.
     */
    private String paytype = "";
    private String payWxtype = "";
    private String payAlitype = "";
    /**
     * These two values tell mHandler's message kinds apart: one for the ticker loop, one for the
     * Alipay SDK result.
     */
    private static final int SDK_PAY_FLAG = 2193;
    private static final int FLAG = 0x1;
    private String name_9 = "";
    private String name_19 = "";
    private String name_99 = "";
    /**
     * Both stay null until getPayConfigSuccess runs. Until then, either buy callback falls into
     * its error-toast branch.
     */
    private PayMode payAliOs;
    private PayMode payWechatOs;
    /**
     * Tier ids come from getWelFareIndexList and stay 0 until a three-entry list arrives.
     */
    private int id_9,id_99,id_19;
    /**
     * Selected tier, 0 to 2. The confirm button switches on it to choose which id to buy.
     */
    private int on_9 = 0;
    private int payId = 0;

    @Override
    public void init() {
        super.init();
        radioButtons.add(rb_normal_9_special);
        radioButtons.add(rb_normal_19_special);
        radioButtons.add(rb_normal_99_special);
        // Checks the first tier so the radio state matches the grid shown just below.
        setRadioButton(0);
        recycle_special_offer_9.setVisibility(View.VISIBLE);
        recycle_special_offer_19.setVisibility(View.GONE);
        recycle_special_offer_99.setVisibility(View.GONE);
        presenter.getPayCongig();
        // Alipay is the default channel even though no pay radio button is checked yet.
        paytype = "zfb";
        radioButtonsPay.add(special_offer_ali_pay);
        radioButtonsPay.add(special_offer_wechat_pay);
        // Each grid has three columns and reports that it cannot scroll vertically.
        GridLayoutManager gridLayoutManager_9 = new GridLayoutManager(this, 3) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
        };
        recycle_special_offer_9.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(30.0F), true));
        recycle_special_offer_9.setLayoutManager(gridLayoutManager_9);

        GridLayoutManager gridLayoutManager_19 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle_special_offer_19.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(30.0F), true));
        recycle_special_offer_19.setLayoutManager(gridLayoutManager_19);

        GridLayoutManager gridLayoutManager_99 = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycle_special_offer_99.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(30.0F), true));
        recycle_special_offer_99.setLayoutManager(gridLayoutManager_99);
        // The adapters start empty; getWelFareIndexList fills them.
        specialOfferAdapter = new SpecialOfferAdapter();
        specialOffer19Adapter = new SpecialOffer19Adapter();
        specialOffer99Adapter = new SpecialOffer99Adapter();
        recycle_special_offer_9.setAdapter(specialOfferAdapter);
        recycle_special_offer_19.setAdapter(specialOffer19Adapter);
        recycle_special_offer_99.setAdapter(specialOffer99Adapter);
    }

    @Override
    public SpecialOfferPresenter initPresenter() {
        return new SpecialOfferPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_special_offer;
    }

    @OnClick(R.id.special_activity_title)
    public void onBannerBtn() {
        Intent intent = new Intent(this, WebviewActivity.class);
        intent.putExtra("BANNER_URL", "http://app.example/index/index/welfare");
        intent.putExtra("BANNER_TITLE", "规则说明");
        intent.putExtra("BANNER_TYPE", "1");
        intent.putExtra("room_type", 112234);
        startActivityForResult(intent, 0);
    }

    @OnClick(R.id.special_offer_alipay_layout)
    public void SpecialOfferAliay() {
        setRadioButtonpay(0);
        paytype = "zfb";
    }

    @OnClick(R.id.special_offer_WeChatpay_layout)
    public void SpecialOfferWechatPay() {
        setRadioButtonpay(1);
        paytype = "wx";
    }

    /**
     * Example: on_9 = 1, paytype "wx" and a WeChat config of "wap_pay" gives
     * getWelFareBuy(String.valueOf(id_19), "wx_web"). Any paytype other than "wx" takes the Alipay
     * call.
     */
    @OnClick(R.id.special_offer_sure_btn)
    public void SpecialOfferSureBtn() {
        if (TextUtils.isEmpty(paytype)) {
            ToastUtil.logInfo("未选择支付方式.");
            return;
        }

        switch (on_9) {
            case 0:
                if (paytype.equals("wx")) {
                    presenter.getWelFareBuy(String.valueOf(id_9), payWxtype);
                } else {
                    presenter.getWelFareAliBuy(String.valueOf(id_9), payAlitype);
                }
                break;
            case 1:
                if (paytype.equals("wx")) {
                    presenter.getWelFareBuy(String.valueOf(id_19), payWxtype);
                } else {
                    presenter.getWelFareAliBuy(String.valueOf(id_19), payAlitype);
                }
                break;
            case 2:
                if (paytype.equals("wx")) {
                    presenter.getWelFareBuy(String.valueOf(id_99), payWxtype);
                } else {
                    presenter.getWelFareAliBuy(String.valueOf(id_99), payAlitype);
                }
                break;
        }
    }

    /**
     * Each tier handler keeps five things in step: radio check, on_9, visible grid, header
     * background and bottom text.
     */
    @OnClick(R.id.special_offer_9_layout)
    public void onClick9() {
        setRadioButton(0);
        on_9 = 0;
        recycle_special_offer_9.setVisibility(View.VISIBLE);
        recycle_special_offer_19.setVisibility(View.GONE);
        recycle_special_offer_99.setVisibility(View.GONE);
        specialoffer_top_bg_layout.setBackground(getResources().getDrawable(R.drawable.specialoffer_top_bg));
        bottom_special_offer_txt.setText(name_9);
        payId = id_9;
    }

    @OnClick(R.id.special_offer_19_layout)
    public void onclick19() {
        setRadioButton(1);
        on_9 = 1;
        recycle_special_offer_9.setVisibility(View.GONE);
        recycle_special_offer_19.setVisibility(View.VISIBLE);
        recycle_special_offer_99.setVisibility(View.GONE);
        specialoffer_top_bg_layout.setBackground(getResources().getDrawable(R.drawable.special_top_bg_19));
        bottom_special_offer_txt.setText(name_19);
        payId = id_19;
    }

    @OnClick(R.id.special_offer_99_layout)
    public void onclick99() {
        setRadioButton(2);
        on_9 = 2;
        recycle_special_offer_9.setVisibility(View.GONE);
        recycle_special_offer_19.setVisibility(View.GONE);
        recycle_special_offer_99.setVisibility(View.VISIBLE);
        specialoffer_top_bg_layout.setBackground(getResources().getDrawable(R.drawable.special_top_bg_99));
        bottom_special_offer_txt.setText(name_99);
        payId = id_99;
    }

    @OnClick(R.id.special_title_back_img)
    public void SpecialBack() {
        finish();
    }

    /**
     * Checks only index s and unchecks the rest. An s outside 0..2 leaves all three unchecked.
     */
    public void setRadioButton(int s) {
        for (int i = 0; i < radioButtons.size(); i++) {
            RadioButton radioButton = radioButtons.get(i);
            if (i == s) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    public void setRadioButtonpay(int s) {
        for (int i = 0; i < radioButtonsPay.size(); i++) {
            RadioButton radioButton = radioButtonsPay.get(i);
            if (i == s) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
        }
    }

    /**
     * A null or empty list hides the content. A non-empty list shows it, but the tiers are filled
     * only when exactly three entries arrive.
     */
    @Override
    public void getWelFareIndexList(WelFareIndexBean datas) {
        if (datas.getList() != null && datas.getList().size() > 0) {
            content_layout.setVisibility(View.VISIBLE);
            List<WelFareIndexBean.ListBean> list = datas.getList();
            if (list.size() == 3) {
                // Strips ".00" before adding the unit. For example, "9.00" shows as "9元", while
                // "9.50" stays "9.50元".
                rb_normal_9_special.setText(list.get(0).getPrice().replace(".00", "") + "元");
                rb_normal_19_special.setText(list.get(1).getPrice().replace(".00", "") + "元");
                rb_normal_99_special.setText(list.get(2).getPrice().replace(".00", "") + "元");

                specialOfferAdapter.setList(datas.getList().get(0).getProduct());
                specialOffer19Adapter.setList(datas.getList().get(1).getProduct());
                specialOffer99Adapter.setList(datas.getList().get(2).getProduct());

                id_9 = datas.getList().get(0).getId();
                id_19 = datas.getList().get(1).getId();
                id_99 = datas.getList().get(2).getId();

                name_9 = datas.getList().get(0).getName();
                name_19 = datas.getList().get(1).getName();
                name_99 = datas.getList().get(2).getName();
                // Resets the bottom text and payId to the first tier's values.
                bottom_special_offer_txt.setText(name_9);
                payId = id_9;
            }
        } else {
            content_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Counts ticker steps. Taken modulo the record count, it cycles through the records.
     */
    private int mLoopCount = 0;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings({"unchecked", "deprecation"})
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case FLAG: {
                    // With three records, counts 0, 1, 2, 3 give positions 0, 1, 2, 0. Position 0
                    // was already set when the list arrived, so the first record appears twice in
                    // a row.
                    int position = mLoopCount % mStringArray.size();
                    mAutoTextView.next();
                    mAutoTextView.setText(mStringArray.get(position));
                    mLoopCount++;
                    // Each tick schedules the next one 1500 ms later, so the loop runs until
                    // onDestroy removes pending FLAG messages.
                    mHandler.sendEmptyMessageDelayed(FLAG, 1500);
                    break;
                }
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 returned on the pay thread.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.logInfo("支付成功");
                    } else {
                        // Status "6001" shows the cancellation toast; any other non-success status
                        // shows the failure toast.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            MessageToaster.showShort("交易取消");
                        } else {
                            MessageToaster.showShort("交易失败");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private ArrayList<String> mStringArray;

    @Override
    public void getWelFareBuy(WelFareBuyBean welFareBuyBean) {
        Log.d("onItemClick()", payWechatOs + "=payWechatOs");
        if (payWechatOs == PayMode.WAP_PAY) {
            //跳转连接
            startWxWebPayActivity(welFareBuyBean.getUniversalLink());
        } else if (payWechatOs == PayMode.NATIVE_PAY) {
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
            PayReq req = new PayReq();
            req.appId = welFareBuyBean.getData().getAppid();
            req.partnerId = welFareBuyBean.getData().getPartnerid();
            req.prepayId = welFareBuyBean.getData().getPrepayid();
            req.nonceStr = welFareBuyBean.getData().getNoncestr();
            // The timestamp is converted to a string because PayReq.timeStamp is a String field.
            req.timeStamp = String.valueOf(welFareBuyBean.getData().getTimestamp());
            req.packageValue = welFareBuyBean.getData().getPackageX();
            req.sign = welFareBuyBean.getData().getSign();
            api.sendReq(req);
        } else {
            ToastUtil.logInfo("支付类型错误");
        }
    }

    @Override
    public void getWelFareAliBuy(WelFareBuyAliBean welFareBuyAliBean) {
        // WAP mode opens the order data as a URL in the pay web page, but only when the Alipay app
        // is detected. Otherwise it only logs a message.
        if (payAliOs == PayMode.WAP_PAY) {
            boolean aliInstalled= AppInstallChecker.isAlipayInstalled(this);
            if(aliInstalled){
                //跳转连接
                startWebPayActivity(welFareBuyAliBean.getData());
            }else{
                ToastUtil.logInfo("尚未安装支付宝");
            }
        } else if (payAliOs == PayMode.NATIVE_PAY) {
            //调用支付宝SDK
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(this);
                Map<String, String> result = alipay.payV2(welFareBuyAliBean.getData(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else {
            ToastUtil.logInfo("支付类型错误");
        }
    }

    @Override
    public void getPayConfigSuccess(PayConfigResponse response) {
        // A value of "0" hides the button; any other value shows it.
        if (response.getIs_app_show_alipay_btn().equals("0")) {
            special_offer_ali_pay.setVisibility(View.GONE);
        } else {
            special_offer_ali_pay.setVisibility(View.VISIBLE);
        }
        if (response.getIs_app_show_wxpay_btn().equals("0")) {
            special_offer_wechat_pay.setVisibility(View.GONE);
        } else {
            special_offer_wechat_pay.setVisibility(View.VISIBLE);
        }

        // "wap_pay" selects web payment with the "_web" type string. "native_pay" and any other
        // value both select native payment.
        if (response.getAli_pay_os_type().equals("wap_pay")) {
            payAliOs = PayMode.WAP_PAY;
            payAlitype = "zfb_web";
        } else if (response.getAli_pay_os_type().equals("native_pay")) {
            payAliOs = PayMode.NATIVE_PAY;
            payAlitype = "zfb";
        } else {
            payAliOs = PayMode.NATIVE_PAY;
            payAlitype = "zfb";
        }

        if (response.getWx_pay_os_type().equals("wap_pay")) {
            payWechatOs = PayMode.WAP_PAY;
            payWxtype = "wx_web";
        } else if (response.getWx_pay_os_type().equals("native_pay")) {
            payWechatOs = PayMode.NATIVE_PAY;
            payWxtype = "wx";
        } else {
            payWechatOs = PayMode.NATIVE_PAY;
            payWxtype = "wx";
        }
    }

    /**
     * Each record becomes "nickname领到name". The first one is shown at once, and the ticker starts
     * 1500 ms later.
     */
    @Override
    public void getWelFareRecordsList(WelFareRecordsBean datas) {
        if (datas.getList() != null && datas.getList().size() > 0) {
            specialoffer_screen_txtlayout.setVisibility(View.VISIBLE);
            mStringArray = new ArrayList<>();
            List<WelFareRecordsBean.ListBean> list = datas.getList();
            if (list.size() > 0) {
                mAutoTextView.setText(list.get(0).getUser_nickname() + "领到" + list.get(0).getName());
                for (int i = 0; i < list.size(); i++) {
                    mStringArray.add(list.get(i).getUser_nickname() + "领到" + list.get(i).getName());
                }
            }

            mHandler.sendEmptyMessageDelayed(FLAG, 1500);
        } else {
            specialoffer_screen_txtlayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // Only pending ticker messages are removed, which stops the self-rescheduling loop. An
        // Alipay result posted later is still delivered.
        mHandler.removeMessages(FLAG);
        super.onDestroy();
    }

    /**
     * Both web-pay helpers open PayWebViewActivity with the given URL under the "BANNER_URL"
     * extra.
     */
    private void startWebPayActivity(String url) {
        Intent intent = new Intent(this, PayWebViewActivity.class);
        intent.putExtra("BANNER_URL", url);
        startActivity(intent);
    }

    private void startWxWebPayActivity(String url) {
        Intent intent = new Intent(this, PayWebViewActivity.class);
        intent.putExtra("BANNER_URL", url);
        startActivity(intent);
    }

}
