/*
 * Shows one type of wallet detail entries as a paged list with pull-to-refresh and pull-up
 * loading, with the loading done by a presenter. init reads the type back from the arguments and
 * gives it to the presenter. It then wires both pull listeners and the adapter, and starts a
 * refresh. A pull-down calls loadFirstPage and a pull-up calls loadNextPage. showDetails ends a
 * refresh and replaces the list, while appendDetails ends a load-more and adds to it. Both
 * null-check the views, so they can run before init or after the binding has cleared them.
 */
package com.live.jk.mine.views.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.net.response.WalletDetailResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import unnamed.WalletDetailAdapter;
import unnamed.WalletDetailChildPresenter;
import unnamed.WalletDetailChildView;

public class WalletDetailChildFragment extends BaseFragment implements OnItemClickListener, WalletDetailChildView,
        OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.srl_wallet_detail_child)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_wallet_detail_child)
    RecyclerView recyclerView;

    private WalletDetailAdapter adapter;
    /**
     * Starts empty and becomes the adapter's initial data in init; later changes go through
     * replaceData and addData.
     */
    private List<WalletDetailResponse> walletDetails = new ArrayList<>();
    /**
     * Set only in init, from the arguments, not from the constructor parameter.
     */
    private EWalletDetailType type;

    public WalletDetailChildFragment() {
        // Delegating here means a Bundle is always set, with a null type, so getArguments in init
        // is not null for either constructor.
        this(null);
    }

    /**
     * type is kept in the arguments and passed to the presenter in init, so a fragment the system
     * re-creates gets it back.
     */
    public WalletDetailChildFragment(EWalletDetailType type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        setArguments(bundle);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_wallet_detail_child;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public WalletDetailChildPresenter createPresenter() {
        return new WalletDetailChildPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        // The cast matches the Serializable stored under the same key by the constructor.
        type = (EWalletDetailType) getArguments().getSerializable("type");
        ((WalletDetailChildPresenter) presenter).setWalletType(type);
        refreshLayout.setOnRefreshListener((OnRefreshListener) this);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new WalletDetailAdapter(walletDetails);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        // autoRefresh plays the refresh animation and fires onRefresh, so the first page loads
        // through the same path as a manual pull.
        refreshLayout.autoRefresh();
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((WalletDetailChildPresenter) presenter).loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((WalletDetailChildPresenter) presenter).loadNextPage();
    }

    public void showDetails(List<WalletDetailResponse> list) {

        // A null list leaves the shown items as they are; only refreshLayout.finishRefresh gets false.
        if (list == null) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh(false);
        } else {
            // Both views are checked because unbind sets refreshLayout to null; if either is null
            // the result is dropped and the refresh is not finished.
            if (refreshLayout != null && adapter != null) {
                refreshLayout.finishRefresh(true);
                adapter.replaceData(list);
            }
        }
    }


    /**
     * Ends a pull-up load and adds a page. A null list ends it as failed and leaves the items as
     * they are. Otherwise hasMore chooses the footer state. For example, 10 entries with hasMore
     * false adds all 10 and calls finishLoadMoreWithNoMoreData, which stops further pull-up loads.
     */
    public void appendDetails(List<WalletDetailResponse> list, boolean hasMore) {

        if (list == null) {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore(false);

        } else {

            if (refreshLayout != null) {
                if (hasMore)
                    refreshLayout.finishLoadMore(true);
                else
                    refreshLayout.finishLoadMoreWithNoMoreData();
            }

            // Checked apart from refreshLayout, so the page is still added even when the layout
            // has been cleared.
            if (adapter != null) {
                adapter.addData(list);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
