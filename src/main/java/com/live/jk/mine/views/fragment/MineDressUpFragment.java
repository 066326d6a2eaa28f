/*
 * Shows the user's headwear in a three-column refreshable grid and applies or cancels one through
 * MineDressUpPresenter, following the same flow as the car screen. It differs in its ids. The
 * adapter's select listener sends the row id (getId) to the apply request but stores headwear_id
 * in equippedHeadwearId. showHeadwearList preselects by comparing headwear_id with that value
 * parsed as an integer. It posts events 2222 and 2221, and it accepts a null list response.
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
import com.live.jk.mine.entity.UserHeadWearBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.EventBusUtil;
import unnamed.HeadWearAdapter;
import unnamed.MessageEvent;
import unnamed.MineDressUpPresenter;
import unnamed.MineDressUpView;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class MineDressUpFragment extends BaseFragment implements OnItemClickListener, MineDressUpView, OnRefreshLoadMoreListener {


    @Override
    public Object initPresenter() {
        return createPresenter();
    }
    private HeadWearAdapter adapter;
    @BindView(R.id.dress_up_freshLayout)
    SmartRefreshLayout dress_up_freshLayout;
    @BindView(R.id.mine_dress_up_recycleview)
    RecyclerView mine_dress_up_recycleview;
    /**
     * Set only when showHeadwearList preselects a row.
     */
    private UserHeadWearBean.ListBean selectedItem;
    /**
     * Holds a headwear_id value, not a row id, and must parse as an integer whenever it is
     * non-empty, or Integer.parseInt throws NumberFormatException. Example: "12" gives 12 > 0,
     * which shows the close button, while "0" does not.
     */
    private String equippedHeadwearId;
    private final String extraArg;

    public MineDressUpFragment() {
        this(null, null);
    }

    public MineDressUpFragment(String equippedHeadwearId, String extraArg){
        this.equippedHeadwearId = equippedHeadwearId;
        this.extraArg = extraArg;
    }

    @Override
    public void init() {
        super.init();
        adapter = new HeadWearAdapter(R.layout.dress_up_item);
        setupGrid();
        mine_dress_up_recycleview.setAdapter(adapter);
        dress_up_freshLayout.setOnRefreshLoadMoreListener(this);
        dress_up_freshLayout.setOnRefreshListener((OnRefreshListener) this);

        adapter.setOnHeadWearSelectListener(new HeadWearAdapter.HeadWearSelectListener() {
            @Override
            public void onHeadWearSelected(UserHeadWearBean.ListBean headWear,int position) {

                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // Updating this lets a later reload through showHeadwearList reselect the same
                // item.
                equippedHeadwearId = String.valueOf(headWear.getHeadwear_id());


                ((MineDressUpPresenter)presenter).useGoods(String.valueOf(headWear.getId()),"headwear","apply");

                //发布消息
                MessageEvent<UserHeadWearBean.ListBean>messageEvent = new MessageEvent<>(2222);
                messageEvent.setData(headWear);
                EventBusUtil.post(messageEvent);
            }
        });

        adapter.setOnItemClickListener(this);
        // There is no else branch, so when the check fails the button keeps the visibility set in
        // the layout.
        if (!TextUtils.isEmpty(equippedHeadwearId) && Integer.parseInt(equippedHeadwearId) > 0){
            buy_btn_closegoods.setVisibility(View.VISIBLE);
        }
        no_data_layout.setVisibility(View.GONE);

    }

    public MineDressUpPresenter createPresenter() {
        return new MineDressUpPresenter(this);
    }

    private void setupGrid() {
        GridLayoutManager manager = new GridLayoutManager(activity,3);
        mine_dress_up_recycleview.setLayoutManager(manager);
        mine_dress_up_recycleview.addItemDecoration(new GridAddHeadItemDecoration(3, SizeUtils.dp2px(2.0F), true,3));
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((MineDressUpPresenter)presenter).loadHeadWear();
        dress_up_freshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MineDressUpPresenter)presenter).loadHeadWear();
        dress_up_freshLayout.finishRefresh();
    }



    @Override
    public int setLayoutRes() {
        return R.layout.fragment_mine_dress_up;
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        UserHeadWearBean.ListBean headWear = (UserHeadWearBean.ListBean) adapter.getData().get(position);
        // Rows with an svga post 2222 with data. Otherwise, position 0 posts 2221 with no payload,
        // and other positions post 2222 with the row.
        if (!TextUtils.isEmpty(headWear.getSvga()) ){
            //发布消息
            MessageEvent<UserHeadWearBean.ListBean>messageEvent = new MessageEvent<>(2222);
            messageEvent.setData(headWear);
            EventBusUtil.post(messageEvent);

        }else {
            if (position == 0) {
                //发布消息
                MessageEvent headMessageEvent = new MessageEvent(2221);
                EventBusUtil.post(headMessageEvent);

            } else {

                //发布消息
                MessageEvent<UserHeadWearBean.ListBean>messageEvent = new MessageEvent<>(2222);
                messageEvent.setData(headWear);
                EventBusUtil.post(messageEvent);

            }
        }
    }


    public void showHeadwearList(UserHeadWearBean data) {
        List<UserHeadWearBean.ListBean> records = new ArrayList<>();
        // headList is null only when data is null. That case is handled below, where it shows the
        // empty state and sets an empty list.
        List<UserHeadWearBean.ListBean> headList = data != null ? data.getList() : null;

        mine_dress_up_recycleview.setVisibility(View.VISIBLE);

        if (data != null){
            no_data_layout.setVisibility(View.GONE);

            // When data is non-null, getList() must also be non-null.
            if (headList.size() > 0){

                records.addAll(headList);
            }else {
                no_data_layout.setVisibility(View.VISIBLE);
            }

        }else {
            no_data_layout.setVisibility(View.VISIBLE);
        }


        adapter.setList(records);


        // Example: with "7", a row at index 3 whose getHeadwear_id is 7 gets highlighted, and
        // selectedItemId becomes that row's getId. The loop never breaks, so the last match wins.
        if (!TextUtils.isEmpty(equippedHeadwearId) && Integer.parseInt(equippedHeadwearId) > 0){

            for (int i = 0; i < records.size(); i++) {
                if (records.get(i).getHeadwear_id() == Integer.parseInt(equippedHeadwearId)){
                    selectedItemId = String.valueOf(records.get(i).getId());
                    selectedItem = records.get(i);
                    adapter.setSelectedPosition(i);
                    adapter.notifyDataSetChanged();

                }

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


    /**
     * Position -1 clears the highlight, and event 2221 is posted with no payload; neither stored
     * id changes.
     */
    public void hideCloseButton() {

        buy_btn_closegoods.setVisibility(View.GONE);
        adapter.setSelectedPosition(-1);
        adapter.notifyDataSetChanged();
        EventBusUtil.post(new MessageEvent(2221));
    }

    /**
     * Set only by preselection in showHeadwearList. A selection through the adapter updates
     * equippedHeadwearId instead, so cancel sends the id found at the last list load.
     */
    private String selectedItemId;
    @OnClick(R.id.buy_btn_closegoods)
    public void BuyCloseGoods(){
        ((MineDressUpPresenter)presenter).useGoods(selectedItemId,"headwear","cancel");
    }


}
