package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.Host;
import com.live.jk.R;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** The start of the jobs of my side: a user logged in through the stand-in, on the Mine tab. */
public abstract class MineHost extends Host {
    protected MainActivity main;

    /** Logs in with the phone and opens the Mine tab once the user's data has arrived there. */
    protected MainActivity mine(String phone) {
        phoneLogin(open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class)), phone);
        main = open(awaitStarted(10_000));
        main.findViewById(R.id.rl_mine_main).performClick();
        assertTrue(idleUntil(() -> text(main, R.id.tv_name_mine).startsWith("用户")));
        return main;
    }

    /** Clicks the view and runs the main looper (ButterKnife takes one click a frame). */
    protected static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list's row and lets a frame pass (a changed list knows its rows' places after layout). */
    protected static void pressItem(RecyclerView list, int row) {
        list.getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Clicks the view and opens the screen it starts, which must be of the class. */
    protected static <T extends Activity> T tap(Activity screen, int id, Class<T> next) {
        press(screen, id);
        Intent started = awaitStarted(5_000);
        assertEquals(next.getName(), started.getComponent().getClassName());
        return open(started);
    }

    /** Hands the finished screen's result to the screen that started it, as the system does. */
    protected static void returnTo(Activity parent, Activity child) {
        assertTrue(idleUntil(child::isFinishing));
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
