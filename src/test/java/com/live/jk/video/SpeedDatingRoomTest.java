package com.live.jk.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.platform.app.InstrumentationRegistry;

import com.live.jk.R;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.home.views.fragment.SpeedAudioLiveNewFragment;
import com.live.jk.manager.user.UserManager;
import com.live.jk.widget.AudioSpeedMicLayout;
import com.opensource.svgaplayer.SVGAImageView;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferenceStore;
import zhy.com.highlight.view.HightLightView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The speed-dating audio room, from a guest's side. The presenter and another guest act on
 * their own phones; the server pushes each change to the room's IM group.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedDatingRoomTest extends OnVideo {

    @Test
    public void aGuestQueuesIsPulledUpPicksAHeartAndIsPaired() {
        String host = otherLogin("13900000251");
        String room = otherRoom(host, "速配一号", "audio_cp", "multi");
        String guest = otherLogin("13900000252");
        String guestId = data(post(guest, "getUserInfo")).get("user_id").getAsString();
        post(guest, "live_room/enter_room", "room_id", room);
        post(guest, "live_room_voice_cp/apply_seat_up", "room_id", room);
        post(host, "live_room_voice_cp/pull_seat", "room_id", room, "user_id", guestId);

        mainScreen("13800000251");
        PreferenceStore.getInstance().putString("is_new_user_speed_guide", "1"); // new to the speed room: its guide shows
        SpeedAudioLiveActivity screen = joinRoom(room);
        String me = UserManager.getInstance().getUserId();
        AudioSpeedMicLayout guestSeat = screen.findViewById(R.id.ml1), mySeat = screen.findViewById(R.id.ml2);
        assertTrue(idleUntil(() -> text(screen, R.id.multiAudioHostName).equals("用户0251")));
        assertEquals(guestId, guestSeat.getUserId());

        // the first tap on the room's guide closes it
        ViewGroup content = screen.findViewById(android.R.id.content);
        assertTrue(idleUntil(() -> content.getChildAt(content.getChildCount() - 1) instanceof HightLightView));
        content.getChildAt(content.getChildCount() - 1).performClick();
        assertFalse(content.getChildAt(content.getChildCount() - 1) instanceof HightLightView);

        // the guest applies for a seat and waits first in the queue, until the presenter pulls them up
        TextView attend = screen.findViewById(R.id.tv_attend);
        assertEquals("参加", attend.getText().toString());
        attend.performClick();
        assertTrue(idleUntil(() -> text(screen, R.id.tv_user_line_count).equals("1")));
        assertEquals(View.GONE, attend.getVisibility());
        post(host, "live_room_voice_cp/pull_seat", "room_id", room, "user_id", me);
        assertTrue(idleUntil(() -> me.equals(mySeat.getUserId())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_mic).getVisibility());
        // a tap on the seated guest's mic button opens the mic, the next closes it again
        ImageView micButton = page(screen, SpeedAudioLiveNewFragment.class).findViewById(R.id.rbl).findViewById(R.id.iv_mic);
        micButton.performClick();
        assertEquals(R.drawable.icon_mic_open, shadowOf(micButton.getDrawable()).getCreatedFromResId());
        settle();
        micButton.performClick();
        assertEquals(R.drawable.icon_mic_close, shadowOf(micButton.getDrawable()).getCreatedFromResId());

        // step 2: each picks a heart on another seat's card
        post(host, "live_room_voice_cp/step_checkout", "room_id", room, "step", "2");
        TextView choose = screen.findViewById(R.id.rb_cardiac_selection);
        assertTrue(idleUntil(() -> choose.getText().toString().equals("心动选择01:00")));
        assertTrue(screen.findViewById(R.id.rb_publish).isEnabled());
        guestSeat.performClick();
        View heart = inDialog(R.id.iv_choise_heart);
        assertEquals(View.VISIBLE, heart.getVisibility());
        heart.performClick();
        TextView picked = mySeat.findViewById(R.id.tv_select_default);
        assertTrue(idleUntil(() -> picked.getText().toString().equals("已选择")));
        post(guest, "live_room_voice_cp/select", "room_id", room, "user_id", me);

        // step 3 publishes the pairs: the two who picked each other are shown hand in hand
        SVGAImageView handInHand = screen.findViewById(R.id.img_svg);
        assertFalse(handInHand.isAnimating());
        post(host, "live_room_voice_cp/step_checkout", "room_id", room, "step", "3");
        assertTrue(idleUntil(handInHand::isAnimating));
        assertFalse(screen.findViewById(R.id.rb_publish).isEnabled());
        assertEquals("心动选择", choose.getText().toString());
    }

    @Test
    public void aGuestSeatedBeforeAnotherEntersAgainAndLosesTheRoomWhileTheScreenIsOff() {
        String host = otherLogin("13900000255");
        String room = otherRoom(host, "速配二号", "audio_cp", "multi");
        mainScreen("13800000255");
        // seated from an earlier visit, before another guest
        for (String guest : new String[]{UserManager.getInstance().getToken(), otherLogin("13900000256")}) {
            post(guest, "live_room/enter_room", "room_id", room);
            post(guest, "live_room_voice_cp/apply_seat_up", "room_id", room);
            post(host, "live_room_voice_cp/pull_seat", "room_id", room, "user_id", data(post(guest, "getUserInfo")).get("user_id").getAsString());
        }
        SpeedAudioLiveActivity screen = joinRoom(room);
        assertEquals("下麦", text(screen, R.id.tv_attend));

        // the screen goes off and meanwhile the server lets the guest go, as after a lost connection: unlocked, the room closes
        screen.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        post(UserManager.getInstance().getToken(), "live_room/leave_room", "room_id", room);
        screen.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(idleUntil(screen::isFinishing));
    }

    @Test
    public void thePresenterSeesTheQueueAndMovesToTheHeartPick() {
        mainScreen("13800000253");
        String token = UserManager.getInstance().getToken();
        String room = data(post(token, "live_room/create_room", "room_name", "我的速配", "room_label", "1",
                "room_category", "audio_cp", "room_type", "multi")).get("room_id").getAsString();
        post(token, "live_room/up_host_seat", "room_id", room); // the presenter takes the host seat
        SpeedAudioLiveActivity screen = joinRoom(room);
        assertTrue(idleUntil(() -> text(screen, R.id.multiAudioHostName).equals("用户0253")));

        // a guest applies: the presenter sees the queue grow, and the queue lists them
        String guest = otherLogin("13900000254");
        post(guest, "live_room/enter_room", "room_id", room);
        post(guest, "live_room_voice_cp/apply_seat_up", "room_id", room);
        TextView attend = screen.findViewById(R.id.tv_attend);
        assertTrue(idleUntil(() -> attend.getText().toString().equals("排队: 1")));
        attend.performClick();
        TextView queued = (TextView) inDialog(R.id.tv_name);
        assertEquals("用户0254", queued.getText().toString());

        // from introductions on to the heart pick, asked once more
        TextView choose = screen.findViewById(R.id.rb_cardiac_selection);
        choose.performClick();
        inDialog(R.id.tv_ok).performClick();
        assertTrue(idleUntil(() -> choose.getText().toString().equals("心动选择01:00")));
        assertEquals(2, data(post(guest, "live_room/room_detail", "room_id", room)).getAsJsonObject("room")
                .getAsJsonObject("cp_extra").get("step").getAsInt());

        // the presenter sends a gift to itself and the guest pulled up: it flies to the guest's seat
        String guestId = data(post(guest, "getUserInfo")).get("user_id").getAsString();
        post(token, "live_room_voice_cp/pull_seat", "room_id", room, "user_id", guestId);
        credit(token, 10);
        List<View> flown = new ArrayList<>();
        ((ViewGroup) page(screen, SpeedAudioLiveNewFragment.class).findViewById(R.id.rl_multi_player_audio_contain))
                .setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                    @Override
                    public void onChildViewAdded(View parent, View child) {
                        flown.add(child);
                    }

                    @Override
                    public void onChildViewRemoved(View parent, View child) {
                    }
                });
        post(token, "live_room/batch_send_gift", "room_id", room, "gift_id", "1", "user_ids", UserManager.getInstance().getUserId() + "," + guestId);
        assertTrue(idleUntil(() -> flown.size() == 1));

        // another guest queues; re-created by the system with the queue and the heart values open, the room shows both again
        String other = otherLogin("13900000257");
        post(other, "live_room/enter_room", "room_id", room);
        post(other, "live_room_voice_cp/apply_seat_up", "room_id", room);
        assertTrue(idleUntil(() -> attend.getText().toString().equals("排队: 1")));
        page(screen, SpeedAudioLiveNewFragment.class).findViewById(R.id.iv_heart_value).performClick();
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(screen, saved);
        FragmentManager dialogs = Robolectric.buildActivity(SpeedAudioLiveActivity.class, screen.getIntent()).setup(saved).get()
                .getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":1").getChildFragmentManager();
        assertTrue(((DialogFragment) dialogs.findFragmentByTag("heart")).getDialog().isShowing());
        Dialog queue = ((DialogFragment) dialogs.findFragmentByTag("lineUp")).getDialog();
        assertTrue(idleUntil(() -> queue.findViewById(R.id.tv_name) != null));
        assertEquals("用户0257", ((TextView) queue.findViewById(R.id.tv_name)).getText().toString());
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
