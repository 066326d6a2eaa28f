/*
 * Checks red packets in a private chat from both sides. A peer sends the signed-in user a 50-coin
 * packet; it is torn open from its popup, and its details show 50. The user then sends 20 coin
 * from the send screen, where an amount above the balance disables the send button. The peer
 * claims that packet by a direct call, after which the user's row and the packet's details show it
 * taken. Rows and balances arrive asynchronously, so every check polls with idleUntil.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.RedPecketInfoActivity;
import com.live.jk.message.views.activity.SendRedPacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChatMessageAdapter;

/** Red packets in a private chat: one received and opened, one sent and taken, their details. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketTest extends SignedIn {

    /**
     * Returns null instead of failing when the id is not on the screen, so polling lambdas can
     * call it before the view exists.
     */
    private static String shown(Activity screen, int id) {
        TextView v = screen.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    /**
     * The clickable packet frame inside the chat row at the position; the row must already be laid
     * out.
     */
    private static View packet(RecyclerView rows, int position) {
        return rows.getLayoutManager().findViewByPosition(position).findViewById(R.id.fl_red_pack);
    }

    @Test
    public void aPacketIsOpenedFromItsPopupAndOneSentIsTakenByThePeer() {
        signIn("13800003401");
        Other peer = new Other("13800003402");
        credit(UserManager.getInstance().getToken(), 1000);
        // Both sides start with 1000 coin. The peer pays the 50 out of its own, and the user's
        // 1000 plus the 50 opened gives the 1050 that the send screen shows.
        credit(peer.token, 1000);
        peer.post("red_bag/send_redbag", "user_id=" + me + "&coin=50");
        main.findViewById(R.id.rl_message_main).performClick();
        pass(1000);
        RecyclerView sessions = main.findViewById(R.id.rv_message_main);
        // Three sessions are listed once the packet has arrived, and this chat is the one at
        // position 2.
        assertTrue(idleUntil(() -> sessions.getAdapter().getItemCount() == 3));
        sessions.getLayoutManager().findViewByPosition(2).findViewById(R.id.content).performClick();
        Activity chat = open(nextStarted());
        RecyclerView rows = chat.findViewById(R.id.rv_message_session);
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 1));

        // the peer's packet: the popup tears it open, the details show what was taken
        packet(rows, 0).performClick();
        // The popup's tear-open button claims the packet and starts the details screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tear_open).performClick();
        Intent opened = nextStarted();
        assertEquals(RedPecketInfoActivity.class.getName(), opened.getComponent().getClassName());
        Activity details = open(opened);
        assertTrue(idleUntil(() -> "50".equals(shown(details, R.id.tv_red_pecket_coin))));
        // The peer's view of the same message reports bag_status "1" once the packet has been
        // opened.
        assertTrue(peer.post("live_user/message_detail", "user_id=" + me).contains("\"bag_status\":\"1\""));

        // my packet to the peer: more than the balance is refused, even typed on from an amount that fits, then 20 is sent
        chat.findViewById(R.id.img_more).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        chat.findViewById(R.id.img_send_red_packet).performClick();
        Intent send = nextStarted();
        assertEquals(SendRedPacketActivity.class.getName(), send.getComponent().getClassName());
        Activity sendScreen = open(send);
        // The balance text is passed as the assertion message, so a failed wait shows what was on
        // screen.
        assertTrue(shown(sendScreen, R.id.tv_coin), idleUntil(() -> shown(sendScreen, R.id.tv_coin).contains("1050")));
        TextView amount = sendScreen.findViewById(R.id.et_coin_num);
        amount.setText("20");
        // 20 fits inside the 1050 balance, so the send button is enabled.
        assertTrue(sendScreen.findViewById(R.id.tv_turn_red_packet).isEnabled());
        // Going from 20 to 2000 passes the 1050 balance: a toast warns and the button is disabled.
        // Typing 20 again enables it once more.
        amount.setText("2000");
        assertEquals("输入超过余额上限", ShadowToast.getTextOfLatestToast());
        assertFalse(sendScreen.findViewById(R.id.tv_turn_red_packet).isEnabled());
        amount.setText("20");
        sendScreen.findViewById(R.id.tv_turn_red_packet).performClick();
        // The send screen finishes on success, and the sent packet then arrives as the second chat
        // row.
        assertTrue(idleUntil(sendScreen::isFinishing));
        assertTrue(idleUntil(() -> rows.getAdapter().getItemCount() == 2));

        // the peer takes it on their phone: my row shows it taken, and its details say so
        String id = ((ChatMessageAdapter) rows.getAdapter()).getItem(1).getExtra().getRedbag_id();
        peer.post("red_bag/receive_redbag", "redbag_id=" + id);
        String taken = chat.getString(R.string.draw_text);
        // My row's status text changes to the draw_text string once the peer's claim reaches the
        // chat.
        assertTrue(idleUntil(() -> taken.equals(((TextView) rows.getLayoutManager().findViewByPosition(1).findViewById(R.id.tv_status)).getText().toString())));
        packet(rows, 1).performClick();
        Activity mine = open(nextStarted());
        // The details of my own packet show the user_received_tips string filled with "1" and
        // "20".
        assertTrue(idleUntil(() -> mine.getString(R.string.user_received_tips, "1", "20").equals(shown(mine, R.id.tv_status))));
    }
}
