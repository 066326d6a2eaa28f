package com.live.jk.home.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Web pages: a home banner opens its page in WebviewActivity, which loads the banner's URL;
 * the settings' privacy policy and user agreement open WebviewActivity, which shows the text the
 * server sends for that title. Robolectric renders no page: the test reads what was asked to load.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest extends Host {

    @Test
    public void bannersAndAgreementsOpenTheirPages() {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, "13800005901");
        MainActivity main = open(awaitStarted(10_000));

        Banner<?, ?> banner = main.findViewById(R.id.head_banner_home_main);
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        assertTrue(idleUntil(() -> pages.getChildCount() > 0));
        pages.getChildAt(0).performClick();
        WebviewActivity page = open(nextStarted());
        assertEquals(files + "index/index/welfare", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());

        main.findViewById(R.id.rl_mine_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_setting_mine).performClick();
        Activity setting = open(nextStarted());
        int[] links = {R.id.rl_privacy, R.id.rl_register_item};
        String[] titles = {"隐私权政策", "用户注册协议"};
        for (int i = 0; i < links.length; i++) {
            setting.findViewById(links[i]).performClick();
            WebView agreement = open(nextStarted()).findViewById(R.id.webview);
            assertTrue(idleUntil(() -> shadowOf(agreement).getLastLoadDataWithBaseURL() != null));
            assertEquals(titles[i], shadowOf(agreement).getLastLoadDataWithBaseURL().data);
        }
    }
}
