/*
 * Builds a centred popup entirely in code. A white card with rounded corners holds a WebView that
 * loads the rule address, with a close text below it that dismisses the popup.
 */
package com.live.jk.smashEgg.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import unnamed.DensityUtil;

/**
 * The egg game's rules, the page at ruleUrl, with a close button.
 */
public class EggeXplainPopup extends CenterPopupView {
    private final String ruleUrl;

    public EggeXplainPopup(Context context, String ruleUrl) {
        super(context);
        this.ruleUrl = ruleUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 16 dp converted to pixels pads every side of the card and also sets the gap above the
        // close text.
        int padding = DensityUtil.dp2px(16);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dp2px(10));
        layout.setBackground(background);
        WebView webView = new WebView(getContext());
        // The WebView is full width and fixed at 360 dp tall, so long rules scroll inside it
        // instead of stretching the popup.
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(360)));
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding, 0, 0);
        close.setOnClickListener(v -> dismiss());
        layout.addView(close);
        addView(layout);
        webView.loadUrl(ruleUrl);
    }
}
