package com.live.jk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.live.jk.R;

/**
 * Level badge: the badge image of the level's band of ten with "Lv.<level>" on it, the same bands
 * the room chat uses (0-10, 11-20 … 41-50, then 51 and above).
 */
public class LevelLayout extends FrameLayout {
    private final TextView levelView;

    public LevelLayout(Context context) {
        this(context, null);
    }

    public LevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        levelView = new TextView(context);
        levelView.setTextColor(Color.WHITE);
        levelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        levelView.setGravity(Gravity.CENTER);
        addView(levelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLevel(int level) {
        if (level >= 0 && level <= 10) {
            setBackgroundResource(R.drawable.level_1_10_y);
        } else if (level > 10 && level <= 20) {
            setBackgroundResource(R.drawable.level_11_20_y);
        } else if (level > 20 && level <= 30) {
            setBackgroundResource(R.drawable.level_21_30_y);
        } else if (level > 30 && level <= 40) {
            setBackgroundResource(R.drawable.level_31_40_y);
        } else if (level > 40 && level <= 50) {
            setBackgroundResource(R.drawable.level_41_50_y);
        } else {
            setBackgroundResource(R.drawable.level_51_60_y);
        }
        levelView.setText("Lv." + level);
    }
}
