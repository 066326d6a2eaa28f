/*
 * Drives the settings, account, feedback and blacklist screens under Robolectric, each test
 * signing in its own phone number through the mine helper and then tapping through the activities.
 * Most tests reach SettingActivity through the settings helper, which starts from the main screen
 * held in main. Results are checked on screen (texts, toasts, finishing activities) and on the
 * server, by posting directly with the user's token. Dialog buttons are clicked on ShadowDialog's
 * latest dialog, so each click must come right after the action that opens that dialog.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.R;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.views.activity.AboutUsActivity;
import com.live.jk.mine.views.activity.AccountBindingActivity;
import com.live.jk.mine.views.activity.BlackListActivity;
import com.live.jk.mine.views.activity.DrawDownActivity;
import com.live.jk.mine.views.activity.FeedbackActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.phone_rebind.ReBindPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and about, account binding and re-binding the phone, cancelling the account, feedback, the blacklist. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends MineHost {

    /**
     * Signs the phone in onto the mine page, then opens settings from the main screen's setting
     * row; the same main screen is later checked for finishing.
     */
    private SettingActivity settings(String phone) {
        mine(phone);
        return tap(main, R.id.rl_setting_mine, SettingActivity.class);
    }

    @Test
    public void j52SettingsShowAboutClearTheCacheAndLogOut() {
        SettingActivity settings = settings("13800000521");
        // Only the prefix of the version line is checked, so the test does not depend on the
        // version name.
        assertTrue(text(tap(settings, R.id.rl_about_us, AboutUsActivity.class), R.id.version_name_tv).startsWith("版本 "));
        press(settings, R.id.rl_clear_setting);
        // Clearing the cache asks for confirmation first; the toast appears only after the
        // dialog's confirm is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("清除缓存成功!", ShadowToast.getTextOfLatestToast());
        press(settings, R.id.btn_exit_setting);
        // Logging out finishes both settings and the main screen, and the stored token is empty
        // afterwards.
        assertTrue(waitFor(() -> settings.isFinishing() && main.isFinishing()));
        assertTrue(TextUtils.isEmpty(UserManager.getInstance().getToken()));
    }

    @Test
    public void j53ThePhoneIsReboundAfterBothCodes() {
        SettingActivity settings = settings("13800000531");
        AccountBindingActivity binding = tap(settings, R.id.rl_account_security_setting, AccountBindingActivity.class);
        // The binding page loads its statuses asynchronously, so the phone status is waited for
        // first; the WeChat status read next relies on that same load having finished.
        assertTrue(waitFor(() -> text(binding, R.id.tv_phone_status_binding).equals("已绑定")));
        assertEquals("未绑定", text(binding, R.id.tv_wechat_status_binding));
        ReBindPhoneActivity rebind = tap(binding, R.id.rl_phone_binding, ReBindPhoneActivity.class);
        press(rebind, R.id.change_phone);
        // Asking for a code and pressing next with nothing typed gives the enter-code toast and
        // keeps the old phone's verify section showing.
        press(rebind, R.id.tv_verify_get_code);
        press(rebind, R.id.next_step);
        assertTrue(waitFor(() -> "请输入验证码".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(rebind.findViewById(R.id.lin_verify).isShown());
        type(rebind, R.id.verify_phone_code, "1234");
        press(rebind, R.id.next_step);
        // Once the old phone's code is accepted, the verify section hides and the new phone's
        // fields are used.
        assertTrue(waitFor(() -> !rebind.findViewById(R.id.lin_verify).isShown()));
        type(rebind, R.id.new_phone, "13800000532");
        press(rebind, R.id.tv_new_get_code);
        type(rebind, R.id.new_phone_code, "5678");
        press(rebind, R.id.ic_bind_phone);
        assertTrue(waitFor(rebind::isFinishing));
        // The server's user info, fetched with the current token, carries the new number, so the
        // rebind reached the backend and not only the screen.
        assertTrue(post("getUserInfo", UserManager.getInstance().getToken(), "").contains("\"user_phone\":\"13800000532\""));
    }

    @Test
    public void j54ACancelledAccountIsGone() {
        SettingActivity settings = settings("13800000541");
        DrawDownActivity drawDown = tap(settings, R.id.rl_cancellation_of_account_item, DrawDownActivity.class);
        press(drawDown, R.id.btn_draw_down);
        assertTrue(waitFor(() -> drawDown.isFinishing() && main.isFinishing()));
        // Logging in again with the same phone gives a user id other than me, so cancelling
        // removed the old account instead of only signing out.
        assertNotEquals(me, field(post("live_login/login", null, "phone=13800000541"), "user_id"));
    }

    @Test
    public void j55FeedbackIsSentWithItsPicture() {
        mine("13800000551");
        FeedbackActivity feedback = tap(main, R.id.rl_complaint_mine, FeedbackActivity.class);
        // Submitting with no content is refused with a toast before anything is sent.
        press(feedback, R.id.btn_commit_feedback);
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        type(feedback, R.id.ed_content_feedback, "房间里听不到声音");
        type(feedback, R.id.et_contact_feedback, "13800000551");
        RecyclerView pictures = feedback.findViewById(R.id.rv_feedback);
        // A frame lets the picture list lay out its first tile before it is tapped.
        frame();
        // three picked and two taken out again: two picked anew still leave the add tile
        pick(feedback, pictures.getChildAt(0).findViewById(R.id.fiv), 3);
        // Each removal clicks the delete of child 0 again, with a frame before each click so the
        // list has re-laid out after the previous removal.
        for (int i = 0; i < 2; i++) {
            frame();
            pictures.getChildAt(0).findViewById(R.id.iv_del).performClick();
        }
        frame();
        // After two removals the list's child 1 is used for the second pick.
        pick(feedback, pictures.getChildAt(1).findViewById(R.id.fiv), 2);
        frame();
        // The adapter's count is read after a frame, so the two new pictures have been applied.
        assertEquals(3, pictures.getAdapter().getItemCount());
        press(feedback, R.id.btn_commit_feedback);
        assertTrue(waitFor(feedback::isFinishing));
        // The success toast is read only after the screen has finished.
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j56TheBlacklistedAreListedAndTakenOff() {
        mine("13800000561");
        // A second account whose id opens the personal page and whose nickname shows that page has
        // loaded.
        Other other = new Other("13900000561");
        // blocked from the page's menu, which shows both of its items
        PersonalActivity page = open(new Intent(main, PersonalActivity.class).putExtra("0x001", other.id).putExtra("room_go_this", "false"));
        // Waiting for the nickname means the profile has loaded before its menu is opened.
        assertTrue(waitFor(() -> other.nickname.equals(text(page, R.id.tv_name_personal))));
        press(page, R.id.more);
        RecyclerView menu = ShadowDialog.getLatestDialog().findViewById(R.id.rv_personal_menu);
        // The menu list fills asynchronously; child 1 of its two items is checked by its label
        // before it is clicked.
        assertTrue(waitFor(() -> menu.getChildCount() == 2));
        assertEquals("拉黑", ((TextView) menu.getChildAt(1).findViewById(R.id.tv_name_menu)).getText().toString());
        menu.getChildAt(1).performClick();
        // Confirming in the follow-up dialog is what blacklists; settings is then opened from
        // main, with the personal page left open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_add_to_blacklist).performClick();
        SettingActivity settings = tap(main, R.id.rl_setting_mine, SettingActivity.class);
        BlackListActivity blacklist = tap(settings, R.id.rl_blacklist_setting, BlackListActivity.class);
        RecyclerView rows = blacklist.findViewById(R.id.rv_black_list);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) rows.getAdapter();
        // One data entry but two child views: one extra view besides the data row is laid out, and
        // the blocked user's row is child 1.
        assertTrue(waitFor(() -> adapter.getData().size() == 1 && rows.getChildCount() == 2));
        rows.getChildAt(1).findViewById(R.id.ll_remove_black_list_item).performClick();
        assertTrue(waitFor(() -> adapter.getData().isEmpty()));
        // After removal the count label reads zero people.
        assertEquals("0人", text(blacklist, R.id.tv_count_black_list));
        // The server's first page of the blacklist is empty too, so the removal was sent and not
        // only dropped from the list.
        assertTrue(post("live_user/black_list", UserManager.getInstance().getToken(), "page=1").contains("\"data\":[]"));
    }
}
