/*
 * Dialog for buying one goods item by choosing one of its price options. The constructor stores
 * the item and its type, sets the layout and fills the list from the item's coin options. Tapping
 * a row records that option's price id and highlights it. Confirm then picks one of five purchase
 * requests by the type string, and each success shows a toast, clears the selection and dismisses.
 * A selectedPriceId of -1 means nothing is chosen, and confirm refuses to buy in that state.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.mine.entity.GoodsBuyBean;
import com.live.jk.net.ApiFactory;

import java.util.List;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GoodsBuyDialog extends Dialog implements
        OnItemClickListener, View.OnClickListener {

    private final Context context;
    private RecyclerView goodsRecyclerView = null;
    private CoinGoodsAdapter goodsAdapter = null;
    private TextView closeView = null;
    private TextView sureView = null;

    private GoodGetGoodsBean.DataBean goodsData;
    private String goodsType;

    /**
     * Price id of the chosen option, or -1 when none; it goes back to -1 after each successful
     * purchase.
     */
    private int selectedPriceId = -1;

    public interface BuyOptionListener {
    }

    public interface BuyCallback {
    }

    /**
     * The layout is set in the constructor so initView can look up views at once, before onCreate
     * has run.
     */
    public GoodsBuyDialog(@NonNull Context context, GoodGetGoodsBean.DataBean data, String type, BuyOptionListener buyOptionListener, BuyCallback callback, int themeResId) {
        super(context, R.style.TransparentDialog);
        this.context = context;
        this.goodsData = data;
        this.goodsType = type;
        setContentView(R.layout.goods_buy_dialog);

        initView();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_buy_close:
                dismiss();
                break;
            case R.id.goods_buy_sure:
                if (selectedPriceId != -1) {
                    // goodsType must be non-null here; a type matching none of the five strings
                    // does nothing and leaves the dialog open.
                    if (goodsType.equals("headwear")) {
                        purchaseHeadwear();
                    } else if (goodsType.equals("car")) {
                        purchaseCar();
                    } else if (goodsType.equals("bubble")) {
                        purchaseBubble();
                    } else if (goodsType.equals("wave")) {
                        purchaseWave();
                    } else if (goodsType.equals("effect")) {
                        purchaseEffect();
                    }
                } else {
                    // With no option chosen, only a toast appears and the dialog stays open.
                    ToastUtil.logInfo("未选择购买的天数.");
                }
                break;
        }
    }

    private void purchaseCar() {
        // Sends the item id and the selected price id as strings, with "1" as the middle argument;
        // only success is handled here, so after a failure the selection and the dialog stay as
        // they were.
        ApiFactory.getInstance().getGoodsBuyCar(String.valueOf(goodsData.getId()), "1", String.valueOf(selectedPriceId), new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                onBuySuccess((GoodsBuyBean) data);
            }

            protected void onBuySuccess(GoodsBuyBean data) {
                ToastUtil.logInfo("购买成功.");
                selectedPriceId = -1;
                GoodsBuyDialog.this.dismiss();
            }
        });
    }

    private void purchaseHeadwear() {
        // Same request shape as purchaseCar, sent to the headwear purchase endpoint.
        ApiFactory.getInstance().getGoodsBuyHeadWear(String.valueOf(goodsData.getId()), "1", String.valueOf(selectedPriceId), new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                onBuySuccess((GoodsBuyBean) data);
            }

            protected void onBuySuccess(GoodsBuyBean data) {
                ToastUtil.logInfo("购买成功.");
                selectedPriceId = -1;
                GoodsBuyDialog.this.dismiss();
            }
        });
    }

    private void purchaseBubble() {
        // Same request shape as purchaseCar, sent to the bubble purchase endpoint.
        ApiFactory.getInstance().getGoodsBuyBubble(String.valueOf(goodsData.getId()), "1", String.valueOf(selectedPriceId), new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                onBuySuccess((GoodsBuyBean) data);
            }

            protected void onBuySuccess(GoodsBuyBean data) {
                ToastUtil.logInfo("购买成功.");
                selectedPriceId = -1;
                GoodsBuyDialog.this.dismiss();
            }
        });
    }

    private void purchaseWave() {
        // Same request shape as purchaseCar, sent to the wave purchase endpoint.
        ApiFactory.getInstance().getGoodsBuyWave(String.valueOf(goodsData.getId()), "1", String.valueOf(selectedPriceId), new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                onBuySuccess((GoodsBuyBean) data);
            }

            protected void onBuySuccess(GoodsBuyBean data) {
                ToastUtil.logInfo("购买成功.");
                selectedPriceId = -1;
                GoodsBuyDialog.this.dismiss();
            }
        });
    }

    private void purchaseEffect() {
        // Same request shape as purchaseCar, sent to the effect purchase endpoint.
        ApiFactory.getInstance().getGoodsBuyEffect(String.valueOf(goodsData.getId()), "1", String.valueOf(selectedPriceId), new BaseEntityObserver() {
            @Override
            public void success(Object data) {
                onBuySuccess((GoodsBuyBean) data);
            }

            protected void onBuySuccess(GoodsBuyBean data) {
                ToastUtil.logInfo("购买成功.");
                selectedPriceId = -1;
                GoodsBuyDialog.this.dismiss();
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        goodsAdapter.setSelectedPosition(i);
        // Rebinding every row clears the highlight on the previously chosen row as well as drawing
        // the new one.
        goodsAdapter.notifyDataSetChanged();
        // The option is read from the adapter's own data at the tapped position, so its price id
        // matches the row that was highlighted.
        GoodGetGoodsBean.DataBean.CoinBean coinBean = (GoodGetGoodsBean.DataBean.CoinBean) baseQuickAdapter.getData().get(i);
        //点中的是第几个购买类型 付款多少
        selectedPriceId = coinBean.getPriceid();
    }


    private void initView() {
        goodsRecyclerView = findViewById(R.id.goods_buy_recycleview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        goodsRecyclerView.setLayoutManager(layoutManager);
        goodsAdapter = new CoinGoodsAdapter(R.layout.goods_buy_dialog_item);
        goodsRecyclerView.setAdapter(goodsAdapter);

        closeView = findViewById(R.id.goods_buy_close);
        sureView = findViewById(R.id.goods_buy_sure);

        // With no item data the list stays empty; when data is present, getCoin() must return a
        // non-null list because its size is read directly.
        if (goodsData != null) {
            List<GoodGetGoodsBean.DataBean.CoinBean> dataList = goodsData.getCoin();
            if (dataList.size() > 0) {
                goodsAdapter.setList(dataList);
            }
        }

        goodsAdapter.setOnItemClickListener(this);
        closeView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window win = this.getWindow();
        // onCreate runs when the dialog is first shown; it centres the window and keeps outside
        // taps from closing it, leaving only the close and confirm buttons.
        win.setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(false);
    }
}
