/*
 * Drives two call flows against the server and the call screens: the user calling an anchor out of
 * a chat, and the anchor calling the user. Each test logs the anchor in on her own token and puts
 * the app on its main screen under a number of its own. It then acts on one side through server
 * posts and on the other through clicks. After each step it checks the screens, the server's call
 * records and the user's coin. Zego media events are fired by hand, through the callbacks the call
 * screen registered, which are read back by reflection.
 */
package com.live.jk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.live.jk.R;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.single.views.OneToOneChatActivity;
import com.live.jk.single.views.OneToOneEndActivity;
import com.live.jk.single.views.PhoneRecordActivity;
import com.live.jk.single.views.SingleConnectActivity;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import unnamed.GiftDialog;
import unnamed.GoodsBuyTipDialog;

/**
 * The 1-to-1 video call. The server signals each step over IM (apply, receive, enter,
 * cancel, refuse, finish) and the app's screens follow: ring, talk, end; the call records list
 * the calls. The other party is the certified anchor the stand-in seeds, on her own phone.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallTest extends OnVideo {
    /**
     * Login number of the anchor; both tests log in as her, and lastCall reads her records.
     */
    private static final String ANCHOR = "13700000001";

    @Test
    public void aUserCallsAnAnchorFromTheChatTalksAndHangsUp() {
        String anchor = otherLogin(ANCHOR);
        // Her user id goes into the chat intent, and the test later uses it as her stream id and
        // in the camera callbacks.
        String anchorId = data(post(anchor, "getUserInfo")).get("user_id").getAsString();
        mainScreen("13800000371");
        MessageSessionActivity chat = open(new Intent(RuntimeEnvironment.getApplication(), MessageSessionActivity.class)
                .putExtra("0x001", anchorId).putExtra("0x023", "小雨").putExtra("ANCHOR_FLAG", "Y").putExtra("CHAT_TYPE", "Y"));
        // with less coin than her price: the app's low-balance prompt, and no call
        chat.findViewById(R.id.iv_video).performClick();
        // The user holds no coin yet, so the video button must raise the low-balance dialog.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof GoodsBuyTipDialog && ShadowDialog.getLatestDialog().isShowing()));
        // An empty record list proves the refused click made no call on the server.
        assertEquals(0, data(post(UserManager.getInstance().getToken(), "getPhoneRecordList")).getAsJsonArray("data").size());
        // The dialog is dismissed before the coin is added and the button is clicked again.
        ShadowDialog.getLatestDialog().dismiss();
        credit(UserManager.getInstance().getToken(), 1000);
        chat.findViewById(R.id.iv_video).performClick();

        SingleConnectActivity ring = open(awaitStarted(10_000));
        assertEquals("小雨", text(ring, R.id.user_name));
        // The caller's ring screen hides the answer button; the callee's shows it (see the second
        // test).
        assertEquals(View.GONE, ring.findViewById(R.id.iv_answer).getVisibility());

        // the anchor answers: the ring screen closes, the talk screen opens
        String callId = lastCall(anchor).get("id").getAsString();
        // The newest entry in her records is the call just placed; receive is posted with her
        // token, as her phone would.
        post(anchor, "camera/receive", "camera_id", callId);
        OneToOneChatActivity talk = open(awaitStarted(10_000));
        // Robolectric records started intents without delivering them, so the test hands the
        // answer intent (CONNECT_TYPE 113) to the ring screen itself, and only then does that
        // screen finish.
        Intent answered = nextStarted();
        assertEquals(113, answered.getIntExtra("CONNECT_TYPE", 0));
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(ring, answered);
        assertTrue(ring.isFinishing());
        post(anchor, "camera/heartbeat", "room_id", callId);
        // 1000金币 is the full credit, so nothing has been charged at this point.
        assertTrue(idleUntil(() -> text(talk, R.id.user_coin).equals("1000金币")));

        // her stream comes in; the blur over her video shows while her camera is off, and goes when it is on
        ZegoStreamInfo hers = new ZegoStreamInfo();
        hers.streamID = anchorId;
        IZegoRoomCallback room = registered("roomCallback");
        room.onStreamUpdated(2001, new ZegoStreamInfo[]{hers}, callId);
        settle(100);
        IZegoLivePlayerCallback2 player = registered("playerCallback");
        View blur = talk.findViewById(R.id.big_blur);
        // Each visibility check follows the callback with no settle, so the talk screen sets the
        // blur within the callback itself.
        player.onRemoteCameraStatusUpdate(anchorId, 1, 0);
        assertEquals(View.VISIBLE, blur.getVisibility());
        player.onRemoteCameraStatusUpdate(anchorId, 0, 0);
        assertEquals(View.GONE, blur.getVisibility());

        // a recharge from the call's gift panel makes an order that stays unpaid
        talk.findViewById(R.id.ic_gift).performClick();
        settle(300);
        GiftDialog gifts = (GiftDialog) talk.getSupportFragmentManager().findFragmentByTag("gift_dialog");
        gifts.getView().findViewById(R.id.tv_pay).performClick();
        RecyclerView combos = popup().findViewById(R.id.recharge_list);
        // The gift panel's recharge popup must list 4 combos before the first one can be tapped.
        assertTrue(idleUntil(() -> combos.getAdapter().getItemCount() == 4));
        settle(100);
        combos.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(500);
        // Coin is still 1000 because the Alipay PayTask used here answers 6002, so the order stays
        // unpaid.
        assertEquals("1000", coin());

        talk.findViewById(R.id.img_cancel).performClick();
        OneToOneEndActivity end = open(awaitStarted(10_000));
        assertTrue(talk.isFinishing());
        assertEquals("小雨", text(end, R.id.user_name));
        // Only the prefix is checked, since the seconds vary from run to run.
        assertTrue(text(end, R.id.live_time).startsWith("通话时长:00:"));
        assertEquals("10.0", text(end, R.id.phone_earn));
        // 1000 credited minus the 10.0 shown as the call's charge leaves 990.
        assertEquals("990", coin());
        assertEquals("finish", lastCall(anchor).get("status").getAsString());
    }

    @Test
    public void anAnchorsCallRingsUntilCancelledOrRefusedAndTheRecordsCallBack() {
        String anchor = otherLogin(ANCHOR);
        mainScreen("13800000372");
        String me = UserManager.getInstance().getUserId();
        credit(UserManager.getInstance().getToken(), 1000);

        // The anchor places a video call to this user, so the ring screen opens on the callee
        // side.
        post(anchor, "camera/apply", "to_user_id", me, "room_category", "video");
        SingleConnectActivity ring = open(awaitStarted(10_000));
        assertEquals("小雨", text(ring, R.id.user_name));
        assertEquals(View.VISIBLE, ring.findViewById(R.id.iv_answer).getVisibility());
        post(anchor, "camera/cancel", "camera_id", lastCall(anchor).get("id").getAsString());
        // A cancel from the caller must close the ring screen with no tap from the user.
        assertTrue(idleUntil(ring::isFinishing));

        post(anchor, "camera/apply", "to_user_id", me, "room_category", "video");
        SingleConnectActivity again = open(awaitStarted(10_000));
        again.findViewById(R.id.iv_hang_up).performClick();
        // Hanging up while ringing is a refusal; the server's record for the call then reads
        // refuse.
        assertTrue(idleUntil(again::isFinishing));
        assertEquals("refuse", lastCall(anchor).get("status").getAsString());

        PhoneRecordActivity records = open(new Intent(RuntimeEnvironment.getApplication(), PhoneRecordActivity.class));
        RecyclerView list = records.findViewById(R.id.phone_record_list);
        // The two records are the cancelled call and the refused one; neither was answered.
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 2));
        settle(100);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("小雨", ((TextView) row.findViewById(R.id.user_name)).getText().toString());
        // Row 0 is the newer call, and an unanswered call shows 未接通.
        assertEquals("未接通", ((TextView) row.findViewById(R.id.connect_info)).getText().toString());
        row.findViewById(R.id.tv_recall).performClick();
        SingleConnectActivity callBack = open(awaitStarted(10_000));
        // The call back is placed by the user, so its ring screen has no answer button.
        assertEquals(View.GONE, callBack.findViewById(R.id.iv_answer).getVisibility());
    }

    /** The user's latest call, as their call records list it. */
    private static JsonObject lastCall(String token) {
        // Takes entry 0 as the newest call; on an empty list Gson's get(0) throws
        // IndexOutOfBoundsException.
        return data(post(token, "getPhoneRecordList")).getAsJsonArray("data").get(0).getAsJsonObject();
    }

    /** The callback the call screen gave the Zego stand-in, which the SDK calls as the other party's media changes. */
    private static <T> T registered(String callback) {
        // Reads the private field of that name off the live room object; T is unchecked, so a
        // wrong type only fails at the caller's assignment.
        return ReflectionHelpers.getField(ZGManager.getInstance().getZegoLiveRoom(), callback);
    }

    /** The app user's coin on the server. */
    private static String coin() {
        // Returned as the server's text, so tests compare it with strings such as "990".
        return data(post(UserManager.getInstance().getToken(), "live_user/get_coin_dot")).get("coin").getAsString();
    }

    private static String text(android.app.Activity screen, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
