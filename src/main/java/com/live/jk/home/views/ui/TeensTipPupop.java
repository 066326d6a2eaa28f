/*
 * Builds a rounded white card in code with a title, an explanatory line and one acknowledge
 * button. That button's click is the only place in this class that records anything.
 */
package com.live.jk.home.views.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jk.App;
import com.lxj.xpopup.core.CenterPopupView;

import unnamed.DensityUtil;
import unnamed.TimeUtils;

/**
 * The daily teenager-mode tip of the home tab. Closing it records today, so HomeFragment shows it
 * again only on another day.
 */
public class TeensTipPupop extends CenterPopupView {

    public TeensTipPupop(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        // One padding value of 20 is reused for the card, half of it for the message gap, and
        // again for the button.
        int padding = DensityUtil.dp2px(20);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dp2px(10));
        layout.setBackground(background);
        TextView title = new TextView(getContext());
        title.setText("青少年模式");
        title.setTextColor(Color.BLACK);
        title.setTextSize(17);
        layout.addView(title);
        TextView message = new TextView(getContext());
        message.setText("为呵护未成年人健康成长，平台特别推出青少年模式，该模式下部分功能无法正常使用。");
        message.setTextColor(Color.DKGRAY);
        message.setTextSize(14);
        // Half the card padding separates the message from the title.
        message.setPadding(0, padding / 2, 0, 0);
        layout.addView(message);
        TextView known = new TextView(getContext());
        known.setText("我知道了");
        known.setTextSize(15);
        known.setTextColor(Color.parseColor("#FF5E8B"));
        known.setPadding(padding, padding, padding, 0);
        known.setOnClickListener(v -> {
            // Stores System.currentTimeMillis() as decimal text through TimeUtils.writeTextFile
            // under App.getFilesDirPath; only the raw milliseconds are written here, not a
            // formatted day.
            TimeUtils.writeTextFile(App.getFilesDirPath(), String.valueOf(System.currentTimeMillis()));
            dismiss();
        });
        layout.addView(known);
        addView(layout);
    }
}
