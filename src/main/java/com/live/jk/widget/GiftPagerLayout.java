package com.live.jk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.pager.PagerGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

import unnamed.GiftDialog;
import unnamed.GiftListAdapter;
import unnamed.GiftSnapHelper;
import unnamed.GiftUtil;

/**
 * The gift tab's paged grid (2 rows x 5 columns, one indicator dot per page), filled by setGifts.
 * Like the bag and lucky-bag pagers, the first gift starts checked and a tap checks only the
 * tapped one.
 */
public class GiftPagerLayout extends LinearLayout implements OnItemClickListener {

    private RecyclerView giftList;
    private LinearLayout indicatorLayout;
    private final LayoutInflater inflater;
    private PagerGridLayoutManager layoutManager;
    private int currentPage;
    private GiftListAdapter adapter;
    private final List<CheckGiftResponse> checkGifts = new ArrayList<>();
    private GiftDialog.GiftSelectCallback callback;

    public GiftPagerLayout(Context context) {
        this(context, null);
    }

    public GiftPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        initViews(context);
    }

    private void initViews(Context context) {
        View rootView = View.inflate(context, R.layout.layout_gift, this);
        indicatorLayout = rootView.findViewById(R.id.ll_indicator);
        giftList = rootView.findViewById(R.id.rv_gift);
        layoutManager = new PagerGridLayoutManager(2, 5, 1);
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int i) {
                if (indicatorLayout.getChildCount() > i) {
                    indicatorLayout.getChildAt(i).findViewById(R.id.v_dot_indicator_gift)
                            .setBackgroundResource(R.drawable.bg_check_gift_indicator);
                    if (currentPage != i) {
                        indicatorLayout.getChildAt(currentPage).findViewById(R.id.v_dot_indicator_gift)
                                .setBackgroundResource(R.drawable.bg_no_check_gift_indicator);
                    }
                    currentPage = i;
                }
            }

            @Override
            public void onPageCountChanged(int i) {
            }
        });
        new GiftSnapHelper().attachToRecyclerView(giftList);
        giftList.setLayoutManager(layoutManager);
        GiftUtil.setFlingEnabled(true);
        adapter = new GiftListAdapter(checkGifts);
        giftList.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        for (int i = 0; i < checkGifts.size(); i++) {
            CheckGiftResponse giftResponse = checkGifts.get(i);
            if (i == position) {
                giftResponse.setChecked(true);
                if (callback != null) {
                    callback.onGiftSelected(giftResponse);
                }
            } else {
                giftResponse.setChecked(false);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces the shown gifts. A null or empty list leaves the current ones.
     */
    public void setGifts(List<GiftResponse> gifts, GiftDialog.GiftSelectCallback callback) {
        this.callback = callback;
        if (gifts == null || gifts.size() <= 0) {
            return;
        }
        List<CheckGiftResponse> list = new ArrayList<>();
        for (int i = 0; i < gifts.size(); i++) {
            CheckGiftResponse giftResponse = new CheckGiftResponse(gifts.get(i));
            if (i == 0) {
                giftResponse.setChecked(true);
                if (callback != null) {
                    callback.onGiftSelected(giftResponse);
                }
            }
            list.add(giftResponse);
        }
        if (callback != null) {
            callback.onGiftListSelected(list);
        }
        indicatorLayout.removeAllViews();
        int totalCount = list.size();
        int totalPageCount = totalCount % 10 == 0 ? totalCount / 10 : totalCount / 10 + 1;
        for (int i = 0; i < totalPageCount; i++) {
            indicatorLayout.addView(inflater.inflate(R.layout.layout_dot_gift, null));
        }
        adapter.replaceData(list);
        indicatorLayout.getChildAt(0).findViewById(R.id.v_dot_indicator_gift)
                .setBackgroundResource(R.drawable.bg_check_gift_indicator);
        currentPage = 0;
    }

    /**
     * The checked gift, or null when none is.
     */
    public CheckGiftResponse getLayoutCheckGift() {
        for (CheckGiftResponse giftResponse : checkGifts) {
            if (giftResponse.isChecked()) return giftResponse;
        }
        return null;
    }
}
