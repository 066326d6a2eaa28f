package com.live.jk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Draws its text through its own StaticLayout centered across the view width instead of TextView's
 * normal drawing.
 */
public class CenterTextView extends TextView {

    private TextPaint textPaint;
    private StaticLayout layout;
    public CenterTextView(Context context) {
        super(context);
    }

    public CenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The layout is built here and rebuilt on each draw so later text, size or color changes
        // show.
        initLayout();
    }

    private void initLayout(){
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(getTextSize());
        textPaint.setColor(getCurrentTextColor());
        layout = new StaticLayout(getText(), textPaint, getWidth(),
                Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // layout is rebuilt from the current text, size and color. Padding and gravity are not applied.
        initLayout();
        layout.draw(canvas);
    }
}
