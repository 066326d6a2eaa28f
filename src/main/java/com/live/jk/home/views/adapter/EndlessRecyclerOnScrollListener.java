/*
 * Abstract scroll listener that calls onLoadMore when scrolling comes to rest with the last item
 * fully visible and the most recent horizontal movement had a positive dx. It casts the layout
 * manager to LinearLayoutManager, so it only works with that manager or a subclass.
 */
package com.live.jk.home.views.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Direction of the last horizontal scroll. Updates with dx of 0 are skipped, so vertical-only
     * movement keeps the previous value.
     */
    private boolean isSlidingLeftward = false;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager layoutManager =(LinearLayoutManager) recyclerView.getLayoutManager(); //获取最后一个完全显示的itemPosition
        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        //判断是否停止滚动、最后一个item完全可见，并且是向左滑动
        if (newState == RecyclerView.SCROLL_STATE_IDLE && (lastItemPosition) == (itemCount-1) && isSlidingLeftward) {
            onLoadMore();
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (dx == 0) {
            return;
        }
        isSlidingLeftward = dx > 0;

        LinearLayoutManager layoutManager =(LinearLayoutManager) recyclerView.getLayoutManager();
        int lastItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
        int itemCount = layoutManager.getItemCount();
        if ((lastItemPosition) == (itemCount- 1) && isSlidingLeftward) {
        }

    }

    /**
     * Implemented by subclasses to fetch the next batch; nothing here stops repeated calls while a
     * load is still running.
     */
    public abstract void onLoadMore();

}
