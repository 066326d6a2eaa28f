/*
 * Plays a one-shot Lottie match animation whose image_0 and image_1 slots are filled with the
 * user's own avatar and the avatar of a randomly chosen matched room. When the animation ends, it
 * opens a MoreJoinDialogActivity popup holding the chosen room and both bitmaps. The own avatar
 * loads into mBitmap at start, and getLiveRoomJoinChatSuccess picks the room and loads its avatar
 * into bitmapResource. Both loads are asynchronous, so the dialog gets whatever has arrived when
 * the last frame plays, possibly null.
 */
package com.live.jk.home.views.activity;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.contract.activity.MoreJoinChatContract;
import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.home.presenter.activity.MoreJoinChatPresenter;
import com.live.jk.manager.user.UserManager;

import java.util.List;
import java.util.Random;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.ToastUtil;
import unnamed.BubbleHelper;
import com.lxj.xpopup.XPopup;

public class MoreJoinChatActivity extends BaseActivity<MoreJoinChatPresenter> implements MoreJoinChatContract.View {

    @BindView(R.id.party_one_avatar_lottie)
    LottieAnimationView party_one_avatar_lottie;
    @BindView(R.id.party_pipei_txt)
    TextView party_pipei_txt;

    /**
     * Rooms from the last successful match response; setAvater picks one entry at random.
     */
    private List<MorePartyJoinBean.RoomListBean> room_list;
    private MorePartyJoinBean.RoomListBean roomListBean;
    /**
     * Avatar of the chosen room; it stays null until Glide delivers it.
     */
    private Bitmap bitmapResource;
    /**
     * The user's own avatar at original size; it stays null until its load completes.
     */
    private Bitmap mBitmap;
    @Override
    public int setLayoutRes() {
        return R.layout.activity_more_join_chat;
    }

    @Override
    public void init() {
        super.init();

        // SIZE_ORIGINAL asks Glide for the image at its full size, without downscaling it to a
        // view.
        Glide.with(this).asBitmap().load(UserManager.getInstance().getAvatar())
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        mBitmap = resource;
                    }
                });

        // The animation's image assets are read from the images/ assets folder; two of them are
        // later replaced by the avatars.
        party_one_avatar_lottie.setImageAssetsFolder("images/");
        party_one_avatar_lottie.setAnimation("match_success_2.json");
        party_one_avatar_lottie.loop(false);
        party_one_avatar_lottie.playAnimation();
        // The listener fires on every frame; with looping off, the fraction reaches 1 only on the
        // final frame of this single play.
        party_one_avatar_lottie.addAnimatorUpdateListener((ValueAnimator animation) -> {
            double factor = animation.getAnimatedFraction();
            // Animation finished: show the match result dialog
            if (factor == 1) {
                party_one_avatar_lottie.cancelAnimation();
                party_one_avatar_lottie.clearAnimation();
                party_pipei_txt.setText("你们真是天生一对");
                // The dialog is built on the top activity from ActivityUtils.getTopActivity().
                MoreJoinDialogActivity dialogFragment =  new MoreJoinDialogActivity(ActivityUtils.getTopActivity());
                // roomListBean is still null if no match response has arrived, and either bitmap
                // may also be null.
                dialogFragment.setJonChat(roomListBean,mBitmap,bitmapResource);
                // The popup cannot be dismissed by tapping outside it, only by back press or
                // dragging, and it is destroyed on dismiss.
                new XPopup.Builder(ActivityUtils.getTopActivity())
                        .isDestroyOnDismiss(true)
                        .dismissOnTouchOutside(Boolean.valueOf(false))
                        .dismissOnBackPressed(Boolean.valueOf(true))
                        .enableDrag(true)
                        .asCustom(dialogFragment)
                        .show();
            }
        });
    }

    @Override
    public MoreJoinChatPresenter initPresenter() {
        return new MoreJoinChatPresenter(this);
    }


    @OnClick(R.id.more_join_back)
    void moreJoinBack() {
        finish();
    }

    @Override
    public void getLiveRoomJoinChatSuccess(MorePartyJoinBean data) {
        // A null response, null list or empty list leaves the animation with its default images
        // and only logs a message.
        if (data != null && data.getRoom_list() != null && data.getRoom_list().size() > 0) {
            room_list = data.getRoom_list();
            setAvater();
        } else
            ToastUtil.logInfo("未匹配到房间.");
    }

    public void setAvater(){
        // Cleared first so the dialog never gets the previous room's avatar while the new one is
        // loading.
        bitmapResource = null;
        // nextInt(size) returns 0 to size-1, so with 3 rooms any of 0, 1 or 2; size is at least 1
        // here because the caller checks it.
        int random = new Random().nextInt(room_list.size());
        roomListBean = room_list.get(random);
        Glide.with(this).asBitmap().load(room_list.get(random).getUser_avatar())
                .centerCrop()
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The own avatar is applied here rather than when it loads, so both images
                        // are set together once the other avatar arrives.
                        if (mBitmap != null)
                            setSelfBitMap(mBitmap);
                        if (resource == null) {
                            return;
                        }
                        bitmapResource = resource;
                        setOtherBitMap(resource);
                    }
                });
    }

    public void setOtherBitMap(Bitmap resource){
        // Avatars narrower than 400 px are scaled to 400×400 before replacing image_1; wider ones
        // pass through small, and ones exactly 400 px wide are used unchanged.
        if (resource.getWidth() < 400) {
            Bitmap bitmap = BubbleHelper.scaleBitmap(resource, 400, 400);
            party_one_avatar_lottie.updateBitmap("image_1", bitmap);
            return;
        } else if (resource.getWidth() > 400) {
            Bitmap bmp = small(resource);
            party_one_avatar_lottie.updateBitmap(
                    "image_1", bmp);
            return;
        }
        party_one_avatar_lottie.updateBitmap(
                "image_1", resource);
    }

    public void setSelfBitMap(Bitmap mBitmap){
        // Every width case puts the unscaled own avatar into image_0.
        if (mBitmap.getWidth() < 400) {
            party_one_avatar_lottie.updateBitmap("image_0", mBitmap);
            return;
        } else if (mBitmap.getWidth() > 400) {
            party_one_avatar_lottie.updateBitmap("image_0", mBitmap);
            return;
        }
        party_one_avatar_lottie.updateBitmap("image_0", mBitmap);
    }
    private static Bitmap big(Bitmap originBitmap) {
        // Returns a copy scaled threefold in both directions, so 100×80 becomes 300×240.
        Matrix matrix = new Matrix();
        matrix.postScale(3f, 3f); //长和宽放大缩小的比例
        return Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
    }

    private static Bitmap small(Bitmap originBitmap) {
        // A 1:1 matrix, so the copy keeps the input's dimensions; 600×600 stays 600×600.
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        return Bitmap.createBitmap(originBitmap, 0, 0, originBitmap.getWidth(), originBitmap.getHeight(), matrix, true);
    }
}
