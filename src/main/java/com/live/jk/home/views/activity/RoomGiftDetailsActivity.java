/*
 * Shows a room's gift flow, which is a paged list of gift records with a weekly coin total, loaded
 * through the presenter inside a SmartRefreshLayout. init passes the room id, a comma-joined list
 * of requested sections and a start and end time from the intent to the presenter, then starts a
 * refresh. Pull-to-refresh calls presenter.refresh, and the result replaces the list through
 * finishRefresh. Reaching the end calls presenter.loadMore, and the result is appended through
 * finishLoadMore, which also decides whether more pages remain.
 */
package com.live.jk.home.views.activity;

import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.adapter.RoomGiftDetaiAdapter;
import com.live.jk.home.contract.activity.RoomGiftDetailsContract;
import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.presenter.activity.RoomGiftDetailsPresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RoomGiftDetailsActivity extends BaseActivity<RoomGiftDetailsPresenter> implements OnLoadMoreListener, OnRefreshListener, RoomGiftDetailsContract.View {
    @BindView(R.id.default_title)
    DefaultTitleLayout defaultTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_week_coin)
    TextView tvWeek_coin;
    private RoomGiftDetaiAdapter detaiAdapter;
    private String roomId;
    private int week_coin;
    private String start_time, end_time;

    @Override
    public RoomGiftDetailsPresenter initPresenter() {
        return new RoomGiftDetailsPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.room_gift_details_activity;
    }


    @Override
    public void init() {
        super.init();
        week_coin = getIntent().getIntExtra("room_week_coin", 0);
        roomId = getIntent().getStringExtra("room_detail_id");
        start_time = getIntent().getStringExtra("start_data");
        end_time = getIntent().getStringExtra("end_data");
        // The presenter receives the room id, the section list from getActions and the time range
        // taken from the intent.
        presenter.roomGiftDetails(roomId, getActions(), start_time, end_time);
        detaiAdapter = new RoomGiftDetaiAdapter();
        refresh.setOnRefreshListener((OnRefreshListener) this);
        refresh.setOnLoadMoreListener((OnLoadMoreListener) this);
        defaultTitle.setTitle(getString(R.string.room_gift_flow_title));
        defaultTitle.setTitleTextColor(getColor(R.color.color_fffffff));
        defaultTitle.setTitleTextSize2(2, 16);
        defaultTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        defaultTitle.setLeftImg(R.mipmap.ic_white_back);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(detaiAdapter);
        // autoRefresh shows the refresh indicator and calls onRefresh, so the first page arrives
        // through presenter.refresh and finishRefresh.
        refresh.autoRefresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void finishRefresh(GiftFlowBean giftFlowBean) {
        if (giftFlowBean != null) {
            // setList replaces all rows, so a refresh discards pages loaded earlier.
            detaiAdapter.setList(giftFlowBean.getDetail().getData());
            refresh.finishRefresh(true);
            // The weekly total shown comes from the response; the week_coin value read from the
            // intent is not used for this.
            tvWeek_coin.setText(giftFlowBean.getWeek_coin() + "");
        } else {
            // A null result ends the refresh indicator in the failed state and leaves the current
            // rows in place.
            refresh.finishRefresh(false);
        }
    }

    @Override
    public void finishLoadMore(GiftFlowBean data, boolean success) {
        if (data != null) {
            // More pages remain while last_page is above current_page; with current 2 and last 5
            // loading stays enabled, while with current 5 and last 5 the footer switches to
            // no-more-data.
            if (data.getDetail().getLast_page() > data.getDetail().getCurrent_page()) {
                refresh.finishLoadMore(true);
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }
            // Rows are appended even on the final page, before or after the no-more-data state is
            // set.
            detaiAdapter.addData(data.getDetail().getData());
        } else {
            // A null page ends loading as failed without changing the list.
            refresh.finishLoadMore(false);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.refresh();
    }

    /**
     * Returns "detail,today,yesterday,week,prev_week"; the trailing trim leaves it unchanged
     * because no whitespace is appended.
     */
    private String getActions() {
        StringBuffer st = new StringBuffer()
                .append("detail").append(",")
                .append("today").append(",")
                .append("yesterday").append(",")
                .append("week").append(",")
                .append("prev_week");
        return st.toString().trim();
    }
}
