/*
 * Builds the popup body in code when onCreate runs: a title, a fixed-height WebView and two
 * buttons, added to this CenterPopupView. The WebView is filled after the layout is attached,
 * either straight from url or from the content of a server reply. Only the agree button writes the
 * stored flag. The disagree button dismisses the popup and ends the host activity when there is
 * one.
 */
package com.live.jk.home.views.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AgreementResponse;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

import unnamed.BeanPrefs;
import unnamed.DensityUtil;

/**
 * The privacy policy shown at the first login: type "1" loads url, any other type asks the server
 * for the agreement named title. Agreeing is remembered under "privacy_tag"; disagreeing closes
 * the screen.
 */
public class PrivacyPupop extends CenterPopupView {
    private final String title;
    private final String url;
    /**
     * Compared against "1" to choose the source; url is used only in that case, and title in every
     * case.
     */
    private final String type;

    public PrivacyPupop(Context context, String title, String url, String type) {
        super(context);
        this.title = title;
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
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setGravity(Gravity.CENTER);
        layout.addView(titleView);
        WebView webView = new WebView(getContext());
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(300)));
        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.CENTER);
        TextView disagree = new TextView(getContext());
        disagree.setText("不同意");
        disagree.setPadding(padding, padding, padding, 0);
        // finish() runs only when the popup's context is an Activity; for any other context the
        // popup just closes.
        disagree.setOnClickListener(v -> {
            dismiss();
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        TextView agree = new TextView(getContext());
        agree.setText("同意");
        agree.setTextColor(Color.parseColor("#FF5E8B"));
        agree.setPadding(padding, padding, padding, 0);
        agree.setOnClickListener(v -> {
            // Writes "1" under privacy_tag before dismiss(); nothing in this class reads it back.
            BeanPrefs.getInstance().putString("privacy_tag", "1");
            dismiss();
        });
        buttons.addView(disagree);
        buttons.addView(agree);
        layout.addView(buttons);
        addView(layout);
        // The constant-first equals lets a null type pass without error and simply take the server
        // branch.
        if ("1".equals(type)) {
            webView.loadUrl(url);
        } else {
            // The request carries a single entry: the popup title under the key title.
            Map<String, String> maps = new HashMap<>();
            maps.put("title", title);
            ApiFactory.getInstance().getAgreement(maps, new BaseEntityObserver<AgreementResponse>() {
                @Override
                protected void success(AgreementResponse data) {
                    // With a null base URL the WebView uses about:blank, so relative links in the
                    // returned HTML do not resolve against any site.
                    webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                }
            });
        }
    }
}
