/*
 * Checks the message tab's list: rows 0 and 1 are the fixed gift and notification entries, and
 * conversations follow from row 2. Another account follows and messages the user through the
 * server before the tab opens; further messages arrive while it is open, and then a conversation
 * is deleted. Each step polls the adapter count or a row's text until it matches.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.SignedIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The message tab lists the gift and notification entries, then the conversations. */
@RunWith(RobolectricTestRunner.class)
public class MessageListTest extends SignedIn {

    /**
     * Returns null for a row that is not laid out, so it can sit inside an idleUntil condition and
     * keep retrying until the row appears.
     */
    private static String text(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void conversationsCountUnreadTakeNewMessagesAndCanBeDeleted() {
        signIn("13800003201");
        Other a = new Other("13800003202");
        a.post("live_user/attention", "user_id=" + me);
        a.post("live_send_msg/send_msg", "user_id=" + me + "&content=第一条");

        main.findViewById(R.id.rl_message_main).performClick();
        pass(1000);
        RecyclerView list = main.findViewById(R.id.rv_message_main);
        // Three items: the gift entry, the notification entry with a's follow, and a's
        // conversation.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3));
        assertEquals(a.nickname + " 关注了你", text(list, 1, R.id.tv_value_notification_message));
        assertEquals("1", text(list, 1, R.id.tv_unread_notification_message));
        assertEquals(a.nickname, text(list, 2, R.id.tv_name_session_message));
        assertEquals("第一条", text(list, 2, R.id.tv_value_session_message));
        assertEquals("1", text(list, 2, R.id.tv_unread_session_message));

        // while the list is open: a's next message updates its row, b's first one adds a row
        a.post("live_send_msg/send_msg", "user_id=" + me + "&content=第二条");
        // a's second message raises the same row to 2 unread instead of adding a row.
        assertTrue(idleUntil(() -> "2".equals(text(list, 2, R.id.tv_unread_session_message))));
        assertEquals("第二条", text(list, 2, R.id.tv_value_session_message));
        Other b = new Other("13800003203");
        b.post("live_send_msg/send_msg", "user_id=" + me + "&content=在吗");
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 4));
        // b's newer conversation takes position 2, which moves a's to 3.
        assertEquals(b.nickname, text(list, 2, R.id.tv_name_session_message));

        // deleting a's conversation: the list is loaded again without it
        list.scrollToPosition(3);
        // Position 3 may be off screen, so the list is scrolled and the row waited for before its
        // delete button is clicked.
        assertTrue(idleUntil(() -> list.getLayoutManager().findViewByPosition(3) != null));
        list.getLayoutManager().findViewByPosition(3).findViewById(R.id.tv_delete).performClick();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 3));
        // Back to three items, with b's conversation as the only one left.
        assertEquals(b.nickname, text(list, 2, R.id.tv_name_session_message));
    }
}
