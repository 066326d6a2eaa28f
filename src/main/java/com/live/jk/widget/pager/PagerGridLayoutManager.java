/*
 * Lays items out in pages of rows x columns, filled row by row. Scrolling moves offsetX or
 * offsetY, and each fill lays out only the items of pages near that offset. getPageCount,
 * pageStart, currentOffset and pageLength are shared with PagerGridSnapHelper, which uses them to
 * land scrolls on page starts. When the scroll goes idle and after each layout, the page count and
 * the page nearest the offset are reported to the listener, once per change.
 */
package com.live.jk.widget.pager;

import android.graphics.PointF;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays items out in pages of rows x columns, filled row by row, the pages side by side
 * (HORIZONTAL) or one under the other (VERTICAL). The page listener hears the page count and the
 * page a scroll settles on; PagerGridSnapHelper makes scrolls end on a page.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    /**
     * rows and columns set the grid of one page; orientation only decides which axis scrolls and
     * which offset moves.
     */
    private final int rows;
    private final int columns;
    private final int orientation;
    private final int onePageSize;
    /**
     * Pixels scrolled along each axis; only the one on the scrolling axis ever becomes non-zero.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Both start at -1, so the first layout always reports the page count and the selected page,
     * even when these are 0.
     */
    private int lastPageCount = -1;
    private int lastPageIndex = -1;
    private PageListener pageListener;

    public interface PageListener {
        void onPageSizeChanged(int pageSize);

        void onPageSelect(int pageIndex);
    }

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.onePageSize = rows * columns;
    }

    public void setPageListener(PageListener pageListener) {
        this.pageListener = pageListener;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    int getOnePageSize() {
        return onePageSize;
    }

    int getPageCount() {
        // Ceiling division: 9 items with 8 per page give 2 pages, and 0 items give 0.
        return (getItemCount() + onePageSize - 1) / onePageSize;
    }

    private int pageWidth() {
        return getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageHeight() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /** Start of the page, in the scrolling direction. */
    int pageStart(int page) {
        // Pages are exactly one padded width (or height) apart: page 2 of a 300 px wide page
        // starts at 600.
        return page * (orientation == HORIZONTAL ? pageWidth() : pageHeight());
    }

    int currentOffset() {
        return orientation == HORIZONTAL ? offsetX : offsetY;
    }

    int pageLength() {
        return orientation == HORIZONTAL ? pageWidth() : pageHeight();
    }

    private int maxOffset() {
        // The offset can go no further than the start of the last page: 3 pages of 300 px allow
        // 600. With no items, pageStart(-1) is negative and the maximum becomes 0.
        return Math.max(0, pageStart(getPageCount() - 1));
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, all views are removed and the offsets reset, so a later refill starts at
        // page 0.
        if (getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            offsetX = offsetY = 0;
            notifyPageCount();
            return;
        }
        // No pre-layout pass is run, so item change animations get no pre-layout positions.
        if (state.isPreLayout()) {
            return;
        }
        // Pulls the offset back if the data shrank, keeping the last page in view instead of blank
        // space.
        offsetX = Math.min(offsetX, orientation == HORIZONTAL ? maxOffset() : 0);
        offsetY = Math.min(offsetY, orientation == VERTICAL ? maxOffset() : 0);
        fill(recycler);
        notifyPageCount();
        notifyPageSelect();
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every attached view is moved to scrap first; the loop then takes back the ones still
        // needed by position.
        detachAndScrapAttachedViews(recycler);
        int itemWidth = pageWidth() / columns;
        int itemHeight = pageHeight() / rows;
        int length = pageLength();
        int offset = currentOffset();
        for (int i = 0; i < getItemCount(); i++) {
            int page = i / onePageSize;
            int start = pageStart(page) - offset;
            // A page is skipped when its start is 2 page lengths or more before or after the
            // current offset. With 300 px pages at offset 450, pages 0 to 3 (starts -450, -150,
            // 150, 450) are laid out and page 4 (750) is not.
            if (start + length <= -length || start >= 2 * length) {
                continue;
            }
            // index is the slot within the page, filled row by row. With 2 x 4, item 13 is on page
            // 1 in slot 5, so column 1 and row 1.
            int index = i % onePageSize;
            int left = getPaddingLeft() + (index % columns) * itemWidth;
            int top = getPaddingTop() + (index / columns) * itemHeight;
            if (orientation == HORIZONTAL) {
                left += start;
            } else {
                top += start;
            }
            View view = recycler.getViewForPosition(i);
            addView(view);
            // The "used" sizes leave exactly one cell free, so each child is measured against
            // itemWidth x itemHeight.
            measureChildWithMargins(view, pageWidth() - itemWidth, pageHeight() - itemHeight);
            // The child is placed over the whole cell whatever size it measured, shifted by its
            // page's position relative to the offset.
            layoutDecorated(view, left, top, left + itemWidth, top + itemHeight);
        }
        // Views still in scrap were not needed in this pass and are recycled. The list is copied
        // first because recycling removes entries from it.
        for (RecyclerView.ViewHolder holder : recycler.getScrapList().toArray(new RecyclerView.ViewHolder[0])) {
            recycler.recycleView(holder.itemView);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // The offset is clamped to [0, maxOffset]. A smaller consumed value than dx tells
        // RecyclerView the edge was reached: at offset 580 of a 600 maximum, dx 50 consumes only
        // 20.
        int target = Math.max(0, Math.min(maxOffset(), offsetX + dx));
        int consumed = target - offsetX;
        offsetX = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(maxOffset(), offsetY + dy));
        int consumed = target - offsetY;
        offsetY = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public void scrollToPosition(int position) {
        // Jumps to the start of the page holding the position rather than to the item itself;
        // requestLayout runs onLayoutChildren to fill from there.
        int start = pageStart(position / onePageSize);
        if (orientation == HORIZONTAL) {
            offsetX = start;
        } else {
            offsetY = start;
        }
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign of the distance is given, as the smooth scroller's direction: -1 toward an
        // earlier page, 1 toward a later one, 0 when already at its start.
        int delta = pageStart(targetPosition / onePageSize) - currentOffset();
        float direction = Math.signum(delta);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // The page is reported only once a scroll settles, so pages passed over during a fling are
        // not reported.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            notifyPageSelect();
        }
    }

    private void notifyPageCount() {
        int count = getPageCount();
        if (count != lastPageCount) {
            lastPageCount = count;
            if (PagerConfig.isShowLog()) {
                Log.d("PagerGrid", "pageCount=" + count);
            }
            if (pageListener != null) {
                pageListener.onPageSizeChanged(count);
            }
        }
    }

    private void notifyPageSelect() {
        // Before the view has a size the page length is 0, which would break the division below.
        if (pageLength() <= 0) {
            return;
        }
        // Rounds to the nearest page: with 300 px pages, offset 450 gives (450 + 150) / 300 = page
        // 2, and offset 449 gives page 1.
        int page = (currentOffset() + pageLength() / 2) / pageLength();
        if (page != lastPageIndex) {
            lastPageIndex = page;
            if (PagerConfig.isShowLog()) {
                Log.d("PagerGrid", "pageSelect=" + page);
            }
            if (pageListener != null) {
                pageListener.onPageSelect(page);
            }
        }
    }
}
