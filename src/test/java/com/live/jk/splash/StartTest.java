/*
 * Starts the app from its launcher intent and follows where the start screen leads. A first run
 * shows a three-page guide whose button appears only on the last page. A later start skips the
 * guide and moves on after a two-second splash. The swipeTo helper moves the guide by position,
 * and the next activity started is read from the shadow.
 */
package com.live.jk.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.youth.banner.Banner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start from the launcher: the first-run guide, its button, later starts without it, a signed-in user's start. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends Host {

    /**
     * Builds the same intent a launcher tap uses, from the app's own package name.
     */
    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Pages the guide as a swipe does (its positions 1..3 are the pages; 0 and 4 are loop copies). */
    private static void swipeTo(Banner guide, int page) {
        guide.stop();
        guide.setCurrentItem(page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void firstRunShowsTheGuideWhoseLastPageLeadsToLoginAndLaterStartsSkipIt() {
        Activity splash = launch();
        assertEquals(View.VISIBLE, splash.findViewById(R.id.banner).getVisibility());
        Banner guide = splash.findViewById(R.id.guide_banner);
        // getRealCount excludes the two loop copies.
        assertEquals(3, guide.getRealCount());
        View enter = splash.findViewById(R.id.btn_home);
        swipeTo(guide, 2);
        // On the middle page the enter button is hidden, but it still takes up its space.
        assertEquals(View.INVISIBLE, enter.getVisibility());
        swipeTo(guide, 3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // A second launch in the same test is not a first run: the guide is gone and the splash
        // shows.
        Activity again = launch();
        assertEquals(View.GONE, again.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.splash).getVisibility());
        // Nothing starts until the main looper has run through the two-second delay.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void aSignedInUsersStartLeadsToTheMainScreen() {
        // Signs a user in by phone first and waits for the main screen, so the next launch has a
        // signed-in user.
        phoneLogin(open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class)), "13800000021");
        assertEquals(MainActivity.class.getName(), awaitStarted(10_000).getComponent().getClassName());
        Activity splash = launch();
        // This launch shows the guide again, and its last-page button now leads to the main screen
        // instead of login.
        swipeTo(splash.findViewById(R.id.guide_banner), 3);
        splash.findViewById(R.id.btn_home).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
