/*
 * A recharge popup that lists pay combos in a three-column grid and offers a WeChat or Alipay
 * channel, with WeChat selected by default. The combo list is requested from the constructor and
 * fills the adapter on success. Tapping a combo marks only that combo as checked and at once
 * starts an order on the chosen channel, with the top activity's loading indicator shown while the
 * order request runs. An Alipay order is paid on a background thread, and the result is posted
 * back through handler to show a message; a WeChat order is turned into a PayReq and sent through
 * the WeChat API.
 */
package com.live.jk.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.mine.entity.PayResult;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.MessageToaster;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PayChannel;
import unnamed.PayComboAdapter;
import unnamed.ToastUtil;

public class RechargeDialog extends BasePopupWindow {
    private RecyclerView comboList;
    private PayComboAdapter adapter;
    private LinearLayout aliPayLayout;
    private LinearLayout wechatPayLayout;
    /**
     * Channel used for the next combo tap; only the two channel rows change it.
     */
    private PayChannel payType = PayChannel.PAY_TYPE_WECHAT;

    public RechargeDialog(Context context) {
        super(context);
        // success writes into adapter, which onCreateContentView() creates, so the list must arrive after onCreateContentView() has
        // run.
        loadCombos();
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.recharge_dialog);
        // The adapter starts empty, and setNewInstance replaces its whole list when the combos
        // arrive.
        adapter = new PayComboAdapter(new ArrayList<>());
        comboList = view.findViewById(R.id.recharge_list);
        aliPayLayout = view.findViewById(R.id.ll_ali_pay);
        wechatPayLayout = view.findViewById(R.id.ll_wechat_pay);
        comboList.setAdapter(adapter);
        // Three combos per row.
        comboList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The tapped position is set and every other item cleared, so a second tap moves
                // the mark instead of adding another.
                List datas = adapter.getData();
                for (int i = 0; i < datas.size(); i++) {
                    PayComboResponse combo = (PayComboResponse) datas.get(i);
                    if (i == position) {
                        combo.setChecked(true);
                    } else {
                        combo.setChecked(false);
                    }
                }
                baseQuickAdapter.notifyDataSetChanged();
                // The order is placed on the tap itself, using whichever channel is selected at
                // that moment; both channels get "0" as the second argument.
                if (payType == PayChannel.PAY_TYPE_WECHAT) {
                    startWechatPay(((PayComboResponse) datas.get(position)).getId(), "0");
                } else {
                    startAliPay(((PayComboResponse) datas.get(position)).getId(), "0");
                }
            }
        });
        wechatPayLayout.setOnClickListener(v -> onWechatClick(v));
        aliPayLayout.setOnClickListener(v -> onAliClick(v));
        return view;
    }

    /**
     * Highlights the WeChat row, un-highlights the Alipay row and switches the channel; an order
     * already placed is not affected.
     */
    private void onWechatClick(View v) {
        wechatPayLayout.setBackgroundResource(R.drawable.bg_pay_check);
        aliPayLayout.setBackgroundResource(R.drawable.bg_no_checked_pay);
        payType = PayChannel.PAY_TYPE_WECHAT;
    }

    /**
     * Mirror of onWechatClick for the Alipay row.
     */
    private void onAliClick(View v) {
        aliPayLayout.setBackgroundResource(R.drawable.bg_pay_check);
        wechatPayLayout.setBackgroundResource(R.drawable.bg_no_checked_pay);
        payType = PayChannel.PAY_TYPE_ALI;
    }

    /**
     * Public, so the list can be fetched again; each success replaces every item in the adapter.
     */
    public void loadCombos() {
        ApiFactory.getInstance().getPayComboList(new BaseListObserver<PayComboResponse>() {
            @Override
            public void start() {
                super.start();
            }

            @Override
            public void success(List<PayComboResponse> list) {
                adapter.setNewInstance(list);
            }

            @Override
            public void completed() {
                super.completed();
            }
        });
    }


    private void startAliPay(String comboId, String type) {
        ApiFactory.getInstance()
                .getAliPayOrder(comboId,type, new BaseEntityObserver<AliPayOrderResponse>() {
                    @Override
                    public void success(AliPayOrderResponse aliPayOrderResponse) {
                        pay(aliPayOrderResponse);
                    }
                    @Override
                    public void start() {
                        // The loading indicator is shown on whichever activity is on top when the
                        // request starts, and it is cast to BaseActivity, so that activity must be
                        // one.
                        super.start();
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                    }
                    // payV2 waits for the Alipay flow to finish, so it runs on its own thread, and
                    // its result map is handed to handler in a message tagged SDK_PAY_FLAG.
                    protected void pay(final AliPayOrderResponse aliPayOrderResponse) {
                        Runnable runnable = () -> {
                            PayTask alipay = new PayTask(ActivityUtils.getTopActivity());
                            // The server's signed order string is passed on unchanged; true asks
                            // the SDK to show its own loading view.
                            Map<String,String> result = alipay.payV2(aliPayOrderResponse.getSign(),true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            handler.sendMessage(msg);
                        };
                        Thread pay = new Thread(runnable);
                        pay.start();
                    }
                    @Override
                    public void completed() {
                        // The loading indicator is dismissed on the activity that is on top when
                        // the request completes.
                        super.completed();
                        ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
                    }
                });

    }

    /**
     * Tag that marks a message to handler as an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 0x891;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that constructs the
     * dialog; messages from the pay thread are handled there.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what){
                case SDK_PAY_FLAG:

                    // msg.obj is the result map returned by payV2.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    /**判断resultStatus 为9000则代表支付成功**/
                    if(TextUtils.equals(resultStatus,"9000")){
                        ToastUtil.logInfo("支付成功");
                    } else if(TextUtils.equals(resultStatus,"6001")){
                        // Status 6001 shows the cancel message, and any other status that is not
                        // 9000 shows the failure message.
                        MessageToaster.showShort("交易取消");
                    }else{
                        MessageToaster.showShort("交易失败");
                    }
                    break;
            }
        }
    };

    private void startWechatPay(String comboId, String type) {
        ApiFactory.getInstance()
                .getWXPayOrder(comboId, type,new BaseEntityObserver<WXPayOrderResponse>() {
                    @Override
                    public void success(WXPayOrderResponse wxPayOrderResponse) {
                        pay(wxPayOrderResponse);
                    }
                    @Override
                    public void start() {
                        super.start();
                        ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                    }
                    // Each PayReq field, the sign included, is taken unchanged from the server's
                    // order data, so this code does no signing.
                    protected void pay(WXPayOrderResponse wxPayOrderResponse) {
                        IWXAPI iWxApi = WXAPIFactory.createWXAPI(getContext(),"YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        request.appId = wxPayOrderResponse.getData().getAppid();
                        request.partnerId = wxPayOrderResponse.getData().getPartnerid();
                        request.prepayId = wxPayOrderResponse.getData().getPrepayid();
                        request.nonceStr = wxPayOrderResponse.getData().getNoncestr();
                        request.timeStamp = wxPayOrderResponse.getData().getTimestamp();
                        request.packageValue = wxPayOrderResponse.getData().getPackageX();
                        request.sign = wxPayOrderResponse.getData().getSign();
                        // sendReq hands the request to the WeChat app; this class does not receive
                        // the payment result.
                        iWxApi.sendReq(request);
                    }
                    @Override
                    public void completed() {
                        super.completed();
                        ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
                    }
                });

    }

}
