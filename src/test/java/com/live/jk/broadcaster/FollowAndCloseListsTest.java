/*
 * Checks the Mine tab's intimacy lists and contact lists against the server. Two other accounts
 * give the signed-in user gifts and one of them follows. The test then checks the podium and the
 * full ranking, checks that the ranking survives activity re-creation, follows that fan back from
 * the fans tab, and unfollows them from the follows tab. The contacts helper opens one
 * ContactActivity tab from a Mine entry, and list reaches the RecyclerView inside that tab's
 * fragment. After each tap, the result is checked on the server through address_list posts rather
 * than in the UI.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.broadcaster.views.activity.CloseAllListActivity;
import com.live.jk.broadcaster.views.activity.CloseListActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.ContactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * From the Mine tab, my intimacy lists (who gave me most: podium and the whole list) and my
 * fans and follows: a fan followed back shows under follows, and is unfollowed there.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowAndCloseListsTest extends SignedIn {

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The contacts page the Mine tab entry opens, on the tab it names. */
    private Activity contacts(int entry, int tab) {
        // The entry id is looked up in main, so callers must have switched main to the Mine tab
        // first.
        main.findViewById(entry).performClick();
        Intent open = nextStarted();
        assertEquals(ContactActivity.class.getName(), open.getComponent().getClassName());
        Activity page = open(open);
        pass(1000);
        // The entry decides the tab: in this test the fans entry lands on tab 2 and the follows
        // entry on tab 1.
        assertEquals(tab, ((ViewPager) page.findViewById(R.id.vp_contact)).getCurrentItem());
        return page;
    }

    private static RecyclerView list(Activity contacts, int tab) {
        FragmentPagerAdapter pages = (FragmentPagerAdapter) ((ViewPager) contacts.findViewById(R.id.vp_contact)).getAdapter();
        // getView is non-null only once the fragment's view has been created, so this relies on
        // the adapter handing back the page the pager already shows.
        return pages.getItem(tab).getView().findViewById(R.id.rv_contact_child);
    }

    @Test
    public void intimacyListsRankGiversAndFollowsAreKeptFromTheMineTab() {
        signIn("13800003001");
        Other c = new Other("13800003002"), d = new Other("13800003003");
        credit(c.token, 1000);
        credit(d.token, 1000);
        // c and d send different gift ids, and the assertions below expect c ranked first with
        // "66" and d second.
        c.post("live_room/send_gift", "user_id=" + me + "&gift_id=3&num=1");
        d.post("live_room/send_gift", "user_id=" + me + "&gift_id=2&num=1");
        // Only c follows me, so c is later the single row of my fans list and, after the
        // follow-back, of my follows list.
        c.post("live_user/attention", "user_id=" + me);
        main.findViewById(R.id.rl_mine_main).performClick();
        pass(500);

        main.findViewById(R.id.rl_intimacy_list_mine).performClick();
        Activity close = open(nextStarted());
        // The pager's first child view is the total ranking page, which holds the podium fields
        // read below.
        View total = ((ViewPager) close.findViewById(R.id.vp_close_list)).getChildAt(0);
        assertTrue(idleUntil(() -> c.nickname.equals(text(total, R.id.tv_name_no1))));
        assertEquals("66", text(total, R.id.tv_heat_intimate_no1));
        assertEquals(d.nickname, text(total, R.id.tv_name_no2));
        total.findViewById(R.id.ll_cent_close_list_footer).performClick();
        Intent all = nextStarted();
        assertEquals(CloseAllListActivity.class.getName(), all.getComponent().getClassName());
        RecyclerView everyone = open(all).findViewById(R.id.rv_close_all_list);
        // c and d are the only givers, so the full ranking must settle at exactly two rows.
        assertTrue(idleUntil(() -> everyone.getAdapter().getItemCount() == 2));
        // re-created by the system, the total page still ranks my givers
        View again = Robolectric.buildActivity(CloseListActivity.class, close.getIntent()).setup().recreate().get()
                .getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_close_list + ":0").getView();
        // The restored page was looked up by the tag FragmentPagerAdapter gives its pages,
        // "android:switcher:<pager id>:<position>", with position 0 for the total page.
        assertTrue(idleUntil(() -> c.nickname.equals(text(again, R.id.tv_name_no1))));
        close.finish();

        // my fans: c, followed back from the list
        Activity fans = contacts(R.id.ll_fans_mine, 2);
        RecyclerView fanList = list(fans, 2);
        assertTrue(idleUntil(() -> fanList.getAdapter().getItemCount() == 1));
        assertEquals(c.nickname, text(fanList.getChildAt(0), R.id.tv_name_contact_message));
        // On a fan's row the status icon follows that fan back, so c should then appear in my
        // attention list.
        fanList.getChildAt(0).findViewById(R.id.iv_friend_status_contact_message).performClick();
        String token = UserManager.getInstance().getToken();
        // The trailing comma in the match pins the whole id, so a user_id of 12 cannot be matched
        // inside 123.
        assertTrue(idleUntil(() -> post("live_user/address_list", token, "type=attention").contains("\"user_id\":" + c.id + ",")));
        fans.finish();

        // my follows: c, unfollowed there
        Activity follows = contacts(R.id.ll_attention_mine, 1);
        RecyclerView followList = list(follows, 1);
        assertTrue(idleUntil(() -> followList.getAdapter().getItemCount() == 1));
        // On the follows tab the same icon now undoes the follow made from the fans tab.
        followList.getChildAt(0).findViewById(R.id.iv_friend_status_contact_message).performClick();
        assertTrue(idleUntil(() -> !post("live_user/address_list", token, "type=attention").contains("\"user_id\":" + c.id + ",")));
        // Once unfollowed, c also no longer appears in the friend list.
        assertFalse(post("live_user/address_list", token, "type=friend").contains("\"user_id\":" + c.id + ","));
    }
}
