/*
 * Loads one ranking through FortuneListChildPresenter and renders it. init reads the ranking type
 * from the fragment arguments, starts loadRankList, and sets up the RecyclerView, adapter and
 * refresh listeners; pull-to-refresh starts the same request again. setRankData takes a result
 * list and splits it between topList and otherList. updateTopThree then fills the podium from
 * topList, and the adapter receives the rest. Tapping a podium avatar or a list row opens
 * PersonalActivity with that entry's user id.
 */
package com.live.jk.broadcaster.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.RankActivity;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.net.response.CloseResponse;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.FortuneListChildPresenter;
import unnamed.FortuneListChildView;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.BillboardAdapter;

/**
 * Shows one ranking (listType): the first three entries fill the fixed podium views, and every
 * later entry goes to the RecyclerView through BillboardAdapter.
 */
public class FortuneListChildFragment extends BaseFragment implements FortuneListChildView
        , OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private RankActivity rankActivity;
    private RoomRole roomRole = RoomRole.ROOM_AUDIENCE;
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
     * First entries of the latest ranking, at most three. The podium click listeners read it when
     * tapped, so they follow the newest data.
     */
    private List<CloseResponse> topList = new ArrayList<>();
    /**
     * Entries from index 3 onward of the latest ranking.
     */
    private List<CloseResponse> otherList;
    private BillboardAdapter adapter;
    private int pageIndex = 1;

    /**
     * Null until init reads it from the arguments.
     */
    private ECloseListType listType;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    /**
     * The system re-creates fragments through this no-argument form. It stores a null type, and
     * the framework puts the saved arguments back afterwards, so init still finds the original
     * listType.
     */
    public FortuneListChildFragment() {
        this(null);
    }

    /**
     * The list type is kept in the arguments, so a fragment the system re-creates gets it back in
     * init. It is passed to every loadRankList call.
     */
    public FortuneListChildFragment(ECloseListType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listType", type);
        setArguments(bundle);
    }

    public FortuneListChildPresenter createPresenter() {
        return new FortuneListChildPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_fortune_list_child;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Stops the pull indicator at once instead of waiting for the reply; setRankData calls
        // finishRefresh(true) again when data arrives.
        refreshLayout.finishRefresh();
        ((FortuneListChildPresenter) presenter).loadRankList(listType);
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ContributionActivity) {
            rankActivity = (RankActivity) getActivity();
        }
    }

    @Override
    public void init() {
        super.init();
        // Read before loadRankList so the request carries this page's type.
        listType = (ECloseListType) getArguments().getSerializable("listType");
        ((FortuneListChildPresenter) presenter).loadRankList(listType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // otherList and adapter are created here, and setRankData uses both.
        otherList = new ArrayList<>();
        adapter = new BillboardAdapter("contribution_list_child");
        // Row taps open the profile of the tapped entry. position indexes the adapter's data,
        // which excludes the podium entries.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            openUserProfile(adapter, view, position);
        });
        recyclerView.setAdapter(adapter);
        // This class implements both interfaces and is registered as each listener.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    private void openUserProfile(BaseQuickAdapter adapter, View view, int position) {
        // The adapter holds a copy of otherList, so position 0 here is the first entry after the
        // podium.
        CloseResponse gift = (CloseResponse) adapter.getItem(position);
        Intent intent = new Intent(activity, PersonalActivity.class);
        // The user id is sent as a string under the extra key "0x001".
        intent.putExtra("0x001", String.valueOf(gift.getUser_id()));
        startActivity(intent);
    }

    /**
     * Fills podium slots from topList, which holds at most three entries. Slots past
     * topList.size() are cleared. With two entries, No1 and No2 are filled and No3 is emptied.
     */
    private void updateTopThree() {
        // Empty slots are reset first, so a shorter list does not leave names from an earlier
        // result.
        if (topList.size() < 1) RoomContributionChildRankingFragment.clearSlot(imageViewNo1, textViewNo1, tvHeatIntimateNo1, ivViewNo1);
        if (topList.size() < 2) RoomContributionChildRankingFragment.clearSlot(imageViewNo2, textViewNo2, tvHeatIntimateNo2, ivViewNo2);
        if (topList.size() < 3) RoomContributionChildRankingFragment.clearSlot(imageViewNo3, textViewNo3, tvHeatIntimateNo3, ivViewNo3);
        for (int i = 0; i < topList.size(); i++) {
            // The index picks the slot, and the loop runs at most three times because topList
            // never holds more.
            if (i == 0) {
                ImageLoader.loadCircleImage(imageViewNo1, topList.get(i).getUser_avatar());
                textViewNo1.setText(topList.get(i).getUser_nickname());
                // Each rank has its own avatar border color: No1 uses color_FBC72B, No2
                // color_D7CCD4 and No3 color_FFD7B7.
                imageViewNo1.setBorderColor(getContext().getColor(R.color.color_FBC72B));
                imageViewNo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads topList when tapped rather than capturing the entry, and returns
                        // if a later result has fewer entries than this slot needs.
                        if (topList.size() < 1) return;
                        Intent intent=new Intent(activity,PersonalActivity.class);
                        intent.putExtra("0x001",String.valueOf(topList.get(0).getUser_id()));
                        startActivity(intent);
                    }
                });
                tvHeatIntimateNo1.setText(topList.get(i).getValue() + "");
                tvHeatIntimateNo1.setVisibility(View.VISIBLE);
                ivViewNo1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                ImageLoader.loadCircleImage(imageViewNo2, topList.get(i).getUser_avatar());
                imageViewNo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (topList.size() < 2) return;
                        Intent intent=new Intent(activity,PersonalActivity.class);
                        intent.putExtra("0x001",String.valueOf(topList.get(1).getUser_id()));
                        startActivity(intent);
                    }
                });
                textViewNo2.setText(topList.get(i).getUser_nickname());
                imageViewNo2.setBorderColor(getContext().getColor(R.color.color_D7CCD4));
                tvHeatIntimateNo2.setText(topList.get(i).getValue() + "");
                ivViewNo2.setVisibility(View.VISIBLE);
                tvHeatIntimateNo2.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadCircleImage(imageViewNo3, topList.get(i).getUser_avatar());
                textViewNo3.setText(topList.get(i).getUser_nickname());
                imageViewNo3.setBorderColor(getContext().getColor(R.color.color_FFD7B7));
                tvHeatIntimateNo3.setText(topList.get(i).getValue() + "");
                ivViewNo3.setVisibility(View.VISIBLE);
                tvHeatIntimateNo3.setVisibility(View.VISIBLE);
                imageViewNo3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (topList.size() < 3) return;
                        Intent intent=new Intent(activity,PersonalActivity.class);
                        intent.putExtra("0x001",String.valueOf(topList.get(2).getUser_id()));
                        startActivity(intent);
                    }
                });
            }

        }
    }


    /**
     * Requires init to have run, since it uses otherList and adapter. Splits ranks by index: 0 to
     * 2 go to topList, and 3 and later go to otherList, skipping any entry already present by
     * equals. With ranks [A, A, B, C], A and B fill No1 and No2, No3 is cleared, and C becomes the
     * first list row.
     */
    public void setRankData(List<CloseResponse> ranks) {
        topList.clear();
        otherList.clear();
        if (ranks != null && ranks.size() > 0) {
            for (int i = 0; i < ranks.size(); i++) {
                if (i < 3) {
                    CloseResponse gift = ranks.get(i);
                    if (topList != null && !topList.contains(gift)) {
                        topList.add(ranks.get(i));
                    }
                } else if (i >= 3) {
                    CloseResponse gift = ranks.get(i);
                    if (otherList != null && !otherList.contains(gift)) {
                        otherList.add(ranks.get(i));
                    }
                }
            }
            updateTopThree();
            // The adapter gets its own copy, so the next clear of otherList does not empty the
            // shown rows.
            adapter.setNewInstance(new ArrayList<>(otherList));

        } else {
            // A null or empty ranks clears the list and the podium.
            updateTopThree();
            adapter.setNewData(null);
        }
        // The empty placeholder is set only for an empty, non-null list; a null list clears the
        // rows without it.
        if (ranks != null && ranks.size() == 0) {
            adapter.setEmptyView(R.layout.default_empty_view);
        }
        // Ends the pull-to-refresh indicator as successful.
        refreshLayout.finishRefresh(true);
    }


}
