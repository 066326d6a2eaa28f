/*
 * Shows a ranking for one room as a three-place podium plus a scrolling list for the remaining
 * entries. init reads the list type, room id and extra id from the arguments and asks the
 * presenter for page 1. showList splits the entries it is given between topThree and otherList,
 * paints the podium through bindTopThree and clearSlot, and gives the rest to the adapter. A pull
 * on the SwipeRefreshLayout reloads page 1, and the "more" view opens CloseAllListActivity with
 * the room and extra ids.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.net.response.CloseResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BillboardAdapter;
import unnamed.CloseListChildPresenter;
import unnamed.CloseListChildView;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class CloseListChildFragment extends BaseFragment<CloseListChildPresenter> implements View.OnClickListener, CloseListChildView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Fields ending in No1, No2 and No3 belong to first, second and third place and are filled or
     * cleared together.
     */
    @BindView(R.id.iv_no1)
    ImageView ivViewNo1;
    @BindView(R.id.iv_no2)
    ImageView ivViewNo2;
    @BindView(R.id.iv_no3)
    ImageView ivViewNo3;
    @BindView(R.id.tv_heat_intimate_no1)
    TextView tvHeatIntimateNo1;
    @BindView(R.id.tv_heat_intimate_no2)
    TextView tvHeatIntimateNo2;
    @BindView(R.id.tv_heat_intimate_no3)
    TextView tvHeatIntimateNo3;
    private BillboardAdapter adapter;
    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;
    /**
     * showList returns without touching any view while this is null.
     */
    @BindView(R.id.smart_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private List<CloseResponse> otherList;
    private RoomRole role = RoomRole.ROOM_AUDIENCE;
    @BindView(R.id.iv_avatar_no1)
    RoundedImageView imageViewNo1;
    @BindView(R.id.iv_avatar_no2)
    RoundedImageView imageViewNo2;
    @BindView(R.id.iv_avatar_no3)
    RoundedImageView imageViewNo3;
    @BindView(R.id.tv_name_no1)
    TextView textViewNo1;
    @BindView(R.id.tv_name_no2)
    TextView textViewNo2;
    @BindView(R.id.tv_name_no3)
    TextView textViewNo3;
    @BindView(R.id.ll_contain_no1)
    LinearLayout ll_contain_no1;
    @BindView(R.id.ll_contain_no2)
    LinearLayout ll_contain_no2;
    @BindView(R.id.ll_contain_no3)
    LinearLayout ll_contain_no3;

    /**
     * Holds at most three entries, rebuilt on every showList.
     */
    private List<CloseResponse> topThree = new ArrayList<>();
    /**
     * Reset by onRefresh and incremented by onLoadMore; loadCloseList calls here always pass 1.
     */
    private int page = 1;
    private ECloseListType listType;
    /**
     * Both come from the arguments and are handed to the full-list screen in toTotal. roomId also
     * goes into every loadCloseList call.
     */
    private String roomId,extraId;

    @Override
    public CloseListChildPresenter initPresenter() {
        return createPresenter();
    }

    /**
     * Android uses this constructor when it recreates the fragment, and then gives back the
     * arguments, so listType, roomId and extraId are read from them in init.
     */
    public CloseListChildFragment() {
        this(null, null, null);
    }

    /**
     * The values are stored in the arguments under "listType", "roomId" and "extraId" so init can
     * read them back.
     */
    public CloseListChildFragment(ECloseListType type, String roomId,String extraId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listType", type);
        bundle.putString("roomId", roomId);
        bundle.putString("extraId", extraId);
        setArguments(bundle);
    }

    public CloseListChildPresenter createPresenter() {
        return new CloseListChildPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ContributionActivity) {
        }
    }

    @Override
    public void init() {
        super.init();
        listType = (ECloseListType) getArguments().getSerializable("listType");
        roomId = getArguments().getString("roomId");
        extraId = getArguments().getString("extraId");
        // The first request is for page 1 and goes out before the adapter is created.
        presenter.loadCloseList(1, roomId, listType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        otherList = new ArrayList<>();
        adapter = new BillboardAdapter("close_list_child");
        // Registers the row view iv_head as one that raises child-click events on the adapter.
        adapter.addChildClickViewIds(R.id.iv_head);
        recyclerView.setAdapter(adapter);
        setupRefresh();
    }

    /**
     * 设置下拉刷新
     */
    private void setupRefresh() {
        // Sets the pull spinner color; the spinner runs until showList calls setRefreshing(false).
        refreshLayout.setColorSchemeResources(R.color.color_ee8c9a);
        refreshLayout.setOnRefreshListener(() ->
                reloadData());
    }

    /**
     * 刷新数据
     */
    private void reloadData() {
        // Always asks for page 1 with the stored room id and list type, so a pull replaces the
        // whole list.
        presenter.loadCloseList(1, roomId, listType);
    }

    /**
     * This uses the same podium mapping as the charm list, but sets no click listeners on the
     * avatars. Slots past topThree.size() are cleared and hidden.
     */
    private void bindTopThree() {
        // Places past the entry count are cleared first; with no entries all three are cleared and
        // hidden.
        if (topThree.size() < 1) clearSlot(ll_contain_no1, ivViewNo1, tvHeatIntimateNo1, textViewNo1, imageViewNo1);
        if (topThree.size() < 2) clearSlot(ll_contain_no2, ivViewNo2, tvHeatIntimateNo2, textViewNo2, imageViewNo2);
        if (topThree.size() < 3) clearSlot(ll_contain_no3, ivViewNo3, tvHeatIntimateNo3, textViewNo3, imageViewNo3);
        for (int i = 0; i < topThree.size(); i++) {
            if (i == 0) {
                // 第一名
                ImageLoader.loadCircleImage(imageViewNo1, topThree.get(i).getUser_avatar());
                textViewNo1.setText(topThree.get(i).getUser_nickname());
                imageViewNo1.setBorderColor(getContext().getColor(R.color.color_FBC72B));
                tvHeatIntimateNo1.setText(topThree.get(i).getValue() + "");
                tvHeatIntimateNo1.setVisibility(View.VISIBLE);
                ivViewNo1.setVisibility(View.VISIBLE);
                ll_contain_no1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                // 第二名
                ImageLoader.loadCircleImage(imageViewNo2, topThree.get(i).getUser_avatar());
                textViewNo2.setText(topThree.get(i).getUser_nickname());
                imageViewNo2.setBorderColor(getContext().getColor(R.color.color_D7CCD4));
                tvHeatIntimateNo2.setText(topThree.get(i).getValue() + "");
                ivViewNo2.setVisibility(View.VISIBLE);
                tvHeatIntimateNo2.setVisibility(View.VISIBLE);
                ll_contain_no2.setVisibility(View.VISIBLE);
            } else {
                // 第三名
                ImageLoader.loadCircleImage(imageViewNo3, topThree.get(i).getUser_avatar());
                textViewNo3.setText(topThree.get(i).getUser_nickname());
                imageViewNo3.setBorderColor(getContext().getColor(R.color.color_FFD7B7));
                tvHeatIntimateNo3.setText(topThree.get(i).getValue() + "");
                ivViewNo3.setVisibility(View.VISIBLE);
                tvHeatIntimateNo3.setVisibility(View.VISIBLE);
                ll_contain_no3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps each place's space in the layout, so the other places do
     * not move. The avatar drawable is removed, but the border color set by bindTopThree stays.
     */
    private void clearSlot(LinearLayout contain, ImageView rank, TextView heat, TextView name, ImageView avatar) {
        contain.setVisibility(View.INVISIBLE);
        rank.setVisibility(View.INVISIBLE);
        heat.setVisibility(View.INVISIBLE);
        name.setText("");
        avatar.setImageDrawable(null);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_close_list_child;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets the page counter and requests page 1 again after ending the refresh state.
        page = 1;
        refreshLayout.finishRefresh();
        presenter.loadCloseList(1, roomId, listType);
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advances the counter and ends the load-more state without making a request.
        page++;
        refreshLayout.finishLoadMore();
    }

    /**
     * Indexes 0 to 2 go to topThree and the rest to otherList, skipping duplicates by equals. A
     * null or empty list clears the adapter and the podium.
     */
    public void showList(List<CloseResponse> list) {
        if (refreshLayout == null)
            return;
        topThree.clear();
        otherList.clear();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                //遍历集合前三个给前三固定值 其他赋值给otherList
                if (i < 3) {
                    CloseResponse closeResponse = list.get(i);
                    if (topThree != null && !topThree.contains(closeResponse)) {
                        topThree.add(list.get(i));
                    }
                } else if (i >= 3) {
                    CloseResponse closeResponse = list.get(i);
                    if (otherList != null && !otherList.contains(closeResponse)) {
                        otherList.add(list.get(i));
                    }
                }
            }
            bindTopThree();
            // The adapter gets a copy, so clearing otherList on the next showList does not change
            // the rows it shows.
            adapter.setNewInstance(new ArrayList<>(otherList));
        } else {
            bindTopThree();
            adapter.setNewData(null);
        }
        // The empty view is set only for an empty non-null list; a null list just clears the rows.
        if (list != null && list.size() == 0) {
            //给适配器设置空视图
            adapter.setEmptyView(R.layout.default_empty_view);
        }
        // Stops the spinner started by a pull, whether or not entries arrived.
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    public void onEmptyList(List<CloseResponse> list) {
    }

    /**
     * The given list is ignored; page 1 of the current room and type is requested again.
     */
    public void requestList(List<CloseResponse> list) {
        presenter.loadCloseList(1, roomId, listType);
    }

    /**
     * Tapping the "more" view opens CloseAllListActivity for the full list.
     */
    @OnClick(R.id.tv_more)
    void toTotal() {
        Intent intent = new Intent(activity, CloseAllListActivity.class);
        // The room id and extra id go under the extra keys "0x001" and "0x025".
        intent.putExtra("0x001", roomId);
        intent.putExtra("0x025", extraId);
        startActivity(intent);
    }

    @Override
    public void onClick(View view) {

    }
}
