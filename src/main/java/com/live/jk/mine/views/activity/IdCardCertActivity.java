/*
 * Collects three identity-card photos (front, back and held in hand) and hands them to
 * IdCardCertPresenter for submission. Tapping a card image opens the gallery picker with that
 * slot's own request code. onActivityResult matches the code, shows the compressed image, caches
 * the LocalMedia in PreferenceStore and keeps it in one of three fields. init reloads those caches
 * so earlier picks survive a restart, and clickSave sends whatever the three fields hold.
 * setResultData stores the presenter's outcome and closes the screen, and finish returns it to the
 * caller.
 */
package com.live.jk.mine.views.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.BeanPrefs;
import unnamed.IdCardCertPresenter;
import unnamed.IdCardCertView;
import unnamed.ImageLoader;
import unnamed.ImagePicker;
import unnamed.PreferenceStore;

public class IdCardCertActivity extends BaseActivity implements IdCardCertView {
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_front_bg)
    ImageView ivIdCardFrontBg;
    @BindView(R.id.iv_take_photo_front)
    ImageView ivTakePhotoFront;
    @BindView(R.id.iv_id_card_back)
    ImageView ivIdCardBack;
    @BindView(R.id.iv_id_card_back_bg)
    ImageView ivIdCardBackBg;
    @BindView(R.id.iv_take_photo_back)
    ImageView ivTakePhotoBack;
    @BindView(R.id.iv_id_card_in_hand)
    ImageView ivIdCardInHand;
    @BindView(R.id.iv_id_card_in_hand_bg)
    ImageView ivIdCardInHandBg;
    @BindView(R.id.iv_take_photo_in_hand)
    ImageView ivTakePhotoInHand;

    /**
     * Each slot stays null until a picture is picked or restored from the cache, so clickSave can
     * pass nulls to the presenter.
     */
    private LocalMedia frontMedia;
    private LocalMedia backMedia;
    private LocalMedia inHandMedia;

    /**
     * Filled only by setResultData; it stays null when the screen is closed any other way.
     */
    private String resultData;

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public IdCardCertPresenter createPresenter() {
        return new IdCardCertPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_id_card_cert;
    }

    @Override
    public void init() {
        super.init();
        // Restore photos picked in an earlier session
        LocalMedia cacheFront = PreferenceStore.getInstance().getObject("id_card_front_request", LocalMedia.class);
        LocalMedia cacheBack = PreferenceStore.getInstance().getObject("id_card_back", LocalMedia.class);
        LocalMedia cacheInHand = PreferenceStore.getInstance().getObject("id_card_in_hand", LocalMedia.class);
        // A cached entry counts only if its compressed path is non-empty, because that path is
        // what gets displayed; otherwise the slot keeps its placeholder artwork and its field
        // stays null.
        if (cacheFront != null && !TextUtils.isEmpty(cacheFront.getCompressPath())) {
            frontMedia = PreferenceStore.getInstance().getObject("id_card_front_request", LocalMedia.class);
            ImageLoader.loadImage(this, ivIdCardFront, cacheFront.getCompressPath());
            // Setting resource 0 clears the background and the camera icon so only the loaded
            // photo shows; the same pair of calls follows every image load in this class.
            ivIdCardFrontBg.setImageResource(0);
            ivTakePhotoFront.setImageResource(0);
        }
        if (cacheBack != null && !TextUtils.isEmpty(cacheBack.getCompressPath())) {
            backMedia = PreferenceStore.getInstance().getObject("id_card_back", LocalMedia.class);
            ImageLoader.loadImage(this, ivIdCardBack, cacheBack.getCompressPath());
            ivIdCardBackBg.setImageResource(0);
            ivTakePhotoBack.setImageResource(0);
        }
        if (cacheInHand != null && !TextUtils.isEmpty(cacheInHand.getCompressPath())) {
            inHandMedia = PreferenceStore.getInstance().getObject("id_card_in_hand", LocalMedia.class);
            ImageLoader.loadImage(this, ivIdCardInHand, cacheInHand.getCompressPath());
            ivIdCardInHandBg.setImageResource(0);
            ivTakePhotoInHand.setImageResource(0);
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.iv_id_card_front)
    void clickFront() {
        // Request code 342 marks the front slot, and 343 and 344 below mark the back and in-hand
        // slots; onActivityResult uses these codes to choose which slot to fill.
        ImagePicker.openGallery2(this, PictureMimeType.ofImage(), 1, true, 342);
    }

    @OnClick(R.id.iv_id_card_back)
    void clickBack() {
        ImagePicker.openGallery2(this, PictureMimeType.ofImage(), 1, true, 343);
    }

    @OnClick(R.id.iv_id_card_in_hand)
    void clickInHand() {
        ImagePicker.openGallery2(this, PictureMimeType.ofImage(), 1, true, 344);
    }

    @OnClick(R.id.btn_save_id_card_cert)
    void clickSave() {
        ((IdCardCertPresenter) presenter).submitIdCards(frontMedia, backMedia, inHandMedia);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is checked before resultCode, so a cancelled pick that yields no items also
        // ends at this early return.
        List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
        if (localMediaList.size() == 0) {
            return;
        }
        // Only the first item is used, since each slot holds a single image.
        LocalMedia localMedia = localMediaList.get(0);
        if (localMedia == null) {
            return;
        }
        // The compressed path is what is shown here and what init shows after a restore, so both
        // depend on the picker having produced it.
        String imagePath = localMedia.getCompressPath();
        // Example: a successful pick with request code 343 skips this branch, shows the image in
        // ivIdCardBack, stores it under "id_card_back" and sets backMedia. A non-OK result or an
        // unknown code changes nothing.
        if (Activity.RESULT_OK == resultCode && requestCode == 342) {
            ImageLoader.loadImage(this, ivIdCardFront, imagePath);
            PreferenceStore.getInstance().putObject("id_card_front_request", localMedia);
            // Only the front photo is also written to BeanPrefs, under the same key.
            BeanPrefs.getInstance().putObject("id_card_front_request", localMedia);
            ivIdCardFrontBg.setImageResource(0);
            ivTakePhotoFront.setImageResource(0);
            this.frontMedia = localMedia;
        } else if (Activity.RESULT_OK == resultCode && requestCode == 343) {
            ImageLoader.loadImage(this, ivIdCardBack, imagePath);
            PreferenceStore.getInstance().putObject("id_card_back", localMedia);
            ivIdCardBackBg.setImageResource(0);
            ivTakePhotoBack.setImageResource(0);
            this.backMedia = localMedia;
        } else if (Activity.RESULT_OK == resultCode && requestCode == 344) {
            ImageLoader.loadImage(this, ivIdCardInHand, imagePath);
            PreferenceStore.getInstance().putObject("id_card_in_hand", localMedia);
            ivIdCardInHandBg.setImageResource(0);
            ivTakePhotoInHand.setImageResource(0);
            this.inHandMedia = localMedia;
        }
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    // Always hands the certification result back to the caller
    @Override
    public void finish() {
        // Every exit, including back(), returns ID_CARD_CERT_RESULT_CODE with the result under
        // extra "0x011". The caller relies on both values.
        Intent intent = new Intent();
        intent.putExtra("0x011", resultData);
        setResult(ExtraConstant.ID_CARD_CERT_RESULT_CODE, intent);
        super.finish();
    }

    /**
     * Stores the outcome before calling finish() so that the finish override can put it in the
     * returned intent.
     */
    public void setResultData(String data) {
        this.resultData = data;
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
