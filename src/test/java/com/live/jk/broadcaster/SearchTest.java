/*
 * Drives SearchActivity from the home tab. The results show in a pager whose tab 0 lists users and
 * tab 1 lists rooms. search types a word and presses Enter, then moves the clock on so the result
 * pages exist. The first test finds a host by part of his account: it follows him from his row,
 * sees the row re-bound as followed, and opens his profile; it then finds and joins his room by
 * name. The second test pages through eleven same-named rooms. In its first round the network is
 * cut for one load-more on each tab, and the rooms' next load must then fetch the second page
 * again. A second search must page again from the first page.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.broadcaster.views.activity.SearchActivity;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import unnamed.SearchRoomFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search from the home tab: users (followed from the results, opened) and rooms (joined). */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends SignedIn {

    private static RecyclerView results(SearchActivity screen, int tab) {
        ViewPager pager = screen.findViewById(R.id.viewpager);
        // The tab's fragment must already have its view, which is why search moves the clock on
        // after each submit.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.rv_search);
    }

    /** One row found: the list's data, not its empty view (which also counts as one item). */
    private static boolean found(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1 && list.getChildCount() == 1;
    }

    private static void search(SearchActivity screen, String word) {
        EditText input = screen.findViewById(R.id.et_search);
        input.setText(word);
        // Enter is sent as a down and an up event, so a listener on either action sees the submit.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        pass(50);  // the result pages show (the answers are on their way)
    }

    @Test
    public void usersAndRoomsAreFoundFollowedOpenedAndJoined() {
        Other host = new Other("13800002802");
        String room = field(host.post("live_room/create_room", "room_name=寻人小屋&room_label=1&room_cover=c.png"
                + "&room_category=audio&room_type=multi"), "room_id");
        signIn("13800002801");
        main.findViewById(R.id.ll_search_home_main).performClick();
        Intent opened = nextStarted();
        assertEquals(SearchActivity.class.getName(), opened.getComponent().getClassName());
        SearchActivity screen = open(opened);
        pass(500);

        // The word is part of the host's account, so his is expected to be the single user found.
        search(screen, "2802");
        RecyclerView users = results(screen, 0);
        assertTrue(idleUntil(() -> found(users)));
        View row = users.getChildAt(0);
        assertEquals(host.nickname, ((TextView) row.findViewById(R.id.tv_name_search)).getText().toString());
        row.findViewById(R.id.ll_no_attention_search).performClick();
        String token = UserManager.getInstance().getToken();
        assertTrue(idleUntil(() -> post("live_user/address_list", token, "type=attention").contains("\"user_id\":" + host.id + ",")));
        // the row now shows the user followed (it is bound again)
        assertTrue(idleUntil(() -> {
            // Each poll moves the clock a little so the adapter can re-bind the row before its
            // visibility is read.
            pass(20);
            return users.getChildAt(0).findViewById(R.id.ll_attention_search).getVisibility() == View.VISIBLE;
        }));
        users.getChildAt(0).performClick();
        Intent profile = nextStarted();
        assertEquals(PersonalActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(host.id, profile.getStringExtra("0x001"));

        search(screen, "寻人");
        RecyclerView rooms = results(screen, 1);
        assertTrue(idleUntil(() -> found(rooms)));
        // Camera and audio are granted before the tap, so joining the room is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        rooms.getChildAt(0).performClick();
        Intent joined = awaitStarted(10_000);
        assertEquals(MultiPlayerAudioLiveActivity.class.getName(), joined.getComponent().getClassName());
        assertEquals(room, RoomBaseNew.getInstance().getRoomId());
    }

    @Test
    public void moreRoomsLoadTheLastPageAndANewSearchStartsAgainFromTheFirst() {
        // Eleven distinct accounts make one room each with the same name, so the first page shows
        // 10 rooms and one more page adds the eleventh.
        for (int i = 0; i < 11; i++) {
            new Other("138000028" + (10 + i)).post("live_room/create_room", "room_name=翻页屋&room_label=1&room_cover=c.png"
                    + "&room_category=audio&room_type=multi");
        }
        signIn("13800002803");
        main.findViewById(R.id.ll_search_home_main).performClick();
        SearchActivity screen = open(nextStarted());
        pass(500);
        for (int round = 0; round < 2; round++) {  // the second search pages from its own first page
            search(screen, "翻页屋");
            RecyclerView rooms = results(screen, 1);
            // shown is the rooms adapter itself, so its data size counts rooms even when the list
            // shows only its empty view.
            BaseQuickAdapter<?, ?> shown = (BaseQuickAdapter<?, ?>) rooms.getAdapter();
            assertTrue(idleUntil(() -> shown.getData().size() == 10));
            // a pull at the list's end
            SearchRoomFragment roomsTab = (SearchRoomFragment) ((FragmentPagerAdapter) ((ViewPager) screen.findViewById(R.id.viewpager)).getAdapter()).getItem(1);
            SmartRefreshLayout pull = (SmartRefreshLayout) rooms.getParent();
            if (round == 0) {  // the network is down for a first pull on each tab: its footer stops, and the rooms' next pull asks for that page again
                System.setProperty("jk.base_url", "http://127.0.0.1:1/api/");
                SmartRefreshLayout users = (SmartRefreshLayout) results(screen, 0).getParent();
                // autoLoadMore must start a load on both tabs, so each tab's footer meets the
                // unreachable address.
                assertTrue(pull.autoLoadMore() && users.autoLoadMore());
                boolean stopped = idleUntil(() -> pull.getState() == RefreshState.LoadFinish && users.getState() == RefreshState.LoadFinish);
                // The base address is restored before the assertion, so a failed wait does not
                // leave the next calls pointed at the dead port.
                System.setProperty("jk.base_url", "http://127.0.0.1:" + port + "/api/");
                assertTrue(stopped);
            }
            // The load-more is called directly on the rooms fragment; after the failed pull it
            // must ask for the page that failed and bring the count to 11.
            roomsTab.onLoadMore(pull);
            assertTrue(idleUntil(() -> shown.getData().size() == 11));
        }
    }
}
