/*
 * Shows one ranking tab of a room: init reads the list type, room id and anchor id from the
 * fragment arguments and asks the presenter for page one. The presenter answers through
 * showRanking, which stops the swipe spinner and splits the result into a three-slot podium and a
 * scrolling list of everything after it. Tapping a list row or a podium avatar opens
 * PersonalActivity with that user's id and the anchor id, and the footer opens
 * CloseAllListActivity for the room. init uses recyclerView and refreshLayout, so the views must
 * be bound before it runs.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.im.RoomRole;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BillBoardAdapter;
import unnamed.CharmChildPresenter;
import unnamed.CharmChildView;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PreferenceStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * CharmChildView is the presenter's callback type. The pull gesture actually wired up is the
 * SwipeRefreshLayout's own listener, set in initRefresh, which calls loadData.
 */
public class RoomCharmChildFragment extends BaseFragment implements CharmChildView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.iv_avatar_no1)
    RoundedImageView imageViewNo1;

    @BindView(R.id.iv_avatar_no2)
    RoundedImageView imageViewNo2;

    @BindView(R.id.iv_avatar_no3)
    RoundedImageView imageViewNo3;

    @BindView(R.id.iv_no1)
    ImageView ivViewNo1;

    @BindView(R.id.iv_no2)
    ImageView ivViewNo2;

    @BindView(R.id.iv_no3)
    ImageView ivViewNo3;

    @BindView(R.id.tv_name_no1)
    TextView textViewNo1;

    @BindView(R.id.tv_name_no2)
    TextView textViewNo2;

    @BindView(R.id.tv_name_no3)
    TextView textViewNo3;

    @BindView(R.id.tv_heat_intimate_no1)
    TextView tvHeatIntimateNo1;

    @BindView(R.id.tv_heat_intimate_no2)
    TextView tvHeatIntimateNo2;

    @BindView(R.id.tv_heat_intimate_no3)
    TextView tvHeatIntimateNo3;

    private BillBoardAdapter charmAdapter;
    private RoomRole role = RoomRole.ROOM_AUDIENCE;

    /**
     * Holds the rows from the fourth ranking onward and is handed to charmAdapter on each result.
     */
    private List<BillBoardBean> restList;
    /**
     * Holds the first three rankings at most. The podium click listeners read it when tapped, so a
     * tap always opens the user from the latest result.
     */
    private List<BillBoardBean> topThree = new ArrayList<>();

    private ECloseListType listType;
    private String roomId;
    private String anchorId;

    /**
     * Stays 1, because onRefresh resets it and onLoadMore never advances it, so every request asks
     * for the first page.
     */
    private int pageNo = 1;

    /**
     * getActivity() returns null before the fragment is attached, so the constructor stores null
     * here; onAttach sets the real value.
     */
    private ContributionActivity contributionActivity;

    @Override
    public Object initPresenter() {
        return newPresenter();
    }

    /**
     * Passes nulls on so an arguments bundle always exists, and init's getArguments() calls never
     * hit a missing bundle.
     */
    public RoomCharmChildFragment() {
        this(null, null, null);
    }

    /**
     * listType, roomId and anchorId are kept in the arguments, so a fragment the system re-creates
     * gets them back in init.
     */
    public RoomCharmChildFragment(ECloseListType listType, String roomId, String anchorId){
        Bundle bundle = new Bundle();
        bundle.putSerializable("listType", listType);
        bundle.putString("roomId", roomId);
        bundle.putString("anchorId", anchorId);
        setArguments(bundle);
        contributionActivity = (ContributionActivity) getActivity();
    }

    public CharmChildPresenter newPresenter() {
        return new CharmChildPresenter(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a ContributionActivity host is stored; any other host leaves the field as the
        // constructor set it.
        if(getActivity() instanceof ContributionActivity){
            contributionActivity = (ContributionActivity) getActivity();
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_room_charm_child;
    }

    @Override
    public void init() {
        super.init();
        // These values must be read before the request below, since the request is built from
        // roomId and listType.
        listType = (ECloseListType) getArguments().getSerializable("listType");
        roomId = getArguments().getString("roomId");
        anchorId = getArguments().getString("anchorId");
        ((CharmChildPresenter) presenter).loadRankingList(pageNo, roomId, listType);
        // The adapter is created after the request is sent, so showRanking, which uses
        // charmAdapter, relies on the result arriving after init has finished.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        restList = new ArrayList<>();
        charmAdapter = new BillBoardAdapter("charm_list_child");
        // A row tap passes the adapter position, so the bean is looked up in the adapter's current
        // data and not in restList.
        charmAdapter.setOnItemClickListener((adapter, view, position) -> {
            openPersonalPage(adapter, view, position);
        });
        recyclerView.setAdapter(charmAdapter);
        initRefresh();
    }

    /**
     * Puts the tapped user's id under "0x001", the stored room_type under "room_type" (an empty
     * string when none is stored), and the anchor id under "0x025". Unlike the podium taps, this
     * does not finish the host activity.
     */
    private void openPersonalPage(BaseQuickAdapter adapter, View view, int position) {
        BillBoardBean item = (BillBoardBean) adapter.getItem(position);
        Intent intent = new Intent(activity, PersonalActivity.class);
        intent.putExtra("0x001", String.valueOf(item.getRelevance_user_id()));
        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
        intent.putExtra("contribution_type", "contribution");
        intent.putExtra("0x025", anchorId);
        startActivity(intent);
    }
    private void initRefresh() {
        refreshLayout.setColorSchemeResources(R.color.color_ee8c9a);
        // A pull re-sends the same page-one request, and showRanking stops the spinner when the
        // answer comes back.
        refreshLayout.setOnRefreshListener(() -> loadData());
    }

    private void loadData() {
        ((CharmChildPresenter) presenter).loadRankingList(pageNo, roomId, listType);
    }

    @Override
    public void showRanking(List<BillBoardBean> rankings) {
        // unbind sets refreshLayout to null, so a result that arrives after the views are released
        // skips this step.
        if(refreshLayout != null)refreshLayout.setRefreshing(false);
        // topThree and restList are rebuilt on every result, and contains() skips rows already
        // present (by BillBoardBean equality).
        topThree.clear();
        // A new list is built, so the list handed to the adapter on the previous call is left as
        // it was.
        restList = new ArrayList<>();
        if(rankings != null && rankings.size() > 0){
            for(int i=0; i<rankings.size(); i++){
                // Example: with 5 rankings, indices 0 to 2 fill the podium and indices 3 and 4 go
                // to the list.
                if(i < 3){
                    BillBoardBean topThreeBean = rankings.get(i);
                    if(topThree!=null && !topThree.contains(topThreeBean)){
                        topThree.add(rankings.get(i));
                    }
                }else if(i>=3){
                    BillBoardBean restsBean = rankings.get(i);
                    if(restList!=null && !restList.contains(restsBean)){
                        restList.add(rankings.get(i));
                    }
                }
            }
            bindTopThree();
            charmAdapter.setNewInstance(restList);
        }else {
            // A null or empty result clears the list and the podium.
            bindTopThree();
            charmAdapter.setNewData(null);
        }
        // The empty view is set only for a non-null empty list; a null result clears the data
        // without setting it.
        if(rankings != null && rankings.size() == 0)charmAdapter.setEmptyView(R.layout.default_empty_view);
    }
    /**
     * Binds one podium slot per entry present. With fewer than three entries, the remaining slots
     * are cleared and lose their click listeners.
     */
    private void bindTopThree(){
        // Unfilled slots are cleared before the loop fills the others. Example: with 2 entries
        // only slot 3 is cleared, and slots 1 and 2 are then rebound with the new users.
        if (topThree.size() < 1) RoomContributionChildRankingFragment.clearSlot(imageViewNo1, textViewNo1, tvHeatIntimateNo1, ivViewNo1);
        if (topThree.size() < 2) RoomContributionChildRankingFragment.clearSlot(imageViewNo2, textViewNo2, tvHeatIntimateNo2, ivViewNo2);
        if (topThree.size() < 3) RoomContributionChildRankingFragment.clearSlot(imageViewNo3, textViewNo3, tvHeatIntimateNo3, ivViewNo3);
        // The loop index picks the slot, and each slot gets its own border color resource.
        for(int i=0; i<topThree.size(); i++) {
            if (i == 0) {
                //头像
                ImageLoader.loadCircleImage(imageViewNo1, topThree.get(i).getUser_avatar());
                textViewNo1.setText(topThree.get(i).getUser_nickname());
                imageViewNo1.setBorderColor(getContext().getColor(R.color.color_FBC72B));
                // The listener reads topThree.get(0) when tapped rather than capturing the bean,
                // and it finishes the host activity after starting PersonalActivity.
                imageViewNo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThree.get(0).getRelevance_user_id()));
                        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                        intent.putExtra("contribution_type", "contribution");
                        intent.putExtra("0x025", anchorId);
                        startActivity(intent);
                        activity.finish();
                    }
                });
                // The + "" turns the value into text for setText.
                tvHeatIntimateNo1.setText(topThree.get(i).getValue() + "");
                tvHeatIntimateNo1.setVisibility(View.VISIBLE);
                ivViewNo1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                ImageLoader.loadCircleImage(imageViewNo2, topThree.get(i).getUser_avatar());
                // Same as slot 1, but it reads index 1 when tapped.
                imageViewNo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThree.get(1).getRelevance_user_id()));
                        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                        intent.putExtra("contribution_type", "contribution");
                        intent.putExtra("0x025", anchorId);
                        startActivity(intent);
                        activity.finish();
                    }
                });
                textViewNo2.setText(topThree.get(i).getUser_nickname());
                imageViewNo2.setBorderColor(getContext().getColor(R.color.color_D7CCD4));
                tvHeatIntimateNo2.setText(topThree.get(i).getValue() + "");
                ivViewNo2.setVisibility(View.VISIBLE);
                tvHeatIntimateNo2.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadCircleImage(imageViewNo3, topThree.get(i).getUser_avatar());
                textViewNo3.setText(topThree.get(i).getUser_nickname());
                imageViewNo3.setBorderColor(getContext().getColor(R.color.color_FFD7B7));
                tvHeatIntimateNo3.setText(topThree.get(i).getValue() + "");
                ivViewNo3.setVisibility(View.VISIBLE);
                tvHeatIntimateNo3.setVisibility(View.VISIBLE);
                // Same as slot 1, but it reads index 2 when tapped.
                imageViewNo3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThree.get(2).getRelevance_user_id()));
                        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                        intent.putExtra("contribution_type", "contribution");
                        intent.putExtra("0x025", anchorId);
                        startActivity(intent);
                        activity.finish();
                    }
                });
            }
        }
    }

    /**
     * Results arrive through showRanking, so this callback and onListRefreshed do nothing here.
     */
    @Override
    public void onListReady(List<BillBoardBean> closeBeans) {

    }

    @Override
    public void onListRefreshed(List<BillBoardBean> closeBeans) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The indicator is closed at once, before the request is sent, so it does not wait for the
        // result.
        pageNo = 1;
        refreshLayout.finishRefresh();
        ((CharmChildPresenter) presenter).loadRankingList(pageNo, roomId, listType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // This only closes the indicator; no further page is requested.
        refreshLayout.finishLoadMore();
    }

    @OnClick(R.id.ll_cent_close_list_footer)
    void toTotal(){
        // Here "0x001" carries the room id, whereas the PersonalActivity launches use that key for
        // a user id.
        Intent intent = new Intent(activity, CloseAllListActivity.class);
        intent.putExtra("0x001", roomId);
        intent.putExtra("0x025", anchorId);
        startActivity(intent);
    }
}
