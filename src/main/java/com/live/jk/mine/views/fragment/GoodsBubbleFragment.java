/*
 * Lists bubble goods in a three-column grid that the user can refresh, select and buy. The
 * presenter loads the goods and hands them to showGoods, which toggles the empty-state layout and
 * the buy button. Pull to refresh and load more both ask the presenter to reload the whole list.
 * Selecting an item stores it, marks it in the adapter and posts it as event 3225 through
 * EventBusUtil. The buy button opens GoodsBuyDialog for the stored item.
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
import unnamed.GoodsBubblePresenter;
import unnamed.GoodsBubbleView;
import unnamed.GoodsBuyDialog;
import unnamed.HeadwearGoodsAdapter;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class GoodsBubbleFragment extends BaseFragment implements OnItemClickListener, GoodsBubbleView, OnRefreshLoadMoreListener {
    @BindView(R.id.dress_up_freshLayout)
    SmartRefreshLayout dress_up_freshLayout;
    @BindView(R.id.mine_dress_up_recycleview)
    RecyclerView mine_dress_up_recycleview;
    @BindView(R.id.no_data_layout)
    RelativeLayout no_data_layout;
    @BindView(R.id.buy_btn_goods)
    ImageView buy_btn_goods;
    private HeadwearGoodsAdapter adapter;
    /**
     * Holds the item last chosen in onItemClick; it is null until the first selection and is what
     * buyGoods passes to the dialog.
     */
    private GoodGetGoodsBean.DataBean goodsBean;

    @Override
    public Object initPresenter() {
        return newPresenter();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_goods_dress_up;
    }

    public GoodsBubblePresenter newPresenter() {
        return new GoodsBubblePresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // The adapter is created before setupRecyclerView but attached only after the layout
        // manager and spacing are in place.
        adapter = new HeadwearGoodsAdapter(R.layout.goods_buy_bubble_item);
        setupRecyclerView();
        mine_dress_up_recycleview.setAdapter(adapter);
        dress_up_freshLayout.setOnRefreshLoadMoreListener(this);
        // setOnRefreshLoadMoreListener already registered this fragment for both;
        // setOnRefreshListener sets the same refresh listener again.
        dress_up_freshLayout.setOnRefreshListener((OnRefreshListener) this);
        // The selection callback has an empty body, so the adapter's selection reports cause
        // nothing here.
        adapter.setOnSelectListener(new HeadwearGoodsAdapter.OnHeadwearSelectListener() {
            @Override
            public void OnHeadwearSelect(TextView goodsName, TextView price, ImageView select) {
            }
        });
        adapter.setOnItemClickListener(this);
    }

    /**
     * Always hands the adapter a new list, so earlier items are replaced rather than appended. An
     * empty response clears the grid, shows the no-data layout and hides the buy button.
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

    private void setupRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mine_dress_up_recycleview.setLayoutManager(manager);
        // Sets three columns with 2 dp spacing. The remaining true and 3 arguments are passed as
        // they stand, and GridAddHeadItemDecoration decides their effect.
        mine_dress_up_recycleview.addItemDecoration(new GridAddHeadItemDecoration(3, DensityUtil.dp2px(2), true, 3));
    }

    /**
     * Loading more reloads the same goods as a refresh. finishLoadMore() is called as soon as
     * loadGoodsBubbles returns.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((GoodsBubblePresenter) presenter).loadGoodsBubbles();
        dress_up_freshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((GoodsBubblePresenter) presenter).loadGoodsBubbles();
        // Refresh reloads the full list and closes the header as soon as the presenter call
        // returns, not when the data arrives.
        dress_up_freshLayout.finishRefresh();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // The parameter named adapter shadows the field, so this.adapter is used to mark the
        // selected position on the grid's own adapter.
        this.adapter.setSelectedPosition(position);
        goodsBean = (GoodGetGoodsBean.DataBean) adapter.getData().get(position);
        // Posts the chosen goods under event code 3225 so subscribers elsewhere can react to the
        // selection.
        MessageEvent<GoodGetGoodsBean.DataBean> event = new MessageEvent<>(3225);
        event.setData(goodsBean);
        EventBusUtil.sendEvent(event);
    }

    @OnClick(R.id.buy_btn_goods)
    public void buyGoods() {
        // Opens the purchase dialog on the topmost activity with the type "bubble" and whatever
        // item onItemClick stored last.
        GoodsBuyDialog buyDialog = new GoodsBuyDialog(ActivityUtils.getTopActivity(), goodsBean, "bubble", null, null,0);
        buyDialog.show();
    }
}
