package com.live.jk.home.web;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.entity.GoodsBuyBean;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.AgreementResponse;
import com.live.jk.widget.LollipopFixedWebView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import unnamed.CustomWebViewClient;
import unnamed.ToastUtil;

public class WebviewActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and used later by the agreement callback, which may run after onCreate
     * has returned.
     */
    private LollipopFixedWebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // 沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBarMarginTop(findViewById(R.id.default_title)).init();

        webView = findViewById(R.id.webview);
        // Each extra is null when the caller did not supply it; the branches below check title and
        // bannerType for that.
        String url = getIntent().getStringExtra("BANNER_URL");
        String title = getIntent().getStringExtra("BANNER_TITLE");
        String bannerType = getIntent().getStringExtra("BANNER_TYPE");
        getIntent().getStringExtra("TARGET_TYPE");

        findViewById(R.id.back).setOnClickListener(v -> {
            // The null check comes first, so a missing title takes the else branch and behaves
            // like a normal back.
            if (title != null && title.equals("玩法介绍"))
            {
                // finish() only schedules the activity to close, so the startActivity call after
                // it still runs.
                finish();
                startActivity(new Intent(WebviewActivity.this, SpeedAudioLiveActivity.class));
            }else {
                // Same result code as onBackPressed, so the caller sees one value for either way
                // of leaving.
                setResult(2500002, new Intent());
                finish();
            }
        });

        WebSettings webSetting = webView.getSettings();
        webView.getSettings().setBlockNetworkImage(false);
        // Clearing the cache and history and using LOAD_NO_CACHE makes each opening fetch the page
        // again.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);
        // WebSettings keeps the last value set, so the app cache ends up enabled even though it
        // was switched off above.
        webSetting.setAppCacheEnabled(true);
        // A fixed 100% text zoom keeps page text from following the system font scale.
        webSetting.setTextZoom(100);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setDisplayZoomControls(false);
        // setMixedContentMode exists only from API 21, hence the guard; ALWAYS_ALLOW lets an https
        // page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new CustomWebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("should()", url + "=url");
                if (url.startsWith("miaoin://buyHeadwear")) {
                    //拦截url,获取自己想要的参数
                    String urlParams[] = url.split("\\?");
                    String params[] = urlParams[1].split("&");
                    Map map = new HashMap();
                    for (int i = 0; i < params.length; i++) {
                        String param[] = params[i].split("=");
                        // A pair with no value maps to "". For example, "num=" splits to ["num"]
                        // because trailing empty strings are dropped. When a key repeats, the
                        // later pair overwrites the earlier one in the HashMap.
                        map.put(param[0], param.length > 1 ? param[1] : "");
                    }
                    String id = "";
                    String priceid = "";
                    String num = "";
                    // Only id, priceid and num are picked out; other keys are ignored, and any of
                    // the three that is absent stays "".
                    for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); ) {
                        Map.Entry element = (Map.Entry) iter.next();
                        if (((String)element.getKey()).equals("id")) {
                            id = (String) element.getValue();
                        } else if(((String)element.getKey()).equals("priceid")){
                            priceid = (String) element.getValue();
                        }else if (((String)element.getKey()).equals("num")){
                            num = (String)element.getValue();
                        }
                    }
                    // Arguments are passed in the order id, num, priceid. Only a successful
                    // response gives feedback here.
                    ApiFactory.getInstance().getGoodsBuyHeadWear(id,num,priceid, new BaseEntityObserver<GoodsBuyBean>() {
                        @Override
                        protected void success(GoodsBuyBean data) {
                            ToastUtil.logInfo("购买成功.");
                        }
                    });
                    // Returning true stops the WebView from trying to navigate to the custom
                    // scheme.
                    return true;

                } else  if (url.startsWith("miaoin://buyCar")) {
                    //拦截url,获取自己想要的参数
                    String urlParams[] = url.split("\\?");
                    String params[] = urlParams[1].split("&");
                    Map map = new HashMap();
                    for (int i = 0; i < params.length; i++) {
                        String param[] = params[i].split("=");
                        map.put(param[0], param.length > 1 ? param[1] : "");
                    }
                    String id = "";
                    String priceid = "";
                    String num = "";
                    for (Iterator iter = map.entrySet().iterator(); iter.hasNext(); ) {
                        Map.Entry element = (Map.Entry) iter.next();
                        if (((String)element.getKey()).equals("id")) {
                            id = (String) element.getValue();
                        } else if(((String)element.getKey()).equals("priceid")){
                            priceid = (String) element.getValue();
                        }else if (((String)element.getKey()).equals("num")){
                            num = (String)element.getValue();
                        }
                    }


                    ApiFactory.getInstance().getGoodsBuyCar(id,num,priceid, new BaseEntityObserver<GoodsBuyBean>() {
                        @Override
                        protected void success(GoodsBuyBean data) {
                            ToastUtil.logInfo("购买成功.");
                        }
                    });
                    return true;

                }else {
                    // Every other URL is left to CustomWebViewClient.
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        DefaultTitleLayout titleLayout = findViewById(R.id.default_title);
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert is confirmed at once and true is returned, so no dialog appears and
                // the page script continues.
                result.confirm();
                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                // The prompt is confirmed without showing any input UI.
                result.confirm();
                return true;

            }
        });
        // setTitle receives whatever the extra held, including null.
        titleLayout.setTitle(title);

        if (bannerType != null) {

            if (bannerType.equals("1")) {
                Log.d("onCreate()", url + "=url");
                webView.loadUrl(url);
            } else {
                // This branch ignores the url extra. The agreement is looked up by title, which is
                // how LoginActivity's type "2" links are shown.
                Map<String, String> maps = new HashMap<>();
                maps.put("title", title);
                ApiFactory.getInstance().getAgreement(maps, new BaseEntityObserver<AgreementResponse>() {
                    @Override
                    protected void success(AgreementResponse data) {
                        // A null base URL means relative links in the returned HTML have no page
                        // to resolve against.
                        webView.loadDataWithBaseURL(null, data.getContent(), "text/html", "utf-8", null);
                    }
                });
            }

        }

    }

    /**
     * System back always returns 2500002, even for the "玩法介绍" title that the toolbar back handles
     * differently.
     */
    @Override
    public void onBackPressed() {
        setResult(2500002, new Intent());
        finish();
    }
}
