/*
 * Checks the owner's gift-flow screens after a single gift. A second user is given coin, enters
 * the room and sends gifts to the owner straight through the server API. The flow screen's coin
 * totals must then show that gift. The details list, opened from the start-date view, must show it
 * as one row.
 */
package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.home.views.activity.RoomGiftDetailsActivity;
import com.live.jk.home.views.activity.RoomGiftFlowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The owner reads the room's gift flow: the coin totals and the gifts of the chosen days. */
@RunWith(RobolectricTestRunner.class)
public class RoomGiftFlowTest extends InRoom {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theOwnerSeesTheGiftsSentInTheRoom() {
        enterOwnRoom("13800002101", "礼物房");
        String fan = otherLogin("13800002102");
        // The fan needs coin to pay. Two of gift 2 at 10 coin each makes the 20 that the totals
        // show below.
        credit(fan, 1000);
        otherEnters(fan);
        post("live_room/send_gift", fan, "room_id=" + roomId + "&user_id=" + entered.getRoom_detail().getUser_id() + "&gift_id=2&num=2");

        // what the room's settings menu starts for "gift flow" (owner only)
        Intent i = new Intent(main, RoomGiftFlowActivity.class);
        i.putExtra("room_detail_id", detail.getRoom().getRoom_id());
        i.putExtra("room_type", 112234);
        RoomGiftFlowActivity flow = open(i);
        // The week total arrives asynchronously, so the test waits on it before reading the today
        // and yesterday totals.
        assertTrue(idleUntil(() -> text(flow.getWindow().getDecorView(), R.id.tv_week_coin).equals("20")));
        assertEquals("今日: 20", text(flow.getWindow().getDecorView(), R.id.tv_today_coin));
        assertEquals("昨日: 0", text(flow.getWindow().getDecorView(), R.id.tv_yesterday_coin));

        // Tapping the start-date view starts the details screen, which the test then opens from
        // the Intent it recorded.
        tap(flow.findViewById(R.id.tv_start));
        RoomGiftDetailsActivity details = open(nextStarted());
        RecyclerView rows = details.findViewById(R.id.recyclerView);
        assertTrue(laterUntil(() -> rows.getChildCount() == 1)); // the list's pull-down loads it
        assertEquals("玫瑰", text(rows.getChildAt(0), R.id.gift_name));
        assertEquals("用户2102", text(rows.getChildAt(0), R.id.tv_name));
        // Each row shows its coin with a plus sign: 2 gifts at 10 coin give +20.
        assertEquals("+20", text(rows.getChildAt(0), R.id.tv_coin));
        assertEquals("20", text(details.getWindow().getDecorView(), R.id.tv_week_coin));
    }
}
