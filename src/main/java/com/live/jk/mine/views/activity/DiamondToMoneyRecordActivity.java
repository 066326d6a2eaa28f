/*
 * Lists past diamond-to-coin exchange records with pull-to-refresh and paging. The refresh layout
 * calls onRefresh and onLoadMore, which ask DiamondToMoneyRecordPresenter for data. Results come
 * back through showRecords, which replaces the list, and appendRecords, which adds to it. Each of
 * these ends the matching refresh or load-more animation, passing false when the result is null.
 */
package com.live.jk.mine.views.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.DiamondToMoneyRecordAdapter;
import unnamed.DiamondToMoneyRecordView;
import unnamed.DiamondToMoneyRecordPresenter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class DiamondToMoneyRecordActivity extends BaseActivity implements DiamondToMoneyRecordView,
    OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.srl_diamond_to_money_record)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.rv_diamond_to_money_record)
  RecyclerView recyclerView;

  private List<DiamondToMoneyRecordResponse> records = new ArrayList<>();

  private DiamondToMoneyRecordAdapter adapter;

  @Override
  public Object initPresenter() {
    return createPresenter();
  }

  public DiamondToMoneyRecordPresenter createPresenter() {
    return new DiamondToMoneyRecordPresenter(this);
  }

  @Override
  public void init() {
    super.init();
    // This activity implements both listener types and is registered as each.
    refreshLayout.setOnRefreshListener((OnRefreshListener) this);
    refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this);
    adapter = new DiamondToMoneyRecordAdapter(records);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    // Starts the first load: autoRefresh runs onRefresh, so the list fills without the user
    // pulling.
    refreshLayout.autoRefresh();
  }

  @Override
  public boolean isMarginStatusBar() {
    return true;
  }

  @Override
  public int setLayoutRes() {
    return R.layout.activity_diamond_to_money_record;
  }

  public void showRecords(List<DiamondToMoneyRecordResponse> records) {
    // A null list marks a failed request: the refresh ends as failed and the current rows stay.
    if (records == null) {
      refreshLayout.finishRefresh(false);
    } else {
      refreshLayout.finishRefresh(true);
      adapter.replaceData(records);
    }
  }

  public void appendRecords(List<DiamondToMoneyRecordResponse> records, boolean hasMore) {
    if (records == null) {
      refreshLayout.finishLoadMore(false);
    } else {
      // With hasMore false, the layout is put into its no-more-data state instead of a plain
      // successful finish.
      if (hasMore) {
        refreshLayout.finishLoadMore(true);
      } else {
        refreshLayout.finishLoadMoreWithNoMoreData();
      }
      adapter.addData(records);
    }
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    ((DiamondToMoneyRecordPresenter) presenter).refresh();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    ((DiamondToMoneyRecordPresenter) presenter).loadMore();
  }

  @OnClick(R.id.back)
  void back() {
    finish();
  }
}
