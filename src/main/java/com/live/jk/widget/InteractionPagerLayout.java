/*
 * Shows interactions as a horizontally paged grid of 2 rows by 4 columns, with one dot view per
 * page in the indicator layout. The constructor connects the layout manager's page callback to the
 * dot colours and connects the adapter's item click to the listener. setData rebuilds the dots,
 * keeps the last selected page if it still exists and replaces the adapter's items. currentPage is
 * shared by the page callback and setData, so the highlighted dot follows both scrolling and new
 * data.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.widget.pager.PagerGridLayoutManager;
import com.live.jk.widget.pager.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.InteractionAdapter;

/**
 * The room's interactions in pages of 2 x 4 with one dot per page; a tap hands the interaction to
 * the PagerListener.
 */
public class InteractionPagerLayout extends LinearLayout {
    /**
     * Items per page; it must equal rows times columns of the layout manager (2 x 4), because
     * setData uses it to count the dots.
     */
    private static final int PAGE_SIZE = 8;
    private final LinearLayout indicatorLayout;
    private final LayoutInflater inflater;
    private final InteractionAdapter adapter;
    private PagerListener listener;
    /**
     * Index of the page whose dot is currently drawn as checked; the dot of this page is the one
     * reset when another page is selected.
     */
    private int currentPage;

    public interface PagerListener {
        void roomLayoutGiftClickCallback(InteractionResponse.DataBean bean);
    }

    public InteractionPagerLayout(Context context) {
        this(context, null);
    }

    public InteractionPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        View rootView = View.inflate(context, R.layout.layout_gift, this);
        indicatorLayout = rootView.findViewById(R.id.ll_indicator);
        RecyclerView recyclerView = rootView.findViewById(R.id.rv_gift);
        // PAGE_SIZE / 2 gives 4 columns for the 2 rows, so one page holds exactly PAGE_SIZE items.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, PAGE_SIZE / 2, PagerGridLayoutManager.HORIZONTAL);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSizeChanged(int pageSize) {
            }

            @Override
            public void onPageSelect(int pageIndex) {
                // Dots may not exist yet for this page, for example when the layout manager
                // reports a page before setData has added the dots; such callbacks are skipped.
                if (indicatorLayout.getChildCount() > pageIndex) {
                    indicatorLayout.getChildAt(pageIndex).findViewById(R.id.v_dot_indicator_gift)
                            .setBackgroundResource(R.drawable.bg_check_gift_indicator);
                    // Only the previously checked dot is unchecked; the other dots keep whatever
                    // background they were inflated with.
                    if (currentPage != pageIndex) {
                        indicatorLayout.getChildAt(currentPage).findViewById(R.id.v_dot_indicator_gift)
                                .setBackgroundResource(R.drawable.bg_no_check_gift_indicator);
                    }
                    currentPage = pageIndex;
                }
            }
        });
        // The snap helper makes a scroll come to rest on a whole page, so onPageSelect reports the
        // page the user ends on.
        new PagerGridSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InteractionAdapter(new ArrayList<>());
        recyclerView.setAdapter(adapter);
        // The clicked position is looked up in the adapter at click time, so the listener receives
        // the item shown now, even after setData has replaced the list.
        adapter.setOnItemClickListener((a, view, position) -> {
            if (listener != null) {
                listener.roomLayoutGiftClickCallback(adapter.getItem(position));
            }
        });
    }

    /**
     * data must not be null, because its size is read at once. The listener replaces any earlier
     * one.
     */
    public void setData(List<InteractionResponse.DataBean> data, PagerListener listener) {
        this.listener = listener;
        indicatorLayout.removeAllViews();
        // Ceiling division: 9 items give (9 + 7) / 8 = 2 pages, and 0 items give 0 pages with no
        // dots.
        int pages = (data.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        for (int i = 0; i < pages; i++) {
            indicatorLayout.addView(inflater.inflate(R.layout.layout_dot_gift, null));
        }
        // The previous page stays selected when the new data still has it: page 2 with 10 new
        // items (2 pages) falls back to page 0.
        int selected = currentPage < pages ? currentPage : 0;
        if (pages > 0) {
            indicatorLayout.getChildAt(selected).findViewById(R.id.v_dot_indicator_gift)
                    .setBackgroundResource(R.drawable.bg_check_gift_indicator);
        }
        currentPage = selected;
        // The adapter receives a copy of the list, so later changes to the caller's list do not
        // reach the grid.
        adapter.setNewInstance(new ArrayList<>(data));
    }
}
