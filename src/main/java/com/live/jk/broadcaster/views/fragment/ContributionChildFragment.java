/*
 * Shows one page of a contribution ranking for an anchor. init reads the list type, anchor id and
 * room id back from the fragment arguments, asks the presenter for page 1 and sets up the list.
 * updateRankList puts the first three entries into fixed avatar slots and the rest into a
 * BillBoardAdapter list. Tapping a list row or a filled avatar opens PersonalActivity for that
 * user and finishes the host activity, while the footer opens CloseAllListActivity without
 * finishing. Pull-to-refresh resets to page 1 and reloads, load-more only stops its indicator, and
 * the gift-dialog callbacks and onClick have empty bodies.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BillBoardAdapter;
import unnamed.ContributionChildPresenter;
import unnamed.ContributionChildView;
import unnamed.GiftDialog;
import unnamed.ImageLoader;
import unnamed.PreferenceStore;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Contribution ranking page: the first three entries are shown on top, the rest in the list.
 */

public class ContributionChildFragment extends BaseFragment<ContributionChildPresenter> implements ContributionChildView, GiftDialog.SendCallback, View.OnClickListener, OnLoadMoreListener, OnRefreshListener {
    /**
     * Fields marked BindView are filled by ContributionChildFragment_ViewBinding and set to null
     * by its unbind.
     */
    @BindView(R.id.rv_close_list_child)
    RecyclerView recyclerView;
    /**
     * Must be a SmartRefreshLayout, because init registers this fragment as its refresh and
     * load-more listener.
     */
    @BindView(R.id.srf_close_list_child)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_avatar_no1)
    RoundedImageView imageViewNo1;
    @BindView(R.id.iv_avatar_no2)
    RoundedImageView imageViewNo2;
    @BindView(R.id.iv_avatar_no3)
    RoundedImageView imageViewNo3;
    /**
     * The iv_no images of a slot are made visible in showTopThree only when that slot receives an
     * entry.
     */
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
    /**
     * Read from the arguments in init and sent with anchorId in each presenter request.
     */
    private ECloseListType closeListType;
    private RoomRole roomRole = RoomRole.ROOM_AUDIENCE;
    private String anchorId;
    private BillBoardAdapter rankAdapter;
    /**
     * Created with the object, so updateRankList can clear it even before init; it holds at most
     * the first three entries of the latest page.
     */
    private List<BillBoardBean> topThreeList = new ArrayList<>();
    /**
     * Created in init and null until then, which updateRankList checks before clearing it.
     */
    private List<BillBoardBean> extraList;
    /**
     * Page number sent to the presenter; it starts at 1 and onRefresh sets it back to 1.
     */
    private int pageIndex = 1;
    private String roomId;
    private ContributionActivity contributionActivity;


    /**
     * The system uses this constructor when it recreates the fragment, and then gives back the
     * arguments, so closeListType, anchorId and roomId are read from them in init.
     */
    public ContributionChildFragment() {
        this(null, null, null);
    }

    public ContributionChildFragment(ECloseListType closeListType, String anchorId, String roomId) {
        // init reads these three keys back, so a key renamed here must be renamed there too.
        Bundle bundle = new Bundle();
        bundle.putSerializable("closeListType", closeListType);
        bundle.putString("anchorId", anchorId);
        bundle.putString("roomId", roomId);
        setArguments(bundle);
        // At construction the fragment has no host yet, so getActivity() returns null here;
        // onAttach sets the field later.
        contributionActivity = (ContributionActivity) getActivity();
    }


    @Override
    public int setLayoutRes() {
        return R.layout.fragment_contribution_child;
    }


    @Override
    public ContributionChildPresenter initPresenter() {
        return new ContributionChildPresenter(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check leaves the field as it was under any other host instead of failing
        // on the cast.
        if (getActivity() instanceof ContributionActivity) {
            contributionActivity = (ContributionActivity) getActivity();
        }
    }

    @Override
    public void init() {
        super.init();
        // Both constructors call setArguments, so getArguments() is non-null here, though its
        // values are null for a fragment built with the no-arg constructor.
        closeListType = (ECloseListType) getArguments().getSerializable("closeListType");
        anchorId = getArguments().getString("anchorId");
        roomId = getArguments().getString("roomId");
        presenter.loadContributeList(pageIndex, anchorId, closeListType);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        extraList = new ArrayList<>();
        rankAdapter = new BillBoardAdapter("contribution_list_child");
        // The tapped entry is read from the adapter, so row taps only ever reach entries past the
        // top three.
        rankAdapter.setOnItemClickListener((adapter, view, position) -> openPersonalPage(adapter, view, position));
        recyclerView.setAdapter(rankAdapter);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    }

    /**
     * Opens the profile of the row at position. The user id goes as a string under "0x001", the
     * room type comes from the stored preference with "" as fallback, and roomId goes under
     * "0x025", the same extras each avatar listener in showTopThree builds. Finishing the host
     * activity afterwards means Back from the profile does not return to this screen.
     */
    private void openPersonalPage(BaseQuickAdapter adapter, View view, int position) {
        BillBoardBean billBoardBean = (BillBoardBean) adapter.getItem(position);
        Intent intent = new Intent(activity, PersonalActivity.class);
        intent.putExtra("0x001", String.valueOf(billBoardBean.getRelevance_user_id()));
        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
        intent.putExtra("contribution_type", "contribution");
        intent.putExtra("0x025", roomId);
        startActivity(intent);
        activity.finish();
    }


    /**
     * Only as many slots as topThreeList has entries are filled. With one or two entries, the
     * remaining slots are cleared.
     */
    private void showTopThree() {
        // Clearing first handles shorter pages: with two entries, only slot 3 is cleared, and the
        // loop overwrites slots 1 and 2.
        if (topThreeList.size() < 1) RoomContributionChildRankingFragment.clearSlot(imageViewNo1, textViewNo1, tvHeatIntimateNo1, ivViewNo1);
        if (topThreeList.size() < 2) RoomContributionChildRankingFragment.clearSlot(imageViewNo2, textViewNo2, tvHeatIntimateNo2, ivViewNo2);
        if (topThreeList.size() < 3) RoomContributionChildRankingFragment.clearSlot(imageViewNo3, textViewNo3, tvHeatIntimateNo3, ivViewNo3);
        // The index picks the slot; updateRankList adds at most three entries here, so the else
        // branch only ever serves slot 3.
        for (int i = 0; i < topThreeList.size(); i++) {
            if (i == 0) {
                ImageLoader.loadCircleImage(imageViewNo1, topThreeList.get(i).getUser_avatar());
                textViewNo1.setText(topThreeList.get(i).getUser_nickname());
                imageViewNo1.setBorderColor(getContext().getResources().getColor(R.color.color_FBC72B));
                // The listener reads topThreeList.get(0) when tapped, not when set, so it opens
                // whoever is first after the latest update.
                imageViewNo1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThreeList.get(0).getRelevance_user_id()));
                        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                        intent.putExtra("contribution_type", "contribution");
                        intent.putExtra("0x025", roomId);
                        startActivity(intent);
                        activity.finish();
                    }

                });
                // Concatenating with "" turns the value into text before setText.
                tvHeatIntimateNo1.setText("" + topThreeList.get(i).getValue());
                tvHeatIntimateNo1.setVisibility(View.VISIBLE);
                ivViewNo1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                ImageLoader.loadCircleImage(imageViewNo2, topThreeList.get(i).getUser_avatar());
                imageViewNo2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThreeList.get(1).getRelevance_user_id()));
                        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                        intent.putExtra("contribution_type", "contribution");
                        intent.putExtra("0x025", roomId);
                        startActivity(intent);
                        activity.finish();
                    }

                });
                textViewNo2.setText(topThreeList.get(i).getUser_nickname());
                imageViewNo2.setBorderColor(getContext().getResources().getColor(R.color.color_D7CCD4));
                tvHeatIntimateNo2.setText("" + topThreeList.get(i).getValue());
                ivViewNo2.setVisibility(View.VISIBLE);
                tvHeatIntimateNo2.setVisibility(View.VISIBLE);
            } else {
                ImageLoader.loadCircleImage(imageViewNo3, topThreeList.get(i).getUser_avatar());
                textViewNo3.setText(topThreeList.get(i).getUser_nickname());
                imageViewNo3.setBorderColor(getContext().getResources().getColor(R.color.color_FFD7B7));
                tvHeatIntimateNo3.setText("" + topThreeList.get(i).getValue());
                ivViewNo3.setVisibility(View.VISIBLE);
                tvHeatIntimateNo3.setVisibility(View.VISIBLE);
                imageViewNo3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checking the size at tap time stops get(2) from throwing if a later
                        // update left two or fewer entries while this listener is still set.
                        if (topThreeList.size() < 3) {
                            return;
                        }
                        Intent intent = new Intent(activity, PersonalActivity.class);
                        intent.putExtra("0x001", String.valueOf(topThreeList.get(2).getRelevance_user_id()));
                        intent.putExtra("room_type", PreferenceStore.getInstance().getString("room_type", ""));
                        intent.putExtra("contribution_type", "contribution");
                        intent.putExtra("0x025", roomId);
                        startActivity(intent);
                        activity.finish();
                    }

                });

            }
        }
    }


    /**
     * Splits a ranking page into slots and list. For example, with 5 entries, indices 0–2 go to
     * the top three and 3–4 to extraList. topThreeList and extraList are rebuilt each call;
     * entries already contained, by equals, are skipped.
     */
    public void updateRankList(List<BillBoardBean> billBoardBeans) {
        // Both lists are emptied first so each call replaces the previous page instead of
        // appending to it.
        topThreeList.clear();
        if (extraList != null) {
            extraList.clear();
        }
        if (billBoardBeans != null && billBoardBeans.size() > 0) {
            for (int i = 0; i < billBoardBeans.size(); i++) {
                if (i < 3) {
                    BillBoardBean billBoardBean = billBoardBeans.get(i);
                    // contains uses BillBoardBean.equals, so a repeated entry leaves its slot
                    // empty: entries A, A, B, C give the top three A and B, slot 3 cleared, and
                    // the list C.
                    if (topThreeList != null && !topThreeList.contains(billBoardBean)) {
                        topThreeList.add(billBoardBeans.get(i));
                    }
                } else if (i >= 3) {
                    BillBoardBean billBoardBean = billBoardBeans.get(i);
                    if (extraList != null && !extraList.contains(billBoardBean)) {
                        extraList.add(billBoardBeans.get(i));
                    }
                }
            }
            showTopThree();
            // The adapter gets its own copy, so clearing extraList at the next call does not empty
            // the rows it shows.
            rankAdapter.setNewInstance(new ArrayList<>(extraList));
        } else {
            // With null or empty input the top three are already empty, so showTopThree clears all
            // three slots, and the list rows are removed.
            showTopThree();
            rankAdapter.setNewData(null);
        }
        // Only a non-null empty page sets the empty view; null input removes the rows without
        // showing it.
        if (billBoardBeans != null && billBoardBeans.size() == 0) {
            rankAdapter.setEmptyView(R.layout.default_empty_view);
        }
    }


    /**
     * The indicator is finished at once instead of waiting for the reload, and pageIndex 1
     * restarts from the first page.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        refreshLayout.finishRefresh();
        presenter.loadContributeList(pageIndex, anchorId, closeListType);

    }

    /**
     * No further page is requested; this only ends the load-more indicator, so the list stays at
     * the first page.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        refreshLayout.finishLoadMore();
    }

    public void finishRefresh(List<BillBoardBean> billBoardBeans) {
        refreshLayout.finishLoadMore(true);

    }

    public void finishLoadMore(List<BillBoardBean> billBoardBeans) {
        refreshLayout.finishRefresh(true);
    }

    /**
     * Bound to the footer by ContributionChildFragment_ViewBinding. anchorId goes under "0x001",
     * the key that carries a user id in openPersonalPage, and unlike the profile paths this one
     * keeps the host activity open.
     */
    @OnClick(R.id.ll_cent_close_list_footer)
    void toTotal() {
        Intent intent = new Intent(activity, CloseAllListActivity.class);
        intent.putExtra("0x001", anchorId);
        intent.putExtra("0x025", roomId);
        startActivity(intent);

    }

    /**
     * This method and the two SendCallback methods below have empty bodies, so a gift send
     * reported to this fragment causes no action.
     */
    @Override
    public void sendGiftClickCallback(boolean isCountDown, CheckGiftResponse checkGiftResponse, String num, List<ToUser> userList) {

    }

    @Override
    public void sendBagAllGiftClickCallback(boolean isCountDown, CheckGiftResponse checkGiftResponse, String num, ToUser user) {

    }

    @Override
    public void sendLuckBagClickCallback(boolean isCountDown, CheckGiftResponse checkGiftResponse, String num, List<ToUser> users) {

    }


    /**
     * Clicks are handled by listeners set on each view, not here.
     */
    @Override
    public void onClick(View v) {

    }
}
