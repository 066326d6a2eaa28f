/*
 * Tests the room's chat under Robolectric: a message posted before entering, a typed message, a
 * seat emoji, and the private-message drawer. Screens are searched by text through shows, which
 * draws a frame first so list rows have views. Pages of the room come from RoomHost.page by
 * fragment class, and dialog views from inDialog. A typed message must appear both on the live
 * page's chat list and on the chat fragment's list.
 */
package com.live.jk.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioChatFragment;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.manager.user.UserManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The public screen shows earlier messages and what is sent (not an empty line), the seat emoji, the private-message drawer. */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest extends RoomHost {

    /** Whether the screen shows the text once a frame has been drawn (lists lay out their rows in a frame). */
    private static boolean shows(View screen, String text) {
        // Without the frame, rows added since the last layout have no views and the search would
        // miss them; FIND_VIEWS_WITH_TEXT matches any text containing the string, ignoring case.
        frame();
        ArrayList<View> found = new ArrayList<>();
        screen.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void whatIsSentShowsOnThePublicScreenAndASeatEmojiToo() {
        hostOpensRoom("13800001601", "聊天房");
        // Posted before the user enters, so it must come from the room's earlier messages.
        post(hostToken, "live_room/send_msg", "room_id", roomId, "msg", "欢迎来聊");
        MultiPlayerAudioLiveActivity room = enterRoom("13800001602");
        View page = page(room, MultiPlayerAudioLiveNewFragment.class), bottom = page.findViewById(R.id.rbl);
        RecyclerView screen = page.findViewById(R.id.chat_list);
        assertTrue(idleUntil(() -> shows(screen, "欢迎来聊")));
        bottom.findViewById(R.id.ll_msg).performClick();
        View bar = page.findViewById(R.id.msg_send);
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.findViewById(R.id.tv_msg_send).performClick();
        // Sending an empty input is refused with a toast.
        assertEquals("请添加内容后再发送", ShadowToast.getTextOfLatestToast());
        ((TextView) bar.findViewById(R.id.et_input)).setText("大家好");
        bar.findViewById(R.id.tv_msg_send).performClick();
        assertTrue(idleUntil(() -> shows(screen, "大家好")));
        // The same line also shows in the chat fragment's list.
        assertTrue(shows(page(room, MultiPlayerAudioChatFragment.class).findViewById(R.id.chat_list), "大家好"));

        // After ml1 is clicked, the interaction button at the bottom is waited for until it shows.
        room.findViewById(R.id.ml1).performClick();
        View emoji = bottom.findViewById(R.id.iv_interaction);
        assertTrue(idleUntil(() -> emoji.getVisibility() == View.VISIBLE));
        emoji.performClick();
        RecyclerView faces = (RecyclerView) inDialog(R.id.rv_gift);
        // Row 0 of the list in the dialog sends its face; the public screen then shows an
        // interaction line with the user's nickname.
        row(faces, 0).performClick();
        assertTrue(idleUntil(() -> shows(screen, "互动: " + UserManager.getInstance().getNickName() + " 发送了比心")));
    }

    @Test
    public void theDrawerListsPrivateMessagesAndOpensTheSession() {
        hostOpensRoom("13800001603", "私信房");
        MultiPlayerAudioLiveActivity room = enterRoom("13800001604");
        // The host sends the app's user a private message after the user has entered.
        post(hostToken, "live_send_msg/send_msg", "user_id", UserManager.getInstance().getUserId(), "content", "来麦上聊");
        page(room, MultiPlayerAudioLiveNewFragment.class).findViewById(R.id.rbl).findViewById(R.id.iv_msg).performClick();
        RecyclerView sessions = (RecyclerView) inDialog(R.id.rv_message_main);
        // The host's session is expected at row 3 of the drawer's list; row waits until the list
        // has laid it out.
        View session = row(sessions, 3);
        assertTrue(shows(session, "来麦上聊"));
        session.performClick();
        Intent chat = awaitStarted(5000);
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the host's id in the 0x001 extra.
        assertEquals(hostId, chat.getStringExtra("0x001"));
    }
}
