package unnamed;

import com.blankj.utilcode.util.ActivityUtils;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    private boolean isClickToPay;
    private Context activity;
    private String wxpayReferer;
    private boolean isFirstLoad = true;
    private String firstLoadUrl;
    private WebView webView;


    public CustomWebViewClient() {
        this(null, null);
    }

    /**
     * activity is the Context that startAlipayActivity uses to launch the external app.
     */
    public CustomWebViewClient(Context activity, String wxpayReferer) {
        this.activity = activity;
        this.wxpayReferer = wxpayReferer;
    }

    public boolean isClickToPay() {
        return isClickToPay;
    }

    public void setClickToPay(boolean clickToPay) {
        isClickToPay = clickToPay;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        boolean isSuccess = true;
        Log.d("shouldOverrideUrl()", url + "=url");
        try {
            // The default decision is asked first; only when it does not claim the URL and the
            // prefix matches is the intent launched and true returned, so the WebView does not try
            // to load that scheme itself.
            isSuccess = super.shouldOverrideUrlLoading(webView, url);
            if (!isSuccess && url.startsWith("alipays://platformapi")) {
                startAlipayActivity(url);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }

    private void startAlipayActivity(String url) {
        Log.d("startAlipayActivity()", activity + "=activity");
        Intent intent;
        try {
            // URI_INTENT_SCHEME parses the URL as an intent: URI; clearing component and selector
            // and adding BROWSABLE restricts the launch to activities that accept links from a
            // browser.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory("android.intent.category.BROWSABLE");
            intent.setComponent(null);
            intent.setSelector(null);
            activity.startActivity(intent);
            // After the external app is started, the current top activity is finished.
            ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
        } catch (Exception e) {
            // Parse or launch failures are only printed; shouldOverrideUrlLoading still returns
            // true for the URL.
            e.printStackTrace();
        }
    }
}
