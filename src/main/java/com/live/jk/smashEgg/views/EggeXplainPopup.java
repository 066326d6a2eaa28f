package com.live.jk.smashEgg.views;

import android.content.Context;
import android.webkit.WebView;

import com.live.jk.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Rules of the egg game: the page at the rule address the egg config gives.
 */
public class EggeXplainPopup extends CenterPopupView {
    private final String ruleUrl;

    public EggeXplainPopup(Context context, String ruleUrl) {
        super(context);
        this.ruleUrl = ruleUrl;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.egg_explain_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((WebView) findViewById(R.id.rule_web)).loadUrl(ruleUrl);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}
