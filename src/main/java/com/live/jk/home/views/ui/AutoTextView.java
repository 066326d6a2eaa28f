/*
 * A TextSwitcher whose two child TextViews come from makeView: white, 12 sp, single-line and
 * centered vertically. next() installs 500 ms slide animations. After that, each text change moves
 * the old line up by its own height and brings the new one up from below.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * A one-line text that scrolls up to its next text: call next() before setText to have the old
 * line leave upwards and the new one come in from below.
 */
public class AutoTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private final Animation inAnimation;
    private final Animation outAnimation;

    public AutoTextView(Context context) {
        this(context, null);
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory asks makeView for the switcher's children right away. The animations are
        // built afterwards, which works because makeView does not use them.
        setFactory(this);
        inAnimation = createAnimation(1f, 0f);
        outAnimation = createAnimation(0f, -1f);
    }

    private Animation createAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine(true);
        textView.setTextColor(0xFFFFFFFF);
        textView.setTextSize(12);
        return textView;
    }

    public void next() {
        // Comparing by identity sets each animation only once. Unless other animations were set,
        // text changes before the first next() switch with no animation.
        if (getInAnimation() != inAnimation) {
            setInAnimation(inAnimation);
        }
        if (getOutAnimation() != outAnimation) {
            setOutAnimation(outAnimation);
        }
    }
}
