/*
 * Shows a web payment page in a WebView. Once the views are bound, the address from the launching
 * intent is loaded with JavaScript and DOM storage on and caching off. The back button closes the
 * screen, and the refresh button hides the error bar before it reloads. The chrome client is given
 * the progress bar and also shows the error bar.
 */
package com.live.jk.pay;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;

import unnamed.CustomWebChromeClient;
import unnamed.CustomWebViewClient;

/**
 * H5 payment page (Alipay / WeChat wap pay). The page address comes in the "BANNER_URL" extra;
 * Alipay app links are handed to the system by CustomWebViewClient.
 */
public class PayWebViewActivity extends AppCompatActivity {
    @BindView(R.id.load_error_title_bar)
    RelativeLayout rlLoadErrorTitle;
    @BindView(R.id.back_img)
    ImageView imgBack;
    @BindView(R.id.refresh_img)
    ImageView imgRefresh;
    @BindView(R.id.web_progress)
    ProgressBar progressBar;
    @BindView(R.id.web_view)
    WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_web_view);
        // Must follow setContentView so the @BindView fields point at the inflated views; before
        // it, every field is null.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();

        String url = getIntent().getStringExtra("BANNER_URL");

        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        // Lets page scripts open new windows without a user tap.
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDomStorageEnabled(true);
        // Each load and reload goes to the network, so a refresh never shows a cached copy of the
        // payment page.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // An https page may still load http resources, which the WebView would otherwise block.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        webView.setWebViewClient(new CustomWebViewClient(this, null));
        CustomWebChromeClient chromeClient = new CustomWebChromeClient(this, progressBar);
        // A page that fails to load shows the error bar; refresh hides it and loads again.
        chromeClient.setErrorCallback(() -> rlLoadErrorTitle.setVisibility(View.VISIBLE));
        webView.setWebChromeClient(chromeClient);

        imgBack.setOnClickListener(v -> finish());
        imgRefresh.setOnClickListener(v -> {
            rlLoadErrorTitle.setVisibility(View.GONE);
            webView.reload();
        });

        webView.loadUrl(url);
    }
}
