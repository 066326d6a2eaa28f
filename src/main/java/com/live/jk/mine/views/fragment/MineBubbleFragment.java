/*
 * Lists bubbles in a three-column grid and lets the user tap one, equip one, or take the equipped
 * one off. The constructor arguments set the bubble name to preselect and whether the close button
 * starts visible. showBubbles fills the adapter from a loaded UserBubbleBean and selects the item
 * whose name matches. Equipping through the adapter's listener records selectedBubbleId and asks
 * the presenter to apply it, while the close button sends a cancel for that same id. Taps, equips
 * and resetSelection all post event 2225, either with the item or with no data.
 */
package com.live.jk.mine.views.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.home.views.ui.GridAddHeadItemDecoration;
import com.live.jk.mine.entity.UserBubbleBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.BaseFragment;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.UserBubbleAdapter;
import unnamed.ViewContract54;
import unnamed.MineBubblePresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

/*
*
*  泡泡
* */
public class MineBubbleFragment extends BaseFragment implements OnItemClickListener, ViewContract54, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.car_freshLayout)
    SmartRefreshLayout car_freshLayout;
    @BindView(R.id.mine_car_recycleview)
    RecyclerView mine_car_recycleview;
    @BindView(R.id.buy_btn_closegoods)
    ImageView buy_btn_closegoods;
    @BindView(R.id.no_data_layout)
    RelativeLayout no_data_layout;

    /**
     * Created in init; holds the selected position that equip, showBubbles and resetSelection
     * change.
     */
    private UserBubbleAdapter adapter;
    /**
     * Compared with item names in showBubbles to choose the initial selection; null or empty skips
     * that step.
     */
    private final String bubbleName;
    /**
     * Only checked for emptiness in init, where a non-empty value shows the close button at start.
     */
    private final String equippedGoodsId;
    /**
     * Id sent with the cancel request. It is null until an equip or a name match in showBubbles
     * sets it.
     */
    private String selectedBubbleId;
    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    /**
     * Both values are null, so the close button starts hidden and no item is preselected.
     */
    public MineBubbleFragment() {
        this(null, null);
    }

    public MineBubbleFragment( String bubbleName,String equippedGoodsId) {

        this.bubbleName = bubbleName;
        this.equippedGoodsId = equippedGoodsId;

    }


    public MineBubblePresenter createPresenter() {
        return new MineBubblePresenter(this);
    }

    /**
     * no_data_layout is hidden here and is only shown again by showBubbles when a loaded list is
     * empty.
     */
    @Override
    public void init() {
        super.init();
        adapter = new UserBubbleAdapter(R.layout.mine_bubble_item);
        initRecyclerView();
        mine_car_recycleview.setAdapter(adapter);
        car_freshLayout.setOnLoadMoreListener(this);
        // With setOnLoadMoreListener above and setOnRefreshListener here, this fragment is
        // passed once under each listener type.
        car_freshLayout.setOnRefreshListener((OnRefreshListener) this);
        // Equip selects and redraws the position, then stores its id before the apply request, so
        // a later close click cancels this bubble.
        adapter.setOnSelectListener(new UserBubbleAdapter.OnBubbleEquipListener() {

            @Override
            public void onBubbleEquip(UserBubbleBean.ListBean listBean, int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                selectedBubbleId = String.valueOf(listBean.getId());
                ((MineBubblePresenter)presenter).useGoods(String.valueOf(listBean.getId()),"bubble","apply");
                MessageEvent<UserBubbleBean.ListBean> messageEvent = new MessageEvent<>(2225);
                messageEvent.setData(listBean);
                EventBusUtil.post(messageEvent);
            }
        });
        adapter.setOnItemClickListener(this);
        // TextUtils.isEmpty treats null as empty, so the no-argument constructor leaves the button
        // hidden.
        if (!TextUtils.isEmpty(equippedGoodsId)){
            buy_btn_closegoods.setVisibility(View.VISIBLE);
        }else {
            buy_btn_closegoods.setVisibility(View.GONE);
        }
        no_data_layout.setVisibility(View.GONE);
    }


    @Override
    public int setLayoutRes() {
        return R.layout.fragment_mine_car;
    }

    private void initRecyclerView() {
        GridLayoutManager manager = new GridLayoutManager(activity, 3);
        mine_car_recycleview.setLayoutManager(manager);
        mine_car_recycleview.addItemDecoration(new GridAddHeadItemDecoration(3, DensityUtil.dp2px(2f), true, 3));
    }


    /**
     * Load-more and refresh send the same loadBubble request and close their indicator at once,
     * without waiting for the data.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MineBubblePresenter) presenter).loadBubble();
        car_freshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MineBubblePresenter) presenter).loadBubble();
        car_freshLayout.finishRefresh();
    }

    /**
     * Both branches post event 2225. For example, an item with an svga carries its bean, and an
     * item at position 2 with an empty svga still carries it.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> quickAdapter, View view, int position) {
        UserBubbleBean.ListBean listBean = (UserBubbleBean.ListBean) quickAdapter.getData().get(position);
        if (!TextUtils.isEmpty(listBean.getSvga())){
            MessageEvent<UserBubbleBean.ListBean> messageEvent = new MessageEvent<>(2225);
            messageEvent.setData(listBean);
            EventBusUtil.post(messageEvent);
        }else {
            // the first item without svga posts an event without data
            if (position==0){
                EventBusUtil.post(new MessageEvent<UserBubbleBean.ListBean>(2225));
            }else{
                MessageEvent<UserBubbleBean.ListBean> messageEvent = new MessageEvent<>(2225);
                messageEvent.setData(listBean);
                EventBusUtil.post(messageEvent);
            }

        }
    }

    /**
     * Shows the list view and copies the items into a new list for the adapter. When bubbleName is
     * set, the loop compares every item and does not stop at a match, so with items named A, B, A
     * and bubbleName A, the selection and selectedBubbleId end at position 2.
     */
    public void showBubbles(UserBubbleBean bubbleBean) {
        List<UserBubbleBean.ListBean> beanList = new ArrayList<>();
        List<UserBubbleBean.ListBean> list = bubbleBean.getList();
        mine_car_recycleview.setVisibility(View.VISIBLE);
        if (list.size() > 0) {
            no_data_layout.setVisibility(View.GONE);
            beanList.addAll(list);
        } else {
            no_data_layout.setVisibility(View.VISIBLE);
        }
        adapter.setList(beanList);
        if (!TextUtils.isEmpty(bubbleName)) {
            for (int i = 0; i < beanList.size(); i++) {
                if (beanList.get(i).getName().equals(bubbleName)) {
                    selectedBubbleId = String.valueOf(beanList.get(i).getId());
                    adapter.setSelectedPosition(i);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Only reveals the close button; it leaves the selection and selectedBubbleId unchanged.
     */
    public void showCloseGoods() {
        buy_btn_closegoods.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the adapter selection with -1, hides the close button and posts event 2225 without
     * data, as a position-0 item without svga does. selectedBubbleId keeps its last value.
     */
    public void resetSelection(){
        buy_btn_closegoods.setVisibility(View.GONE);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        EventBusUtil.post(new MessageEvent<UserBubbleBean.ListBean>(2225));
    }

    /**
     * Sends a cancel for selectedBubbleId under type "bubble"; this method does not change the
     * button's visibility.
     */
    @OnClick(R.id.buy_btn_closegoods)
    public void BuyCloseGoods(){
       ((MineBubblePresenter)presenter).useGoods(selectedBubbleId,"bubble","cancel");
    }


}
