/*
 * Shows the planting game's rules in a centered popup: a white rounded panel with a WebView of
 * fixed height dp2px(360) and a close text. The content is loaded once in onCreate, after the
 * panel is added.
 */
package com.live.jk.home.tree;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;

import unnamed.DensityUtil;

/**
 * The planting game's rules: the page at url (type "1" is a web address), with a close button.
 */
public class TreeRulePopup extends CenterPopupView {
    /**
     * Either a web address or HTML markup, depending on type.
     */
    private final String url;
    private final String type;

    public TreeRulePopup(Activity activity, String url, String type) {
        super(activity);
        this.url = url;
        this.type = type;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        int padding = DensityUtil.dp2px(16);
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(DensityUtil.dp2px(10));
        layout.setBackground(background);
        WebView webView = new WebView(getContext());
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(360)));
        TextView close = new TextView(getContext());
        close.setText("关闭");
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, padding, 0, 0);
        close.setOnClickListener(v -> dismiss());
        layout.addView(close);
        addView(layout);
        // Type "1" treats url as an address to load. Any other type, null included, treats url as
        // HTML markup and renders it as text/html in utf-8 with no base URL given.
        if ("1".equals(type)) {
            webView.loadUrl(url);
        } else {
            webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
        }
    }
}
