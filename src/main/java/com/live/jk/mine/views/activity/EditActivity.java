/*
 * Shows a user's profile and lets them edit its parts. Row clicks either open a picker or dialog
 * that hands the choice to the EditPresenter, or start a child activity whose answer returns
 * through onActivityResult, matched by request code, result code and an extras key. The public
 * methods then write server results into the views. State shared across these paths is the labels
 * list behind the tag adapter, the gender code, the avatar URL, the phone, and the image and video
 * lists; finish() packs some of it into the caller's result. init() must run before showUserInfo,
 * since it creates the tag adapter and reads wearType, and the picker data setters must run before
 * their pickers open.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.manager.user.UserManager;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.net.response.EditResponse;
import com.live.jk.net.response.FileResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.EditPresenter;
import unnamed.EditView;
import unnamed.ImagePicker;
import unnamed.ImageLoader;
import com.zhy.view.flowlayout.TagAdapter;
import unnamed.ReportInputListener;
import unnamed.SexChooseDialog;
import unnamed.ToastUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class EditActivity extends BaseActivity implements EditView {
    /**
     * Backs tagAdapter; it is cleared and refilled in place, then notifyDataChanged(), so the
     * adapter keeps reading the same list instance.
     */
    private List<String> labels = new ArrayList<>();
    private TagAdapter<String> tagAdapter;

    /**
     * gender holds "male" or "female", derived from the displayed sex, for finish(). A non-empty
     * wearType, read from the "wear" extra, makes the avatar show with an animated headwear layer.
     */
    private String avatarUrl, gender, phone,wearType;
    private EditResponse editResponse;
    private List<FileResponse> images;
    private List<FileResponse> videos;

    //所有条件选择弹框的数据
    private ArrayList<Province> provinces;
    /**
     * Parallel to provinces: cities.get(i) holds the cities of provinces.get(i), which is how the
     * city picker's two indexes are resolved.
     */
    private ArrayList<ArrayList<City>> cities;
    /**
     * Option lists for the weight and height pickers; the picker's selected index is used directly
     * as an index into them.
     */
    private ArrayList<Weight> weights;
    private ArrayList<Height> heights;
    @BindView(R.id.iv_avatar_edit)
    ImageView ivAvatar;
    @BindView(R.id.iv_avatar_edit_nohear)
    RoundedImageView iv_avatar_edit_nohear;
    @BindView(R.id.iv_avatar_headwear_edit)
    SVGAImageView iv_avatar_headwear_edit;
    @BindView(R.id.tv_name_edit)
    TextView tvName;
    @BindView(R.id.tv_sex_edit)
    TextView tvSex;
    @BindView(R.id.tv_birthday_edit)
    TextView tvBirthday;
    @BindView(R.id.tv_constellation_edit)
    TextView tvConstellation;
    @BindView(R.id.tv_city_edit)
    TextView tvCity;
    @BindView(R.id.tv_signature_value_edit)
    TextView tvSignature;
    @BindView(R.id.tfl_label_edit)
    TagFlowLayout labelLayout;
    @BindView(R.id.tv_phone_edit)
    TextView tvPhone;
    @BindView(R.id.tv_height_edit)
    TextView tvHeight;
    @BindView(R.id.tv_weight_edit)
    TextView tvWeight;
    @BindView(R.id.rl_signaudio_content)
    RelativeLayout rl_signaudio_content;
    @BindView(R.id.rl_signaudio_length)
    TextView rl_signaudio_length;
    @BindView(R.id.rl_signaudio_txt)
    TextView rl_signaudio_txt;
    @BindView(R.id.voice_anim_img)
    ImageView voice_anim_img;
    @BindView(R.id.have_wear_layout)
    RelativeLayout have_wear_layout;
  
    /**
     * Released in onDestroy through releaseMediaPlayer().
     */
    MediaPlayer mediaPlayer = new MediaPlayer();

    @Override
    public Object initPresenter() {
        return createPresenter();
    }

    public EditPresenter createPresenter() {
        return (new EditPresenter(this));
    }

        /**
         * Builds the label adapter over labels; each tag is a white 13-size TextView padded 10dp
         * left and right and 2dp top and bottom, converted to pixels once here rather than per
         * tag.
         */
        @Override
        public void init() {
            super.init();
            final LayoutInflater inflater = LayoutInflater.from(this);
            final int h = DensityUtil.dp2px(10F);
            final int v = DensityUtil.dp2px(2F);
            tagAdapter = new TagAdapter<String>(labels) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    // Inflated against labelLayout with attachToRoot false, so it gets the flow
                    // layout's params but is returned for the layout to add itself.
                    TextView textView = (TextView) inflater.inflate(R.layout.layout_tag_flow_item, labelLayout, false);
                    textView.setTextColor(Color.WHITE);
                    textView.setTextSize(13);
                    textView.setPadding(h, v, h, v);
                    textView.setBackgroundResource(R.drawable.bg_personal_label);
                    textView.setText(s);
                    return textView;
                }
            };
            labelLayout.setAdapter(tagAdapter);
            wearType=getIntent().getStringExtra("wear");
        }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    /**
     * Must be called before clickCity, whose picker and callback read these fields.
     */
    public void setProvinceCityData(ArrayList<Province> provinces, ArrayList<ArrayList<City>> cities) {
        this.provinces = provinces;
        this.cities = cities;
    }

    /**
     * Must be called before clickHeight or clickWeight opens its picker.
     */
    public void setWeightHeightData(ArrayList<Weight> weights, ArrayList<Height> heights) {
        this.weights = weights;
        this.heights = heights;
    }

    @Override
    public int setLayoutRes() {
          return (R.layout.activity_edit);
    }

    /**
     * Only one of the two avatar views is visible: the headwear layout when wearType is set,
     * otherwise the plain rounded avatar. Any gender text other than "女" maps to "male". Labels
     * arrive pipe-separated, so "a|b|c" becomes three tags; the pipe is escaped because split
     * takes a regex. An empty label string keeps the tags already shown.
     */
    public void showUserInfo(EditResponse editResponse) {
        this.editResponse = editResponse;
        if(!TextUtils.isEmpty(wearType)){
            iv_avatar_edit_nohear.setVisibility(View.GONE);
            have_wear_layout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, ivAvatar, editResponse.getUser_avatar());
            loadHeadwear(wearType,iv_avatar_headwear_edit);
        }else{
            iv_avatar_edit_nohear.setVisibility(View.VISIBLE);
            have_wear_layout.setVisibility(View.GONE);
            ImageLoader.loadImage(this, iv_avatar_edit_nohear, editResponse.getUser_avatar());
        }
     
        tvName.setText(editResponse.getUser_nickname());
        tvSex.setText(editResponse.getUser_gender());
        tvBirthday.setText(editResponse.getUser_birth());
        tvConstellation.setText(editResponse.getUser_constellation());
        tvCity.setText(editResponse.getUser_city());
        tvSignature.setText(editResponse.getUser_intro());
        gender = editResponse.getUser_gender();
        if (gender.equals("女")) {
            gender = "female";
        } else {
            gender = "male";
        }

        tvPhone.setText(editResponse.getUser_phone());
        String labelStr = editResponse.getAnchor_label();
        if (!TextUtils.isEmpty(labelStr)) {
            labels.clear();
            String[] split = labelStr.split("\\|");
            labels.addAll(Arrays.asList(split));
            tagAdapter.notifyDataChanged();
        }

        images = editResponse.getImages();
        videos = editResponse.getVideo();

        // Appends units to the raw values, so a height of 170 shows as "170cm".
        tvHeight.setText(editResponse.getUser_height() + "cm");
        tvWeight.setText(editResponse.getUser_weight() + "kg");
    }

    /**
     * Repeats the avatar layout choice of showUserInfo with the new URL, stores it for finish(),
     * and updates UserManager so other screens see the new avatar.
     */
    public void onAvatarUploaded(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        ToastUtil.logInfo("头像上传成功");
        if(!TextUtils.isEmpty(wearType)){
            iv_avatar_edit_nohear.setVisibility(View.GONE);
            have_wear_layout.setVisibility(View.VISIBLE);
            ImageLoader.loadImage(this, ivAvatar, avatarUrl);
            loadHeadwear(wearType,iv_avatar_headwear_edit);
        }else{
            iv_avatar_edit_nohear.setVisibility(View.VISIBLE);
            have_wear_layout.setVisibility(View.GONE);
            ImageLoader.loadImage(this, iv_avatar_edit_nohear, avatarUrl);
        }
        UserManager.getInstance().setAvatar(avatarUrl);
    }

    /**
     * The default avatar is loaded into ivAvatar, the view inside the headwear layout; "男" gives
     * the male picture and "male", anything else the female picture and "female".
     */
    public void onSexSaved(String sex) {
        ToastUtil.logInfo("性别保存成功");
        tvSex.setText(sex);
        if (sex.equals("男")) {
            Glide.with(this).load(R.drawable.default_male).into(ivAvatar);
            gender = "male";
        } else {
            Glide.with(this).load(R.drawable.default_female).into(ivAvatar);
            gender = "female";
        }
    }

    public void onBirthdaySaved(String birthdayStr, String constellationStr) {
        ToastUtil.logInfo("生日保存成功");
        tvBirthday.setText(birthdayStr);
        tvConstellation.setText(constellationStr);
    }

    /**
     * Joins province and city with a space, for example "A B".
     */
    public void onCitySaved(String province, String city) {
        ToastUtil.logInfo("城市信息保存成功");
        tvCity.setText(province + " " + city);
    }

    public void showHeight(String height) {
        tvHeight.setText(height);
    }

    public void showWeight(String weight) {
        tvWeight.setText(weight);
    }

    /**
     * Returns early when no data came back. Each block checks the request code together with that
     * child's own result code, and reads the extras key its child uses. Request 598 is the gallery
     * call from clickAvatar, whose picked media go to the presenter for upload. An empty label or
     * phone string, or a null image or video list, keeps the current value.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 598 && resultCode == RESULT_OK) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            ((EditPresenter) presenter).uploadAvatar(result);
        }
        if (requestCode == ExtraConstant.EDIT_NAME_REQUEST_CODE && resultCode == ExtraConstant.EDIT_NAME_RESULT_CODE) {
            String stringExtra = data.getStringExtra("0x007");
            tvName.setText(stringExtra);
        }
        if (requestCode == ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_SIGNATURE_RESULT_CODE) {
            String stringExtra = data.getStringExtra("0x008");
            tvSignature.setText(stringExtra);
        }
        if (requestCode == ExtraConstant.EDIT_LABEL_REQUEST_CODE && resultCode == ExtraConstant.EDIT_LABEL_RESULT_CODE) {
            String labelStr = data.getStringExtra("0x009");
            if (!TextUtils.isEmpty(labelStr)) {
                labels.clear();
                String[] split = labelStr.split("\\|");
                labels.addAll(Arrays.asList(split));
                tagAdapter.notifyDataChanged();
            }
        }
        if (requestCode == ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE) {
            String stringExtra = data.getStringExtra("0x010");
            if (!TextUtils.isEmpty(stringExtra)) {
                phone = stringExtra;
                tvPhone.setText(stringExtra);
            }
        }
        if (requestCode == ExtraConstant.EDIT_UPLOAD_PICTURE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_UPLOAD_PICTURE_RESULT_CODE) {
            List<FileResponse> stringExtra = (List<FileResponse>) data.getSerializableExtra("0x017");
            if (stringExtra != null) {
                images = stringExtra;
            }
        }
        if (requestCode == ExtraConstant.EDIT_UPLOAD_VIDEO_REQUEST_CODE && resultCode == ExtraConstant.EDIT_UPLOAD_VIDEO_RESULT_CODE) {
            List<FileResponse> stringExtra = (List<FileResponse>) data.getSerializableExtra("0x018");
            if (stringExtra != null) {
                videos = stringExtra;
            }
        }

    }

    /**
     * Goes through finish(), so pressing this button still delivers the result intent.
     */
    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    /**
     * Every close path, including back(), ends here, so the caller always gets
     * ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE.
     * avatarUrl and phone stay null unless they were changed on this screen.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x005", tvName.getText().toString().trim());
        intent.putExtra("0x006", avatarUrl);
        intent.putExtra("0x028", phone);
        intent.putExtra("0x039", gender);
        setResult(ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE, intent);
        super.finish();
    }

    /**
     * Opens the gallery for images only, limited to one item, with request code 598 so
     * onActivityResult can match it.
     */
    @OnClick({R.id.rv_avatar, R.id.tv_avatar_edit, R.id.iv_avatar_edit})
    void clickAvatar() {
        ImagePicker.openGallery2(this, PictureMimeType.ofImage(), 1, true, 598);
    }

    @OnClick(R.id.rl_name)
    void clickNickName() {
        startActivityForResult(new Intent(this, EditNameActivity.class), ExtraConstant.EDIT_NAME_REQUEST_CODE);
    }

    /**
     * Acts only while the displayed sex is "未设置"; once set, the row ignores taps. The dialog's
     * chosen sex and URL go straight to the presenter.
     */
    @OnClick(R.id.rl_sex)
    void clickSex() {
        if ("未设置".equals(tvSex.getText())) {
            SexChooseDialog sexChooseDialog = new SexChooseDialog(this, "未设置");
            sexChooseDialog.setOnSexSelectedListener(new ReportInputListener() {
                @Override
                public void onInput(String sex, String url) {
                    ((EditPresenter) presenter).updateSex(sex, url);
                }
            });
            sexChooseDialog.show();
        }
    }

    /**
     * The picker's first index selects the Height entry, whose display text and value are passed
     * to updateHobby.
     */
    @OnClick(R.id.rl_height)
    void clickHeight() {
        OptionsPickerView coinPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int coinPosition, int secondPosition, int thirdPosition, View v) {
                Height itemHeight = heights.get(coinPosition);
                ((EditPresenter) presenter).updateHobby(itemHeight.getHeight(), itemHeight.getValue());
            }
        }).build();
        coinPicker.setPicker(heights);
        coinPicker.show();
    }

    /**
     * The picker's first index selects the Weight entry, whose display text and value are passed
     * to updateSignature.
     */
    @OnClick(R.id.rl_weight)
    void clickWeight() {
        OptionsPickerView coinPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int coinPosition, int secondPosition, int thirdPosition, View v) {
                Weight itemWeight = weights.get(coinPosition);
                ((EditPresenter) presenter).updateSignature(itemWeight.getWeight(), itemWeight.getValue());
            }
        }).build();
        coinPicker.setPicker(weights);
        coinPicker.show();
    }

    /**
     * In the pickerview library the setType flags are year, month, day, hour, minute and second,
     * so only month and day columns are shown.
     */
    @OnClick(R.id.rl_birthday)
    void clickBirthday() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((EditPresenter) presenter).updateBirthday(date);
            }
        }).setType(new boolean[]{false, true, true, false, false, false}).build().show();
    }

    /**
     * The constellation is not edited here; it only shows a hint, since the birthday save returns
     * it.
     */
    @OnClick(R.id.rl_constellation)
    void clickConstellation() {
        ToastUtil.logInfo("选择生日会自动生成星座");
    }

    /**
     * Two-level picker: the first index picks the province, and the second indexes that province's
     * city list.
     */
    @OnClick(R.id.rl_city)
    void clickCity() {
        OptionsPickerView coinPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int coinPosition, int secondPosition, int thirdPosition, View v) {
                ((EditPresenter) presenter).updateHometown(provinces.get(coinPosition).getProvinceName(), cities.get(coinPosition).get(secondPosition).getCityName());
            }
        }).build();
        coinPicker.setPicker(provinces, cities);
        coinPicker.show();
    }

    @OnClick(R.id.rl_signature)
    void clickSignature() {
        startActivityForResult(new Intent(this, EditSignatureActivity.class), ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE);
    }

    @OnClick(R.id.rl_label)
    void clickLabel() {
        startActivityForResult(new Intent(this, ChooseLabelActivity.class), ExtraConstant.EDIT_LABEL_REQUEST_CODE);
    }

    @OnClick(R.id.rl_phone)
    void clickPhone() {
        startActivityForResult(new Intent(this, BindingPhoneActivity.class), ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE);
    }

    /**
     * Passes the current image list to the editor, which returns the updated list under the same
     * "0x017" key.
     */
    @OnClick(R.id.rl_photo)
    void clickPhoto() {
        Intent intent = new Intent(this, UploadPictureActivity.class);
        intent.putExtra("0x017", (Serializable) images);
        startActivityForResult(intent, ExtraConstant.EDIT_UPLOAD_PICTURE_REQUEST_CODE);
    }

    /**
     * Same round trip as photos, using the video list and the "0x018" key.
     */
    @OnClick(R.id.rl_video)
    void clickVideo() {
        Intent intent = new Intent(this, UploadVideoActivity.class);
        intent.putExtra("0x018", (Serializable) videos);
        startActivityForResult(intent, ExtraConstant.EDIT_UPLOAD_VIDEO_REQUEST_CODE);
    }
    
    /**
     * A playing player is stopped and released directly. Otherwise stop() can throw
     * IllegalStateException in states that forbid it, and the catch swaps in a fresh instance
     * before the release. Either way mediaPlayer ends null, so a second call does nothing.
     */
    public void releaseMediaPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                mediaPlayer = null;
                mediaPlayer = new MediaPlayer();
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseMediaPlayer();
    }
    
    /**
     * Parses the SVGA file from the URL and starts it in imageView once parsing completes. Loops
     * -1 means play forever, and clear-after-stop blanks the view when it stops. An empty URL
     * returns before parsing; a malformed URL only prints the stack trace, and a parse error
     * leaves the view unchanged.
     */
    public void loadHeadwear(String url, SVGAImageView imageView) {
        SVGAParser svgaParser = new SVGAParser(this);
        // The parser is set up before the empty-URL check, so an empty URL still creates it.
        svgaParser.init(this);
    
        try {
            if(TextUtils.isEmpty(url)){
                return;
            }
        
            SVGAParser.ParseCompletion callback = new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(drawable);
                    imageView.setLoops(-1);
                    imageView.setClearsAfterStop(true);
                    imageView.startAnimation();
                }
    
                @Override
                public void onError() {
                
                }
        
            };
            svgaParser.parse(new URL(url), callback);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    
    }
}
