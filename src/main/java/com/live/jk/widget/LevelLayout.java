/*
 * Draws a level badge as an image with "Lv." and the level number centred on top of it in small
 * white text. setLevel chooses one of six badge images by bands of ten levels and sets the text;
 * until it is called, both children are empty.
 */
package com.live.jk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;

/**
 * A user's level badge: the badge image of the level's band of ten with "Lv.<level>" on it, as
 * the room chat draws it.
 */
public class LevelLayout extends FrameLayout {
    private final ImageView badge;
    private final TextView text;

    public LevelLayout(Context context) {
        this(context, null);
    }

    /**
     * The badge is added before the text, so the text is drawn over the image. Both children are
     * centred with wrap-content size.
     */
    public LevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new ImageView(context);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(9);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLevel(int level) {
        // Levels 0 to 10 share the first image and each following ten levels take the next one.
        // Anything above 50 falls to the last image, and so does a negative level: 25 gives
        // level_21_30_y, while 73 and -3 both give level_51_60_y.
        if (level >= 0 && level <= 10) {
            badge.setImageResource(R.drawable.level_1_10_y);
        } else if (level > 10 && level <= 20) {
            badge.setImageResource(R.drawable.level_11_20_y);
        } else if (level > 20 && level <= 30) {
            badge.setImageResource(R.drawable.level_21_30_y);
        } else if (level > 30 && level <= 40) {
            badge.setImageResource(R.drawable.level_31_40_y);
        } else if (level > 40 && level <= 50) {
            badge.setImageResource(R.drawable.level_41_50_y);
        } else {
            badge.setImageResource(R.drawable.level_51_60_y);
        }
        // The text shows the raw number as passed, whichever band image was chosen.
        text.setText("Lv." + level);
    }
}
