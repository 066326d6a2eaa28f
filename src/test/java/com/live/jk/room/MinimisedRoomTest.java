/*
 * Checks the floating bar the main screen shows for a minimised room. The host opens the room and
 * the app's user enters it; back minimises the room instead of leaving, so the user stays online,
 * clicking the bar opens the room again, and the bar's close finally leaves it. online reads the
 * server as the host and is true while exactly one user is in the room.
 */
package com.live.jk.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A minimised room waits as a floating bar on the main screen; the bar leads back in, its close (shown only in the bar) leaves. */
@RunWith(RobolectricTestRunner.class)
public class MinimisedRoomTest extends RoomHost {

    /**
     * True when the room counts exactly one online; only the app's user enters, so this means that
     * user is still in.
     */
    private boolean online() {
        return post(hostToken, "live_room/room_detail", "room_id", roomId).getAsJsonObject("data")
                .getAsJsonObject("room").get("room_online_count").getAsInt() == 1;
    }

    @Test
    public void theFloatingBarLeadsBackToTheRoomAndItsCloseLeavesIt() {
        hostOpensRoom("13800006001", "小窗房");
        MultiPlayerAudioLiveActivity room = enterRoom("13800006002");
        View bar = main.findViewById(R.id.fra_pop), close = main.findViewById(R.id.img_close);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(close.isShown());

        // Back finishes the room screen, yet the bar appears and the user still counts online.
        room.findViewById(R.id.back).performClick();
        assertTrue(room.isFinishing());
        assertTrue(idleUntil(() -> bar.getVisibility() == View.VISIBLE));
        assertTrue(close.isShown());
        assertTrue(online());

        bar.performClick();
        // Clicking the bar starts the room screen again; the intent is awaited and opened as a new
        // activity.
        MultiPlayerAudioLiveActivity again = open(awaitStarted(10_000));
        TextView title = again.findViewById(R.id.multiAudioRoomTitle);
        assertTrue(idleUntil(() -> "小窗房".equals(title.getText().toString())));
        assertEquals(View.GONE, bar.getVisibility());

        again.findViewById(R.id.back).performClick();
        assertTrue(idleUntil(() -> bar.getVisibility() == View.VISIBLE));
        // The bar's close leaves the room: the bar hides and the server's count, polled, drops
        // below one.
        close.performClick();
        assertTrue(idleUntil(() -> bar.getVisibility() == View.GONE));
        assertTrue(idleUntil(() -> !online()));
    }
}
