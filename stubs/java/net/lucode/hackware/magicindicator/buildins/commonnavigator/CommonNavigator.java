// Small replacement for MagicIndicator (net.lucode.hackware.magicindicator), not served here: the members the app uses.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from the adapter, with the adapter's indicator drawn under them. In adjust mode
 * the titles share the width; otherwise they keep their own width and the row scrolls so the
 * selected title sits at the scroll pivot.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private float scrollPivotX = 0.5f;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private FrameLayout indicatorContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private int currentIndex;
    private boolean attached;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (attached) {
                init();
            }
        }
    };

    public CommonNavigator(Context context) {
        super(context);
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        if (this.adapter == adapter) {
            return;
        }
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        if (attached) {
            init();
        }
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    private void init() {
        removeAllViews();
        positions.clear();
        FrameLayout content = new FrameLayout(getContext());
        indicatorContainer = new FrameLayout(getContext());
        titleContainer = new LinearLayout(getContext());
        content.addView(indicatorContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (adjustMode) {
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            scrollView.setFillViewport(true);
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = null;
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        if (currentIndex >= count) {
            currentIndex = Math.max(0, count - 1);
        }
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = adapter.getTitleView(getContext(), i);
            if (title instanceof View) {
                // In adjust mode every title gets weight 1 here, while the library takes each
                // title's weight from the adapter's getTitleWeight, which defaults to 1.
                LinearLayout.LayoutParams lp = adjustMode
                        ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                        : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
                titleContainer.addView((View) title, lp);
            }
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            indicatorContainer.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        select(currentIndex);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (adapter == null || titleContainer == null) {
            return;
        }
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View v = titleContainer.getChildAt(i);
            PositionData p = new PositionData();
            p.mLeft = v.getLeft();
            p.mTop = v.getTop();
            p.mRight = v.getRight();
            p.mBottom = v.getBottom();
            if (v instanceof IMeasurablePagerTitleView) {
                IMeasurablePagerTitleView m = (IMeasurablePagerTitleView) v;
                p.mContentLeft = m.getContentLeft();
                p.mContentTop = m.getContentTop();
                p.mContentRight = m.getContentRight();
                p.mContentBottom = m.getContentBottom();
            } else {
                p.mContentLeft = p.mLeft;
                p.mContentTop = p.mTop;
                p.mContentRight = p.mRight;
                p.mContentBottom = p.mBottom;
            }
            positions.add(p);
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(positions);
            indicator.onPageScrolled(currentIndex, 0f, 0);
        }
        scrollTo(currentIndex);
    }

    private void select(int index) {
        currentIndex = index;
        int count = titleContainer == null ? 0 : titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == index) {
                title.onEnter(i, count, 1f, true);
                title.onSelected(i, count);
            } else {
                title.onLeave(i, count, 1f, true);
                title.onDeselected(i, count);
            }
        }
        scrollTo(index);
    }

    /**
     * The row scrolls only when a page is selected or on layout; the library's navigator by
     * default also moves the row along while the pager scrolls.
     */
    private void scrollTo(int index) {
        if (scrollView == null || index < 0 || index >= positions.size()) {
            return;
        }
        PositionData p = positions.get(index);
        scrollView.smoothScrollTo((int) (p.horizontalCenter() - scrollView.getWidth() * scrollPivotX), 0);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int count = titleContainer.getChildCount();
        // The direction flag is always true in this stub, whereas the library's navigator works
        // the direction out from which way the scroll is moving.
        if (positionOffset > 0 && position + 1 < count) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, count, positionOffset, true);
            ((IPagerTitleView) titleContainer.getChildAt(position + 1)).onEnter(position + 1, count, positionOffset, true);
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (indicator != null) {
            indicator.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (indicator != null) {
            indicator.onPageScrollStateChanged(state);
        }
    }

    @Override
    public void onAttachToMagicIndicator() {
        attached = true;
        init();
    }

    @Override
    public void onDetachFromMagicIndicator() {
        attached = false;
    }

    @Override
    public void notifyDataSetChanged() {
        init();
    }
}
