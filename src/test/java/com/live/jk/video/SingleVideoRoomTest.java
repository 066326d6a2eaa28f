package com.live.jk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.fragment.SingleLiveOnlineFragment;
import com.live.jk.home.views.fragment.SinglePlayerLiveVideoFragment;
import com.live.jk.manager.user.UserManager;
import com.live.jk.smashEgg.views.SmashEggActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The single-host live video room: the user watches, opens the egg game from its entry, asks
 * the host for the mic, goes live on it once the host opens it, and looks at who is online. The
 * host acts on their own phone.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleVideoRoomTest extends OnVideo {

    @Test
    public void aViewerAsksForTheMicGoesLiveAndSeesWhoIsOnline() {
        String host = otherLogin("13900000261");
        String room = otherRoom(host, "单人视频", "video", "solo");
        mainScreen("13800000261");
        SinglePlayerLiveVideoActivity screen = joinRoom(room);
        assertEquals("单人视频", text(screen, R.id.tv_title_single_player_live_video));
        View video = page(screen, SinglePlayerLiveVideoFragment.class);
        assertEquals(View.VISIBLE, video.findViewById(R.id.ll_attention_personal).getVisibility());
        // the egg entry shows as the room's answer says (the game is open), and a tap opens the egg screen
        View egg = screen.findViewById(R.id.smash_egg);
        assertTrue(idleUntil(() -> egg.getVisibility() == View.VISIBLE));
        egg.performClick();
        assertEquals(SmashEggActivity.class.getName(), awaitStarted(10_000).getComponent().getClassName());

        // the viewer asks for the mic; once the host opens it, a tap goes live on it
        ImageView mic = video.findViewById(R.id.rbl).findViewById(R.id.iv_mic);
        assertEquals(View.VISIBLE, mic.getVisibility());
        mic.performClick();
        settle(500);
        post(host, "live_room/admin_microphone", "room_id", room, "user_id", UserManager.getInstance().getUserId(), "type", "open");
        assertTrue(idleUntil(() -> shadowOf(mic.getDrawable()).getCreatedFromResId() == R.drawable.icon_mic_close));
        mic.performClick();
        assertEquals(R.drawable.icon_mic_open, shadowOf(mic.getDrawable()).getCreatedFromResId());

        // the online page lists the host and the viewer
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        assertEquals("在线", text(screen, R.id.tv_title_single_player_live_video));
        RecyclerView online = page(screen, SingleLiveOnlineFragment.class).findViewById(R.id.online_list);
        assertTrue(idleUntil(() -> online.getAdapter().getItemCount() == 2));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
