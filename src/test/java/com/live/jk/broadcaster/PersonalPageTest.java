/*
 * Walks an anchor's personal page from the home tab's user list, checking each result on the
 * server wherever it can. A fan first gives the platform user two gifts. The signed-in user then
 * opens her page and checks, in order: name and id, the bottom menu, the absent room row, her
 * greeting message, the gift wall and close list, the full gift list, following, the chat intent,
 * a gift sent through GiftDialog, and a video call from her skill tab. Then the fan's page leads
 * into his room. A locked room on another user's page is entered by confirming the switch and
 * typing its password. page finds fragments by class in the activity's fragment manager, because
 * the two tabs are reached through that manager and not through view ids.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.PersonalGiftListActivity;
import com.live.jk.broadcaster.views.fragment.DataFragment;
import com.live.jk.broadcaster.views.fragment.SkillFragment;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.live.jk.single.views.SingleConnectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.GiftDialog;

/** An anchor's page, opened from the home tab's user list: profile, gifts received, close list, follow, chat, gift, call. */
@RunWith(RobolectricTestRunner.class)
public class PersonalPageTest extends SignedIn {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View page(PersonalActivity screen, Class<?> fragment) {
        // findFirst().get() throws NoSuchElementException when no fragment of that class is
        // attached, so the tab must already be created.
        return screen.getSupportFragmentManager().getFragments().stream().filter(fragment::isInstance)
                .findFirst().get().getView();
    }

