/*
 * Real-name identity screen. It shows either a form with three ID photo slots, a name and an ID
 * number, or the current audit result, depending on the AUTH_TAG extra. Tapping a slot records it
 * in pictureType and opens the gallery. onResult copies that slot into uploadType and hands the
 * picked images to the presenter. onImageUploaded posts the URL through a WeakHandler, and
 * handleMsg shows it in the matching ImageView and stores it as that slot's path. submit needs all
 * five inputs before it passes them to the presenter, and onSubmitSuccess shows a toast and closes
 * the screen.
 */
package com.live.jk.name_auth.view;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

import unnamed.ImageLoader;
import unnamed.ImagePicker;
import unnamed.NameAuthPresenter;
import unnamed.TextUtil;
import unnamed.ToastUtil;
import unnamed.ViewContract;
import unnamed.WeakHandler;

public class NameAuthActivity extends BaseActivity implements ViewContract, WeakHandler.MessageListener, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.img_idcard_front)
    ImageView imgFrontCard;
    @BindView(R.id.img_idcard_reverse)
    ImageView imgIdcardReverse;
    @BindView(R.id.img_hold_idcard)
    ImageView imgHoldCard;
    @BindView(R.id.edt_idCard)
    EditText edtIdCard;
    @BindView(R.id.edt_realName)
    EditText edtRealName;
    @BindView(R.id.lin_auditing)
    LinearLayout linAuditing;
    @BindView(R.id.layout_audit)
    LinearLayout layoutAudit;
    @BindView(R.id.ic_identity)
    ImageView imgIdentity;
    @BindView(R.id.audit_result)
    TextView tvAuditResult;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.re_submit)
    ImageView imgReSubmit;
    @BindView(R.id.tv_status)
    TextView tvStatus;

    /**
     * These hold the URLs from handleMsg, not local file paths; while any is null or empty, submit
     * stops with a prompt.
     */
    private String frontImagePath;
    private String reverseImagePath;
    private String holdImagePath;

    /**
     * Image slot for the next upload: 1 front, 2 reverse, 3 hand-held. It is set on tap and copied
     * to uploadType when the picked images are handed over for upload.
     */
    private int pictureType;

    /**
     * Slot of the upload in progress, read when the upload message is handled.
     */
    private int uploadType;

    private WeakHandler handler;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_name_auth;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public NameAuthPresenter createPresenter() {
        return new NameAuthPresenter(this);
    }

    @OnClick(R.id.img_idcard_front)
    void clickFront() {
        pictureType = 1;
        ImagePicker.openGalleryWithCallback(this, PictureMimeType.ofImage(), 1, this);

    }

    @OnClick(R.id.img_idcard_reverse)
    void imgReverse() {
        pictureType = 2;

        ImagePicker.openGalleryWithCallback(this, PictureMimeType.ofImage(), 1, this);
    }

    @OnClick(R.id.img_hold_idcard)
    void imgHoldCard() {
        pictureType = 3;
        ImagePicker.openGalleryWithCallback(this, PictureMimeType.ofImage(), 1, this);
    }

    @Override
    public void init() {
        super.init();
        handler = new WeakHandler(this);
        // With no extra, neither layout's visibility is changed. "N" shows the form; any other
        // value loads the identity and shows the result panel.
        String authTag = getIntent().getStringExtra("AUTH_TAG");
        if (authTag != null) {
            if (!authTag.equals("N")) {
                ((NameAuthPresenter) presenter).loadIdentity();
                linAuditing.setVisibility(View.GONE);
                layoutAudit.setVisibility(View.VISIBLE);
            } else {
                linAuditing.setVisibility(View.VISIBLE);
                layoutAudit.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onResult(List<LocalMedia> list) {
        // The slot is fixed when the images come back. Tapping another slot before the upload
        // finishes changes only pictureType, so the URL still goes to this slot.
        uploadType = pictureType;
        ((NameAuthPresenter) presenter).uploadImages(list);
    }

    @Override
    public void onCancel() {
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    public void onImageUploaded(String imageUrl) {
        dismissLoading();
        Message message = Message.obtain();
        // message code for a finished upload, handled in handleMsg
        message.what = 22255;
        message.obj = imageUrl;
        // The image and path are updated later, in handleMsg when the handler delivers this
        // message, not during this call.
        handler.sendMessageDelayed(message, 1);
    }

    public void onSubmitSuccess() {
        // The toast says the submission succeeded; the screen then closes.
        ToastUtil.logInfo("提交成功!");
        finish();
    }

    public void showAuthInfo(IdentityResponse response) {
        tvAuditResult.setText(response.getRemark());
        tvRealName.setText(TextUtil.maskName(response.getRealname()));
        tvIdCard.setText(TextUtil.maskMiddle(response.getId_card()));
        // Status "C" shows the under-review icon and text, "Y" shows success, and any other value
        // shows failure and makes the resubmit button visible.
        switch (response.getStatus()) {
            case "C":
                imgIdentity.setImageResource(R.drawable.ic_identiting);
                tvStatus.setText("实名认证审核中");
                break;
            case "Y":
                imgIdentity.setImageResource(R.drawable.ic_identity_success);
                tvStatus.setText("实名认证成功");
                break;
            default:
                tvStatus.setText("实名认证不通过，请重新提交");
                imgIdentity.setImageResource(R.drawable.ic_identity_fail);
                imgReSubmit.setVisibility(View.VISIBLE);
                break;

        }
        // The listener is set for every status, but the button is made visible only in the failure
        // branch; tapping it swaps the result panel back to the form.
        imgReSubmit.setOnClickListener(v -> showAuditing(v));
    }

    private void showAuditing(View view) {
        linAuditing.setVisibility(View.VISIBLE);
        layoutAudit.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_submit)
    void submit() {
        // Checks run in this order: name, ID number, front, reverse, hand-held. The first one
        // missing shows a prompt and stops. For example, with the name and number filled but no
        // photos, only the front-photo prompt appears.
        if (TextUtils.isEmpty(edtRealName.getText())) {
            ToastUtil.logInfo("请输入真实姓名");
            return;
        }

        if (TextUtils.isEmpty(edtIdCard.getText())) {
            ToastUtil.logInfo("请输入身份证号");
            return;
        }
        if (TextUtils.isEmpty(frontImagePath)) {
            ToastUtil.logInfo("请选择身份证正面照片");
            return;
        }
        if (TextUtils.isEmpty(reverseImagePath)) {
            ToastUtil.logInfo("请选择身份证反面照片");
            return;
        }
        if (TextUtils.isEmpty(holdImagePath)) {
            ToastUtil.logInfo("请选择手持身份证照片");
            return;
        }
        ((NameAuthPresenter) presenter).submitIdentity("user", edtRealName.getText().toString(), edtIdCard.getText().toString(), frontImagePath,
                reverseImagePath, holdImagePath);
    }

    @Override
    public void handleMsg(Message msg) {
        // Other message codes are ignored. An uploadType outside 1 to 3, including the initial 0,
        // drops the URL.
        if (msg.what == 22255) {
            String imgUrl = (String) msg.obj;
            // For example, uploadType 2 loads the URL into imgIdcardReverse and stores it in
            // reverseImagePath.
            switch (uploadType) {
                case 1:
                    ImageLoader.loadImage(this, imgFrontCard, imgUrl);
                    frontImagePath = imgUrl;
                    break;
                case 2:
                    ImageLoader.loadImage(this, imgIdcardReverse, imgUrl);
                    reverseImagePath = imgUrl;
                    break;
                case 3:
                    ImageLoader.loadImage(this, imgHoldCard, imgUrl);
                    holdImagePath = imgUrl;
                    break;
            }
        }
    }
}
