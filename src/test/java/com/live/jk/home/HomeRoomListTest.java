package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.live.jk.home.entity.PlatFormUserBean;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.response.HomeRoomResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBusUtil;
import unnamed.MessageEvent;

/** The home tab lists the rooms and users the server has; tapping a room joins it. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoomListTest extends OnHome {

    @Test
    public void theHomeTabListsTheServersRoomsAndUsersAndATapJoinsARoom() {
        String room = otherRoom("13900000091", "周末电台");
        MainActivity main = mainScreen("13800000091");

        View banners = main.findViewById(R.id.ll_tobar);
        assertTrue(idleUntil(() -> banners.getVisibility() == View.VISIBLE));
        RecyclerView users = main.findViewById(R.id.home_happy);
        assertTrue(rowOf(users, (PlatFormUserBean u) -> u.getUser_nickname().equals("用户0091")) >= 0);

        RecyclerView forYou = main.findViewById(R.id.home_for_you);
        tapRow(forYou, rowOf(forYou, (HomeRoomResponse r) -> r.getRoom_id().equals(room)));
        assertEquals("周末电台", ((TextView) forYou.getChildAt(0).findViewById(R.id.room_for_you_name)).getText().toString());
        assertEquals(room, roomStarted());
        assertEquals(room, RoomBaseNew.getInstance().getRoomId());
    }

    /** Back on the home tab with the room minimised, its row on the friend strip leads back in without asking to leave it. */
    @Test
    public void theStripRowOfTheMinimisedRoomReentersItWithoutAsking() {
        String room = otherRoom("13900000092", "夜聊");
        MainActivity main = mainScreen("13800000092");
        RecyclerView strip = main.findViewById(R.id.recycle_friend);
        int row = rowOf(strip, (PersonRoomRecommendResponse r) -> String.valueOf(r.getRoom_id()).equals(room));
        tapRow(strip, row);
        assertEquals(room, roomStarted());
        // the room screen minimises as its back key does: it posts its room and marks it minimised
        MessageEvent minimised = new MessageEvent(111131);
        minimised.setData(RoomBaseNew.getInstance().getenterRoomResponse());
        EventBusUtil.post(minimised);
        RoomBaseNew.getInstance().setMinimize(true);
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(strip, row);
        assertEquals(room, roomStarted());
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
