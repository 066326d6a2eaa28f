/*
 * Shows the user's effects in a three-column refreshable grid, reusing the car screen's layout and
 * view ids, and applies or cancels an effect through MineEffectPresenter. A selection applies the
 * effect, saves its image in UserManager and posts event 2227 with the item. showEffectList
 * preselects a row only when equippedEffectImage is non-empty. With one record it picks that
 * record; otherwise it matches against the image saved in UserManager rather than the constructor
 * value. All item taps post code 2227.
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
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.entity.UserBubbleBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BubbleAdapter;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.MineEffectPresenter;
import unnamed.MineEffectView;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MineEffectFragment extends BaseFragment implements OnItemClickListener, MineEffectView, OnRefreshLoadMoreListener {
    @Override
    public Object initPresenter() {
        return createPresenter();
    }


    @BindView(R.id.car_freshLayout)
    SmartRefreshLayout car_freshLayout;
    private BubbleAdapter adapter;
    @BindView(R.id.mine_car_recycleview)
    RecyclerView mine_car_recycleview;
    /**
     * Checked only for emptiness in showEffectList; the image matching itself reads UserManager.
     */
    private final String equippedEffectImage;
    /**
     * Used only in init, to decide whether the close button starts visible.
     */
    private final String equippedEffectId;
    public MineEffectFragment() {
        this(null, null);
    }

    public MineEffectFragment(String equippedEffectImage, String equippedEffectId){

        this.equippedEffectImage = equippedEffectImage;
        this.equippedEffectId = equippedEffectId;
    }

    public MineEffectPresenter createPresenter() {
        return new MineEffectPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        adapter = new BubbleAdapter(R.layout.dress_up_item);
        setupGrid();
        mine_car_recycleview.setAdapter(adapter);
        car_freshLayout.setOnRefreshLoadMoreListener(this);
        car_freshLayout.setOnRefreshListener((OnRefreshListener) this);

        adapter.setOnBubbleSelectListener(new BubbleAdapter.BubbleSelectListener() {
            @Override
            public void onBubbleSelected(UserBubbleBean.ListBean bubble, int position) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                selectedEffectId = String.valueOf(bubble.getId());

                ((MineEffectPresenter)presenter).useGoods(String.valueOf(bubble.getId()),"effect","apply");
                // Saving the image lets selectEffectByImage find this row again after a reload.
                UserManager.getInstance().saveEffectImage(bubble.getImage());
                //发布消息
                MessageEvent<UserBubbleBean.ListBean>messageEvent = new MessageEvent<>(2227);
                messageEvent.setData(bubble);
                EventBusUtil.post(messageEvent);

            }
        });

        adapter.setOnItemClickListener(this);
        // Null and "" both hide the close button.
        if (!TextUtils.isEmpty(equippedEffectId)){
            buy_btn_closegoods.setVisibility(View.VISIBLE);
        }else {
            buy_btn_closegoods.setVisibility(View.GONE);

        }
        no_data_layout.setVisibility(View.GONE);

    }

    private void setupGrid() {
        GridLayoutManager manager = new GridLayoutManager(activity,3);
        mine_car_recycleview.setLayoutManager(manager);
        mine_car_recycleview.addItemDecoration(new GridAddHeadItemDecoration(3, SizeUtils.dp2px(2.0F), true,3));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MineEffectPresenter)presenter).loadEffect();
        car_freshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MineEffectPresenter)presenter).loadEffect();
        car_freshLayout.finishRefresh();
    }



    @Override
    public int setLayoutRes() {
        // Shares the car layout, which is why the bound field names and ids match the car
        // fragment.
        return R.layout.fragment_mine_car;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserBubbleBean.ListBean car = (UserBubbleBean.ListBean)adapter.getData().get(position);
        // Every branch posts 2227. A row with an svga, or any row other than 0, carries the item,
        // while position 0 without an svga posts no payload.
        if (!TextUtils.isEmpty(car.getSvga()) ){
            MessageEvent<UserBubbleBean.ListBean>messageEvent = new MessageEvent<>(2227);
            messageEvent.setData(car);
            EventBusUtil.post(messageEvent);

        }else {
            if (position == 0) {
                MessageEvent carImageMessageEvent = new MessageEvent(2227);
                EventBusUtil.post(carImageMessageEvent);

            } else {

                MessageEvent<UserBubbleBean.ListBean>messageEvent = new MessageEvent<>(2227);
                messageEvent.setData(car);
                EventBusUtil.post(messageEvent);

            }
        }
    }
    public void showEffectList(UserBubbleBean data) {

        List<UserBubbleBean.ListBean> records = new ArrayList<>();
        // data and its getList() must be non-null.
        List<UserBubbleBean.ListBean> bubbleList = data.getList();

        mine_car_recycleview.setVisibility(View.VISIBLE);
        if (bubbleList.size() > 0){
            no_data_layout.setVisibility(View.GONE);

            records.addAll(bubbleList);
        }else {
            no_data_layout.setVisibility(View.VISIBLE);
        }

        adapter.setList(records);

        if (!TextUtils.isEmpty(equippedEffectImage)){
            // Example: with one record, index 0 is highlighted whatever its image. With three
            // records, the row is chosen by matching images.
            if (records.size() > 0 && records.size() == 1){
                selectedEffectId = String.valueOf(records.get(0).getId());
                adapter.setSelectedPosition(0);
                adapter.notifyDataSetChanged();

            }else {
                selectEffectByImage(records);
            }

        }
    }


    @BindView(R.id.buy_btn_closegoods)
    ImageView buy_btn_closegoods;

    @BindView(R.id.no_data_layout)
    RelativeLayout no_data_layout;

    public void showCloseButton() {

        buy_btn_closegoods.setVisibility(View.VISIBLE);


    }

    public void selectEffectByImage(List<UserBubbleBean.ListBean>records) {
        for (int i = 0; i < records.size(); i++) {
            // Each getImage() must be non-null; if no image is saved, equals returns false and
            // nothing is highlighted. The last match wins.
            if (records.get(i).getImage().equals(UserManager.getInstance().getEffectImage())){
                selectedEffectId = String.valueOf(records.get(i).getId());
                adapter.setSelectedPosition(i);
                adapter.notifyDataSetChanged();

            }

        }

    }

    /**
     * Position -1 clears the highlight, and event 2223 is posted with no payload; selectedEffectId
     * keeps its value.
     */
    public void hideCloseButton() {

        buy_btn_closegoods.setVisibility(View.GONE);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        EventBusUtil.post(new MessageEvent(2223));
    }
    /**
     * Null until a selection or preselection happens, and sent as-is to the cancel request.
     */
    private String selectedEffectId;
    @OnClick(R.id.buy_btn_closegoods)
    public void BuyCloseGoods(){
        ((MineEffectPresenter)presenter).useGoods(selectedEffectId,"effect","cancel");
    }

}
