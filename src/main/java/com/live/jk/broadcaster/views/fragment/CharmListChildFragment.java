/*
 * Shows a charm ranking of the given list type as a three-slot podium for the first three entries
 * and a scrolling list for the rest. init reads the list type from the arguments and asks the
 * presenter to load it. showList splits the entries it is given between topThree and otherList;
 * bindTopThree paints the podium and the adapter gets the remainder. Pull-to-refresh requests the
 * same list again, and load-more is switched off. Tapping a list row or a podium avatar opens
 * PersonalActivity for that entry's user id.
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

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.net.response.CloseResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CharmListChildPresenter;
import unnamed.CharmListChildView;
import unnamed.BillboardAdapter;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 魅力榜
 */
public class CharmListChildFragment extends BaseFragment<CharmListChildPresenter> implements CharmListChildView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Fields ending in No1, No2 and No3 belong to first, second and third place, and bindTopThree
     * fills or clears each place's fields as a set.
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
    /**
     * Holds the entries after the podium; created in init, so init must run before showList.
     */
    private BillboardAdapter adapter;
    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout refreshLayout;
    /**
     * Rebuilt on every showList from list indexes 3 and up.
     */
    private List<CloseResponse> otherList;
    private RoomRole role = RoomRole.ROOM_AUDIENCE;
    /**
     * Avatar views for the three places; each gets a place-specific border color when filled.
     */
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
    /**
     * Containers for each podium place, made visible when that place has an entry.
     */
    @BindView(R.id.ll_contain_no1)
    LinearLayout ll_contain_no1;
    @BindView(R.id.ll_contain_no2)
    LinearLayout ll_contain_no2;
    @BindView(R.id.ll_contain_no3)
    LinearLayout ll_contain_no3;

    /**
     * Holds at most three entries, since only indexes 0 to 2 are added; cleared at the start of
     * every showList.
     */
    private List<CloseResponse> topThree = new ArrayList<>();
    private int page = 1;
    /**
     * Read back from the arguments in init and reused by every refresh.
     */
    private ECloseListType listType;

    @Override
    public CharmListChildPresenter initPresenter() {
        // Delegates to createPresenter, which builds a presenter with this fragment as its view.
        return createPresenter();
    }

    public CharmListChildFragment() {
        // With this constructor the stored list type is null, and that null is what loadCharmList
        // receives.
        this(null);
    }

    /**
     * The list type is kept in the arguments, so a fragment the system re-creates gets it back in
     * init. It is passed unchanged to every loadCharmList call.
     */
    public CharmListChildFragment(ECloseListType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listType", type);
        setArguments(bundle);
    }

    public CharmListChildPresenter createPresenter() {
        return new CharmListChildPresenter(this);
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
        // The arguments are never null here, because each constructor sets a bundle.
        listType = (ECloseListType) getArguments().getSerializable("listType");
        // The first load is requested before the adapter and refresh listeners are set up.
        presenter.loadCharmList(listType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        otherList = new ArrayList<>();
        adapter = new BillboardAdapter("charm_list_child");
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With load-more off, onLoadMore only closes its state and never fetches a page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * The position indexes otherList, so position 0 is the fourth loaded entry when no duplicates
     * were dropped. The user id is turned into a string and passed under the extra key "0x001".
     */
    private void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        CloseResponse closeResponse = (CloseResponse) baseQuickAdapter.getItem(position);
        Intent intent = new Intent(activity, PersonalActivity.class);
        intent.putExtra("0x001", String.valueOf(closeResponse.getUser_id()));
        startActivity(intent);
    }

    /**
     * Index 0 maps to first place, 1 to second, and anything else to third. Slots past
     * topThree.size() are cleared, so with two entries the third slot is emptied and loses its
     * click listener.
     */
    private void bindTopThree() {
        // Empty places are cleared before any are filled; with one entry, places two and three are
        // cleared and only the first is painted.
        if (topThree.size() < 1) {
            RoomContributionChildRankingFragment.clearSlot(imageViewNo1, textViewNo1, tvHeatIntimateNo1, ivViewNo1);
        }
        if (topThree.size() < 2) {
            RoomContributionChildRankingFragment.clearSlot(imageViewNo2, textViewNo2, tvHeatIntimateNo2, ivViewNo2);
        }
        if (topThree.size() < 3) {
            RoomContributionChildRankingFragment.clearSlot(imageViewNo3, textViewNo3, tvHeatIntimateNo3, ivViewNo3);
        }
        // i never exceeds 2 because topThree holds at most three entries, so the else branch is
        // only third place.
        for (int i = 0; i < topThree.size(); i++) {
            if (i == 0) {
                // 第一名
                ImageLoader.loadCircleImage(imageViewNo1, topThree.get(i).getUser_avatar());
                textViewNo1.setText(topThree.get(i).getUser_nickname());
                imageViewNo1.setBorderColor(getContext().getColor(R.color.color_FBC72B));
                // Concatenating with an empty string turns the numeric value into text for
                // setText.
                tvHeatIntimateNo1.setText(topThree.get(i).getValue() + "");
                tvHeatIntimateNo1.setVisibility(View.VISIBLE);
                ivViewNo1.setVisibility(View.VISIBLE);
                // The listener reads topThree when tapped rather than when bound, so it follows
                // whatever the latest showList put in first place.
                imageViewNo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThree.get(0).getUser_id()));
                        startActivity(intent);
                    }
                });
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
                imageViewNo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThree.get(1).getUser_id()));
                        startActivity(intent);
                    }
                });
            } else {
                // 第三名
                ImageLoader.loadCircleImage(imageViewNo3, topThree.get(i).getUser_avatar());
                textViewNo3.setText(topThree.get(i).getUser_nickname());
                imageViewNo3.setBorderColor(getContext().getColor(R.color.color_FFD7B7));
                tvHeatIntimateNo3.setText(topThree.get(i).getValue() + "");
                ivViewNo3.setVisibility(View.VISIBLE);
                tvHeatIntimateNo3.setVisibility(View.VISIBLE);
                ll_contain_no3.setVisibility(View.VISIBLE);
                imageViewNo3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThree.get(2).getUser_id()));
                        // Only third place also sends "room_go_this" set to "false"; the first two
                        // places send the user id alone.
                        intent.putExtra("room_go_this", "false");
                        startActivity(intent);
                    }
                });
            }
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_charm_list_child;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The spinner is closed before the request goes out, so it does not wait for the data;
        // showList closes it again with success.
        refreshLayout.finishRefresh();
        presenter.loadCharmList(listType);
    }

    //加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // No request is made here; the call only ends the load-more state.
        refreshLayout.finishLoadMore();
    }

    /**
     * Indexes 0 to 2 go to topThree and later ones to otherList, and an entry equal to one already
     * kept is skipped without a replacement. For example, [A, A, B, C] gives topThree [A, B] and
     * otherList [C], so the third place is cleared.
     */
    public void showList(List<CloseResponse> list) {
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
            // The adapter is handed otherList itself rather than a copy.
            adapter.setNewInstance(otherList);
        } else {
            // A null or empty response clears the list and the podium.
            bindTopThree();
            adapter.setNewData(null);
        }
        // The empty view is set only for an empty non-null list; a null list clears the rows
        // without setting it.
        if (list != null && list.size() == 0) {
            //给适配器设置空视图
            adapter.setEmptyView(R.layout.default_empty_view);
        }
        // Passing true ends the refresh state as a success whether or not entries arrived.
        refreshLayout.finishRefresh(true);
    }
}
