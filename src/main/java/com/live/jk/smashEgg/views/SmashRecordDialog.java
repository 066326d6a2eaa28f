/*
 * Shows a popup list of egg-smashing records that supports pull-to-refresh and load-more, but
 * fetches nothing itself. Each gesture updates the page counter and then calls the SmashRecordOpt
 * set by the owner. The owner is expected to fetch that page and pass the rows back through
 * setGiftRecordBean. Because page decides whether incoming rows replace or extend the list, the
 * counter must be updated before the owner's data arrives.
 */
package com.live.jk.smashEgg.views;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import unnamed.EggRecordAdapter;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SmashRecordDialog extends BasePopupWindow implements OnLoadMoreListener, OnRefreshListener {
    private RecyclerView recordList;

    private ImageView imgClose;

    private SmartRefreshLayout smartRefreshLayout;

    /**
     * Starts at 0. It is set to 1 by a refresh and raised by one on each load-more.
     */
    private int page;

    private EggRecordAdapter mAdapter;

    public void setSmashRecordOpt(SmashRecordOpt smashRecordOpt) {
        this.smashRecordOpt = smashRecordOpt;
    }

    private SmashRecordOpt smashRecordOpt;

    /**
     * Page 1 replaces the adapter's contents and any later page appends. For example, after a
     * refresh page is 1, so the rows replace the list; a following load-more makes it 2, so the
     * next rows are appended. Calling this before the content view has created mAdapter would
     * fail.
     */
    public void setGiftRecordBean(List<GiftRecordBean> giftRecordBean) {
        if (page == 1) {
            mAdapter.setNewInstance(giftRecordBean);
        } else {
            mAdapter.addData(giftRecordBean);
        }
    }

    /**
     * constructor
     *
     * @param context context
     */
    public SmashRecordDialog(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.smash_record);
        recordList = view.findViewById(R.id.record_list);
        smartRefreshLayout = view.findViewById(R.id.refresh);
        imgClose = view.findViewById(R.id.ic_close);
        imgClose.setOnClickListener(v -> dismiss());
        recordList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with an empty list, so the dialog shows nothing until the first setGiftRecordBean
        // call.
        mAdapter = new EggRecordAdapter(R.layout.egg_record_parent_item, new ArrayList<>(), getContext());
        recordList.setAdapter(mAdapter);
        smartRefreshLayout.setOnRefreshListener(this);
        smartRefreshLayout.setOnLoadMoreListener(this);
        return view;
    }

    /**
     * The counter is raised before the callback so the owner receives the page it should fetch. If
     * a load-more comes before any refresh, 0 becomes 1 and the result replaces the list.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        if (smashRecordOpt != null) {
            smashRecordOpt.loadMore(page);
        }
        // The spinner is closed straight away rather than when rows arrive, because the load
        // itself happens outside this class.
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The counter is reset before the callback so that rows returned for the refresh take the
        // replace branch in setGiftRecordBean.
        page = 1;
        if (smashRecordOpt != null) {
            // The refresh callback carries no page number, so the owner has to request the first
            // page itself.
            smashRecordOpt.refresh();
        }
        refreshLayout.finishRefresh();
    }

    public interface SmashRecordOpt {
        void loadMore(int page);

        void refresh();
    }
}
