// Stand-in for SVGAPlayer (com.opensource.svgaplayer), an animation renderer not served here: parsing
// completes and calls back, nothing is drawn. Only the members the app calls.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Plays the animation of its SVGADrawable; here playing only keeps the state. */
public class SVGAImageView extends ImageView {
    private int loops;
    private boolean clearsAfterStop = true;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setClearsAfterStop(boolean clearsAfterStop) {
        this.clearsAfterStop = clearsAfterStop;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        animating = getDrawable() instanceof SVGADrawable;
    }

    public void stopAnimation() {
        stopAnimation(clearsAfterStop);
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        if (clear) {
            setImageDrawable(null);
        }
    }
}