    @Test
    public void anAnchorsPageShowsHerGiftsAndLeadsToFollowChatGiftAndCall() {
        Other fan = new Other("13800002902");
        // Her id comes from the platform user lookup before anyone signs in, and is reused for
        // every later post and assertion.
        String xiaoyu = field(fan.post("live_user/get_platform_user", "type=all"), "user_id");
        credit(fan.token, 20);
        // num=2 is why the wall's count and the gift list's total both read "2".
        fan.post("live_room/send_gift", "user_id=" + xiaoyu + "&gift_id=2&num=2");
        signIn("13800002901");
        String token = UserManager.getInstance().getToken();
        credit(token, 1000);
        RecyclerView users = main.findViewById(R.id.home_happy);
        assertTrue(idleUntil(() -> users.getAdapter().getItemCount() > 0));
        // The first row of the home list is expected to be her, which the name assertion just
        // below confirms.
        users.getLayoutManager().findViewByPosition(0).findViewById(R.id.home_happy_name).performClick();
        PersonalActivity screen = open(nextStarted());
        assertTrue(idleUntil(() -> "小雨".equals(text(screen.getWindow().getDecorView(), R.id.tv_name_personal))));
        assertEquals(xiaoyu, ((TextView) screen.findViewById(R.id.tv_id_personal)).getText().toString());
        // another user's page: the bottom menu (follow, chat, gift) shows
        assertTrue(screen.findViewById(R.id.ll_bottom_menu_personal).isShown());
        // she is in no room: no row into one; after a while she greets her visitor
        assertFalse(screen.findViewById(R.id.rl_in_room_personal).isShown());
        // The greeting comes some time after the visit, so the clock is moved on 4000 ms before
        // the message detail is polled for a word message from her.
        pass(4000);
        assertTrue(idleUntil(() -> post("live_user/message_detail", token, "user_id=" + xiaoyu)
                .contains("\"send_user_id\":\"" + xiaoyu + "\",\"type\":\"word\",\"content\":\"你好呀")));

        // her page: the gifts she received and who gave them
        View data = page(screen, DataFragment.class);
        RecyclerView wall = data.findViewById(R.id.rv_gift_list_personal);
        // Only the fan's single gift kind is on the wall at this point; a second kind is added by
        // the gift sent below.
        assertEquals(1, wall.getAdapter().getItemCount());
        pass(100);
        assertEquals("2", text(wall.getChildAt(0), R.id.tv_gift_count_bag_item));
        RecyclerView close = data.findViewById(R.id.rv_close_list_personal);
        assertEquals(fan.nickname, text(close.getChildAt(0), R.id.tv_name_close_list_item));
        screen.findViewById(R.id.iv_into_gift_list_personal).performClick();
        Intent allGifts = nextStarted();
        assertEquals(PersonalGiftListActivity.class.getName(), allGifts.getComponent().getClassName());
        Activity giftList = open(allGifts);
        assertEquals("2", text(giftList.getWindow().getDecorView(), R.id.gift_total_count));
        giftList.finish();
        pass(100);

        // follow her
        screen.findViewById(R.id.ll_attention_personal).performClick();
        // The trailing comma makes the match cover her whole id and not a longer id that begins
        // with it.
        assertTrue(idleUntil(() -> post("live_user/address_list", token, "type=attention").contains("\"user_id\":" + xiaoyu + ",")));

        // a chat with her
        screen.findViewById(R.id.ll_talk_personal).performClick();
        Intent chat = nextStarted();
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is keyed by her id under "0x001", the same extra key used to open
        // PersonalActivity further down.
        assertEquals(xiaoyu, chat.getStringExtra("0x001"));

        // a gift to her: now two kinds on her wall
        pass(100);
        screen.findViewById(R.id.ll_send_gift_personal).performClick();
        pass(500);
        // The gift dialog is reached through the fragment manager under the tag "gift_dialog", so
        // it must have been shown by the tap above.
        GiftDialog gifts = (GiftDialog) screen.getSupportFragmentManager().findFragmentByTag("gift_dialog");
        RecyclerView grid = gifts.getView().findViewById(R.id.rv_gift);
        assertTrue(idleUntil(() -> grid.getChildCount() > 0));
        grid.getChildAt(0).performClick();
        gifts.getView().findViewById(R.id.tv_send).performClick();
        // Polling the balance shown in the dialog waits for the send to finish before the server
        // is asked.
        assertTrue(idleUntil(() -> "999".equals(text(gifts.getView(), R.id.tv_money))));
        // Her total goes from the fan's 2 to 3 with the one gift sent here.
        assertTrue(post("anchor/homepage", token, "user_id=" + xiaoyu).contains("\"total_number\":3"));
        gifts.dismiss();

        // her skill tab: a video call to her
        ((ViewPager) screen.findViewById(R.id.vp_broadcaster_main)).setCurrentItem(1, false);
        pass(100);
        RecyclerView skills = page(screen, SkillFragment.class).findViewById(R.id.rv_skill);
        // She has exactly one skill, whose call button starts the video call screen.
        assertTrue(idleUntil(() -> skills.getChildCount() == 1));
        skills.getChildAt(0).findViewById(R.id.tv_call_viedoe).performClick();
        assertEquals(SingleConnectActivity.class.getName(), awaitStarted(10_000).getComponent().getClassName());

        // the fan's page while he is in his room: the row into it, and a tap enters it
        String room = field(fan.post("live_room/create_room", "room_name=粉丝小屋&room_label=1&room_cover=c.png"
                + "&room_category=audio&room_type=multi"), "room_id");
        fan.post("live_room/enter_room", "room_id=" + room);
        // This page is opened directly with the fan's id under "0x001", while he is inside his
        // room.
        PersonalActivity fanPage = open(new Intent(main, PersonalActivity.class).putExtra("0x001", fan.id).putExtra("room_go_this", "false"));
        View row = fanPage.findViewById(R.id.rl_in_room_personal);
        assertTrue(idleUntil(row::isShown));
        assertEquals(fan.nickname + "的房间", text(row, R.id.tv_room_name_personal));
        // Camera and audio are granted before the tap, so entering the room does not stop at a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        row.performClick();
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), awaitStarted(10_000).getComponent().getClassName());
        // RoomBaseNew now holds the fan's room as the current room.
        assertEquals(room, RoomBaseNew.getInstance().getRoomId());

        // from the fan's room, the profile tab of a user in his locked room: confirming the switch leaves the
        // fan's room (already while the password is asked), and the password lets him in
        Other owner = new Other("13800002903");
        String locked = field(owner.post("live_room/create_room", "room_name=锁屋&room_label=1&room_cover=c.png"
                + "&room_category=audio&room_type=multi&room_auth_key=6789"), "room_id");
        owner.post("live_room/enter_room", "room_id=" + locked);
        assertTrue(post("live_room/on_line_user", token, "room_id=" + room).contains("\"user_id\":" + me + ","));
        PersonalActivity ownerPage = open(new Intent(main, PersonalActivity.class).putExtra("0x001", owner.id).putExtra("room_go_this", "false"));
        View lockedRow = page(ownerPage, DataFragment.class).findViewById(R.id.rl_in_room_personal);
        assertTrue(idleUntil(lockedRow::isShown));
        lockedRow.performClick();
        // The latest dialog asks to confirm the switch, and tv_confirm accepts it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(idleUntil(() -> app.getLatestPopupWindow() != null && app.getLatestPopupWindow().isShowing()));
        // The fan's room has already dropped me while the password popup is still open.
        assertFalse(post("live_room/on_line_user", token, "room_id=" + room).contains("\"user_id\":" + me + ","));
        View password = app.getLatestPopupWindow().getContentView();
        ((TextView) password.findViewById(R.id.et_input_pwd)).setText("6789");
        // The correct password, the room_auth_key the owner set, lets me into the locked room,
        // which then becomes RoomBaseNew's current room.
        password.findViewById(R.id.tv_confirm_pwd).performClick();
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), awaitStarted(10_000).getComponent().getClassName());
        assertEquals(locked, RoomBaseNew.getInstance().getRoomId());
    }
}
