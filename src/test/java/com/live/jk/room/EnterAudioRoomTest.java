/*
 * Follows a guest through a multi-player audio room: the host account opens the room through
 * RoomHost, the app's user enters through the app, and the server's room detail is read to check
 * the online count. A third account entering by a direct post checks that the room info updates
 * live. The collect state is checked on screen and on the server, and it is cancelled from the
 * menu popup before leaving.
 */
package com.live.jk.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.room.service.RoomVoiceService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Enter a multi-player audio room (its voice service bound), see another user come in, collect it, cancel that from the menu, leave it. */
@RunWith(RobolectricTestRunner.class)
public class EnterAudioRoomTest extends RoomHost {

    /**
     * Reads the online count from the host's view of the room detail; the host itself is not
     * counted, since one entrant gives 1.
     */
    private int online() {
        return post(hostToken, "live_room/room_detail", "room_id", roomId).getAsJsonObject("data")
                .getAsJsonObject("room").get("room_online_count").getAsInt();
    }

    @Test
    public void theUserEntersTheRoomCollectsItAndLeaves() {
        hostOpensRoom("13800001301", "夜聊小屋");
        MultiPlayerAudioLiveActivity room = enterRoom("13800001302");
        TextView title = room.findViewById(R.id.multiAudioRoomTitle);
        assertTrue(idleUntil(() -> "夜聊小屋".equals(title.getText().toString())));
        // The room info shows count, id and gift total: one person and no gifts right after
        // entering.
        assertEquals("房间1人 ID:" + roomId + " 礼物0", ((TextView) room.findViewById(R.id.room_info)).getText().toString());
        assertEquals(1, online());
        // Entering both starts the voice service and binds it once; the binding goes through
        // because RoomHost sets robolectric.bindRealServices.
        assertEquals(RoomVoiceService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
        post(signIn("13800001303"), "live_room/enter_room", "room_id", roomId);
        TextView info = room.findViewById(R.id.room_info);
        // The third account's entry by post raises the count on screen to 2 without the app
        // acting.
        assertTrue(idleUntil(() -> info.getText().toString().startsWith("房间2人 ")));

        View collect = room.findViewById(R.id.tv_collection);
        collect.performClick();
        // The collect button hides once collected, and the server then reports is_collection as 1
        // for the app's user.
        assertTrue(idleUntil(() -> collect.getVisibility() == View.GONE));
        String token = UserManager.getInstance().getToken();
        assertEquals("1", post(token, "live_room/room_detail", "room_id", roomId).getAsJsonObject("data")
                .getAsJsonObject("room").get("is_collection").getAsString());

        room.findViewById(R.id.iv_menu).performClick();
        // The menu shows cancel collection while the room is collected; clicking it turns the
        // entry invisible.
        View cancel = popup().findViewById(R.id.cancel_collection);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        assertEquals(View.INVISIBLE, cancel.getVisibility());
        popup().findViewById(R.id.room_exit).performClick();
        assertTrue(idleUntil(room::isFinishing));
        // The app's user has left: 2 drops back to 1, the third account remaining.
        assertEquals(1, online());
    }
}
