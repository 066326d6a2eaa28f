package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.EventBusUtil;
import unnamed.MessageEvent;

/** J09: the home tab lists the rooms and users the server has; tapping a room joins it. */
@RunWith(RobolectricTestRunner.class)
public class J09HomeRoomListTest extends OnHome {

    @Test
    public void theStripRowOfTheMinimisedRoomReentersItWithoutAsking() {
        String room = otherRoom("13900000092", "夜聊");
        MainActivity main = mainScreen("13800000092");
        RecyclerView strip = main.findViewById(R.id.recycle_friend);
        tapRow(strip, 0);
        assertEquals(room, roomStarted());
        // the room screen minimises as its back key does: it posts its room and marks it minimised
        MessageEvent minimised = new MessageEvent(111131);
        minimised.setData(RoomBaseNew.getInstance().getenterRoomResponse());
        EventBusUtil.post(minimised);
        RoomBaseNew.getInstance().setMinimize(true);
        Dialog before = ShadowDialog.getLatestDialog();
        tapRow(strip, 0);
        assertEquals(room, roomStarted());
        assertSame(before, ShadowDialog.getLatestDialog());
    }
}
