/*
 * Lets the user buy coins. The grid shows recharge packages, two toggle rows choose the payment
 * channel, and tapping a package starts payment at once. A config response decides which rows are
 * visible. For each channel it also decides whether payment goes through a web page or through a
 * server-created order handed to the native SDK. payMethod, wechatPayChannel and aliPayChannel are
 * the shared state that onItemClick reads, so applyPayConfig must have run before a tap can pay.
 * Native Alipay results come back on a worker thread and reach the UI through handler, and the
 * wallet balance is reloaded on every resume.
 */
package com.live.jk.mine.views.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.entity.PayResult;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.PayConfigResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.WalletResponse;
import com.live.jk.pay.PayWebViewActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppInstallChecker;
import unnamed.MessageToaster;
import unnamed.PayChannel;
import unnamed.PayComboAdapter;
import unnamed.PayMode;
import unnamed.PayPresenter;
import unnamed.ViewContract68;
import unnamed.ToastUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 支付界面
 */

public class PayActivity extends BaseActivity implements OnItemClickListener, ViewContract68 {
  @BindView(R.id.rv_amount_pay)
  RecyclerView recyclerView;
  @BindView(R.id.tv_money_pay)
  TextView txtMoneyPay;
  @BindView(R.id.ll_wechat_pay)
  LinearLayout llWechatPay;
  @BindView(R.id.ll_ali_pay)
  LinearLayout llAliPay;
  private PayComboAdapter adapter;
  /**
   * Backing list handed to the adapter. BaseQuickAdapter.replaceData refills this same list, which
   * is why onItemClick can index it with the tapped position.
   */
  private List<PayComboResponse> combos = new ArrayList<>();
  /**
   * Defaults to Alipay, so a tap made before either row is pressed pays through Alipay.
   */
  private PayChannel payMethod = PayChannel.PAY_TYPE_ALI;
  /**
   * Null until applyPayConfig sets them; while null, onItemClick only shows the payment-type error
   * toast.
   */
  private PayMode wechatPayChannel, aliPayChannel;
  private String roomId;


