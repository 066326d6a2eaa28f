/*
 * Exercises the Mine tab and the screens reached from it. One test checks the shown balance, the
 * invite share dialog, the camera switch image, and that each entry starts its screen. One edits
 * the nickname, signature, labels and pictures, then checks them again after reopening. One reads
 * a new user's level values. Screens are opened with tap and their results delivered with
 * returnTo, so each edit reaches the editor before the next one starts.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.mine.views.activity.BuyGoodsActivity;
import com.live.jk.mine.views.activity.ChooseLabelActivity;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.mine.views.activity.EditNameActivity;
import com.live.jk.mine.views.activity.EditSignatureActivity;
import com.live.jk.mine.views.activity.FeedbackActivity;
import com.live.jk.mine.views.activity.LevelActivity;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.mine.views.activity.UploadPictureActivity;
import com.live.jk.mine.views.activity.WalletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.InviteShareDialog;

/** The Mine tab (its invite share), editing my profile, levels. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest extends MineHost {

    /** Drawn with native graphics, as the start draws: the invite share's posters are made from decoded pictures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void j39MineTabShowsMyAccountSwitchesTheCameraAndOpensItsScreens() {
        mine("13800000391");
        // The shown balance is the 1000 coin credited by mine.
        assertEquals("1000", text(main, R.id.tv_money_value_mine));
        assertTrue(waitFor(() -> {
            press(main, R.id.rl_invite_make_money_mine);
            return ShadowDialog.getLatestDialog() instanceof InviteShareDialog;
        }));
        // The dialog is dismissed so that later presses reach the tab rather than the dialog.
        ShadowDialog.getLatestDialog().dismiss();
        ImageView camera = main.findViewById(R.id.img_switch);
        camera.performClick();
        // The switch state is read from the drawable resource the image was created from.
        assertTrue(waitFor(() -> shadowOf(camera.getDrawable()).getCreatedFromResId() == R.drawable.ic_switch_open));

        // The two arrays pair by index: each entry id with the screen class its press must start.
        int[] entries = {R.id.rl_wallet_mine, R.id.cl_money_mine, R.id.rl_bag_mine, R.id.rl_broadcaster_level_mine, R.id.rl_setting_mine,
                R.id.rl_complaint_mine, R.id.goods_mine_btn};
        Class<?>[] screens = {WalletActivity.class, PayActivity.class, BagActivity.class, LevelActivity.class, SettingActivity.class,
                FeedbackActivity.class, BuyGoodsActivity.class};
        for (int i = 0; i < entries.length; i++) {
            press(main, entries[i]);
            // Each started screen is checked by class only and never opened, so the tab stays in
            // front for the next press.
            assertEquals(screens[i].getName(), awaitStarted(5_000).getComponent().getClassName());
        }
    }

    @Test
    public void j40EditedNameAndSignatureReachTheServerAndTheMineTab() {
        mine("13800000401");
        EditActivity edit = tap(main, R.id.iv_edit_mine, EditActivity.class);
        assertTrue(waitFor(() -> text(edit, R.id.tv_name_edit).equals("用户0401")));

        EditNameActivity name = tap(edit, R.id.rl_nick_name_edit, EditNameActivity.class);
        press(name, R.id.btn_commit_edit_name);
        // An empty nickname is refused with a toast.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // The name is typed with surrounding spaces, and the edit screen then shows "小明", so the
        // spaces do not survive the commit.
        type(name, R.id.et_name_edit_name, " 小明 ");
        press(name, R.id.btn_commit_edit_name);
        returnTo(edit, name);
        assertEquals("小明", text(edit, R.id.tv_name_edit));

        EditSignatureActivity signature = tap(edit, R.id.rl_signature_edit, EditSignatureActivity.class);
        type(signature, R.id.et_signature_edit_signature, "今天也要开心");
        press(signature, R.id.btn_commit_edit_signature);
        returnTo(edit, signature);
        assertEquals("今天也要开心", text(edit, R.id.tv_signature_value_edit));

        ChooseLabelActivity labels = tap(edit, R.id.rl_label_edit, ChooseLabelActivity.class);
        RecyclerView choices = labels.findViewById(R.id.rv_choose_label);
        // The label screen offers four choices.
        assertTrue(waitFor(() -> choices.getChildCount() == 4));
        for (int i = 0; i < 3; i++) {
            // Three choices are pressed, and a toast says at most two may be chosen, so only two
            // count.
            pressItem(choices, i);
        }
        assertEquals("最多仅能选择两个标签", ShadowToast.getTextOfLatestToast());
        press(labels, R.id.btn_commit_choose_label);
        returnTo(edit, labels);
        // Two label views are shown after the commit.
        assertEquals(2, ((ViewGroup) edit.findViewById(R.id.tfl_label_edit)).getChildCount());

        UploadPictureActivity photos = tap(edit, R.id.rl_photo_edit, UploadPictureActivity.class);
        // One picture goes straight to onResult, and the grid then holds two items.
        photos.onResult(picked(1));
        RecyclerView grid = photos.findViewById(R.id.rv_upload_picture);
        assertTrue(waitFor(() -> grid.getAdapter().getItemCount() == 2));
        press(photos, R.id.btn_commit_upload_picture);
        returnTo(edit, photos);
        press(edit, R.id.back);
        returnTo(main, edit);
        // Leaving the edit screen with back delivers its result, and the tab shows the new name.
        assertEquals("小明", text(main, R.id.tv_name_mine));
        // A fresh edit screen loads the profile again, so the name, signature, labels and picture
        // are checked as they were stored.
        EditActivity again = tap(main, R.id.iv_edit_mine, EditActivity.class);
        assertTrue(waitFor(() -> text(again, R.id.tv_signature_value_edit).equals("今天也要开心")));
        assertEquals("小明", text(again, R.id.tv_name_edit));
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.tfl_label_edit)).getChildCount());
        UploadPictureActivity photosAgain = tap(again, R.id.rl_photo_edit, UploadPictureActivity.class);
        // The picture grid of a fresh screen again holds two items.
        assertEquals(2, ((RecyclerView) photosAgain.findViewById(R.id.rv_upload_picture)).getAdapter().getItemCount());
    }

    @Test
    public void j41LevelsShowMyCharmAndWealthLevels() {
        mine("13800000411");
        LevelActivity levels = tap(main, R.id.rl_broadcaster_level_mine, LevelActivity.class);
        // A new user starts at LV.0 and needs 1000 charm points for the next level.
        assertTrue(waitFor(() -> text(levels, R.id.level_now).equals("LV.0")));
        assertEquals("升级到下一个段位还需要1000点魅力值", text(levels, R.id.next_level_exp));
        // the progress bar takes the height its layout gives
        assertEquals(Math.round(24 * levels.getResources().getDisplayMetrics().density), levels.findViewById(R.id.level_progress).getHeight());
    }
}
