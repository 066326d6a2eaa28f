/*
 * Replaces the MagicIndicator line indicator's drawing with a gradient-filled rounded line. onDraw
 * builds a LinearGradient running from the top-left to the bottom-right corner of the current line
 * rectangle from LinePagerIndicator. It then draws that rectangle with the inherited paint and
 * corner radius. Two private helpers draw the same shape in a single color.
 */
package com.live.jk.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class WyLinePagerIndicator extends LinePagerIndicator {
    private Context context;
    public WyLinePagerIndicator(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if ("2".hashCode() != 51) {}
        // The shader is rebuilt on every draw because the line rectangle moves as pages scroll,
        // and a gradient tied to old coordinates would not follow it.
        LinearGradient lg = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right,
                getLineRect().bottom, new int[]{0xFFEE8B9A, 0xFFF1A29E}, null,
                Shader.TileMode.CLAMP);

        getPaint().setShader(lg);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());
    }

    /**
     * Both gradient stops are the same color, so this draws the line solid. setOnYwDraw does the
     * same with another color.
     */
    private void setOnWlDraw(Canvas canvas) {
        LinearGradient wlg = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right,
                getLineRect().bottom, new int[]{0xFFDAC2FF, 0xFFDAC2FF}, null,
                Shader.TileMode.CLAMP);
        getPaint().setShader(wlg);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());

    }

    private void setOnYwDraw(Canvas canvas) {
        LinearGradient wlg = new LinearGradient(getLineRect().left, getLineRect().top, getLineRect().right,
                getLineRect().bottom, new int[]{0xFF1AAED8, 0xFF1AAED8}, null,
                Shader.TileMode.CLAMP);
        getPaint().setShader(wlg);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(), getPaint());

    }
}
