/*
 * A bottom popup that lists the winning records for one egg id, loaded page by page from the
 * server into a RecyclerView. onCreate binds the views and starts an automatic refresh, which
 * loads page 1. Pull-to-refresh resets the page to 1 and load-more moves to the next page. Both
 * send a request through loadRecords, and its reply goes to showRecords. Each reply first has
 * missing gift logos filled in from the local gift database. showRecords then replaces the list
 * for page 1 or appends to it for any later page. The shared page field decides both which request
 * is sent and how its reply is shown.
 */
package com.live.jk.smashEgg.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.live.jk.net.ApiFactory;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.lxj.xpopup.core.BottomPopupView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.WinRecordAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * 中奖记录
 * */
public class WinningRecordPupop extends BottomPopupView implements OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.record_list)
    RecyclerView recordList;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ic_win_bg)
    ImageView icWinBg;

    /**
     * The egg whose records are requested; it is fixed for the popup's lifetime.
     */
    private final int eggId;
    private WinRecordAdapter adapter;
    /**
     * 0 means no page has been requested yet; onRefresh sets it to 1 and onLoadMore increments it.
     */
    private int page = 0;

    public WinningRecordPupop(@NonNull Context context, int eggId) {
        super(context);
        this.eggId = eggId;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initRecordList, which uses the bound recordList and refresh views.
        ButterKnife.bind(this);
        initRecordList();
    }

    private void initRecordList() {
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WinRecordAdapter(new ArrayList<>());
        recordList.setAdapter(adapter);
        // This popup implements both OnRefreshListener and OnLoadMoreListener and is registered as
        // each.
        refresh.setOnRefreshListener((OnRefreshListener) this);
        refresh.setOnLoadMoreListener((OnLoadMoreListener) this);
        // Triggers onRefresh, so the first page loads as soon as the popup is created.
        refresh.autoRefresh();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.winning_record_popup;
    }

    @OnClick(R.id.img_close)
    public void onViewClicked() {
        dismiss();
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        loadRecords(page);
        // The refresh indicator is finished as soon as the request is sent, not when its reply
        // arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after a refresh page is 1, so the first load-more requests page 2.
        page++;
        loadRecords(page);
        refreshLayout.finishLoadMore();
    }

    private void loadRecords(int page) {
        ApiFactory.getInstance().eggRecord(page, eggId, new BaseEntityListObserver<GiftRecordBean>() {
            @Override
            public void success(List<GiftRecordBean> list, boolean hasNext) {
                // A reply for a page past the current one was sent before a refresh.
                if (page > WinningRecordPupop.this.page) {
                    return;
                }
                // When the server reports no next page, further load-more is switched off until
                // the flag is set again.
                refresh.setNoMoreData(!hasNext);

                //从本地数据库查询信息，赋值给奖池礼物对象
                if (list != null && list.size() > 0){
                    // One database helper is created per reply and reused for every gift in it.
                    GiftsMessageListDataCurson dataCurson = new GiftsMessageListDataCurson(getContext());
                    for (GiftRecordBean listBean : list) {
                        List<GiftRecordBean.GiftBean> gift = listBean.getGift();
                        if (gift != null && gift.size() > 0){
                            for (int i = 0; i < gift.size(); i++) {
                                // Only gifts whose logo is null or empty get a logo, looked up by
                                // their gift id in the local database; a logo sent by the server
                                // is kept.
                                if (TextUtils.isEmpty(gift.get(i).getGift_logo()) || gift.get(i).getGift_logo() == null){
                                    gift.get(i).setGift_logo(dataCurson.selectGift(String.valueOf(gift.get(i).getGift_id())).getLogo());
                                }
                            }
                        }
                    }
                }
                showRecords(list);
            }

        });
    }

    private void showRecords(List<GiftRecordBean> list) {
        if (adapter != null) {
            // This reads the field, not the request's page. A refresh (page 1) replaces the whole
            // list, while page 2 and later are appended.
            if (page == 1) {
                adapter.setNewInstance(list);
            } else {
                adapter.addData(list);
            }
        }
    }
}
