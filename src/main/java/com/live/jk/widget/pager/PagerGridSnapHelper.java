/*
 * Makes a PagerGridLayoutManager come to rest on the start of a page. SnapHelper asks findSnapView
 * for a view to settle on when a scroll stops, and findTargetSnapPosition for a position when a
 * fling ends. calculateDistanceToFinalSnap then gives the distance from the current offset to the
 * start of that view's page. Each method casts the layout manager, so it works only with a
 * PagerGridLayoutManager.
 */
package com.live.jk.widget.pager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * Makes a PagerGridLayoutManager list come to rest on a whole page; a fling turns one page.
 */
public class PagerGridSnapHelper extends SnapHelper {

    @Nullable
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        int page = manager.getPosition(targetView) / manager.getOnePageSize();
        int distance = manager.pageStart(page) - manager.currentOffset();
        return manager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Nullable
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        if (manager.pageLength() <= 0) {
            return null;
        }
        // Uses the same nearest-page rounding as notifyPageSelect, then returns the view of that
        // page's first item, or null if it is not among the laid-out children.
        int page = (manager.currentOffset() + manager.pageLength() / 2) / manager.pageLength();
        int first = page * manager.getOnePageSize();
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            if (child != null && manager.getPosition(child) == first) {
                return child;
            }
        }
        return null;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // With no size or no items there is no page to fling to.
        if (manager.pageLength() <= 0 || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Floors the offset to the page at or before it, and a positive velocity moves one page
        // forward. At offset 450 with 300 px pages, a forward fling goes to page 2 and a backward
        // one to page 1. The result is clamped to existing pages and returned as that page's first
        // position.
        int page = manager.currentOffset() / manager.pageLength();
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        if (velocity > 0) {
            page++;
        }
        page = Math.max(0, Math.min(manager.getPageCount() - 1, page));
        return page * manager.getOnePageSize();
    }
}
