/*
 * Shows one contribution ranking tab. The first three entries of each result fill a fixed podium,
 * where each rank has an avatar, a name, a value text and a badge, and the rest of the entries go
 * to a RecyclerView adapter. init reads listType, userId and roomCode back from the arguments,
 * builds the list and adapter, and asks the presenter for page pageIndex. The presenter answers
 * through showRanking, which rebuilds both parts. A swipe on the SwipeRefreshLayout repeats the
 * same request. Tapping a podium avatar or a list row opens PersonalActivity for that entry's
 * user, passing roomCode and the stored room_type.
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
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.im.RoomRole;
import com.live.jk.net.response.CheckGiftResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BillBoardAdapter;
import unnamed.ChildRankingPresenter;
import unnamed.ChildRankingView;
import unnamed.GiftDialog;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import unnamed.PreferenceStore;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RoomContributionChildRankingFragment extends BaseFragment implements View.OnClickListener,
        ChildRankingView, GiftDialog.SendCallback, OnLoadMoreListener, OnRefreshListener {

    private RoomRole role = RoomRole.ROOM_AUDIENCE;
    /**
     * Read from the arguments in init and passed to every loadRanking call, so it decides which
     * ranking this tab fetches.
     */
    private ECloseListType listType;

    /**
     * Holds at most the first three entries of the latest result, without duplicates and in list
     * order. bindTopThree maps index 0, 1 and 2 to the no1, no2 and no3 views. The podium click
     * listeners read this list when the click happens, not when they are set.
     */
    private List<BillBoardBean> topThree = new ArrayList<>();
    /**
     * Created in init, so showRanking must not run before init. It is cleared at the start of
     * each result and then appended to. Duplicates are skipped with contains, which relies on
     * BillBoardBean's equals.
     */
    private List<BillBoardBean> restList;

    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;

    /**
     * This is the androidx SwipeRefreshLayout. Its listener goes to reload, not to onRefresh,
     * whose parameter is the other refresh library's RefreshLayout type.
     */
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;


    /**
     * Podium views come in sets of four per rank: avatar, name, value text and badge. A set is
     * passed together to clearSlot. Suffix 1 is the top entry.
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

    @BindView(R.id.tv_heat_intimate_no1)
    TextView tvHeatIntimateNo1;
    @BindView(R.id.tv_heat_intimate_no2)
    TextView tvHeatIntimateNo2;
    @BindView(R.id.tv_heat_intimate_no3)
    TextView tvHeatIntimateNo3;

    @BindView(R.id.iv_no1)
    ImageView ivViewNo1;
    @BindView(R.id.iv_no2)
    ImageView ivViewNo2;
    @BindView(R.id.iv_no3)
    ImageView ivViewNo3;

    /**
     * 当前页
     */
    private int pageIndex = 1;


    private BillBoardAdapter adapter;

    /**
     * Assigned in onAttach only when the activity is a ContributionActivity.
     */
    private ContributionActivity host;
    private String userId;
    private String roomCode;

    /**
     * init later casts this result to ChildRankingPresenter, so createPresenter must keep
     * returning that type.
     */
    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    /**
     * Delegates with three nulls so that an arguments bundle always exists and the getArguments()
     * calls in init never get a null bundle.
     */
    public RoomContributionChildRankingFragment() {
        this(null, null, null);
    }

    /**
     * listType selects which ranking the presenter loads. userId and roomCode are forwarded to the
     * pages opened from this tab. All three are kept in the arguments, so a fragment the system
     * re-creates gets them back in init.
     */
    public RoomContributionChildRankingFragment(ECloseListType listType,String userId,String roomCode) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("listType", listType);
        bundle.putString("userId", userId);
        bundle.putString("roomCode", roomCode);
        setArguments(bundle);
        host = (ContributionActivity) getActivity();
    }


    @Override
    public int setLayoutRes() {
        return R.layout.fragment_contribution_child;
    }

    public ChildRankingPresenter createPresenter() {
        return new ChildRankingPresenter(this);
    }

    /**
     * The instanceof check stops any other host activity from causing a ClassCastException; in
     * that case host is left as it was.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof ContributionActivity) {
            host = (ContributionActivity) getActivity();
        }
    }

    /**
     * The arguments are read first because loadRanking takes userId and listType. restList and
     * adapter are created here, and showRanking needs both.
     */
    @Override
    public void init() {
        super.init();
        listType = (ECloseListType) getArguments().getSerializable("listType");
        userId = getArguments().getString("userId");
        roomCode = getArguments().getString("roomCode");
        ((ChildRankingPresenter) presenter).loadRanking(pageIndex, userId,listType);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        restList = new ArrayList<>();
        adapter = new BillBoardAdapter("contribution_list_child");
        // The position is an adapter position. It indexes restList, whose first row is the fourth
        // entry of the full result.
        adapter.setOnItemClickListener((adapter1, view, position) ->
                openPersonalPage(adapter1, view, position)
        );
        recyclerView.setAdapter(adapter);
        setupRefresh();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Gets the clicked row's BillBoardBean by position and starts PersonalActivity with these
     * extras: the relevance user id as a string under "0x001", the room_type from PreferenceStore
     * (an empty string when nothing is stored), the fixed contribution_type value, and roomCode
     * under "0x025". Unlike the podium listeners, it does not finish the current activity.
     */
    private void openPersonalPage(BaseQuickAdapter adapter, View view, int position) {
        BillBoardBean item = (BillBoardBean) adapter.getItem(position);
        Intent intent = new Intent(activity, PersonalActivity.class);
        intent.putExtra("0x001", String.valueOf(item.getRelevance_user_id()));
        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
        intent.putExtra("contribution_type", "contribution");
        intent.putExtra("0x025",roomCode);
        startActivity(intent);
    }


    /**
     * The colour only tints the spinner. The listener sends the same request init made, with the
     * current pageIndex.
     */
    private void setupRefresh() {
        refreshLayout.setColorSchemeResources(R.color.color_ee8c9a);
        refreshLayout.setOnRefreshListener(() ->
                reload());
    }

    /**
     * Reuses the current pageIndex, userId and listType. showRanking then replaces the shown
     * entries rather than appending to them.
     */
    private void reload() {
        ((ChildRankingPresenter) presenter).loadRanking(pageIndex, userId,listType);
    }

    /** Empties one podium slot and drops its click listener; the other ranking lists use it too. */
    static void clearSlot(RoundedImageView avatar, TextView name, TextView heat, ImageView badge) {
        // The listener must be dropped because the podium listeners call topThree.get(0), get(1)
        // or get(2) when clicked. A cleared slot that kept its listener would index past the end
        // of a shorter list.
        avatar.setOnClickListener(null);
        avatar.setImageDrawable(null);
        name.setText("");
        heat.setVisibility(View.INVISIBLE);
        badge.setVisibility(View.INVISIBLE);
    }

    /**
     * Fills only as many podium slots as topThree holds. Unused slots are cleared and lose their
     * click listeners. Any exception thrown while binding is swallowed here.
     */
    private void bindTopThree() {
        try {
            // Example: with two entries, only the third slot is cleared, and the loop then fills
            // slots 1 and 2.
            if (topThree.size() < 1) {
                clearSlot(imageViewNo1, textViewNo1, tvHeatIntimateNo1, ivViewNo1);
            }
            if (topThree.size() < 2) {
                clearSlot(imageViewNo2, textViewNo2, tvHeatIntimateNo2, ivViewNo2);
            }
            if (topThree.size() < 3) {
                clearSlot(imageViewNo3, textViewNo3, tvHeatIntimateNo3, ivViewNo3);
            }
            // i selects the slot. showRanking adds only indexes below 3, so the else branch only
            // ever runs with i == 2.
            for (int i = 0; i < topThree.size(); i++) {
                if (i == 0) {
                    ImageLoader.loadCircleImage(imageViewNo1, topThree.get(i).getUser_avatar());
                    textViewNo1.setText(topThree.get(i).getUser_nickname());

                    // Only slot 1 checks getActivity() before reading a colour; slots 2 and 3 call
                    // getContext() directly.
                    if (getActivity()!=null){
                        imageViewNo1.setBorderColor(getActivity().getResources().getColor(R.color.color_FBC72B));
                    }


                    imageViewNo1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, PersonalActivity.class);
                            intent.putExtra("0x001", String.valueOf(topThree.get(0).getRelevance_user_id()));
                            intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                            intent.putExtra("contribution_type", "contribution");
                            intent.putExtra("0x025",roomCode);
                            startActivity(intent);
                            // The current activity is finished after PersonalActivity starts, the
                            // same as in the other two podium listeners.
                            activity.finish();

                        }
                    });


                    // Appending "" turns the value into text, so whatever getValue returns is
                    // shown in its string form.
                    tvHeatIntimateNo1.setText(topThree.get(i).getValue()+"");
                    tvHeatIntimateNo1.setVisibility(View.VISIBLE);

                    ivViewNo1.setVisibility(View.VISIBLE);
                } else if (i == 1) {
                    ImageLoader.loadCircleImage(imageViewNo2, topThree.get(i).getUser_avatar());
                    imageViewNo2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, PersonalActivity.class);
                            intent.putExtra("0x001", String.valueOf(topThree.get(1).getRelevance_user_id()));
                            intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                            intent.putExtra("contribution_type", "contribution");
                            intent.putExtra("0x025",roomCode);
                            startActivity(intent);
                            activity.finish();
                        }
                    });

                    textViewNo2.setText(topThree.get(i).getUser_nickname());
                    imageViewNo2.setBorderColor(getContext().getResources().getColor(R.color.color_D7CCD4));
                    tvHeatIntimateNo2.setText(topThree.get(i).getValue()+"");
                    ivViewNo2.setVisibility(View.VISIBLE);
                    tvHeatIntimateNo2.setVisibility(View.VISIBLE);
                } else {
                    ImageLoader.loadCircleImage(imageViewNo3, topThree.get(i).getUser_avatar());
                    textViewNo3.setText(topThree.get(i).getUser_nickname());
                    imageViewNo3.setBorderColor(getContext().getResources().getColor(R.color.color_FFD7B7));
                    tvHeatIntimateNo3.setText(topThree.get(i).getValue()+"");
                    ivViewNo3.setVisibility(View.VISIBLE);
                    tvHeatIntimateNo3.setVisibility(View.VISIBLE);

                    imageViewNo3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(activity, PersonalActivity.class);
                            intent.putExtra("0x001", String.valueOf(topThree.get(2).getRelevance_user_id()));
                            intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                            intent.putExtra("contribution_type", "contribution");
                            intent.putExtra("0x025",roomCode);
                            startActivity(intent);
                            activity.finish();
                        }
                    });
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRankingMore(List<BillBoardBean> list) {

    }

    @Override
    public void onRankingFailed(List<BillBoardBean> list) {

    }

    /**
     * The view binding wires this to the footer. It opens CloseAllListActivity with userId under
     * "0x001" and roomCode under "0x025". It passes no listType, so every tab opens the same page.
     */
    @OnClick(R.id.ll_cent_close_list_footer)
    void toTotal() {
        Intent intent = new Intent(this.activity, CloseAllListActivity.class);
        intent.putExtra("0x001", userId);
        intent.putExtra("0x025", roomCode);
        startActivity(intent);
    }

    @Override
    public void sendGiftClickCallback(boolean enableBag, CheckGiftResponse response, String selectedCount, List<ToUser> selectedUserList) {

    }

    @Override
    public void sendBagAllGiftClickCallback(boolean enableBag, CheckGiftResponse response, String selectedCount, ToUser toAllUser) {

    }

    @Override
    public void sendLuckBagClickCallback(boolean enableBag, CheckGiftResponse response, String selectedCount, List<ToUser> selectedUserList) {

    }

    /**
     * The presenter calls this with a loaded ranking. Each call replaces the podium and the rows
     * instead of adding to them.
     */
    @Override
    public void showRanking(List<BillBoardBean> list) {

        // This check covers a call after unbind, which sets refreshLayout to null.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

        // topThree and restList are rebuilt on every result.
        topThree.clear();
        if (restList != null) {
            restList.clear();
        }
        // Worked example: a list of seven entries puts indexes 0 to 2 into topThree and 3 to 6
        // into restList, so the adapter shows four rows. With two entries, restList stays empty
        // and only slots 1 and 2 are filled.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (i < 3) {
                    BillBoardBean item = list.get(i);
                    // A skipped duplicate still uses up its index. Example: if entry 1 equals
                    // entry 0, topThree holds only two entries and slot 3 is cleared, even when
                    // restList has rows.
                    if (topThree != null && !topThree.contains(item)) {
                        topThree.add(list.get(i));
                    }
                } else if (i >= 3) {
                    BillBoardBean item = list.get(i);

                    if (restList != null && !restList.contains(item)) {
                        restList.add(list.get(i));
                    }
                }
            }
            bindTopThree();
            // setNewInstance keeps the restList object itself as the adapter's data, and later
            // results pass that same object again. The explicit notifyDataSetChanged makes sure
            // the refilled rows are redrawn.
            adapter.setNewInstance(restList);
            adapter.notifyDataSetChanged();
        } else {
            bindTopThree();
            // A null or empty result clears the podium through bindTopThree and clears the rows
            // through setNewData(null).
            adapter.setNewData(null);
        }
        // The empty-state layout is set only for an empty list, not for null.
        if (list != null && list.size() == 0) {
            adapter.setEmptyView(R.layout.default_empty_view);
        }
    }

    /**
     * This is the listener for the other refresh library's layout. It resets to page 1, ends that
     * layout's refresh animation at once, and then sends the request. The swipe set up in
     * setupRefresh calls reload instead.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        ((ChildRankingPresenter) presenter).loadRanking(pageIndex, userId,listType);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }
}
