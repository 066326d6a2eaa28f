/*
 * Checks how FlowLayout measures and places plain child views of fixed sizes. One case wraps the
 * third child to a new line; the other has exact specs override the content size.
 */
package com.live.jk.baselibrary.widget;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup.MarginLayoutParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlowLayoutTest {

    private FlowLayout layout(int[][] sizes) {
        FlowLayout flow = new FlowLayout(RuntimeEnvironment.getApplication());
        for (int[] s : sizes) {
            View child = new View(flow.getContext());
            // Zero-margin params built from each width and height pair make positions depend on
            // the sizes alone.
            flow.addView(child, new MarginLayoutParams(s[0], s[1]));
        }
        return flow;
    }

    @Test
    public void wrapsToANewLineWhenTheNextChildOverflows() {
        FlowLayout flow = layout(new int[][]{{120, 40}, {120, 50}, {120, 30}});
        flow.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        // The first two children use 240 of the 300 allowed. The third would reach 360, so it
        // starts line two, and the width is the widest line.
        assertEquals(240, flow.getMeasuredWidth());
        // The height is 50, the tallest child on line one, plus 30 for line two.
        assertEquals(80, flow.getMeasuredHeight());

        flow.layout(0, 0, 300, 80);
        assertEquals(0, flow.getChildAt(2).getLeft());
        assertEquals(50, flow.getChildAt(2).getTop());
    }

    @Test
    public void exactSpecsWinOverTheContent() {
        FlowLayout flow = layout(new int[][]{{120, 40}});
        flow.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(200, MeasureSpec.EXACTLY));
        assertEquals(300, flow.getMeasuredWidth());
        assertEquals(200, flow.getMeasuredHeight());
    }
}
