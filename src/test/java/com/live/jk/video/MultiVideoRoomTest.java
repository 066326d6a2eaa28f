package com.live.jk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.BlindDateRoomActivity;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * The multi-player video room opens from a room entry (for a result, as the entry asks) and
 * shows its seats;
 * the blind-date room, which nothing opens yet, shows the room it is given as a room entry gives it.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiVideoRoomTest extends OnVideo {

    @Test
    public void theMultiVideoRoomOpensFromARoomEntryAndTheBlindDateRoomShowsItsRoom() {
        String host = otherLogin("13900000271");
        String room = otherRoom(host, "多人视频", "video", "multi");
        MainActivity main = mainScreen("13800000271");
        RoomBaseNew.getInstance().joinRoom(room);
        assertTrue(idleUntil(() -> RoomBaseNew.getInstance().getenterRoomResponse() != null));
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MultiPlayerLiveVideoActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(295, started.requestCode);
        MultiPlayerLiveVideoActivity video = open(started.intent);
        assertEquals(room, RoomBaseNew.getInstance().getRoomId());
        // the room's four seats; tapping the first puts the user's own camera preview on it
        View seat = video.findViewById(R.id.bl_0_multi_player_live_video);
        assertTrue(video.findViewById(R.id.bl_3_multi_player_live_video).isShown());
        seat.performClick();
        assertEquals(View.GONE, seat.findViewById(R.id.ll_empty_multi_broadcaster).getVisibility());

        BlindDateRoomActivity blindDate = open(new Intent(RuntimeEnvironment.getApplication(), BlindDateRoomActivity.class)
                .putExtra("0x025", RoomBaseNew.getInstance().getenterRoomResponse()));
        assertEquals("多人视频", ((TextView) blindDate.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("房间2人,  礼物0", ((TextView) blindDate.findViewById(R.id.tv_room_online)).getText().toString());
        assertEquals(View.VISIBLE, blindDate.findViewById(R.id.tv_collection).getVisibility());
    }
}
