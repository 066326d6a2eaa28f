/*
 * Works the contacts screen opened from the message tab's contact icon. Two other accounts follow
 * the signed-in user, one of these fans is followed back and becomes a friend, and a search among
 * fans opens MessageSessionActivity for the match. page switches the ViewPager without animation,
 * waits, and reads the list from the adapter's fragment; name reads the name on a laid-out row.
 * Order matters: the friends list stays empty until it is refreshed after the follow-back, and the
 * search runs on the fans page selected just before it.
 */
package com.live.jk.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.message.views.activity.MessageSessionActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** Contacts (friends, follows, fans) from the message tab: follow a fan back, search, open a chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends SignedIn {

    /** The list on the contacts page at the tab index (friends, follows, fans). */
    private static RecyclerView page(Activity contacts, int tab) {
        ViewPager pager = contacts.findViewById(R.id.vp_contact);
        // smoothScroll false selects the page at once; pass(1000) comes before the fragment's view
        // is read.
        pager.setCurrentItem(tab, false);
        pass(1000);
        // getItem must return the fragment already on screen for getView to be non-null; the list
        // is looked up inside that view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_contact_child);
    }

    private static String name(RecyclerView list, int position) {
        // findViewByPosition returns null for a row that is not laid out, so callers only ask for
        // rows they have already waited for.
        View row = list.getLayoutManager().findViewByPosition(position);
        return ((TextView) row.findViewById(R.id.tv_name_contact_message)).getText().toString();
    }

    @Test
    public void aFanFollowedBackBecomesAFriendAndASearchOpensAChat() {
        signIn("13800003601");
        Other a = new Other("13800003602"), b = new Other("13800003603");
        a.post("live_user/attention", "user_id=" + me);
        b.post("live_user/attention", "user_id=" + me);
        main.findViewById(R.id.rl_message_main).performClick();
        pass(1000);
        main.findViewById(R.id.iv_contract_message_main).performClick();
        Activity contacts = open(nextStarted());
        pass(1000);

        RecyclerView fans = page(contacts, 2);
        assertTrue(idleUntil(() -> fans.getAdapter().getItemCount() == 2));
        // a followed first and is expected at position 0, leaving b at position 1.
        assertEquals(a.nickname, name(fans, 0));
        // Tapping the status icon on b's row follows b back; b's own friend list, fetched by
        // posting as b, must then contain this user's id.
        fans.getLayoutManager().findViewByPosition(1).findViewById(R.id.iv_friend_status_contact_message).performClick();
        assertTrue(idleUntil(() -> b.post("live_user/address_list", "type=friend").contains("\"user_id\":" + me + ",")));

        RecyclerView friends = page(contacts, 0);
        // Right after the follow-back, the friends page still shows nothing; the autoRefresh below
        // is what loads the new friend.
        assertEquals(0, friends.getAdapter().getItemCount());
        ((SmartRefreshLayout) ((View) friends.getParent()).findViewById(R.id.srl_contact_child)).autoRefresh();
        pass(1000);
        assertTrue(idleUntil(() -> friends.getAdapter().getItemCount() == 1));
        assertEquals(b.nickname, name(friends, 0));

        // searching the fans by name: the found contact opens a chat
        page(contacts, 2);
        EditText search = contacts.findViewById(R.id.et_search);
        // Enter is sent as a down and an up event; with the field empty, the search is refused
        // with a toast.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // Searching 3602 must give exactly one result, the row for a.
        search.setText("3602");
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        assertTrue(idleUntil(() -> app.getLatestPopupWindow() != null));
        // Results show in a popup window, so the list is taken from the application's latest popup
        // and not from the activity.
        RecyclerView found = app.getLatestPopupWindow().getContentView().findViewById(R.id.rv_contact_search);
        assertTrue(idleUntil(() -> found.getChildCount() == 1));
        found.getChildAt(0).performClick();
        Intent chat = nextStarted();
        assertEquals(MessageSessionActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent must carry a's id under the extra key 0x001.
        assertEquals(a.id, chat.getStringExtra("0x001"));
    }
}
