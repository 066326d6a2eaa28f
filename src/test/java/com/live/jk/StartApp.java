/*
 * Walks the app from its launcher activity through each screen it goes on to start, and saves
 * every screen as a PNG. The loop opens the intent the last screen started, lets it settle and
 * takes a shot. It then acts as a user would on the splash guide, the login screen and the phone
 * login screen. The walk ends once no new activity starts within five seconds. The login steps run
 * only when a phone number is given; without one, those screens are only captured.
 */
package com.live.jk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.splash.view.activity.SplashActivity;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: the backend stand-in serves, Robolectric creates App and opens the manifest's
 * launcher activity; each screen the app then starts is opened, drawn to target/screens/ and
 * named. On the first-run guide the user pages to its end and taps its button. With
 * -Djk.phone=NUMBER the user also agrees to the privacy policy, asks for a code and logs in
 * with it on the phone login screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp extends Host {
    private final File dir = new File("target/screens");
    /**
     * This counter numbers the files in the order they are taken. It starts at zero for each test
     * because JUnit creates a new instance.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        System.out.println("Backend stand-in: http://127.0.0.1:" + port + "/api/");
        Application app = RuntimeEnvironment.getApplication();
        // The empty default turns off both login branches, because each one checks isEmpty.
        String phone = System.getProperty("jk.phone", "");
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        while (next != null) {
            Activity screen = open(next);
            // One second of real-time settling on top of open's own lets answers still on their
            // way reach the screen before it is drawn.
            settle(1000);
            shot(screen, "");
            if (screen instanceof SplashActivity) {
                if (screen.findViewById(R.id.banner).getVisibility() == View.VISIBLE) {
                    Banner guide = screen.findViewById(R.id.guide_banner);
                    // Pages are set from 1 up to getRealCount inclusive, and each gets 500 ms of
                    // looper time before its shot. With three pages, the files end in -guide1 to
                    // -guide3.
                    for (int page = 1; page <= guide.getRealCount(); page++) {
                        guide.setCurrentItem(page);
                        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                        shot(screen, "-guide" + page);
                    }
                    screen.findViewById(R.id.btn_home).performClick();
                } else {
                    // This only moves the looper clock on by 2 s, so work the splash posted with a
                    // delay up to then can run.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                }
            } else if (screen instanceof LoginActivity && !phone.isEmpty()) {
                Dialog privacy = ShadowDialog.getLatestDialog();
                // The button showing that text is tapped only while the dialog is showing.
                // Otherwise the phone button is tapped at once.
                if (privacy != null && privacy.isShowing()) {
                    click(privacy.getWindow().getDecorView(), "同意");
                }
                screen.findViewById(R.id.btn_phone).performClick();
            } else if (screen instanceof PhoneLoginActivity && !phone.isEmpty()) {
                phoneLogin(screen, phone);
            }
            // A null intent ends the loop.
            next = awaitStarted(5000);
        }
    }

    /** Draws the screen (and a dialog showing over it) into a PNG and prints its name. */
    private void shot(Activity screen, String suffix) throws Exception {
        View decor = screen.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero size, so a decor view that has not been laid out
        // yields a 1×1 image instead of an exception.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog whose context unwraps to this very screen is overlaid. This keeps an
        // earlier screen's latest dialog out of later shots.
        if (dialog != null && dialog.isShowing() && activityOf(dialog.getContext()) == screen) {
            View d = dialog.getWindow().getDecorView();
            canvas.drawColor(Color.argb(0x99, 0, 0, 0));
            // Centres the dialog over the dimmed screen. For example, a 1080-pixel bitmap and a
            // 900-pixel dialog give a left offset of 90.
            canvas.translate((bitmap.getWidth() - d.getWidth()) / 2f, (bitmap.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        dir.mkdirs();
        // The counter is incremented before use, so the third shot, if it were guide page 2 of the
        // splash, would be named 03-SplashActivity-guide2.png.
        File file = new File(dir, String.format("%02d-%s%s.png", ++shots, screen.getClass().getSimpleName(), suffix));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(screen.getClass().getName() + suffix + " -> " + file.getPath());
    }

    private static Activity activityOf(Context c) {
        // Follows base contexts until it reaches an Activity or a context that is not a wrapper;
        // in the second case it returns null.
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
