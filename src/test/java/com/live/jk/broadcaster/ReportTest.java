/*
 * Reports another user from their personal page twice, once by a listed reason and once by a
 * written one. Each report is checked by its toast and by a notice in the user's system messages.
 * tapRow drives the menus: it waits briefly, scans the latest dialog's list for a row showing the
 * text, and clicks that row. The written reason must be refused while empty, with the dialog left
 * open, and accepted once text is typed. After both reports, the notices must hold the
 * acknowledgement twice.
 */
package com.live.jk.broadcaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.SignedIn;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.manager.user.UserManager;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reporting a user from their page: by a listed reason, and by one written out (refused while empty). */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends SignedIn {

    /** Taps the row of the latest dialog's list that shows the text. */
    private static void tapRow(int list, String text) {
        pass(100);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(list);
        // Only rows the RecyclerView has laid out are children, so a row scrolled off the list is
        // not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            ArrayList<View> found = new ArrayList<>();
            // FIND_VIEWS_WITH_TEXT matches on contained text, ignoring case, anywhere under the
            // row.
            rows.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) {
                rows.getChildAt(i).performClick();
                // Idling the main looper lets the dialog opened by the click show before the next
                // tapRow reads the latest dialog.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Failing here names the missing text, where a later step would fail with a null dialog or
        // list.
        throw new AssertionError("no row shows " + text);
    }

    /** What the server has told me in my notifications. */
    private static String notices() {
        // The body is empty; the signed-in token alone selects whose notices are returned.
        return post("live_user/system_message_detail", UserManager.getInstance().getToken(), "");
    }

    @Test
    public void aUserIsReportedForAListedReasonAndForOneWrittenOut() {
        Other spammer = new Other("13805700002");
        signIn("13805700001");
        PersonalActivity page = open(new Intent(main, PersonalActivity.class).putExtra("0x001", spammer.id).putExtra("room_go_this", "false"));
        assertTrue(idleUntil(() -> spammer.nickname.equals(((TextView) page.findViewById(R.id.tv_name_personal)).getText().toString())));

        page.findViewById(R.id.more).performClick();
        tapRow(R.id.rv_personal_menu, "举报");
        tapRow(R.id.rv_personal_report, "广告");
        assertTrue(idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(notices().contains("你的举报已收到"));

        pass(100);
        page.findViewById(R.id.more).performClick();
        tapRow(R.id.rv_personal_menu, "举报");
        tapRow(R.id.rv_personal_report, "其他");
        Dialog other = ShadowDialog.getLatestDialog();
        other.findViewById(R.id.commit_report_other).performClick();
        assertEquals("请填写举报内容", ShadowToast.getTextOfLatestToast());
        // The empty submission leaves the dialog open, so the same dialog is filled in and
        // submitted again.
        assertTrue(other.isShowing());
        ((TextView) other.findViewById(R.id.et_report_other)).setText("发广告骚扰");
        other.findViewById(R.id.commit_report_other).performClick();
        assertTrue(idleUntil(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast())));
        // Splitting with limit -1 keeps a trailing empty piece, so two acknowledgements always
        // give three pieces, even when the text ends with one.
        assertTrue(idleUntil(() -> notices().split("你的举报已收到", -1).length == 3));
    }
}
