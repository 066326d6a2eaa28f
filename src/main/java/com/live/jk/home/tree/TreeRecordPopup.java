/*
 * Shows a centered popup listing the user's manure records, built in code as a title, a
 * fixed-height list and a close text. The first page is requested when the popup is created.
 * Scrolling to the list's bottom asks for the next page, but only while the last reply said more
 * exist and no request is in flight. The page, hasMore and loading fields carry this paging state
 * between the scroll listener and the request callbacks.
 */
package com.live.jk.home.tree;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.home.adapter.TreeWinRecordAdapter;
import com.live.jk.home.entity.ManureLogBean;
import com.live.jk.net.ApiFactory;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

/**
 * The user's planting record: what each manuring won, page by page as the list is scrolled to its
 * end.
 */
public class TreeRecordPopup extends CenterPopupView {
    private TreeWinRecordAdapter adapter;
    /**
     * Holds the last page loaded successfully. It moves forward only in success, so a failed
     * request leaves it as it was and the next bottom scroll asks for the same page again.
     */
    private int page = 1;
    private boolean hasMore;
    private boolean loading;

    public TreeRecordPopup(Activity activity) {
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int padding = DensityUtil.dp2px(16);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dp2px(10));
        layout.setBackground(background);
        TextView title = new TextView(getContext());
        title.setText("种树记录");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        layout.addView(title);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TreeWinRecordAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // canScrollVertically(1) is false when the list is at its bottom. With page 2
                // shown and hasMore true, this requests page 3 and sets loading, so further scroll
                // events add no duplicate request.
                if (!view.canScrollVertically(1) && hasMore && !loading) {
                    loadRecords(page + 1);
                }
            }
        });
        layout.addView(recyclerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(360)));
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding, 0, 0);
        close.setOnClickListener(v -> dismiss());
        layout.addView(close);
        addView(layout);
        loadRecords(1);
    }

    private void loadRecords(int requestPage) {
        loading = true;
        ApiFactory.getInstance().getManurelog(requestPage, new BaseEntityListObserver<ManureLogBean.DataBean>() {
            @Override
            protected void success(List<ManureLogBean.DataBean> data, boolean more) {
                page = requestPage;
                hasMore = more;
                // Page 1 replaces the adapter's list, even with null data; later pages are
                // appended, and null ones are skipped.
                if (requestPage == 1) {
                    adapter.setNewInstance(data);
                } else if (data != null) {
                    adapter.addData(data);
                }
            }

            @Override
            protected void completed() {
                // loading is cleared in completed() rather than in success(), so the flag does not
                // wait on a success reply.
                loading = false;
            }
        });
    }
}
