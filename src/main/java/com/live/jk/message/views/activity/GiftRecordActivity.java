/*
 * Gift record list with pull-to-refresh and load-more paging. The activity is registered as both
 * SmartRefreshLayout listeners, and each gesture calls GiftRecordPresenter.refresh() or
 * loadMore(). The presenter returns results through showGiftRecords(), which replaces the rows, or
 * appendGiftRecords(), which adds rows. A null list signals a failure, which ends the spinner as
 * failed and leaves the rows unchanged. init() starts the first load with autoRefresh(), so the
 * first page comes through the same path as a pull-down.
 */
package com.live.jk.message.views.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.GiftRecordAdapter;
import unnamed.GiftRecordPresenter;
import unnamed.NotificationRoomMarker;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 礼物记录Activity
 */
public class GiftRecordActivity extends BaseActivity implements NotificationRoomMarker, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_gift_record)
    RecyclerView recyclerView;
    @BindView(R.id.srl_gift_record)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.content)
    DefaultTitleLayout defaultTitleLayout;

    private GiftRecordAdapter recordAdapter;
    /**
     * This empty list is handed to the adapter when the adapter is built in init().
     */
    private List<MessageGiftResponse> giftRecords = new ArrayList<>();


    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_gift_record;
    }

    public GiftRecordPresenter createPresenter() {
        return new GiftRecordPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        // Pushes the title layout below the status bar.
        ImmersionBar.with(this).titleBarMarginTop(defaultTitleLayout).init();
        // This activity implements both listener interfaces and is registered as each.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);

        recordAdapter = new GiftRecordAdapter(giftRecords);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recordAdapter);

        // This starts the refresh animation and calls onRefresh(), so the first page loads on
        // entry.
        refreshLayout.autoRefresh();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((GiftRecordPresenter) presenter).refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((GiftRecordPresenter) presenter).loadMore();
    }

    /**
     * 显示礼物列表信息
     */
    public void showGiftRecords(List<MessageGiftResponse> datas) {
        // Null means the request failed: the header closes as failed and the rows already shown
        // stay as they are.
        if (datas == null) {
            refreshLayout.finishRefresh(false);
        } else {
            refreshLayout.finishRefresh(true);
            recordAdapter.replaceData(datas);
        }
    }

    /**
     * 追加礼物列表信息
     */
    public void appendGiftRecords(List<MessageGiftResponse> datas, boolean haveMore) {
        if (datas == null) {
            refreshLayout.finishLoadMore(false);
        } else {
            // If haveMore is false, the footer switches to its no-more-data state, which stops
            // further load-more calls until it is reset. Either way, the new rows are then
            // appended.
            if (haveMore) {
                refreshLayout.finishLoadMore(true);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            recordAdapter.addData(datas);
        }
    }

}
