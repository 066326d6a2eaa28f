/*
 * Checks MainActivity after a real phone login. Tab clicks swap which fragment in R.id.content is
 * visible and which radio button is checked. A first-charge badge appears for a user with no paid
 * recharge once a room heartbeat runs. The Mine tab shows the profile the server returned, and C2C
 * text messages raise the count on the message dot. mainScreen and shown are the shared steps; the
 * first-charge test instead uses the host-and-viewer setup inherited from RoomHost, which also
 * provides the main field it reads.
 */
package com.live.jk.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.find.adapter.fragment.FindFragment;
import com.live.jk.home.views.fragment.HomeFragment;
import com.live.jk.home.views.fragment.MorePartyFragment;
import com.live.jk.login.views.activity.PhoneLoginActivity;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.fragment.MessageFragment;
import com.live.jk.mine.views.fragment.MineFragment;
import com.live.jk.room.RoomHost;
import com.live.jk.widget.entity.ComboBean;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventBusUtil;
import unnamed.MessageEvent;

/** The main screen: its five tabs, the first-charge offer, the user from the server, the unread badge from IM. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends RoomHost {

    /**
     * Logs the given number in on a fresh PhoneLoginActivity and opens the activity it starts
     * within 10 000 ms, so each test gets its own signed-in main screen.
     */
    private static MainActivity mainScreen(String phone) {
        PhoneLoginActivity login = open(new Intent(RuntimeEnvironment.getApplication(), PhoneLoginActivity.class));
        phoneLogin(login, phone);
        return open(awaitStarted(10_000));
    }

    /**
     * Returns the first fragment in the content container that is not hidden; pages stay added
     * while hidden (see the count of five below), so visibility, not presence, tells which page
     * shows. Returns null if none is visible.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.content && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void theFiveTabsSwitchTheirPages() {
        MainActivity main = mainScreen("13800000011");
        assertTrue(shown(main) instanceof HomeFragment);
        // tabs, pages and checked line up by index; the last step returns to home, which also
        // checks going back to the first page.
        int[] tabs = {R.id.rl_party_main, R.id.rl_find_main, R.id.rl_message_main, R.id.rl_mine_main, R.id.rl_home_main};
        Class<?>[] pages = {MorePartyFragment.class, FindFragment.class, MessageFragment.class, MineFragment.class, HomeFragment.class};
        // only the chosen tab shows checked (find has no button)
        int[] checked = {R.id.rb_party_main, 0, R.id.rb_message_main, R.id.rb_mine_main, R.id.rb_home_main};
        // The main looper is drained after each click so the fragment transaction commits before
        // the visible page is read, and the page's simple name labels any failure. For find,
        // checked is 0, which matches no button id, so all four radio buttons must be unchecked.
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(pages[i].getSimpleName(), pages[i].isInstance(shown(main)));
            for (int button : new int[]{R.id.rb_home_main, R.id.rb_party_main, R.id.rb_message_main, R.id.rb_mine_main}) {
                assertEquals(pages[i].getSimpleName(), button == checked[i], ((RadioButton) main.findViewById(button)).isChecked());
            }
        }
        // Exactly five fragments in the content container after visiting every tab means each page
        // was created once and reused rather than added again.
        assertEquals(5, main.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.content).count());
    }

    @Test
    public void aUserWithNoPaidRechargeIsOfferedTheFirstCharge() {
        // One account opens a room as host while another signs in on the app; for the viewer the
        // badge starts hidden.
        hostOpensRoom("13800000013", "首充房");
        signInOnTheApp("13800000014");
        View badge = main.findViewById(R.id.img_first_charge);
        assertEquals(View.GONE, badge.getVisibility());
        // the heartbeat runs from a room on
        enter();
        // The badge becomes visible only after entering a room, so the test polls until the
        // heartbeat's answer has arrived.
        assertTrue(idleUntil(() -> badge.getVisibility() == View.VISIBLE));
        badge.performClick();
        // The badge opens a dialog whose combo list must carry the first-charge title in row 0.
        RecyclerView combos = (RecyclerView) inDialog(R.id.charge_item);
        assertEquals("首充满6可获得", ((TextView) row(combos, 0).findViewById(R.id.gift_title)).getText().toString());
        inDialog(R.id.ic_dialog_close).performClick();
        // an offer that came without its combos opens, and closes, all the same
        EventBusUtil.post(new MessageEvent<>(12312, new ComboBean()));
        badge.performClick();
        inDialog(R.id.ic_dialog_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the second close, no fragment tagged first_charge remains, so closing removed the
        // dialog instead of merely hiding it.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("first_charge"));
    }

    @Test
    public void theUserComesFromTheServerAndImMessagesRaiseTheUnreadBadge() {
        MainActivity main = mainScreen("13800000012");
        // The phone number reaches UserManager only after the main screen fetches the user, so it
        // is polled.
        assertTrue(idleUntil(() -> "13800000012".equals(UserManager.getInstance().getUserPhone())));
        main.findViewById(R.id.rl_mine_main).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView name = main.findViewById(R.id.tv_name_mine);
        // The expected name is 用户 followed by the login number's last four digits, 0012.
        assertTrue(idleUntil(() -> name.getText().toString().equals("用户0012")));
        // The ID line is ID: followed by the user number UserManager holds.
        assertEquals("ID:" + UserManager.getInstance().getUserNum(), ((TextView) main.findViewById(R.id.tv_id_mine)).getText().toString());

        TextView badge = main.findViewById(R.id.ic_message_dot);
        assertEquals(View.GONE, badge.getVisibility());
        // Two messages go to the C2C conversation with 1001; each text is a send_chat JSON whose
        // to_account is this user's id, so each should count as one unread chat.
        for (int i = 0; i < 2; i++) {
            TIMTextElem chat = new TIMTextElem();
            chat.setText("{\"type\":\"send_chat\",\"msg\":\"你好\",\"data\":{\"type\":\"text\",\"from_account\":{\"user_id\":\"1002\","
                    + "\"user_nickname\":\"小雨\",\"user_avatar\":\"\"},\"to_account\":{\"user_id\":\"" + UserManager.getInstance().getUserId() + "\"}}}");
            TIMMessage message = new TIMMessage();
            message.addElement(chat);
            TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1001").sendMessage(message, null);
        }
        // The dot shows the unread total, 2, once both messages are handled, and it must then be
        // visible.
        assertTrue(idleUntil(() -> "2".equals(badge.getText().toString())));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
