/*
 * Checks that following a user puts their room, and not a stranger's, on the friends' rooms page.
 * Two other users open audio rooms over HTTP, and the phone user follows one of them through the
 * app's API client. The test then opens the page from the home strip and joins its one room,
 * reading the strip only after the follow's success callback has fired.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.views.activity.HomeFriendActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.net.ApiFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The friends' rooms page, opened from the home tab's friend strip, lists the rooms of those I follow. */
@RunWith(RobolectricTestRunner.class)
public class FriendRoomsTest extends OnHome {

    @Test
    public void theFriendsPageListsTheRoomsOfThoseIFollowAndATapJoinsOne() {
        String friend = otherLogin("13900000111");
        String friendRoom = field(post("live_room/create_room", friend, "room_name=好友房&room_label=1&room_cover=c.png"
                + "&room_category=audio&room_type=multi"), "room_id");
        // This room's owner is never followed, so the page's count of 1 shows that it is left out.
        otherRoom("13900000112", "路人房");
        MainActivity main = mainScreen("13800000111");
        boolean[] followed = new boolean[1];
        // The follow needs a user id, so the friend's id is read from getUserInfo with their
        // token. The one-slot array lets the callback report completion to the waiting lambda.
        ApiFactory.getInstance().attention(field(post("getUserInfo", friend, ""), "user_id"), new BaseObserver() {
            @Override
            protected void success() {
                followed[0] = true;
            }
        });
        assertTrue(idleUntil(() -> followed[0]));

        RecyclerView strip = main.findViewById(R.id.recycle_friend);
        idleUntil(() -> strip.getAdapter() != null && strip.getAdapter().getItemCount() == 3);
        tapRow(strip, 2);  // after the two rooms: "all"
        HomeFriendActivity friends = open(awaitStarted(10_000));
        RecyclerView rooms = friends.findViewById(R.id.home_friend_recycle);
        tapRow(rooms, 0);
        assertEquals(1, rooms.getAdapter().getItemCount());
        assertEquals("好友房", ((TextView) rooms.getChildAt(0).findViewById(R.id.friend_name)).getText().toString());
        assertEquals(friendRoom, roomStarted());
    }
}
