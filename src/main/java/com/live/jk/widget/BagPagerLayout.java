/*
 * Shows the user's bag gifts as a horizontally paged grid of two rows by five columns, with one
 * indicator dot per page, and marks the chosen gift as checked. Nothing is inflated or requested
 * until setCallback is called. That call inflates the layout into this view, wires the recycler,
 * snap helper and adapter, then fetches the bag list. Selection changes from clicks, from the
 * first-item default and from count updates are reported through the GiftSelectCallback.
 * currentPage tracks which dot is highlighted.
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.GiftBagAdapter;
import unnamed.GiftDialog;
import unnamed.LogUtils;

public class BagPagerLayout extends LinearLayout implements OnItemClickListener {
    /**
     * Holds the items the adapter was built on; onItemClick, updateGiftCount and
     * getLayoutCheckGift all read the checked flags from this list.
     */
    private List<CheckGiftResponse> giftList = new ArrayList<>();
    /**
     * Index of the highlighted indicator dot; reset to 0 whenever the dots are rebuilt and moved
     * by onPageSelect.
     */
    private int currentPage;
    private LinearLayout indicatorLayout;
    private RecyclerView giftRecycler;
    private View rootView;
    /**
     * Receives selection and list updates; it may be null, and every call site checks for that.
     */
    private GiftDialog.GiftSelectCallback callback;
    private GiftBagAdapter adapter;//背包礼物适配器
    private PagerGridLayoutManager pagerLayoutManager;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Only stores the context and inflater and creates the layout manager; the child views exist
     * only after setCallback runs.
     */
    public BagPagerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        inflater = LayoutInflater.from(context);
        initPageListener();
    }

    public BagPagerLayout(Context context) {
        this(context, null);
    }

    private void initPageListener() {

        // Two rows of five columns give 10 gifts per page, which is the divisor used below to
        // count indicator dots.
        pagerLayoutManager = new PagerGridLayoutManager(2, 5, PagerGridLayoutManager.HORIZONTAL);

        //翻页监听，切换指示器
        pagerLayoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {
                // A page change can be reported when there is no dot for pageIndex, so the
                // child-count check skips highlighting in that case.
                Log.d("onPageSelect()", pageIndex + "=pageIndex");
                //选中新的 改变状态
                if (indicatorLayout.getChildCount() > pageIndex) {
                    indicatorLayout.getChildAt(pageIndex).
                            findViewById(R.id.v_dot_indicator_gift).
                            setBackgroundResource(R.drawable.bg_check_gift_indicator);

                    //没有选中的改变状态
                    if (currentPage != pageIndex) {
                        // The previous dot is dimmed only when the page really changed; otherwise
                        // the dot that was just highlighted would be cleared again.
                        indicatorLayout.getChildAt(currentPage).findViewById(R.id.v_dot_indicator_gift).
                                setBackgroundResource(R.drawable.bg_no_check_gift_indicator);
                    }
                    //重置选中
                    currentPage = pageIndex;
                }
            }

            @Override
            public void onPageSizeChanged(int pageIndex) {

            }
        });
    }

    /**
     * Walks the whole list so the clicked position becomes the only checked item and is passed to
     * the callback. For example, clicking position 3 unchecks items 0 to 2 and 4 onward.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        adapter.getItem(position);
        for (int i = 0; i < giftList.size(); i++) {
            CheckGiftResponse response1 = giftList.get(i);

            if (i == position) {
                response1.setChecked(true);
                if (callback != null) {
                    callback.onBagGiftSelected(response1);
                }

            } else {
                response1.setChecked(false);
            }

        }
        // A full refresh is used because any number of items may have changed their checked flag.
        adapter.notifyDataSetChanged();

    }


    /**
     * Must be called before the grid shows anything. The callback is stored first because the
     * network success handler below reads it.
     */
    public void setCallback(GiftDialog.GiftSelectCallback callback) {
        this.callback = callback;
        try {
            // Falls back to the application context when no context was kept.
            if (context == null) {
                context = App.getAppContext().getApplicationContext();
            }

            //布局加载到父布局
            rootView = inflate(context, R.layout.layout_gift, this);

            //指示器
            indicatorLayout = rootView.findViewById(R.id.ll_indicator);
            //礼物列表
            giftRecycler = rootView.findViewById(R.id.rv_gift);

            PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
            pageSnapHelper.attachToRecyclerView(giftRecycler);

            giftRecycler.setLayoutManager(pagerLayoutManager);
            PagerConfig.setShowLog(true);
            //设置适配器
            adapter = new GiftBagAdapter(giftList);
            giftRecycler.setAdapter(adapter);
            //设置点击事件
            adapter.setOnItemClickListener(this);
            //请求礼物列表数据
            ApiFactory.getInstance().getBagGiftList(new BaseListObserver<GiftResponse>() {
                // Wraps each GiftResponse in a CheckGiftResponse and reports the first one as
                // selected. It then reports the whole list before rebuilding the dots. A null list
                // leaves the view unchanged.
                @Override
                public void success(List<GiftResponse> giftList) {
                    if (giftList == null) {
                        return;
                    }
                    List<CheckGiftResponse> list = new ArrayList<>();
                    for (int i = 0; i < giftList.size(); i++) {
                        GiftResponse response = giftList.get(i);
                        CheckGiftResponse check = new CheckGiftResponse(response);
                        if (i == 0) {//默认选中第一个
                            check.setChecked(true);
                            if (callback != null) {
                                callback.onBagGiftSelected(check);
                            }
                        }
                        list.add(check);
                    }
                    //回调礼物列表
                    if (callback != null) {
                        callback.onGiftListSelected(list);
                    }
                    float total = 0;
                    Log.d("setCallback()", total + "=total");
                    // Old dots are removed so that a repeated load does not append to them.
                    indicatorLayout.removeAllViews();
                    //判断有几页
                    int num = list.size();
                    // This is the ceiling of num / 10. For example, 23 gifts give a remainder of 3
                    // and 2 full pages, so 3 dots; 20 gifts give 2 dots; 0 gifts give none and
                    // skip the block.
                    int page = num % 10;
                    int row = num / 10;
                    int totalPage = page == 0 ? row : row + 1;//总的页数
                    if (totalPage > 0) {
                        for (int i = 0; i < totalPage; i++) {
                            View dotView = inflater.inflate(R.layout.layout_dot_gift, null);
                            indicatorLayout.addView(dotView);
                        }

                        if (indicatorLayout != null) {
                            // The first dot is highlighted and currentPage reset so that the next
                            // onPageSelect dims the correct dot.
                            indicatorLayout.getChildAt(0).findViewById(R.id.v_dot_indicator_gift).
                                    setBackgroundResource(R.drawable.bg_check_gift_indicator);
                            currentPage = 0;
                        }
                    }
                    // The recycler receives the new items only after the callbacks and dots are
                    // done.
                    adapter.replaceData(list);

                }
            });
        } catch (Exception exception) {

        }
    }

    //更新礼物数量
    public void updateGiftCount(String count) {
        // Takes the new count of the checked gift as text and cuts any fractional part, so "12.0"
        // becomes "12". A count of 1 or more updates the checked gift and reports it again. A
        // lower count removes the gift, then checks and reports the new first item, or reports
        // null when the bag is empty.
        LogUtils.log("count" + count);

        if (count.contains(".")) {
            //截取到小数点的前面
            count = count.substring(0, count.indexOf("."));
        }
        String finalCount = count;
        List<CheckGiftResponse> list = new ArrayList<>();
        CheckGiftResponse checkGiftResponse = null;
        for (CheckGiftResponse response : giftList) {
            if (response.isChecked()) {
                // For example, "0.5" becomes "0" and takes the removal branch.
                if (Integer.parseInt(count) >= 1) {
                    response.setGift_num(finalCount);

                    if (callback != null) {
                        callback.onGiftListSelected(giftList);
                        callback.onBagGiftSelected(response);
                    }
                } else {
                    // Both removal paths break right after changing giftList, so the for-each loop
                    // never advances over the modified list.
                    giftList.remove(response);

                    // giftList is refilled from a copy of its remaining items, keeping their
                    // order.
                    list.addAll(giftList);
                    giftList.clear();
                    giftList.addAll(list);

                    if (giftList.size() <= 0) {
                        if (callback != null) {
                            callback.onGiftListSelected(null);
                        }
                        break;

                    } else {
                        checkGiftResponse = giftList.get(0);
                        checkGiftResponse.setChecked(true);
                        if (callback != null) {
                            callback.onGiftListSelected(giftList);
                            callback.onBagGiftSelected(checkGiftResponse);
                        }
                        break;
                    }
                }


            }

        }

        adapter.notifyDataSetChanged();
    }

    //直接获取被选中的礼物
    public CheckGiftResponse getLayoutCheckGift() {
        // Returns the first checked item, or null when none is checked.
        if (giftList == null) {
            return null;
        }
        for (CheckGiftResponse response : giftList) {
            if (response.isChecked())
                return response;
        }
        return null;
    }

    //清空背包礼物列表
    public void clearGiftList() {
        // Only the list is cleared; the adapter is not notified here.
        giftList.clear();
    }

}
