/*
 * Lists car goods in a three-column grid that the user can refresh, select and buy. The presenter
 * loads the goods and hands them to showGoods, which switches between the grid and the empty-state
 * layout and shows or hides the buy button. Both refresh gestures ask the presenter for the whole
 * list again. A tap marks the item, redraws the grid, stores the item and posts it as event 3224.
 * The buy button then opens GoodsBuyDialog for that stored item.
 */
package com.live.jk.mine.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.home.views.ui.GridAddHeadItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BaseFragment;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import unnamed.GoodsBuyDialog;
import unnamed.GoodsCarPresenter;
import unnamed.GoodsCarView;
import unnamed.HeadwearAdapter;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsCarFragment extends BaseFragment implements OnItemClickListener, GoodsCarView, OnRefreshLoadMoreListener {
    @BindView(R.id.no_data_layout)
    RelativeLayout no_data_layout;
    @BindView(R.id.buy_btn_goods)
    ImageView buy_btn_goods;
    @BindView(R.id.car_freshLayout)
    SmartRefreshLayout car_freshLayout;
    @BindView(R.id.mine_car_recycleview)
    RecyclerView mine_car_recycleview;
    private HeadwearAdapter adapter;
    /**
     * Holds the item from the last onItemClick; it stays null until the user taps one and is
     * passed to the dialog by buyGoods.
     */
    private GoodGetGoodsBean.DataBean goodsBean;

    @Override
    public Object initPresenter() {
        return newPresenter();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_goods_car;
    }

    public GoodsCarPresenter newPresenter() {
        return new GoodsCarPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // Uses HeadwearAdapter with the goods_buy_item row layout; the layout manager is set by
        // setupRecyclerView before the adapter is attached.
        adapter = new HeadwearAdapter(R.layout.goods_buy_item);
        setupRecyclerView();
        mine_car_recycleview.setAdapter(adapter);
        car_freshLayout.setOnRefreshLoadMoreListener(this);
        // setOnRefreshLoadMoreListener already registered the fragment for both;
        // setOnRefreshListener sets the same refresh listener again.
        car_freshLayout.setOnRefreshListener((OnRefreshListener) this);
        // The choose callback is registered with an empty body, so the adapter's choose reports
        // have no effect here.
        adapter.setOnSelectListener(new HeadwearAdapter.OnHeadwearChooseListener() {
            @Override
            public void OnHeadwearChoose(TextView goodsName, TextView price, ImageView select) {
            }
        });
        adapter.setOnItemClickListener(this);
    }

    /**
     * Builds a new list for every response, so the adapter's items are replaced each time. An
     * empty data list empties the grid, shows the no-data layout and hides the buy button.
     */
    public void showGoods(GoodGetGoodsBean goodsBean) {
        List<GoodGetGoodsBean.DataBean> goodsBeans = new ArrayList<>();
        List<GoodGetGoodsBean.DataBean> list = goodsBean.getData();
        if (list.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
            buy_btn_goods.setVisibility(View.VISIBLE);
            goodsBeans.addAll(list);
        } else {
            no_data_layout.setVisibility(View.VISIBLE);
            buy_btn_goods.setVisibility(View.GONE);
        }
        adapter.setList(goodsBeans);
    }

    /*
     *座驾
     * */
    private void setupRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mine_car_recycleview.setLayoutManager(manager);
        // Sets three columns with 2 dp spacing. The true and 3 arguments go to
        // GridAddHeadItemDecoration unchanged.
        mine_car_recycleview.addItemDecoration(new GridAddHeadItemDecoration(3, DensityUtil.dp2px(2), true, 3));
    }

    /**
     * Load more repeats the full car load. finishLoadMore() runs as soon as loadGoodsCar returns.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((GoodsCarPresenter) presenter).loadGoodsCar();
        car_freshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((GoodsCarPresenter) presenter).loadGoodsCar();
        // The refresh header is closed right after loadGoodsCar returns, not when the presenter
        // delivers the new goods.
        car_freshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // this.adapter is named explicitly because the parameter also called adapter shadows the
        // field.
        this.adapter.setSelectedPosition(position);
        // Rebinding every visible item redraws both the previously selected and the newly selected
        // item.
        this.adapter.notifyDataSetChanged();
        goodsBean = (GoodGetGoodsBean.DataBean) adapter.getData().get(position);
        // Posts the chosen goods under event code 3224 for subscribers elsewhere.
        MessageEvent<GoodGetGoodsBean.DataBean> event = new MessageEvent<>(3224);
        event.setData(goodsBean);
        EventBusUtil.sendEvent(event);

    }

    @OnClick(R.id.buy_btn_goods)
    public void buyGoods() {
        // Opens the purchase dialog on the topmost activity with the type "car" and the item
        // stored by the last tap.
        GoodsBuyDialog buyDialog = new GoodsBuyDialog(ActivityUtils.getTopActivity(), goodsBean, "car", null, null,0);
        buyDialog.show();
    }
}
