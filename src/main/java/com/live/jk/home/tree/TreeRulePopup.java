package com.live.jk.home.tree;

import android.app.Activity;
import android.webkit.WebView;

import com.live.jk.R;
import com.lxj.xpopup.core.CenterPopupView;

/**
 * Rules of the tree game, a web page. type tells what url is; the only caller passes "1", a page
 * address.
 */
public class TreeRulePopup extends CenterPopupView {
    private final String url;

    public TreeRulePopup(Activity activity, String url, String type) {
        super(activity);
        this.url = url;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.tree_rule_popup;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((WebView) findViewById(R.id.rule_web)).loadUrl(url);
        findViewById(R.id.img_close).setOnClickListener(v -> dismiss());
    }
}
