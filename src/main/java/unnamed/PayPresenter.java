/*
 * Backs the payment screen: on start it requests the recharge combos and the payment
 * configuration, and on demand it creates an order for one of two channels or loads the wallet.
 * Each request is asynchronous, and the untyped observers cast the response to its concrete type
 * before handing it to PayActivity. The order and wallet requests show a loading state in start
 * and dismiss it in completed, while the two start-up loads run without one.
 */
package unnamed;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.PayConfigResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.WalletResponse;

import java.util.List;

public class PayPresenter extends BasePresenter<PayActivity> implements PayContract {

    public PayPresenter(PayActivity view) {
        super(view);
    }

    /**
     * Both loads are issued back to back without waiting, so their responses can arrive in either
     * order and showCombos and applyPayConfig must not depend on each other.
     */
    @Override
    public void start() {
        super.start();
        loadComboList();
        loadPayConfig();
    }

    public void loadPayConfig() {
        ApiFactory.getInstance().getPayConfig(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handlePayConfig((PayConfigResponse) o);
            }

            protected void handlePayConfig(PayConfigResponse o) {
                view.applyPayConfig(o);
            }
        });
    }

    public void loadComboList() {
        // The list observer is typed, so no cast is needed; its start and completed overrides only
        // defer to the parent.
        ApiFactory.getInstance().getPayComboList(new BaseListObserver<PayComboResponse>() {
            @Override
            public void start() {
                super.start();
            }

            @Override
            public void success(List<PayComboResponse> list) {
                view.showCombos(list);
            }

            @Override
            public void completed() {
                super.completed();
            }
        });
    }

    /**
     * giftId and number are forwarded as strings; the response is cast to AliPayOrderResponse and
     * handed to startAliPay, with showLoading and dismissLoading bracketing the request.
     */
    public void createAliPayOrder(String giftId, String number) {
        ApiFactory.getInstance().getAliPayOrder(giftId, number, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleAliPayOrder((AliPayOrderResponse) o);
            }

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            protected void handleAliPayOrder(AliPayOrderResponse o) {
                view.startAliPay(o);

            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * Follows the same flow as createAliPayOrder, but the response is cast to WXPayOrderResponse
     * and passed to sendWechatPay.
     */
    public void createWxPayOrder(String giftId, String number) {
        ApiFactory.getInstance().getWXPayOrder(giftId, number, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleWxPayOrder((WXPayOrderResponse) o);
            }

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            protected void handleWxPayOrder(WXPayOrderResponse o) {
                view.sendWechatPay(o);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    /**
     * Loads wallet data with the same loading bracket; the response is cast to WalletResponse for
     * showWallet.
     */
    public void loadWallet() {
        ApiFactory.getInstance().getWallet(new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleWallet((WalletResponse) o);
            }

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            protected void handleWallet(WalletResponse o) {
                view.showWallet(o);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
