package com.live.jk.home.views.ui;

import android.content.Context;
import android.webkit.WebView;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AgreementResponse;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

import unnamed.BeanPrefs;

/**
 * Privacy policy shown on the login screen until the user agrees. Type "1" loads url; any other
 * type loads the agreement text stored on the server under the title, as WebviewActivity does.
 * Agreeing stores "privacy_tag" = "1", so the login screen stops showing it.
 */
public class PrivacyPupop extends CenterPopupView {
    private final String title;
    private final String url;
    private final String type;

    public PrivacyPupop(Context context, String title, String url, String type) {
        super(context);
        this.title = title;
        this.url = url;
        this.type = type;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.privacy_pupop;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((TextView) findViewById(R.id.privacy_title)).setText(title);
        WebView webView = findViewById(R.id.privacy_web);
        if ("1".equals(type)) {
            webView.loadUrl(url);
        } else {
            Map<String, String> maps = new HashMap<>();
            maps.put("title", title);
            ApiFactory.getInstance().getAgreement(maps, new BaseEntityObserver<AgreementResponse>() {
                @Override
                protected void success(AgreementResponse data) {
                    webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                }
            });
        }
        findViewById(R.id.privacy_agree_btn).setOnClickListener(v -> {
            BeanPrefs.getInstance().putString("privacy_tag", "1");
            dismiss();
        });
        findViewById(R.id.privacy_disagree_btn).setOnClickListener(v -> dismiss());
    }
}
