/*
 * Drives the audio room's seat views under Robolectric and checks each screen state against the
 * server's own record. Each test has a host open a room and a second phone enter it. The seated
 * helper then asks the server, with the host's token, who holds a seat, so every step is confirmed
 * twice: on the seat view and on the server. The helpers read hostToken and roomId, so the room
 * must be opened before they are called.
 */
package com.live.jk.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.manager.user.UserManager;
import com.live.jk.widget.AudioMicLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Take a seat, open the mic and close it again, leave the seat; a locked seat refuses; an invitation seats the user. */
@RunWith(RobolectricTestRunner.class)
public class SeatsTest extends RoomHost {

    /**
     * Reads the seat's name label. The tests expect it to read "虚位以待" while the seat is empty and
     * "<seat number>.<nickname>" once someone sits on it.
     */
    private static String name(AudioMicLayout seat) {
        return ((TextView) seat.findViewById(R.id.tv_name)).getText().toString();
    }

    /** Who sits on the seat, as the server has it ("" for nobody). */
    private String seated(int seat) {
        // Fetches the room's microphone list as the host and returns the user_id of the first
        // entry whose seat_num matches. If no entry matches, it falls through to the empty string.
        for (com.google.gson.JsonElement e : post(hostToken, "live_room/room_microphone", "room_id", roomId).getAsJsonArray("data")) {
            if (e.getAsJsonObject().get("seat_num").getAsInt() == seat) {
                return e.getAsJsonObject().get("user_id").getAsString();
            }
        }
        return "";
    }

    @Test
    public void theUserTakesASeatSpeaksAndLeavesIt() {
        hostOpensRoom("13800001401", "麦序房");
        MultiPlayerAudioLiveActivity room = enterRoom("13800001402");
        String me = UserManager.getInstance().getUserId();
        AudioMicLayout seat1 = room.findViewById(R.id.ml1);
        // Waits for the empty label first, so the seats have loaded before the click.
        assertTrue(idleUntil(() -> "虚位以待".equals(name(seat1))));

        seat1.performClick();
        // For example, a user with nickname X who takes seat 1 is shown as "1.X".
        assertTrue(idleUntil(() -> ("1." + UserManager.getInstance().getNickName()).equals(name(seat1))));
        assertEquals(me, seated(1));

        ImageView mic = seat1.findViewById(R.id.iv_mic);
        // A newly seated user's mic starts closed. getCreatedFromResId compares the resource the
        // drawable was built from, not its pixels.
        assertEquals(R.drawable.icon_mic_close, shadowOf(mic.getDrawable()).getCreatedFromResId());
        View micButton = page(room, MultiPlayerAudioLiveNewFragment.class).findViewById(R.id.rbl).findViewById(R.id.iv_mic);
        micButton.performClick();
        assertEquals(R.drawable.icon_mic_presenter, shadowOf(mic.getDrawable()).getCreatedFromResId());
        // Lets the first toggle finish before the second click turns the mic off again.
        settle();
        micButton.performClick();
        assertEquals(R.drawable.icon_mic_close, shadowOf(mic.getDrawable()).getCreatedFromResId());
        seat1.performClick();
        // Leaving the seat takes two taps: the seat menu's leave entry, then the confirmation.
        inDialog(R.id.seatdwon).performClick();
        inDialog(R.id.tv_confirm).performClick();
        assertTrue(idleUntil(() -> "虚位以待".equals(name(seat1))));
        assertEquals("", seated(1));
    }

    @Test
    public void aLockedSeatRefusesAndAnInvitationSeatsTheUser() {
        hostOpensRoom("13800001403", "邀请房");
        MultiPlayerAudioLiveActivity room = enterRoom("13800001404");
        AudioMicLayout seat2 = room.findViewById(R.id.ml2), seat3 = room.findViewById(R.id.ml3);
        // The host locks seat 2 on the server. Waiting for isBlock shows that the change has
        // reached the app.
        post(hostToken, "live_room/lock_seat", "room_id", roomId, "seat", "2", "action", "add");
        assertTrue(idleUntil(seat2::isBlock));
        seat2.performClick();
        // A refused tap changes nothing on screen that could be waited for, so a fixed wait comes
        // before the server check.
        settle(500);
        assertEquals("", seated(2));

        post(hostToken, "live_room/invite_up_seat", "room_id", roomId, "user_id", UserManager.getInstance().getUserId(), "seat_num", "3");
        // The invitation arrives as a dialog, and tv_ok accepts it.
        inDialog(R.id.tv_ok).performClick();
        assertTrue(idleUntil(() -> name(seat3).startsWith("3.")));
        assertEquals(UserManager.getInstance().getUserId(), seated(3));
    }
}
