/*
 * Shows effect goods in a three-column grid that can be refreshed or pulled for more, and lets the
 * user pick one item and buy it. loadGoodsEffect on the presenter from createPresenter requests
 * the list. showGoods takes a loaded GoodGetGoodsBean, fills the adapter and switches between the
 * empty view and the buy button. A tap stores the item in selectedGoods and posts it as event
 * 3227. The buy button then opens GoodsBuyDialog for that stored item.
 */
package com.live.jk.mine.views.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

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
import unnamed.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.BaseFragment;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.AvatarFrameAdapter;
import unnamed.ViewContract42;
import unnamed.GoodsEffectPresenter;
import unnamed.GoodsBuyDialog;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/*
 *
 * 特效
 */
public class GoodsEffectFragment extends BaseFragment implements OnItemClickListener, ViewContract42, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.dress_up_freshLayout)
    SmartRefreshLayout dress_up_freshLayout;
    @BindView(R.id.mine_dress_up_recycleview)
    RecyclerView mine_dress_up_recycleview;
    @BindView(R.id.no_data_layout)
    RelativeLayout no_data_layout;
    @BindView(R.id.buy_btn_goods)
    ImageView buy_btn_goods;

    /**
     * Created in init; it is the grid's adapter and also holds the selected position set in
     * onItemClick.
     */
    private AvatarFrameAdapter adapter;
    /**
     * Last tapped item, which buyGoods hands to the dialog; showGoods does not reset it, so it
     * survives reloads.
     */
    private GoodGetGoodsBean.DataBean selectedGoods;

    /**
     * The casts in onLoadMore and onRefresh expect the inherited presenter field to hold a
     * GoodsEffectPresenter, such as the one returned here.
     */
    @Override
    public Object initPresenter() {
        return createPresenter();

    }

    /**
     * The adapter is created before initRecyclerView and setAdapter, so it exists when the grid is
     * wired. The layout manager is set before the adapter, so the first layout already uses three
     * columns.
     */
    @Override
    public void init() {
        super.init();
        adapter = new AvatarFrameAdapter(R.layout.goods_buy_item);
        initRecyclerView();
        mine_dress_up_recycleview.setAdapter(adapter);
        dress_up_freshLayout.setOnLoadMoreListener(this);
        // With setOnLoadMoreListener above and setOnRefreshListener here, this fragment is
        // passed once under each listener type.
        dress_up_freshLayout.setOnRefreshListener((OnRefreshListener) this);
        adapter.setOnSelectListener(new AvatarFrameAdapter.OnAvatarFrameChooseListener() {
        });
        adapter.setOnItemClickListener(this);
    }

    public GoodsEffectPresenter createPresenter() {
        return new GoodsEffectPresenter(this);
    }

    /**
     * Copies the items into a fresh list so the adapter gets its own list, and an empty result
     * still replaces the old items. For example, 4 items hide the empty view, show the buy button
     * and fill two rows (3 + 1); 0 items show the empty view and hide the buy button.
     */
    public void showGoods(GoodGetGoodsBean bean) {
        List<GoodGetGoodsBean.DataBean> beanList = new ArrayList<>();
        List<GoodGetGoodsBean.DataBean> data = bean.getData();
        if (data.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
            buy_btn_goods.setVisibility(View.VISIBLE);
            beanList.addAll(data);
        } else {
            no_data_layout.setVisibility(View.VISIBLE);
            buy_btn_goods.setVisibility(View.GONE);
        }
        adapter.setList(beanList);
    }

    /**
     * This is the same layout the headwear and wave fragments use, so the binding ids match across
     * all three.
     */
    @Override
    public int setLayoutRes() {
        return R.layout.fragment_goods_dress_up;
    }

    private void initRecyclerView() {
        // The decoration gets 3, matching the manager's span count, plus 2 dp converted to pixels
        // by dp2px.
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mine_dress_up_recycleview.setLayoutManager(manager);
        mine_dress_up_recycleview.addItemDecoration(new GridAddHeadItemDecoration(3, DensityUtil.dp2px(2f), true, 3));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((GoodsEffectPresenter) presenter).loadGoodsEffect();
        // The same load serves load-more and refresh; finishLoadMore() runs as soon as the request
        // is issued, not when its result arrives.
        dress_up_freshLayout.finishLoadMore();
    }

    /**
     * Refresh issues the same argument-free request as load-more, so the fragment passes no page
     * or offset, and the indicator is closed right after the call.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((GoodsEffectPresenter) presenter).loadGoodsEffect();
        dress_up_freshLayout.finishRefresh();
    }

    /**
     * quickAdapter is the adapter registered in init, so its items are GoodGetGoodsBean.DataBean
     * and the cast holds. The tapped item is kept for buyGoods and also sent to subscribers as
     * event 3227, carrying the item.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        adapter.setSelectedPosition(position);
        selectedGoods = (GoodGetGoodsBean.DataBean) quickAdapter.getData().get(position);

        MessageEvent<GoodGetGoodsBean.DataBean> messageEvent = new MessageEvent<>(3227);
        messageEvent.setData(selectedGoods);
        EventBusUtil.post(messageEvent);

    }

    /**
     * Passes the stored selection and the type string "effect" to the dialog, which is shown over
     * whichever activity is on top.
     */
    @OnClick(R.id.buy_btn_goods)
    public void buyGoods() {
        GoodsBuyDialog dialog = new GoodsBuyDialog(ActivityUtils.getTopActivity(), selectedGoods, "effect", null, null, 0);
        dialog.show();
    }
}
