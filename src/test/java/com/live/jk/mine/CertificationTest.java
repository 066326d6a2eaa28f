/*
 * Walks the two identity flows reached from the Mine tab. Broadcaster certification is first
 * refused with no ID-card data. The ID-card, video and photo screens are then each filled, saved
 * and their results handed back with returnTo before the commit, after which the same entry opens
 * the status screen instead. Real-name verification is refused before the front picture is chosen,
 * then submitted with three pictures. The settings screen and the verification screen then both
 * show it as verified.
 */
package com.live.jk.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.live.jk.R;
import com.live.jk.mine.views.activity.BroadcasterCertificationActivity;
import com.live.jk.mine.views.activity.CertStatusActivity;
import com.live.jk.mine.views.activity.IdCardCertActivity;
import com.live.jk.mine.views.activity.PhotoCertActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.mine.views.activity.VideoCertActivity;
import com.live.jk.name_auth.view.NameAuthActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Broadcaster certification, real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest extends MineHost {

    @Test
    public void j49CertificationGathersIdCardVideoAndPhotosAndGoesToReview() {
        mine("13800000491");
        // tap asserts that the started screen is of the given class and opens it.
        BroadcasterCertificationActivity cert = tap(main, R.id.rl_broadcaster_certification_mine, BroadcasterCertificationActivity.class);
        press(cert, R.id.btn_commit_broadcaster_certification);
        // Committing with nothing filled stops at the ID-card check first.
        assertEquals("请完补充身份证信息", ShadowToast.getTextOfLatestToast());

        IdCardCertActivity idCard = tap(cert, R.id.rl_id_card_broadcaster_certification, IdCardCertActivity.class);
        // Each of the three picture slots opens the gallery, which answers with one picture.
        for (int side : new int[]{R.id.iv_id_card_front, R.id.iv_id_card_back, R.id.iv_id_card_in_hand}) {
            pick(idCard, idCard.findViewById(side), 1);
        }
        press(idCard, R.id.btn_save_id_card_cert);
        // returnTo waits for the child to finish and delivers its result, which is how the
        // certification screen learns that this step is done.
        returnTo(cert, idCard);

        VideoCertActivity video = tap(cert, R.id.rl_video_broadcaster_certification, VideoCertActivity.class);
        press(video, R.id.iv_video_video_cert);
        // The first press starts recording and the second stops it. The end of recording is known
        // only from the toast.
        press(video, R.id.iv_video_video_cert);
        assertTrue(waitFor(() -> "视频录制完成".equals(ShadowToast.getTextOfLatestToast())));
        press(video, R.id.iv_save_video_cert);
        returnTo(cert, video);

        PhotoCertActivity photos = tap(cert, R.id.rl_photo_broadcaster_certification, PhotoCertActivity.class);
        RecyclerView grid = photos.findViewById(R.id.rv_photo_cert);
        // One frame lays out the photo grid, so its first cell exists before it is used.
        frame();
        // Five pictures are picked through the grid's first cell.
        pick(photos, grid.getChildAt(0).findViewById(R.id.fiv), 5);
        press(photos, R.id.btn_photo_cert);
        returnTo(cert, photos);

        press(cert, R.id.btn_commit_broadcaster_certification);
        returnTo(main, cert);
        // After the commit the same entry leads to the status screen; the check rests on tap's
        // class assertion.
        assertEquals(CertStatusActivity.class, tap(main, R.id.rl_broadcaster_certification_mine, CertStatusActivity.class).getClass());
    }

    @Test
    public void j50RealNameIsSubmittedWithTheIdCardPictures() {
        mine("13800000501");
        SettingActivity settings = tap(main, R.id.rl_setting_mine, SettingActivity.class);
        NameAuthActivity auth = tap(settings, R.id.lin_identity, NameAuthActivity.class);
        type(auth, R.id.edt_realName, "张三");
        type(auth, R.id.edt_idCard, "110101199001011234");
        press(auth, R.id.img_submit);
        // A name and ID number alone are refused, and the first missing item reported is the front
        // picture.
        assertEquals("请选择身份证正面照片", ShadowToast.getTextOfLatestToast());
        for (int side : new int[]{R.id.img_idcard_front, R.id.img_idcard_reverse, R.id.img_hold_idcard}) {
            press(auth, side);
            // Each picture goes straight to the screen's onResult, one per slot. A frame follows
            // each so the choice is shown before the next press.
            auth.onResult(picked(1));
            frame();
        }
        press(auth, R.id.img_submit);
        // The screen finishes on a successful submit.
        assertTrue(waitFor(auth::isFinishing));

        SettingActivity again = tap(main, R.id.rl_setting_mine, SettingActivity.class);
        // The settings screen is opened anew, so it reads the verified state afresh.
        assertTrue(waitFor(() -> text(again, R.id.tv_anchor_set).equals("已认证")));
        NameAuthActivity verified = tap(again, R.id.lin_identity, NameAuthActivity.class);
        assertTrue(waitFor(() -> text(verified, R.id.tv_status).equals("实名认证成功")));
    }
}
