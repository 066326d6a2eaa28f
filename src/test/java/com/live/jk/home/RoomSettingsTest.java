/*
 * Walks the owner through the room settings and the notice editor, then closes the room. settings
 * rebuilds the Intent the room screen sends. The test renames the room, picks the second
 * background and sets the welcome text, then checks the open room's title and, via refreshDetail,
 * the server's detail. The notice is saved and read back the same way. Closing goes through a
 * confirmation dialog to a summary screen, whose back-home button returns to main; after that the
 * room list comes back empty.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.CloseRoomActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomNewSettingsActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The owner changes the room's settings (the open room shows them) and notice, then closes the room. */
@RunWith(RobolectricTestRunner.class)
public class RoomSettingsTest extends InRoom {

    /** The Intent the room builds for "room settings" once it has the room's detail (MultiPlayerAudioLiveNewFragment.getRoomDetail). */
    private Intent settings() {
        // Reads the inherited detail and entered room, so it is valid only after enterOwnRoom.
        // Cover, background and label carry the room's current values.
        Intent i = new Intent(main, RoomNewSettingsActivity.class);
        i.putExtra("0x1112", detail);
        i.putExtra("room_type", 112234);
        i.putExtra("room_finsh_setting", "finish");
        i.putExtra("room_default_cover", entered.getRoom_detail().getRoom_cover());
        i.putExtra("room_background", entered.getRoom_detail().getRoom_background());
        i.putExtra("room_lable_id", entered.getRoom_detail().getRoom_label());
        return i;
    }

    @Test
    public void theOwnerRenamesTheRoomSetsItsNoticeAndClosesIt() throws Exception {
        enterOwnRoom("13800001901", "旧房名");
        // the room screen can animate without end, so frames come as the clock moves on
        ShadowChoreographer.setPaused(true);
        // The room screen is opened first and its title view is kept, so the rename can later be
        // seen arriving there.
        TextView title = ((MultiPlayerAudioLiveActivity) open(roomIntent)).findViewById(R.id.multiAudioRoomTitle);
        RoomNewSettingsActivity screen = open(settings());
        assertEquals("房间设置", ((TextView) screen.findViewById(R.id.tv_title_default_title)).getText().toString());
        assertEquals("保存", ((TextView) screen.findViewById(R.id.title_right)).getText().toString());
        EditText name = screen.findViewById(R.id.et_name_create_room);
        assertEquals("旧房名", name.getText().toString());
        RecyclerView backgrounds = screen.findViewById(R.id.rv_background);
        // The server offers two backgrounds; the second is picked below.
        assertTrue(idleUntil(() -> backgrounds.getChildCount() == 2));

        // A name of only a space is refused with a toast, and nothing is saved.
        name.setText(" ");
        screen.findViewById(R.id.title_right).performClick();
        assertEquals("请先填写房间名称", ShadowToast.getTextOfLatestToast());

        name.setText("新房名");
        ((EditText) screen.findViewById(R.id.et_notice_create_room)).setText("欢迎来玩");
        backgrounds.getChildAt(1).performClick();
        screen.findViewById(R.id.title_right).performClick();
        // Saving happens asynchronously, so the test waits up to 10 seconds for the next started
        // activity.
        Intent back = awaitStarted(10_000);
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), back.getComponent().getClassName());
        // the room screen already open takes it
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        assertTrue(idleUntil(() -> "新房名".equals(title.getText().toString())));
        refreshDetail();
        assertEquals("新房名", detail.getRoom().getRoom_name());
        // The second background is stored on the server as files + "bg/2.png".
        assertEquals(files + "bg/2.png", detail.getRoom().getRoom_background());
        assertEquals("欢迎来玩", detail.getRoom().getRoom_welcome_word());

        Intent notice = new Intent(main, RoomAnnouncementSettingActivity.class);
        notice.putExtra("0x1111", detail.getRoom().getRoom_notice_word());
        notice.putExtra("room_id", roomId);
        notice.putExtra("room_type", 112234);
        RoomAnnouncementSettingActivity noticeScreen = open(notice);
        assertEquals("房间公告", ((TextView) noticeScreen.findViewById(R.id.tv_title_default_title)).getText().toString());
        assertEquals("保存", ((TextView) noticeScreen.findViewById(R.id.title_right)).getText().toString());
        ((EditText) noticeScreen.findViewById(R.id.et_title)).setText("今晚八点唱歌");
        // The counter shows characters typed against the limit: the six-character notice gives
        // 6/120.
        assertEquals("6/120", ((TextView) noticeScreen.findViewById(R.id.tv_title_input_hint)).getText().toString());
        noticeScreen.findViewById(R.id.title_right).performClick();
        // A successful save closes the notice screen.
        assertTrue(idleUntil(noticeScreen::isFinishing));
        refreshDetail();
        assertEquals("今晚八点唱歌", detail.getRoom().getRoom_notice_word());

        // Reopened with the detail refreshed above, so the screen starts from the saved values.
        screen = open(settings());
        screen.findViewById(R.id.btn_close_room).performClick();
        // Idling lets the confirmation dialog show before it is fetched as the latest dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_confirm).performClick();
        Intent closed = awaitStarted(10_000);
        assertEquals(CloseRoomActivity.class.getName(), closed.getComponent().getClassName());
        CloseRoomActivity summary = open(closed);
        // No other user entered this room, so the summary counts one watcher.
        assertEquals("1", ((TextView) summary.findViewById(R.id.watchNum)).getText().toString());
        summary.findViewById(R.id.backHome).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With the room closed, the server's first room-list page returns an empty data array.
        assertTrue(post("index/room_list", UserManager.getInstance().getToken(), "page=1").contains("\"data\":[]"));
    }
}
