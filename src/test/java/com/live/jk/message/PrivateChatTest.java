/*
 * Drives one private chat end to end under Robolectric. A second user posts a greeting, and the
 * signed-in user opens that session from the message tab. The user then sends text with an emoji,
 * a gallery picture and a gift. Each step clicks real views, then polls an adapter with idleUntil
 * until the expected row count appears, so the checks run in order against one growing chat list.
 * The gift steps read the balance left in the gift panel after paying out of the 1000 coin
 * credited at the start.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.net.response.MessageSessionResponse;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChatMessageAdapter;
import unnamed.GiftDialog;

/** A private chat, opened from the message tab: text with emoji, a picture, a gift. */
@RunWith(RobolectricTestRunner.class)
public class PrivateChatTest extends SignedIn {

    /** The text of the chat's row at the position, from the other side or from me. */
    private static String row(RecyclerView rows, int position) {
        // findViewByPosition returns only rows that are laid out, so callers wait for the adapter
        // count before reading a position.
        View row = rows.getLayoutManager().findViewByPosition(position);
        // A row from the other side has tv_content_session_other. When that lookup yields null,
        // the row is taken to be mine and the me-side text is read instead.
        TextView text = row.findViewById(R.id.tv_content_session_other);
        return (text != null ? text : (TextView) row.findViewById(R.id.tv_content_session_me)).getText().toString();
    }

    @Test
    public void textEmojiPictureAndGiftReachTheChat() {
        signIn("13800003301");
        // The rose sent later is paid from this credit: the 1000 less its price leaves the 990
        // checked in the gift panel.
        credit(UserManager.getInstance().getToken(), 1000);
        Other xiaomei = new Other("13800003302");
        xiaomei.post("live_send_msg/send_msg", "user_id=" + me + "&content=你好呀");

        main.findViewById(R.id.rl_message_main).performClick();
        pass(1000);
        RecyclerView sessions = main.findViewById(R.id.rv_message_main);
        // Once the greeting has arrived the session list holds three items, and the tap goes to
        // position 2, where this chat is expected to sit.
        assertTrue(idleUntil(() -> sessions.getAdapter().getItemCount() == 3));
        sessions.getLayoutManager().findViewByPosition(2).findViewById(R.id.content).performClick();
        Intent chat = nextStarted();
        // open builds the chat screen from the intent that the session click started, as the
        // system would.
        MessageSessionActivity screen = open(chat);
        RecyclerView rows = screen.findViewById(R.id.rv_message_session);
        // At first the chat holds only the greeting, so the count is 1 and row 0 holds its text.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals("你好呀", row(rows, 0));

        EditText input = screen.findViewById(R.id.et_input_message_session);
        // A send with the box still empty is refused with a toast and adds no row.
        screen.findViewById(R.id.tv_send_message_session).performClick();
        assertEquals("请添加消息内容", ShadowToast.getTextOfLatestToast());
        // Drains the main looper so the toast's pending work finishes before typing starts.
        shadowOf(Looper.getMainLooper()).idle();
        input.append("在的");
        screen.findViewById(R.id.iv_face_message_session).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The emoji is picked by its text inside the face panel's groups. It is appended after the
        // typed text as its bracketed code, giving "在的[微笑]".
        click(screen.findViewById(R.id.more_groups), "[微笑]");
        assertEquals("在的[微笑]", input.getText().toString());
        screen.findViewById(R.id.tv_send_message_session).performClick();
        // The sent text becomes the second row, and the input box is cleared after the send.
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2));
        assertEquals("在的[微笑]", row(rows, 1));
        assertEquals("", input.getText().toString());

        // a picture: the gallery opens, the user picks one, it is uploaded and sent as its address
        screen.findViewById(R.id.img_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.img_send_img).performClick();
        // Only the class prefix of the gallery activity is checked, not which of its screens
        // started.
        assertTrue(nextStarted().getComponent().getClassName().startsWith("com.luck.picture.lib."));
        LocalMedia picked = new LocalMedia();
        picked.setPath("/sdcard/DCIM/cat.jpg");
        picked.setMimeType("image/jpeg");
        // The gallery's answer goes straight to the screen's onResult callback rather than through
        // an activity result.
        screen.onResult(Collections.singletonList(picked));
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 3));
        // The third item is read from the adapter's data, not its view. This checks its type and
        // that its content, the uploaded address, still ends with the picked file's name.
        MessageSessionResponse sent = ((ChatMessageAdapter) rows.getAdapter()).getItem(2);
        assertEquals("image", sent.getType());
        assertTrue(sent.getContent().endsWith("/cat.jpg"));

        // a gift from the gift panel: paid from the balance, shown in the chat
        screen.findViewById(R.id.iv_gift_message_session).performClick();
        // pass lets the gift panel show before it is looked up by its fragment tag.
        pass(500);
        GiftDialog gifts = (GiftDialog) screen.getSupportFragmentManager().findFragmentByTag("gift_dialog");
        RecyclerView grid = gifts.getView().findViewById(R.id.rv_gift);
        assertTrue(idleUntil(() -> grid.getChildCount() > 0));
        // The grid's second cell is the gift that the later row names as 玫瑰.
        grid.getChildAt(1).performClick();
        gifts.getView().findViewById(R.id.tv_send).performClick();
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 4));
        // The gift appears as a fourth row, with its name and a count of 1.
        assertEquals("送出 玫瑰 x1", row(rows, 3));
        assertEquals("990", ((TextView) gifts.getView().findViewById(R.id.tv_money)).getText().toString());
        // an emptied count box, then a tap on the combo area: the count goes back to 1
        ((EditText) gifts.getView().findViewById(R.id.tv_gift_count)).setText("");
        // The tap on the combo area checks the count. An empty count is refused with a toast and
        // reset to 1.
        gifts.getView().findViewById(R.id.time_remain_layout).performClick();
        assertEquals("至少输入数量1", ShadowToast.getTextOfLatestToast());
        assertEquals("1", ((EditText) gifts.getView().findViewById(R.id.tv_gift_count)).getText().toString());
    }
}
