/*
 * Draws the pager indicator line as a rounded rectangle filled with a two-color linear gradient
 * instead of the parent's plain line.
 */
package com.live.jk.baselibrary.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class PersonPagerIndicator extends LinePagerIndicator {
    private Context context;
    public PersonPagerIndicator(Context context) {
        super(context);
        this.context=context;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient runs diagonally across the current line rectangle and is rebuilt on every
        // draw, so it follows the line as it moves; super.onDraw is not called.
        LinearGradient linearGradient = new LinearGradient(
                getLineRect().left,getLineRect().top,
                getLineRect().right,getLineRect().bottom,
                new int[]{0xfff47c99, 0xfff2a29e},
                null, Shader.TileMode.CLAMP);
        getPaint().setShader(linearGradient);
        canvas.drawRoundRect(getLineRect(), getRoundRadius(), getRoundRadius(),  getPaint());
    }
}
