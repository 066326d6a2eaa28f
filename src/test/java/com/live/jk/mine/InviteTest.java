/*
 * Checks invitation from both ends. Attribution data set as a system property reaches the login as
 * an inviter's code, and after sign-in the new user is listed in the inviter's invite details. The
 * Mine tab's share dialog then copies the user's invite link and closes. Finally a friend
 * registered with the user's code is listed on the invite details screen.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.live.jk.R;
import com.live.jk.login.views.activity.LoginActivity;
import com.live.jk.mine.views.activity.InviteActivity;
import com.live.jk.mine.views.activity.InviteDetailActivity;

import unnamed.InviteShareDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Invite: the share poster and link, the invited in the details, the invite code OpenInstall attributes. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest extends MineHost {

    @After
    public void noAttribution() {
        // Clears the attribution property after each test, so later tests start with no inviter.
        System.clearProperty("openinstall.data");
    }

    @Test
    public void j51InviteSharesMyLinkAndTheInvitedShowInTheDetails() {
        // this install came from an inviter's link: OpenInstall hands the inviter's code to the login
        Other inviter = new Other("13900000511");
        // The data gives the inviter's id as invite_code, which the login screen opened next picks
        // up.
        System.setProperty("openinstall.data", "{\"invite_code\":\"" + inviter.id + "\",\"from\":\"share\"}");
        open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        mine("13800000511");
        // The inviter's details must list the new user under the default name "用户0511".
        assertTrue(inviter.post("live_user/invite_dot_detail", "page=1").contains("用户0511"));

        // The press is repeated on each poll until the share dialog is the latest dialog.
        assertTrue(waitFor(() -> {
            press(main, R.id.rl_invite_make_money_mine);
            return ShadowDialog.getLatestDialog() instanceof InviteShareDialog;
        }));
        Dialog share = ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll4_share).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is files followed by "share?invite_code=" and my id.
        assertEquals(files + "share?invite_code=" + me, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        share.findViewById(R.id.ll0_share).performClick();
        // The close option dismisses the share dialog.
        assertFalse(share.isShowing());

        // a friend registers from my link; InviteActivity has no caller in the app, it is opened here
        post("live_login/login", null, "phone=13900000512&invite_code=" + me);
        InviteActivity invite = open(new Intent(main, InviteActivity.class));
        InviteDetailActivity details = tap(invite, R.id.title_right, InviteDetailActivity.class);
        RecyclerView rows = details.findViewById(R.id.rv_invite_detail);
        // Exactly one invited user, the friend, is listed here; my own invite came from the other
        // inviter.
        assertTrue(waitFor(() -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1));
    }
}
