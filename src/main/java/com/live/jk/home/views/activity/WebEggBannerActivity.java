/*
 * Shows a titled WebView page chosen by intent extras. When BANNER_TYPE is "1", BANNER_URL is
 * loaded directly. Any other non-null type sends BANNER_TITLE as the "title" parameter to the
 * agreement API and renders the returned content as HTML. A null type loads nothing. One fixed
 * address gets the current user id appended as a query, both on the first load and whenever the
 * page navigates to it.
 */
package com.live.jk.home.views.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AgreementResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * banner
 */
public class WebEggBannerActivity extends AppCompatActivity {
    private WebView webView;
    private TextView tv_title_default_title;

    private int roomType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_egg_banner);
        roomType=getIntent().getIntExtra("room_type",0);
        initView();
        initData();
    }

    private void initData() {
        String url = getIntent().getStringExtra("BANNER_URL");
        String title = getIntent().getStringExtra("BANNER_TITLE");
        String type = getIntent().getStringExtra("BANNER_TYPE");
        tv_title_default_title.setText(title);
        if (type!=null) {
            if (type.equals("1")) {//web地址
                // Only this exact address gets the id, e.g. it loads as the address followed by
                // "?user_id=" and the id; every other URL loads unchanged.
                if (url.equals("http://live.example//index/index/nationalday")){
                    webView.loadUrl(url + "?user_id=" + UserManager.getInstance().getUserId());
                }else {
                    webView.loadUrl(url);
                }
            } else {
                Map<String, String> paramsToken = new HashMap<>();
                paramsToken.put("title", title);
                ApiFactory.getInstance().getAgreement(paramsToken, new BaseEntityObserver<AgreementResponse>() {
                    @Override
                    protected void success(AgreementResponse agreementResponse) {
                        // The HTML is rendered with a null base URL, so it is not tied to any site
                        // origin.
                        webView.loadDataWithBaseURL(null, agreementResponse.getContent(), "text/html", "utf-8", null);
                    }
                });
            }
        }
        // The client is set after the first load call is issued and affects navigations that the
        // page itself triggers.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The exact-equality check does not match the rewritten URL, which ends in a
                // user_id query, so the reload is not intercepted again.
                if ("http://live.example//index/index/nationalday".equals(url)) {
                    String nationalday = "http://live.example//index/index/nationalday" + "?user_id=" + UserManager.getInstance().getUserId();
                    view.loadUrl(nationalday);
                    return true;
                }
                // Every other URL gets the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void initView() {
        webView = (WebView) findViewById(R.id.webview);
        tv_title_default_title = (TextView) findViewById(R.id.tv_title_default_title);
        // The back view's id comes from the picture library's R class. Tapping it calls
        // onBackPressed, which here only finishes the activity.
        findViewById(com.luck.picture.lib.R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        webView.getSettings().setBlockNetworkImage(false);
        // Pages are always loaded from the network, with no cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setDisplayZoomControls(false);
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
