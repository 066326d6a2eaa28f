/*
 * Shows the user's owned wave items in a three-column grid and lets the user apply or cancel one.
 * Choosing an item through the adapter's selection listener marks it, asks the presenter to apply
 * it, and posts event 2226 carrying the item. A plain item click only posts 2226. Pull-to-refresh
 * and load-more ask the presenter to reload, while the public methods showList, showBuyButton and
 * hideBuyButton update the screen. selectedGoodsId is shared by the selection path, the
 * preselection in showList and the cancel button.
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

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BubbleAdapter;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.MineWavePresenter;
import unnamed.MineWaveView;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MineWaveFragment extends BaseFragment implements OnItemClickListener, MineWaveView,
OnRefreshLoadMoreListener {

  @BindView(R.id.car_freshLayout)
  SmartRefreshLayout car_freshLayout;

  @BindView(R.id.mine_car_recycleview)
  RecyclerView mine_car_recycleview;
  private BubbleAdapter adapter;

  @BindView(R.id.buy_btn_closegoods)
  ImageView buy_btn_closegoods;
  /**
   * When non-empty, the cancel button starts out visible.
   */
  private final String goodsSvga;
  /**
   * Id of the last applied or preselected item. The cancel button sends whatever it holds.
   */
  private String selectedGoodsId;
  @BindView(R.id.no_data_layout)
  RelativeLayout no_data_layout;
  /**
   * Image of the item to preselect. showList marks the grid entry whose image equals this value.
   */
  private final String bubbleImage;

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  /**
   * Android recreates fragments through this constructor. After recreation both values are null,
   * so the cancel button starts hidden and no item is preselected.
   */
  public MineWaveFragment() {
    this(null, null);
  }

  public MineWaveFragment(String bubbleImage, String goodsSvga) {
    this.bubbleImage = bubbleImage;
    this.goodsSvga = goodsSvga;
  }

  public MineWavePresenter createPresenter() {
    return new MineWavePresenter(this);
  }

  @Override
  public void init() {
    super.init();
    adapter = new BubbleAdapter(R.layout.dress_up_item);
    setupRecycler();
    mine_car_recycleview.setAdapter(adapter);

    // This object handles both roles, and the cast picks the refresh-only setter.
    car_freshLayout.setOnRefreshLoadMoreListener(this);
    car_freshLayout.setOnRefreshListener((OnRefreshListener)this);
    // Marks the chosen item and redraws the whole grid so the old mark clears. It then stores the
    // item's id for a later cancel, asks the presenter to apply it, and posts 2226 with the item.
    adapter.setOnBubbleSelectListener(new BubbleAdapter.BubbleSelectListener() {
      @Override
      public void onBubbleSelected(UserBubbleBean.ListBean bubble, int position) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        selectedGoodsId =String.valueOf(bubble.getId());
        ((MineWavePresenter) presenter).useGoods(String.valueOf(bubble.getId()),"wave","apply");
        MessageEvent hideSVGA =
            new MessageEvent<UserBubbleBean.ListBean>(2226);
        hideSVGA.setData(bubble);
        EventBusUtil.sendEvent(hideSVGA);
      }
    });
    adapter.setOnItemClickListener(this);
    if (!TextUtils.isEmpty(goodsSvga)) {
      buy_btn_closegoods.setVisibility(View.VISIBLE);
    } else {
      buy_btn_closegoods.setVisibility(View.GONE);
    }

    // Stays hidden until showList receives an empty list.
    no_data_layout.setVisibility(View.GONE);
  }

  private void setupRecycler() {
    // The decoration's first argument matches the three grid columns, so a change to one needs the
    // other.
    GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3); // 3 columns
    mine_car_recycleview.setLayoutManager(gridLayoutManager);
    mine_car_recycleview.addItemDecoration(
        new GridAddHeadItemDecoration(3, DensityUtil.dp2px(2.0F), true, 3));
  }

  @Override
  public int setLayoutRes() {
    return R.layout.fragment_mine_car;
  }

  /**
   * Refresh and load-more both reload the full list. Each closes its indicator at once, before the
   * presenter's result comes back.
   */
  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    ((MineWavePresenter) presenter).loadWave();
    car_freshLayout.finishLoadMore();
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    ((MineWavePresenter) presenter).loadWave();
    car_freshLayout.finishRefresh();
  }

  /**
   * Item clicks only post event 2226 and never call the presenter. The item travels with the event
   * when it has an svga value or is not the first item. The first item with an empty svga posts a
   * bare 2226 with no data. The adapter parameter shadows the field.
   */
  @Override
  public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
    UserBubbleBean.ListBean bubble = (UserBubbleBean.ListBean)adapter.getData().get(position);
    if (!TextUtils.isEmpty(bubble.getSvga())) {
      MessageEvent hideSVGA =
          new MessageEvent<UserBubbleBean.ListBean>(2226);
      hideSVGA.setData(bubble);
      EventBusUtil.sendEvent(hideSVGA);
    } else {
      if (position == 0){
        EventBusUtil.sendEvent(new MessageEvent(2226));
      }else {
        MessageEvent hideSVGA =
            new MessageEvent<UserBubbleBean.ListBean>(2226);
        hideSVGA.setData(bubble);
        EventBusUtil.sendEvent(hideSVGA);
      }

    }
  }

  /**
   * Builds a fresh list so each result replaces the grid contents. The no-data layout shows
   * exactly when the received list is empty.
   */
  public void showList(UserBubbleBean mineBubbles) {
    List<UserBubbleBean.ListBean> list = new ArrayList<>();
    List<UserBubbleBean.ListBean> liens = mineBubbles.getList();
    mine_car_recycleview.setVisibility(View.VISIBLE);
    if (liens.size() > 0) {
      no_data_layout.setVisibility(View.GONE);
      list.addAll(liens);
    } else {
      no_data_layout.setVisibility(View.VISIBLE);
    }
    adapter.setList(list);
    if (!TextUtils.isEmpty(bubbleImage)) {
      // Every match updates the selection, so the last match wins. For example, images [a, b, a]
      // with bubbleImage a select position 2.
      for (int i = 0; i < list.size(); i++) {
        if (list.get(i).getImage().equals(bubbleImage)) {
          selectedGoodsId = String.valueOf(list.get(i).getId());
          adapter.setSelectedPosition(i);
          adapter.notifyDataSetChanged();
        }
      }
    }
  }

  public void showBuyButton() {
    buy_btn_closegoods.setVisibility(View.VISIBLE);
  }

  @OnClick(R.id.buy_btn_closegoods)
  public void BuyCloseGoods(){ ((MineWavePresenter) presenter).useGoods(selectedGoodsId,"wave","cancel"); }

  /**
   * Position -1 clears the mark in the grid, and event 2223 is then posted with no data.
   */
  public void hideBuyButton() {
    buy_btn_closegoods.setVisibility(View.GONE);
    adapter.setSelectedPosition(-1);
    adapter.notifyDataSetChanged();
    EventBusUtil.sendEvent(new MessageEvent(2223));
  }
}
