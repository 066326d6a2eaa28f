/*
 * Checks the party tab's collection page and quick match against rooms that other users set up
 * over HTTP. One room has seats 1 to 6 locked and a guest on seat 7, which leaves seat 8 open;
 * another room has seats 1 to 8 locked; only the first room is collected. The test reads the
 * collected room's card, starts the match, waits for its result dialog and follows it into the
 * room, where the user must sit on the open seat. Looper time is moved on by hand, so every wait
 * polls with idleUntil.
 */
package com.live.jk.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.home.views.activity.MoreJoinChatActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.HomeRoomResponse;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** The party tab's collection page lists the rooms the user collected; its quick match finds a room with a free seat and seats the user there. */
@RunWith(RobolectricTestRunner.class)
public class PartyMatchTest extends OnHome {

    /** The room's owner locks its seats from 1 to last. */
    private static void lock(String owner, String room, int last) {
        // Each seat takes its own request: last 6 locks seats 1, 2, … 6, and last 0 locks none.
        for (int seat = 1; seat <= last; seat++) {
            post("live_room/lock_seat", owner, "room_id=" + room + "&seat=" + seat + "&action=add");
        }
    }

    @Test
    public void theCollectionPageListsCollectedRoomsAndQuickMatchSeatsTheUserOnTheFreeSeat() {
        String room = otherRoom("13900000101", "派对房");
        lock(otherLogin("13900000101"), room, 6);
        post("live_room/up_seat", otherLogin("13900000103"), "room_id=" + room);  // a guest on seat 7
        String full = otherRoom("13900000102", "满座房");
        // With seats 1 to 8 locked, quick match has to pass over this room and pick the one with
        // seat 8 open.
        lock(otherLogin("13900000102"), full, 8);
        // The collection is made over HTTP for the same phone number that logs in next, so the app
        // finds it when the tab loads.
        post("live_user/collection", otherLogin("13800000101"), "dataid=" + room);
        MainActivity main = mainScreen("13800000101");
        main.findViewById(R.id.rl_party_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView line = main.findViewById(R.id.more_party_join_text);
        // This label shows that the party tab has loaded before its tabs are used.
        assertTrue(idleUntil(() -> line.getText().toString().equals("有空位的房间")));

        View tabs = main.findViewById(R.id.indicator_broadcaster);
        click(tabs, "收藏");
        ViewPager pages = ((View) tabs.getParent()).findViewById(R.id.vp_broadcaster_main);
        settle();
        // The pager's adapter is asked for its page-0 fragment, which gives access to that page's
        // list.
        RecyclerView collected = ((Fragment) pages.getAdapter().instantiateItem(pages, 0)).getView().findViewById(R.id.rv_home_child);
        assertEquals(0, rowOf(collected, (HomeRoomResponse r) -> r.getRoom_id().equals(room)));
        // There is only one row, because the full room was never collected.
        assertEquals(1, collected.getAdapter().getItemCount());
        // the card's seats show the host, then the one seated guest, then the "more" icon
        RecyclerView seats = collected.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.friend_recycle);
        boolean[] more = new boolean[3];
        for (int i = 0; i < more.length; i++) {
            // Scrolling to row i and then letting 100 ms of looper time pass lays the row out, so
            // its view holder exists. A missing drawable counts as not being the "more" icon.
            seats.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Drawable d = ((ImageView) seats.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.friend_seat_avatar)).getDrawable();
            more[i] = d != null && shadowOf(d).getCreatedFromResId() == R.mipmap.home_friend_more_icon;
        }
        assertArrayEquals(new boolean[]{false, false, true}, more);

        main.findViewById(R.id.join_we_party_btn).performClick();
        MoreJoinChatActivity matching = open(awaitStarted(10_000));
        // the match animation plays to its end, then the match is shown
        assertTrue(idleUntil(() -> {
            // Each poll moves the clock on by 100 ms so that the match animation can advance.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.start_join_more_btn) != null;
        }));
        assertEquals("你们真是天生一对", ((TextView) matching.findViewById(R.id.party_pipei_txt)).getText().toString());
        Dialog match = ShadowDialog.getLatestDialog();
        match.findViewById(R.id.start_join_more_btn).performClick();
        assertTrue(matching.isFinishing());
        Intent entered = awaitStarted(10_000);
        // The started Intent carries the room it enters, and that must be the room with a free
        // seat rather than the full one.
        assertEquals(room, ((EnterRoomResponse) entered.getSerializableExtra("0x025")).getRoom_detail().getRoom_id());
        // the room screen can animate without end, so frames come as the clock moves on
        ShadowChoreographer.setPaused(true);
        TextView seat8 = open(entered).findViewById(R.id.ml8).findViewById(R.id.tv_name);
        // Seat 8 is the only seat neither locked nor taken, so its label reads "8." followed by
        // the user's own nickname.
        assertTrue(idleUntil(() -> seat8.getText().toString().equals("8." + UserManager.getInstance().getNickName())));
    }
}
