/*
 * Opens the two fixed entries at the top of the message tab. A follow from another account shows
 * as a system notice, and a gift that account sends after being credited is listed under gifts
 * received. Opening the notices page must zero their unread count on the server, which is checked
 * through message_list, and a follow that arrives while the page is open is added at the end. The
 * gifts page then shows the sender and the count.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.manager.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the message tab, the system notifications (new ones arrive while open) and the gifts received. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsAndGiftsTest extends SignedIn {

    private static String text(RecyclerView list, int position, int id) {
        View row = list.getLayoutManager().findViewByPosition(position);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void notificationsAreReadAndGiftsReceivedAreListed() {
        signIn("13800003501");
        Other a = new Other("13800003502");
        a.post("live_user/attention", "user_id=" + me);
        // a's account is credited with 30 before it sends three of gift 2 to this user.
        credit(a.token, 30);
        a.post("live_room/send_gift", "user_id=" + me + "&gift_id=2&num=3");
        main.findViewById(R.id.rl_message_main).performClick();
        pass(1000);
        RecyclerView entries = main.findViewById(R.id.rv_message_main);
        // Three entries are expected; position 1 opens the notices and position 0 the gifts, as
        // the clicks below use them.
        assertTrue(idleUntil(() -> entries.getAdapter().getItemCount() == 3));

        entries.getLayoutManager().findViewByPosition(1).performClick();
        Activity notices = open(nextStarted());
        RecyclerView list = notices.findViewById(R.id.rv_message_notification);
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(a.nickname + " 关注了你", text(list, 0, R.id.tv_content_session_other));
        // a notice without a link offers no "more"
        assertEquals(View.GONE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_more).getVisibility());
        // opening the page cleared the notices' unread count on the server
        String token = UserManager.getInstance().getToken();
        // The regex looks inside the notificationResponse object, up to its first closing brace,
        // for an unread value of 0.
        assertTrue(idleUntil(() -> post("live_user/message_list", token, "").matches(".*\"notificationResponse\":\\{[^}]*\"unread\":0.*")));
        // a notice that comes while the page is open is added at the end
        new Other("13800003503").post("live_user/attention", "user_id=" + me);
        // A third account's follow, made while the page is open, must appear as the second notice
        // without reopening the page.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
        assertEquals("用户3503 关注了你", text(list, 1, R.id.tv_content_session_other));
        // The notices page is finished before the gifts entry is opened from the same list.
        notices.finish();

        entries.getLayoutManager().findViewByPosition(0).performClick();
        Activity gifts = open(nextStarted());
        pass(1000);
        RecyclerView received = gifts.findViewById(R.id.rv_gift_record);
        assertTrue(idleUntil(() -> received.getAdapter().getItemCount() == 1));
        assertEquals(a.nickname, text(received, 0, R.id.tv_name_gift_record));
        // The count shows as x followed by the number sent, here 3.
        assertEquals("x3", text(received, 0, R.id.tv_count_gift_record));
    }
}
