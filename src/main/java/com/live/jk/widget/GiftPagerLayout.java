/*
 * Shows gifts in a grid that pages horizontally, with a row of dots below it. setGifts wraps each
 * GiftResponse in a CheckGiftResponse, checks the first one, rebuilds the dots and gives the list
 * to the adapter. The page listener moves the filled dot as pages change, and item clicks move the
 * check mark, with each new choice reported to the callback stored by setGifts. onItemClick and
 * getLayoutCheckGift read checkGifts, the list the adapter was built on, so the gifts on screen
 * must live in that same list.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.pager.PagerGridLayoutManager;
import com.live.jk.widget.pager.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.GiftDialog;
import unnamed.GiftListAdapter;

/**
 * The shop gifts of the gift dialog in pages of 2 x 5 with one dot per page, as
 * LuckyBagPagerLayout shows lucky bags. One gift is checked at a time and reported to the callback.
 */
public class GiftPagerLayout extends LinearLayout implements OnItemClickListener {
    private final LinearLayout indicatorLayout;
    private final LayoutInflater inflater;
    private final List<CheckGiftResponse> checkGifts = new ArrayList<>();
    private final GiftListAdapter adapter;
    private GiftDialog.GiftSelectCallback callback;
    /**
     * The index of the page whose dot is filled; setGifts resets it to 0.
     */
    private int currentPage;

    public GiftPagerLayout(Context context) {
        this(context, null);
    }

    public GiftPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        View rootView = View.inflate(context, R.layout.layout_gift, this);
        indicatorLayout = rootView.findViewById(R.id.ll_indicator);
        RecyclerView giftList = rootView.findViewById(R.id.rv_gift);
        // Uses 2 rows by 5 columns paging horizontally, giving 10 gifts per page, which is why
        // setGifts divides by 10.
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                // Skips any page index that has no dot yet, for example before setGifts has added
                // the dots.
                if (indicatorLayout.getChildCount() > pageIndex) {
                    indicatorLayout.getChildAt(pageIndex).findViewById(R.id.v_dot_indicator_gift)
                            .setBackgroundResource(R.drawable.bg_check_gift_indicator);
                    // Clears the old dot only if the page changed; on the same page, clearing it
                    // would undo the fill just set.
                    if (currentPage != pageIndex) {
                        indicatorLayout.getChildAt(currentPage).findViewById(R.id.v_dot_indicator_gift)
                                .setBackgroundResource(R.drawable.bg_no_check_gift_indicator);
                    }
                    currentPage = pageIndex;
                }
            }

            @Override
            public void onPageSizeChanged(int pageSize) {
            }
        });
        // Makes scrolling come to rest on whole pages.
        new PagerGridSnapHelper().attachToRecyclerView(giftList);
        giftList.setLayoutManager(layoutManager);
        adapter = new GiftListAdapter(checkGifts);
        giftList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    /**
     * Shows the gifts with the first one checked; the callback hears the checked gift and the list.
     */
    public void setGifts(List<GiftResponse> gifts, GiftDialog.GiftSelectCallback callback) {
        this.callback = callback;
        // The callback is kept even when gifts is null, and in that case the earlier list and dots
        // stay as they were.
        if (gifts == null) {
            return;
        }
        List<CheckGiftResponse> list = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i++) {
            CheckGiftResponse gift = new CheckGiftResponse(gifts.get(i));
            // Only index 0 is checked, so the callback hears about the first gift before it
            // receives the whole list; an empty list checks nothing and reports only the empty
            // list.
            if (i == 0) {
                gift.setChecked(true);
                if (callback != null) {
                    callback.onGiftSelected(gift);
                }
            }
            list.add(gift);
        }
        if (callback != null) {
            callback.onGiftListSelected(list);
        }
        indicatorLayout.removeAllViews();
        // Divides by 10 gifts per page, rounding up: 0 gifts give 0 dots, 10 give 1, and 11 give
        // 2.
        int pages = (list.size() + 9) / 10;
        for (int i = 0; i < pages; i++) {
            indicatorLayout.addView(inflater.inflate(R.layout.layout_dot_gift, null));
        }
        // With no gifts there is no dot to fill.
        if (pages > 0) {
            indicatorLayout.getChildAt(0).findViewById(R.id.v_dot_indicator_gift)
                    .setBackgroundResource(R.drawable.bg_check_gift_indicator);
        }
        // Resetting to 0 means the next page change clears dot 0, which is the dot filled above.
        currentPage = 0;
        adapter.replaceData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // One pass checks the clicked gift and unchecks all the others; the callback fires only
        // for the clicked gift, even if it was already checked.
        for (int i = 0; i < checkGifts.size(); i++) {
            CheckGiftResponse gift = checkGifts.get(i);
            if (i == position) {
                gift.setChecked(true);
                if (callback != null) {
                    callback.onGiftSelected(gift);
                }
            } else {
                gift.setChecked(false);
            }
        }
        // Redraws all rows, because any row may have lost its check.
        adapter.notifyDataSetChanged();
    }

    /**
     * The checked gift, or null when none is checked.
     */
    public CheckGiftResponse getLayoutCheckGift() {
        // Returns the first checked gift; setGifts and onItemClick leave at most one gift checked.
        for (CheckGiftResponse gift : checkGifts) {
            if (gift.isChecked()) {
                return gift;
            }
        }
        return null;
    }
}
