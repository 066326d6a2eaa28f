/*
 * Drives the room-details screen under Robolectric for an owner and an audience member. roomInfo
 * rebuilds the launch Intent from the room that the inherited setup has entered. The owner test
 * makes one joined user an admin and blacklists another through the search page, then checks that
 * the title button leads to settings. The admin and blacklist pages reuse one layout, so the same
 * id can occur twice; shown and searchAndTap therefore pick views by visibility. The audience test
 * checks that the same title button starts nothing.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.activity.RoomNewSettingsActivity;
import com.live.jk.im.RoomRole;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The room's details page; the owner makes a user an admin and puts another on the room's blacklist. */
@RunWith(RobolectricTestRunner.class)
public class RoomDetailTest extends InRoom {

    /** The Intent the room's settings menu builds for "room info" (MultiPlayerAudioLiveNewFragment.clickSetting). */
    private Intent roomInfo(RoomRole role) {
        // Reads the inherited entered room and detail, so it is valid only after enterOwnRoom has
        // run. The role extra is the only part the two tests change.
        Intent i = new Intent(main, RoomDetailActivity.class);
        i.putExtra("0x032", entered.getRoom_detail().getRoom_name());
        i.putExtra("0x033", "在线 " + entered.getRoom_detail().getRoom_online_count());
        i.putExtra("0x034", entered.getRoom_detail().getRoom_cover());
        i.putExtra("0x035", entered.getRoom_detail().getUser_id());
        i.putExtra("0x036", entered.getRoom_detail().getUser_avatar());
        i.putExtra("0x037", entered.getRoom_host_user().getUser_nickname());
        i.putExtra("0x038", role);
        i.putExtra("0x1112", detail);
        i.putExtra("room_type", 112234);
        return i;
    }

    /** The view with this id on the page now shown (the admin and blacklist pages share a layout). */
    private static View shown(RoomDetailActivity screen, int id) {
        // Runs pending main-looper work first, so a page that was just switched in is laid out and
        // counts as shown.
        shadowOf(Looper.getMainLooper()).idle();
        ArrayList<View> all = new ArrayList<>();
        // Collects the touchable views under the page container. The first view with the id that
        // is actually visible wins, so a hidden copy on the other page is skipped.
        screen.findViewById(R.id.fl_room_detail).addTouchables(all);
        for (View v : all) {
            if (v.getId() == id && v.isShown()) {
                return v;
            }
        }
        // getResourceEntryName turns the numeric id into its resource name, so the failure message
        // names the missing view.
        throw new AssertionError("not shown: " + screen.getResources().getResourceEntryName(id));
    }

    /** Types the word in the page's search box and presses enter, taps the found row's action and waits for it to turn into undo. */
    private static void searchAndTap(RoomDetailActivity screen, String word, String undo) {
        EditText input = (EditText) shown(screen, R.id.edtInput);
        input.setText(word);
        // Sends a full key press, down and then up.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Looks up the result list through the input's parent, so it comes from the same page as
        // the visible search box and not from the whole screen.
        RecyclerView list = ((View) input.getParent()).findViewById(R.id.admin_list);
        // Exactly one row is expected, since each search word names a single user who joined the
        // room.
        assertTrue(idleUntil(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.tv_opt_name).performClick();
        // The row's action text must turn into the undo label, for example "取消管理" after making the
        // user an admin. This shows the change has taken effect on that row.
        assertTrue(idleUntil(() -> undo.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_opt_name)).getText().toString())));
    }

    /**
     * Counts the adapter's items rather than the laid-out children, so rows that have not been
     * drawn still count.
     */
    private static int rows(RoomDetailActivity screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        return rv.getAdapter().getItemCount();
    }

    @Test
    public void theOwnerAddsAnAdminAndBlacklistsAUser() {
        enterOwnRoom("13800001801", "管理测试房");
        // Two more users log in and enter the owner's room, which gives the owner people to find
        // and act on.
        otherEnters(otherLogin("13800001802"));
        otherEnters(otherLogin("13800001803"));
        RoomDetailActivity screen = open(roomInfo(RoomRole.ROOM_OWNER));
        assertEquals("管理测试房", ((TextView) screen.findViewById(R.id.tv_room_name_room_detail)).getText().toString());

        screen.findViewById(R.id.iv_manager_add_room_detail).performClick();
        searchAndTap(screen, "用户1802", "取消管理");
        // Each page has its own cancel button, so shown picks the visible one to leave the search
        // page.
        shown(screen, R.id.txtCancel).performClick();
        // Back on the details page, the admin list holds the one user just added.
        assertTrue(idleUntil(() -> rows(screen, R.id.rv_manager_room_detail) == 1));

        screen.findViewById(R.id.iv_black_add_room_detail).performClick();
        searchAndTap(screen, "用户1803", "移出黑名单");
        shown(screen, R.id.txtCancel).performClick();
        assertTrue(idleUntil(() -> rows(screen, R.id.rv_black_room_detail) == 1));

        assertEquals("房间详情", ((TextView) screen.findViewById(R.id.tv_title_default_title)).getText().toString());
        assertEquals("设置", ((TextView) screen.findViewById(R.id.title_right)).getText().toString());
        screen.findViewById(R.id.title_right).performClick();
        // The title's right button must have started the settings screen.
        assertEquals(RoomNewSettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void anAudienceMemberMayNotOpenTheSettings() {
        enterOwnRoom("13800001804", "观众房");
        // Same kind of room, but the details screen is opened with the audience role.
        RoomDetailActivity screen = open(roomInfo(RoomRole.ROOM_AUDIENCE));
        screen.findViewById(R.id.title_right).performClick();
        // No activity is started, so the settings button does nothing for an audience member.
        assertEquals(null, nextStarted());
    }
}
