/*
 * Shows a horizontally paged grid of lucky-bag gifts, ten per page in two rows of five, with one
 * indicator dot per page below it. Calling setCallback stores the listener and starts the
 * gift-list request. On success the first gift is marked checked and reported, the whole list is
 * reported, the dots are rebuilt and the adapter is refilled. Tapping an item moves the checked
 * flag to that item and reports it, and getLayoutCheckGift returns whichever entry of checkGifts
 * is checked. The page listener and the load callback share currentPage to know which dot to
 * switch off.
 */
package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.App;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.pager.PagerConfig;
import com.live.jk.widget.pager.PagerGridLayoutManager;
import com.live.jk.widget.pager.PagerGridSnapHelper;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.GiftListAdapter;
import unnamed.GiftDialog;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class LuckyBagPagerLayout extends LinearLayout implements OnItemClickListener {

    private Context context;
    private RecyclerView giftList;
    private View rootView;
    private LinearLayout indicatorLayout;
    private LayoutInflater inflater;
    private PagerGridLayoutManager layoutManager;
    /**
     * Index of the page whose indicator dot is lit; it is set back to 0 after each successful
     * load.
     */
    private int currentPage;

    public LuckyBagPagerLayout(Context context) {
        this(context, null);
    }

    public LuckyBagPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initViews();
    }

    private void initViews() {
        // The application context is used only when the constructor was given a null context.
        if (context == null) {
            context = App.getAppContext().getApplicationContext();
        }
        // Passing this as the root attaches layout_gift directly under this LinearLayout, so
        // rootView is this view and the lookups below search its children.
        rootView =View.inflate(context, R.layout.layout_gift,this);
        indicatorLayout = rootView.findViewById(R.id.ll_indicator);
        giftList = rootView.findViewById(R.id.rv_gift);
        // Two rows by five columns, paged horizontally; this is where the ten-per-page figure used
        // for the dot count comes from.
        layoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int i) {
                // Skips a page index that has no dot yet, for example before any list has loaded;
                // currentPage is then left unchanged.
                if (indicatorLayout.getChildCount() > i) {
                    indicatorLayout.getChildAt(i).findViewById(R.id.v_dot_indicator_gift)
                            .setBackgroundResource(R.drawable.bg_dot_check_gift_indicator);
                    // The old dot is cleared only when the page really changed, so the new dot
                    // stays lit if the same page is reported twice; for example, moving from page
                    // 0 to page 1 lights dot 1 and then clears dot 0.
                    if (currentPage != i) {
                        indicatorLayout.getChildAt(currentPage).findViewById(R.id.v_dot_indicator_gift)
                                .setBackgroundResource(R.drawable.bg_dot_no_check_gift_indicator);
                    }
                    currentPage = i;
                }

            }

            @Override
            public void onPageSizeChanged(int i) {
            }
        });
        new PagerGridSnapHelper().attachToRecyclerView(giftList);
        giftList.setLayoutManager(layoutManager);
        PagerConfig.setShowLog(true);
        // The adapter is built around checkGifts, the same list that onItemClick and
        // getLayoutCheckGift read checked flags from.
        adapter = new GiftListAdapter(checkGifts);
        giftList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }


    private GiftListAdapter adapter;
    private List<CheckGiftResponse> checkGifts = new ArrayList<>();
    private GiftDialog.GiftSelectCallback callback;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        adapter.getItem(position);
        // Every item except the tapped position is unchecked, so at most one gift stays checked,
        // and only the tapped gift is reported to callback when one is set.
        for (int i = 0; i < checkGifts.size(); i++) {
            CheckGiftResponse giftResponse = checkGifts.get(i);
            if (i == position) {
                giftResponse.setChecked(true);
                if (callback != null) {
                    callback.onLuckyBagGiftSelected(giftResponse);
                }
            } else {
                giftResponse.setChecked(false);
            }
        }
        // Redraws all items so that both the newly checked row and the previously checked row
        // update.
        adapter.notifyDataSetChanged();
    }


    /**
     * Gift data is requested only here, not in the constructor, so the grid stays empty until this
     * is called.
     */
    public void setCallback(GiftDialog.GiftSelectCallback callBack) {
        this.callback = callBack;
        ApiFactory.getInstance()
                .getLuckyBagGiftList(new BaseListObserver<GiftResponse>() {
                    @Override
                    public void success(List<GiftResponse> list) {
                        // A null or empty list leaves the current items, dots and selection as
                        // they were.
                        if (list == null) return;
                        try {
                            if (list.size() <= 0) return;
                            List<CheckGiftResponse> gifts = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                GiftResponse gift = list.get(i);
                                CheckGiftResponse giftResponse = new CheckGiftResponse(gift);
                                // The first gift is preselected and reported before the full list
                                // is sent, so the caller has a default choice without any tap.
                                if (i == 0) {
                                    giftResponse.setChecked(true);
                                    if (callback != null) {
                                        callback.onLuckyBagGiftSelected(giftResponse);
                                    }
                                }
                                gifts.add(giftResponse);
                            }
                            if (callback != null) {
                                callback.onGiftListSelected(gifts);
                            }
                            Log.d("setCallback()", 0.0 + "=total");
                            // Old dots are removed first so that a second load does not add a
                            // second set.
                            indicatorLayout.removeAllViews();
                            int totalCount = gifts.size();
                            // 10 gifts per page (2 rows x 5 columns), one indicator dot per page
                            int totalPageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
                            // Worked example: 23 gifts gives 23 / 10 = 2 with remainder 3, so
                            // three pages and three dots; exactly 20 gives two.
                            if (totalPageCount > 0) {
                                View child;
                                for (int i = 0; i < totalPageCount; i++) {
                                    child = inflater.inflate(R.layout.layout_dot_gift, null);
                                    indicatorLayout.addView(child);
                                }
                            }
                            adapter.replaceData(gifts);
                            // Dot 0 is lit and currentPage is reset to match, because the refilled
                            // list is shown from its first page.
                            indicatorLayout.getChildAt(0).findViewById(R.id.v_dot_indicator_gift)
                                    .setBackgroundResource(R.drawable.bg_dot_check_gift_indicator);
                            currentPage = 0;
                        } catch (Exception e) {

                        }


                    }
                });
    }

    /**
     * Returns the first checked entry, or null when none is checked; onItemClick leaves at most
     * one checked.
     */
    public CheckGiftResponse getLayoutCheckGift() {
        if (checkGifts == null) return null;
        for (CheckGiftResponse giftResponse : checkGifts) {
            if (giftResponse.isChecked()) return giftResponse;
        }
        return null;
    }


}
