package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.util.ReflectionHelpers;

/** The start of the jobs of my side: a user signed in through the stand-in, on the Mine tab. */
public abstract class MineHost extends SignedIn {

    /** Signs in with the phone (the user credited with 1000 coin) and opens the Mine tab once the user's data has arrived there. */
    protected MainActivity mine(String phone) {
        signIn(phone);
        credit(UserManager.getInstance().getToken(), 1000);
        main.findViewById(R.id.rl_mine_main).performClick();
        assertTrue(idleUntil(() -> text(main, R.id.tv_name_mine).startsWith("用户")));
        return main;
    }

    /** Clicks the view once the screen has its answers, and waits for the click's own. */
    protected static void press(Activity screen, int id) {
        settle();
        screen.findViewById(id).performClick();
        settle();
    }

    /** Lets a frame pass: views changed since are laid out (a list's new rows get their places). */
    protected static void frame() {
        pass(20);
    }

    /** Runs the app, its clock going on (animations, delayed posts), until done holds; at most 10 s. */
    protected static boolean waitFor(BooleanSupplier done) {
        return idleUntil(() -> {
            frame();
            return done.getAsBoolean();
        });
    }

    protected static void pressItem(RecyclerView list, int row) {
        settle();
        list.getChildAt(row).performClick();
        frame();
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

    /** Another user (new, credited with coin) sends me gifts of the catalogue (as in a room). */
    protected void friendSends(int gift, int num) {
        Other friend = new Other("139" + me);
        credit(friend.token, 1000);
        friend.post("live_room/send_gift", "gift_id=" + gift + "&num=" + num + "&user_id=" + me);
    }

    /** What the gallery hands back: pictures of the phone's camera folder. */
    protected static List<LocalMedia> picked(int count) {
        List<LocalMedia> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            LocalMedia m = new LocalMedia();
            m.setPath("/sdcard/DCIM/IMG_" + i + ".jpg");
            m.setCompressPath(m.getPath());
            list.add(m);
        }
        return list;
    }

    /**
     * Taps the view that opens the gallery for a result, and the gallery answers with the pictures.
     * (The gallery ignores a second opening within 0.8 s by the clock, which each test starts anew.)
     */
    protected static void pick(Activity screen, View opener, int count) {
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(screen).receiveResult(nextStarted(), Activity.RESULT_OK, PictureSelector.putIntentResult(picked(count)));
    }

    protected static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
