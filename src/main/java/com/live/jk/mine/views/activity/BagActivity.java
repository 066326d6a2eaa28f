/*
 * Shows the user's avatar, the total number of gifts and a four-column grid of bag items loaded
 * page by page through the presenter. init sets up the grid, loads the avatar from UserManager and
 * requests the first page. A pull-down on the swipe layout requests the first page again. The
 * presenter answers through showBagList for a first page, appendBagList for later pages and
 * showTotal for the count.
 */
package com.live.jk.mine.views.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.BagResponse;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BagListAdapter;
import unnamed.BagActivityPresenter;
import unnamed.BagView;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * @describe 背包
 */
public class BagActivity extends BaseActivity implements BagView,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.srl_bag)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rv_bag)
    RecyclerView recyclerView;
    @BindView(R.id.content)
    DefaultTitleLayout defaultTitleLayout;
    @BindView(R.id.iv_avatar_mine)
    RoundedImageView ivAvatar;
    @BindView(R.id.gift_num)
    TextView tvGiftNum;
    private BagListAdapter adapter;
    /**
     * This is the backing list handed to the adapter; later updates go through adapter.replaceData
     * and addData rather than this field.
     */
    private List<BagResponse> bagList = new ArrayList<>();
    private String avatarUrl;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public BagActivityPresenter createPresenter() {
        return new BagActivityPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_bag;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        //背包列表
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4,
                DensityUtil.dp2px(10.0F), true));
        adapter = new BagListAdapter(bagList);
        recyclerView.setAdapter(adapter);

        defaultTitleLayout.setLeftImg(R.drawable.back_white);
        avatarUrl = UserManager.getInstance().getAvatar();
        ImageLoader.loadImageAlt(this, ivAvatar, avatarUrl);
        ((BagActivityPresenter) presenter).loadFirstPage();
        //下拉刷新
        initRefresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((BagActivityPresenter) presenter).loadFirstPage();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        ((BagActivityPresenter) presenter).loadNextPage();
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    /**
     * A pull-down on the androidx SwipeRefreshLayout reloads the first page; the spinner shown
     * meanwhile is stopped in showBagList.
     */
    private void initRefresh() {
        refreshLayout.setColorSchemeResources(R.color.color_ee8c9a);
        refreshLayout.setOnRefreshListener(() -> {
            refreshBag();
        });
    }

    private void refreshBag() {
        ((BagActivityPresenter) presenter).loadFirstPage();
    }

    public void showBagList(List<BagResponse> bagList) {
        // The spinner is stopped before the null check, so a null first page still ends the
        // refresh while keeping the current items.
        refreshLayout.setRefreshing(false);
        if (null != bagList) {
            adapter.replaceData(bagList);
        }
    }

    /**
     * Later pages are added after the existing items; a null page adds nothing.
     */
    public void appendBagList(List<BagResponse> content, boolean hasMore) {
        if (null != content) {
            adapter.addData(content);
        }
    }

    public void showTotal(BaseEntityListResponse response) {
        // Appending an empty string converts the total to text before it is shown.
        tvGiftNum.setText(response.getTotal() + "");
    }
}