  @Override
  public boolean isMarginStatusBar() {
    return true;
  }

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_pay;
  }

  @Override
  public void init() {
    super.init();
    Typeface font = Typeface.createFromAsset(getAssets(), "DIN-Medium.otf");
    roomId = getIntent().getStringExtra("room_id");
    txtMoneyPay.setTypeface(font);
    adapter = new PayComboAdapter(combos);
    adapter.setOnItemClickListener(this);
    recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
    recyclerView.setAdapter(adapter);
    // A non-empty room_id extra is replaced by the id held by RoomBaseNew, and with no extra the
    // value becomes "0"; roomId is sent with every native order.
    if (!TextUtils.isEmpty(roomId)) {
      roomId = RoomBaseNew.getInstance().getRoomId();
    } else {
      roomId = "0";
    }
  }

  @OnClick(R.id.back)
  void back() {
    this.finish();
  }

  public PayPresenter createPresenter() {
    return new PayPresenter(this);
  }

  @OnClick(R.id.ll_wechat_pay)
  void checkWechat() {
    llWechatPay.setBackgroundResource(R.drawable.bg_pay_check);
    llAliPay.setBackgroundResource(R.drawable.bg_no_checked_pay);
    payMethod = PayChannel.PAY_TYPE_WECHAT;
  }

  @OnClick(R.id.ll_ali_pay)
  void checkAli() {
    llWechatPay.setBackgroundResource(R.drawable.bg_no_checked_pay);
    llAliPay.setBackgroundResource(R.drawable.bg_pay_check);
    payMethod = PayChannel.PAY_TYPE_ALI;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // Marks only the tapped package as checked, so the grid highlights a single item.
    for (int i = 0; i < combos.size(); i++) {
      PayComboResponse combo = combos.get(i);
      if (i == position) {
        combo.setChecked(true);
      } else {
        combo.setChecked(false);
      }
    }
    adapter.notifyDataSetChanged();
    // payMethod picks the provider, then that provider's mode picks the flow. For example, WeChat
    // with NATIVE_PAY asks the presenter for a WeChat order for the tapped package id and roomId.
    // Alipay with WAP_PAY first checks that the Alipay app is installed and otherwise only shows a
    // toast.
    if (payMethod == PayChannel.PAY_TYPE_WECHAT) {
      Log.d("onItemClick()", wechatPayChannel + "=payWechatOs");
      if (wechatPayChannel == PayMode.WAP_PAY) {
        startWapPay(position);
      } else if (wechatPayChannel == PayMode.NATIVE_PAY) {
        ((PayPresenter) presenter).createWxPayOrder(combos.get(position).getId(), roomId);
      } else {
        ToastUtil.logInfo("支付类型错误");
      }
    } else {
      if (aliPayChannel == PayMode.WAP_PAY) {
        if (AppInstallChecker.isAlipayInstalled(this)) {
          startWapPay(position);
        } else {
          ToastUtil.logInfo("尚未安装支付宝");
        }
      } else if (aliPayChannel == PayMode.NATIVE_PAY) {
        ((PayPresenter) presenter).createAliPayOrder(combos.get(position).getId(), roomId);

      } else {
        ToastUtil.logInfo("支付类型错误");
      }
    }
  }

  /**
   * Builds a URL from the package id and the current user id and opens it in PayWebViewActivity
   * through the BANNER_URL extra.
   */
  private void startWapPay(int position) {
    String url = "https://app.example/api/live_user/aliWapPay?id=" + combos
        .get(position).getId() + "&pay_type=zfbh5&user_id=" + UserManager
        .getInstance().getUserId();
    Intent intent = new Intent(PayActivity.this, PayWebViewActivity.class);
    intent.putExtra("BANNER_URL", url);
    startActivity(intent);
  }

  public void showCombos(List<PayComboResponse> response) {
    adapter.replaceData(response);
  }

  @Override
  public void onResume() {
    // Reloads the balance each time the screen comes back to the front, so it reflects payments
    // finished in the web page or in a payment app.
    super.onResume();
    ((PayPresenter) presenter).loadWallet();
  }

  public void sendWechatPay(WXPayOrderResponse response) {
    // Copies each field of the server's prepay order into a PayReq unchanged and hands it to the
    // WeChat app; the outcome is not reported back to this activity.
    IWXAPI api = WXAPIFactory.createWXAPI(PayActivity.this, "YOUR_WECHAT_APP_ID");
    PayReq req = new PayReq();
    req.appId = response.getData().getAppid();
    req.partnerId = response.getData().getPartnerid();
    req.prepayId = response.getData().getPrepayid();
    req.nonceStr = response.getData().getNoncestr();
    req.timeStamp = response.getData().getTimestamp();
    req.packageValue = response.getData().getPackageX();
    req.sign = response.getData().getSign();
    api.sendReq(req);
  }

  public void showWallet(WalletResponse response) {
    txtMoneyPay.setText(response.getCoin());
  }

  public void applyPayConfig(PayConfigResponse response) {
    // "0" hides a row and any other value shows it; a null field throws NullPointerException at
    // equals.
    if (response.getIs_app_show_alipay_btn().equals("0")) {
      llAliPay.setVisibility(View.GONE);
    } else {
      llAliPay.setVisibility(View.VISIBLE);
    }
    if (response.getIs_app_show_wxpay_btn().equals("0")) {
      llWechatPay.setVisibility(View.GONE);
    } else {
      llWechatPay.setVisibility(View.VISIBLE);
    }
    // aliPayMode
    if (response.getAli_pay_os_type().equals("wap_pay")) {
      aliPayChannel = PayMode.WAP_PAY;
    } else if (response.getAli_pay_os_type().equals("native_pay")) {
      aliPayChannel = PayMode.NATIVE_PAY;
    } else {
      aliPayChannel = PayMode.NATIVE_PAY;
    }

    // wexin mode
    if (response.getWx_pay_os_type().equals("wap_pay")) {
      wechatPayChannel = PayMode.WAP_PAY;
    } else if (response.getWx_pay_os_type().equals("native_pay")) {
      wechatPayChannel = PayMode.NATIVE_PAY;
    } else {
      wechatPayChannel = PayMode.NATIVE_PAY;
    }
  }

  /**
   * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is posted
   * to handler, which processes it on the main thread.
   */
  public void startAliPay(AliPayOrderResponse response) {
    Runnable payRunnable = () -> {
      PayTask alipay = new PayTask(PayActivity.this);
      Map<String, String> result = alipay.payV2(
          response.getSign(), true);
      Message msg = new Message();
      msg.what = SDK_PAY_FLAG;
      msg.obj = result;
      handler.sendMessage(msg);
    };
    new Thread(payRunnable).start();
  }

  /**
   * Tag that marks Alipay result messages so handleMessage can pick them out; it only has to match
   * between sender and receiver.
   */
  private static final int SDK_PAY_FLAG = 2193;
  @SuppressLint("HandlerLeak")
  private Handler handler = new Handler() {
    @SuppressWarnings("unused")
    public void handleMessage(Message msg) {
      switch (msg.what) {
        case SDK_PAY_FLAG: {
          PayResult payResult = new PayResult((Map<String, String>) msg.obj);
          String resultInfo = payResult.getResult();
          String resultStatus = payResult.getResultStatus();
          // 判断resultStatus 为9000则代表支付成功
          if (TextUtils.equals(resultStatus, "9000")) {
            ToastUtil.logInfo("支付成功");
          } else if (TextUtils.equals(resultStatus, "6001")) { // 交易取消
            MessageToaster.showShort("交易取消");
          } else {
            MessageToaster.showShort("交易失败");
          }
          break;
        }
        default:
          break;
      }
    }
  };
}
