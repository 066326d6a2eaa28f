/*
 * Sends gifts from the room's gift panel and checks the price on three sides: the sender's balance
 * shown in the panel, the room's gift total, and the sender's and host's balances on the server.
 * The user is credited 1000 coins before the panel opens. Each later amount follows from that, so
 * the order of the three sends matters.
 */
package com.live.jk.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.fragment.MultiPlayerAudioLiveNewFragment;
import com.live.jk.manager.user.UserManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Send a gift to the host from the gift panel (not before a receiver is chosen); one beyond the balance is refused; the bag and lucky-bag tabs. */
@RunWith(RobolectricTestRunner.class)
public class SendGiftTest extends RoomHost {

    /** The gift grid of the panel's tab on show. */
    private static RecyclerView shownGrid() {
        // The panel holds one child per tab in fl_room_gift. Only the visible one is searched for
        // its grid, and an AssertionError is thrown if none is visible.
        ViewGroup tabs = (ViewGroup) inDialog(R.id.fl_room_gift);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            if (tabs.getChildAt(i).getVisibility() == View.VISIBLE) {
                return tabs.getChildAt(i).findViewById(R.id.rv_gift);
            }
        }
        throw new AssertionError("no tab shows");
    }

    /**
     * Reads the token user's coin balance from the wallet endpoint as a string.
     */
    private String coin(String token) {
        return post(token, "live_user/get_burse").getAsJsonObject("data").get("coin").getAsString();
    }

    @Test
    public void aGiftToTheHostIsPaidAndReachesTheRoom() {
        hostOpensRoom("13800001501", "礼物房");
        MultiPlayerAudioLiveActivity room = enterRoom("13800001502");
        credit(UserManager.getInstance().getToken(), 1000);
        page(room, MultiPlayerAudioLiveNewFragment.class).findViewById(R.id.rbl).findViewById(R.id.iv_gift).performClick();
        RecyclerView gifts = (RecyclerView) inDialog(R.id.rv_gift);
        // Sending before a receiver is chosen is refused with a toast.
        inDialog(R.id.tv_send).performClick();
        assertEquals("请先选择送礼用户", ShadowToast.getTextOfLatestToast());
        // Picks the receiver in row 1 of the user list, then the gift in row 1.
        row((RecyclerView) inDialog(R.id.rv_user), 1).performClick();
        row(gifts, 1).performClick();
        inDialog(R.id.tv_send).performClick();

        TextView info = room.findViewById(R.id.room_info);
        // The row-1 gift costs 10: the room total ends in "礼物10", the balance drops from 1000 to
        // 990, and the host's live_dot becomes 10.
        assertTrue(idleUntil(() -> info.getText().toString().endsWith("礼物10")));
        assertTrue(idleUntil(() -> "990".equals(((TextView) inDialog(R.id.tv_money)).getText().toString())));
        assertEquals("10", post(hostToken, "live_user/get_coin_dot").getAsJsonObject("data").get("live_dot").getAsString());

        // The row-5 gift costs more than the remaining 990. Send opens the buy prompt instead, and
        // the balance stays at 990.
        row(gifts, 5).performClick();
        inDialog(R.id.tv_send).performClick();
        inDialog(R.id.goods_buy_sure);
        assertEquals("990", coin(UserManager.getInstance().getToken()));

        // Switches to the bag tab and then its lucky-bag tab. shownGrid finds the grid of
        // whichever tab is showing.
        inDialog(R.id.tv_backpack).performClick();
        inDialog(R.id.tv_lucky_bag).performClick();
        row(shownGrid(), 0).performClick();
        inDialog(R.id.tv_send).performClick();
        // The room total rises from 10 to 11 and the balance from 990 to 989, so this item cost 1
        // coin.
        assertTrue(idleUntil(() -> info.getText().toString().endsWith("礼物11")));
        assertEquals("989", coin(UserManager.getInstance().getToken()));
    }
}
