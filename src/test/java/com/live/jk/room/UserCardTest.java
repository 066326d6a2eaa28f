/*
 * Opens the card of a guest seated on seat 1 and checks what it offers each viewer. An audience
 * member gets follow and report but no management buttons, and the server also refuses their kick.
 * The room's owner toggles admin, bans and kicks. The second test signs the owner in on the app
 * itself, so it sets hostToken and roomId directly instead of using the shared room opening. Each
 * card action is confirmed through the user_card status or a server answer.
 */
package com.live.jk.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.live.jk.R;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.widget.AudioMicLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The card of a user on a seat: the audience follows and reports them, and can't manage them; the room's owner makes them admin and takes it back, bans and kicks them. */
@RunWith(RobolectricTestRunner.class)
public class UserCardTest extends RoomHost {

    /** Taps the seat and waits for the seated user's card. */
    private static void card(AudioMicLayout seat) {
        // Waits until the seat knows its user, because a tap on an empty seat would take the seat
        // instead of opening a card. The lookup that follows waits for the card dialog.
        assertTrue(idleUntil(() -> seat.getUserId() != null));
        seat.performClick();
        inDialog(R.id.tv_nick_name);
    }

    /** The status of the user on the card, as the server gives it to the token's user. */
    private JsonObject status(String token, String userId) {
        // Returns the status object of the card as the token's user sees it. It carries flags such
        // as attention and admin.
        return post(token, "live_room/user_card", "room_id", roomId, "user_id", userId).getAsJsonObject("data").getAsJsonObject("status");
    }

    @Test
    public void theAudienceFollowsAndReportsAUserOnASeatButCannotKickThem() {
        hostOpensRoom("13800001701", "名片房");
        MultiPlayerAudioLiveActivity room = enterRoom("13800001702");
        // guestSits returns the guest's token; their user id is then read from their own profile.
        String guest = guestSits("13800001703", 1);
        String guestId = post(guest, "getUserInfo").getAsJsonObject("data").get("user_id").getAsString();
        AudioMicLayout seat = room.findViewById(R.id.ml1);
        card(seat);
        // The expected nickname ends in the last four digits of the guest's phone, 1703.
        assertEquals("用户1703", ((TextView) inDialog(R.id.tv_nick_name)).getText().toString());
        assertTrue(inDialog(R.id.iv_follow).isShown());
        assertFalse(inDialog(R.id.tv_kick_out_room).isShown());
        assertFalse(inDialog(R.id.tv_admin).isShown());
        // The same kick sent straight to the server as an audience member is answered with code
        // 40000.
        assertEquals("40000", post(UserManager.getInstance().getToken(), "live_room/kick", "room_id", roomId, "user_id", guestId).get("code").getAsString());
        inDialog(R.id.iv_follow).performClick();
        assertTrue(idleUntil(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, status(UserManager.getInstance().getToken(), guestId).get("attention").getAsInt());

        // Opens the card again for the report.
        card(seat);
        inDialog(R.id.tv_report).performClick();
        row((RecyclerView) inDialog(R.id.rv_personal_report), 0).performClick();
        assertTrue(idleUntil(() -> "举报成功!".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void theOwnerMakesAUserAdminBansAndKicksThem() {
        signInOnTheApp("13800001704");
        hostToken = UserManager.getInstance().getToken();
        // The owner's room is entered from the app with enter(), so the app user is the host.
        roomId = openRoom(hostToken, "我的房间");
        MultiPlayerAudioLiveActivity room = enter();
        String guest = guestSits("13800001705", 1);
        String guestId = post(guest, "getUserInfo").getAsJsonObject("data").get("user_id").getAsString();
        AudioMicLayout seat = room.findViewById(R.id.ml1);

        card(seat);
        inDialog(R.id.tv_admin).performClick();
        // The button's label flips to "取消管理" while the guest is admin and back to "管理", and the
        // server's admin flag moves 1 then 0.
        assertTrue(idleUntil(() -> "取消管理".equals(((TextView) inDialog(R.id.tv_admin)).getText().toString())));
        assertEquals(1, status(hostToken, guestId).get("admin").getAsInt());
        inDialog(R.id.tv_admin).performClick();
        assertTrue(idleUntil(() -> "管理".equals(((TextView) inDialog(R.id.tv_admin)).getText().toString())));
        assertEquals(0, status(hostToken, guestId).get("admin").getAsInt());

        inDialog(R.id.tv_forbidden_words).performClick();
        assertTrue(idleUntil(() -> "已禁言成功".equals(ShadowToast.getTextOfLatestToast())));
        // Once banned, the guest's own message send is answered with code 40006.
        assertEquals("40006", post(guest, "live_room/send_msg", "room_id", roomId, "msg", "hi").get("code").getAsString());

        card(seat);
        inDialog(R.id.tv_kick_out_room).performClick();
        assertTrue(idleUntil(() -> seat.getUserId() == null));
        // Searches the raw online list for `"user_id":<id>,`. The trailing comma keeps a longer id
        // that starts with the same digits from matching.
        assertFalse(post(hostToken, "live_room/on_line_user", "room_id", roomId).toString().contains("\"user_id\":" + guestId + ","));
    }
}
