/*
 * A NestedScrollView that never scrolls itself to reveal a focused or requested child rectangle.
 * User scrolling is unaffected.
 */
package com.live.jk.broadcaster.views.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

public class NoAutoSlideScrollView extends NestedScrollView {
    public NoAutoSlideScrollView(Context context) {
        super(context);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoAutoSlideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        return 0;    //不随子视图获取焦点而自动滚动
    }
}
