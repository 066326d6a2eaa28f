/*
 * Checks the home tab's "+" button end to end. The first press opens CreateRoomActivity, which
 * refuses an empty room name with a toast and starts nothing. A password typed before switching to
 * an open room must not make the room locked, and another account confirms this from the server's
 * room detail. A later press, made while still in that room, asks to leave it and then reopens the
 * same room rather than creating a new one.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.room.RoomBaseNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home tab's "+" opens room creation the first time, and my own room after that. */
@RunWith(RobolectricTestRunner.class)
public class CreateRoomTest extends OnHome {

    @Test
    public void thePlusCreatesMyRoomThenReopensIt() {
        MainActivity main = mainScreen("13800000121");
        main.findViewById(R.id.iv_add_home_main).performClick();
        CreateRoomActivity create = open(awaitStarted(10_000));
        TextView name = create.findViewById(R.id.et_name_create_room);
        create.findViewById(R.id.bt_create_room).performClick();
        assertEquals("请填写房间名称", ShadowToast.getTextOfLatestToast());
        // The refused create must not start any activity, so the next started intent is null.
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idle();

        name.setText("我的小屋");
        ((TextView) create.findViewById(R.id.et_notice_create_room)).setText("欢迎来玩");
        // a password typed, then the room switched to open: it is created open
        ((TextView) create.findViewById(R.id.edt_pwd)).setText("8888");
        // The open option is chosen after the password is typed, which is the case checked here:
        // room_auth_flg must come back "N".
        create.findViewById(R.id.rb_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        create.findViewById(R.id.bt_create_room).performClick();
        String room = roomStarted();
        // A successful create finishes the creation screen once the room has started.
        assertTrue(create.isFinishing());
        // The room is read through a separate account's login, so the check relies on server state
        // and not on this client's cache.
        String held = post("live_room/room_detail", otherLogin("13900000121"), "room_id=" + room);
        assertEquals("我的小屋", field(held, "room_name"));
        assertEquals("N", field(held, "room_auth_flg"));

        // back on the home tab, while still in the room: "+" asks to leave it, then reopens my room
        main.findViewById(R.id.iv_add_home_main).performClick();
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("是否退出当前房间?", ((TextView) leave.findViewById(R.id.tv_content)).getText().toString());
        leave.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmed leave ends in my existing room being started again, with the same room id
        // as the one created above.
        assertEquals(room, roomStarted());
    }
}
