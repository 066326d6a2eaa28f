package com.live.jk.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.home.views.activity.MoreJoinChatActivity;
import com.live.jk.main.views.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10: the party tab's quick match finds a room with a free seat and joins it. */
@RunWith(RobolectricTestRunner.class)
public class J10PartyMatchTest extends OnHome {

    @Test
    public void quickMatchPicksARoomWithAFreeSeatAndJoinsIt() {
        String room = otherRoom("13900000101", "派对房");
        MainActivity main = mainScreen("13800000101");
        main.findViewById(R.id.rl_party_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView line = main.findViewById(R.id.more_party_join_text);
        assertTrue(idleUntil(() -> line.getText().toString().equals("有空位的房间")));

        main.findViewById(R.id.join_we_party_btn).performClick();
        MoreJoinChatActivity matching = open(awaitStarted(10_000));
        // the match animation plays to its end, then the match is shown
        assertTrue(idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.start_join_more_btn) != null;
        }));
        assertEquals("你们真是天生一对", ((TextView) matching.findViewById(R.id.party_pipei_txt)).getText().toString());
        Dialog match = ShadowDialog.getLatestDialog();
        match.findViewById(R.id.start_join_more_btn).performClick();
        assertTrue(matching.isFinishing());
        assertEquals(room, roomStarted());
    }
}
