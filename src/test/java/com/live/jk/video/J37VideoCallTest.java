package com.live.jk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.live.jk.R;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.single.views.OneToOneChatActivity;
import com.live.jk.single.views.OneToOneEndActivity;
import com.live.jk.single.views.PhoneRecordActivity;
import com.live.jk.single.views.SingleConnectActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J37: the 1-to-1 video call, signalled over IM by the server: call, ring, talk, end, records. */
@RunWith(RobolectricTestRunner.class)
public class J37VideoCallTest extends OnVideo {
    /** The certified anchor the stand-in seeds, on her own phone. */
    private static final String ANCHOR = "13700000001";

    @Test
    public void aUserCallsAnAnchorFromTheChatTalksAndHangsUp() {
        String anchor = otherLogin(ANCHOR);
        String anchorId = field(post("getUserInfo", anchor, ""), "user_id");
        mainScreen("13800000371");
        MessageSessionActivity chat = open(new Intent(RuntimeEnvironment.getApplication(), MessageSessionActivity.class)
                .putExtra("0x001", anchorId).putExtra("0x023", "小雨").putExtra("ANCHOR_FLAG", "Y").putExtra("CHAT_TYPE", "Y"));
        View video = chat.findViewById(R.id.iv_video);
        assertEquals(View.VISIBLE, video.getVisibility());
        video.performClick();

        SingleConnectActivity ring = open(awaitStarted(10_000));
        assertEquals("小雨", ((TextView) ring.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, ring.findViewById(R.id.iv_answer).getVisibility());

        String calls = post("getPhoneRecordList", anchor, "");
        post("camera/receive", anchor, "camera_id=" + field(calls, "id"));
        OneToOneChatActivity call = open(awaitStarted(10_000));
        Intent answered = nextStarted();
        assertEquals(113, answered.getIntExtra("CONNECT_TYPE", 0));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(ring, answered);
        assertTrue(ring.isFinishing());
        post("camera/heartbeat", anchor, "room_id=" + field(calls, "id"));
        TextView coin = call.findViewById(R.id.user_coin);
        assertTrue(idleUntil(() -> coin.getText().toString().equals("1000金币")));

        call.findViewById(R.id.img_cancel).performClick();
        OneToOneEndActivity end = open(awaitStarted(10_000));
        assertEquals("小雨", ((TextView) end.findViewById(R.id.user_name)).getText().toString());
        assertTrue(((TextView) end.findViewById(R.id.live_time)).getText().toString().startsWith("通话时长"));

        PhoneRecordActivity records = open(new Intent(RuntimeEnvironment.getApplication(), PhoneRecordActivity.class));
        settle(1000);
    }
}
