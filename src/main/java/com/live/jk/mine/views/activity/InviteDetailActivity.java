/*
 * Lists invitation records in a pull-to-refresh list with paging. init registers the activity as
 * both the refresh and the load-more listener, then calls autoRefresh, which triggers onRefresh.
 * onRefresh asks InviteDetailPresenter for the first page, and onLoadMore asks for the next one.
 * showFirstPage and showMoreData close those two loading states and update the adapter, so one of
 * them must follow each request or the loading indicator stays open.
 */
package com.live.jk.mine.views.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.net.response.InviteDetailResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.InviteDetailAdapter;
import unnamed.InviteDetailPresenter;
import unnamed.InviteDetailView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class InviteDetailActivity extends BaseActivity implements
        InviteDetailView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.rv_invite_detail)
    RecyclerView recyclerView;
    @BindView(R.id.srl_invite_detail)
    SmartRefreshLayout refreshLayout;

    /**
     * Handed to the adapter in init as its initial, empty row list.
     */
    List<InviteDetailResponse> dataList = new ArrayList<>();
    private InviteDetailAdapter adapter;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public InviteDetailPresenter createPresenter() {
        return new  InviteDetailPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_invite_detail;
    }

    @Override
    public void init() {
        super.init();
        // This activity is registered as both listener types, through setOnRefreshListener and
        // setOnLoadMoreListener.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        adapter = new InviteDetailAdapter(dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts the first load through onRefresh without the user having to pull.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((InviteDetailPresenter)presenter).loadInviteDetail();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((InviteDetailPresenter)presenter).loadMoreInviteDetail();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * Null data ends the refresh as failed and keeps the rows already shown; otherwise the first
     * page replaces the whole list.
     */
    public void showFirstPage(List<InviteDetailResponse> data) {
        if (data == null) {
            refreshLayout.finishRefresh(false);
            return;
        }
        refreshLayout.finishRefresh(true);
        adapter.replaceData(data);
    }

    /**
     * Null data keeps existing rows. hasMore chooses finishLoadMore(true) over
     * finishLoadMoreWithNoMoreData(), and new rows are appended after the old ones.
     */
    public void showMoreData(List<InviteDetailResponse> data, boolean hasMore) {
        if (data == null) {
            refreshLayout.finishLoadMore(false);
            return;
        }
        if (hasMore) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.addData(data);
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }
}
