/*
 * Pager tab title that blends its text colour between the normal and selected colours as the pager
 * scrolls. It also switches size and weight on selection: 17 sp bold when selected, 13 sp regular
 * otherwise.
 */
package com.live.jk.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class TextSizeChangeTitleView extends SimplePagerTitleView {
    public TextSizeChangeTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // leavePercent 0 gives the selected colour and 1 gives the normal colour, so a tab fades
        // out as it is left; onEnter runs the same blend in reverse.
        int color = ArgbEvaluatorHolder.eval(leavePercent, mSelectedColor, mNormalColor);
        setTextColor(color);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, mNormalColor, mSelectedColor);
        setTextColor(color);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // setTextSize(float) uses sp units, so the size follows the user's font scale; fake bold
        // thickens the stroke without needing a bold typeface.
        setTextSize(17f);
        getPaint().setFakeBoldText(true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setTextSize(13f);
        getPaint().setFakeBoldText(false);
    }
}
