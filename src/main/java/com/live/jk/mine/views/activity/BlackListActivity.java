/*
 * Lists the blocked users under a header that shows their count, and lets each one be removed.
 * init builds the list with the header and starts an automatic refresh, which requests the first
 * page, and loading more requests further pages. The presenter answers through showBlackList and
 * appendBlackList. A tap on an item's remove view asks the presenter to remove that user, and
 * removeBlackItem updates the list. blackCount keeps the header count in step with removals.
 */
package com.live.jk.mine.views.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.net.response.BlackResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.BlackListAdapter;
import unnamed.BlackListPresenter;
import unnamed.BlackListView;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * @describe 黑名单
 */
public class BlackListActivity extends BaseActivity implements OnItemChildClickListener,
        BlackListView, OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.rv_black_list)
    RecyclerView recyclerView;
    @BindView(R.id.srl)
    SmartRefreshLayout refreshLayout;
    private BlackListAdapter adapter;
    private List<BlackResponse> blackList = new ArrayList<>();
    private TextView countView;
    /**
     * Holds the last count reported by showBlackList, lowered by one per removal so the header
     * needs no reload.
     */
    private int blackCount = 0;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public BlackListPresenter createPresenter() {
        return new BlackListPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_black_list;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        // 黑名单列表
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        View headView = createHeaderView();
        countView = headView.findViewById(R.id.tv_count_black_list);
        adapter = new BlackListAdapter(blackList);
        adapter.addHeaderView(headView);
        recyclerView.setAdapter(adapter);

        // Both listeners are set before autoRefresh, because autoRefresh fires onRefresh and the
        // first page loads only through that listener.
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        refreshLayout.autoRefresh();

        // Only the remove view inside each row reports child clicks to onItemChildClick.
        adapter.addChildClickViewIds(R.id.ll_remove_black_list_item);
        adapter.setOnItemChildClickListener(this);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    public View createHeaderView() {
        // The header is inflated without a parent; its count view is looked up once in init.
        return LayoutInflater.from(this).inflate(R.layout.layout_head_black_list, null);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((BlackListPresenter) presenter).loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((BlackListPresenter) presenter).loadNextPage();
    }

    public void showBlackList(int count, List<BlackResponse> content) {
        // A null page closes the refresh as unsuccessful and leaves the old count and items in
        // place.
        if (null == content) {
            refreshLayout.finishRefresh(false);
            return;
        }
        blackCount = count;
        countView.setText(count + "人");
        refreshLayout.finishRefresh(true);
        adapter.replaceData(content);
    }

    public void appendBlackList(List<BlackResponse> content, boolean hasMore) {
        if (null == content) {
            refreshLayout.finishLoadMore(false);
            return;
        }
        // When hasMore is false, loading closes in the no-more-data state, which stops further
        // load-more requests.
        if (hasMore) {
            refreshLayout.finishLoadMore(true);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        adapter.addData(content);
    }

    /**
     * The user id is read from the list given to the adapter at construction, and the position is
     * passed on with it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ((BlackListPresenter) presenter).removeFromBlackList(blackList.get(position).getUser_id(), position);
    }

    public void removeBlackItem(int postion) {
        // The count never goes below zero: a blackCount of 1 becomes 0, and with 0 the decrement
        // gives -1, which is reset to 0.
        if (--blackCount < 0) {
            blackCount = 0;
        }
        countView.setText(blackCount + "人");
        adapter.remove(postion);
    }
}
