/*
 * Draws expanding, fading rings centred in the view. Each ring's alpha and radius are kept as
 * strings in two parallel lists. Every onDraw lowers each ring's alpha by 1 and raises its radius
 * by 1. A new ring starts when the newest one reaches radius 51, and the oldest is dropped once
 * there are 10. onDraw then invalidates itself, so frames keep coming while the view is drawn.
 */
package com.live.jk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WaveView extends View {

    private Paint paint;
    private int maxAlpha = 255;
    private boolean animating = true;
    /**
     * Entries at the same index in alphas and radii describe one ring; the two lists are always
     * added to and removed from together, so their sizes match.
     */
    private List<String> alphas = new ArrayList<>();
    private List<String> radii = new ArrayList<>();

    public WaveView(Context context) {
        super(context);
        initPaint();
    }

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // The per-ring setAlpha call in onDraw supplies the alpha each ring is drawn with.
        paint.setColor(0x59CCF5);
        alphas.add("255");
        radii.add("0");
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        for (int i = 0; i < alphas.size(); i++) {
            int alpha = Integer.parseInt(alphas.get(i));
            int radius = Integer.parseInt(radii.get(i));
            paint.setAlpha(alpha);
            // The drawn radius is offset by 50 px, so a new ring first appears as a 50 px circle.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + 50, paint);
            // Alpha starts at 255 and radius at 0, and both step by 1, so they reach 0 and 255 on
            // the same frame and the ring then stops changing.
            if (animating&&alpha > 0 && radius < maxAlpha) {
                alphas.set(i, --alpha + "");
                radii.set(i, ++radius + "");
            }
        }
        // maxAlpha / 5 is 51, so a new ring starts every 51 frames. For example, the second ring
        // appears when the first reaches radius 51 and alpha 204.
        if (animating&&Integer.parseInt(radii.get(radii.size() - 1)) == maxAlpha / 5) {
            alphas.add("255");
            radii.add("0");
        }
        // The tenth ring is added when the oldest is 459 frames old and already frozen at alpha 0,
        // so removing it causes no visible jump.
        if (animating&&radii.size() == 10) {
            radii.remove(0);
            alphas.remove(0);
        }
        invalidate();
    }

}
