/*
 * Shows and edits the profile and verification data a user submits to become a broadcaster, then
 * sends it through BroadcasterCertPresenter. init pre-fills the views from a CertifyResponse in
 * the starting intent. Each row either opens a local picker or dialog, or starts a child activity
 * whose result onActivityResult writes back into the views or into the idCardInfo, videoInfo and
 * photoInfo fields. commit reads the displayed texts, treats the prompt texts as unset, validates
 * the required items and calls certify on the presenter. onCertifySuccess marks the status and
 * closes, and finish returns the name, status and bound phone to the caller.
 */
package com.live.jk.mine.views.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.mine.entity.City;
import com.live.jk.mine.entity.Height;
import com.live.jk.mine.entity.Province;
import com.live.jk.mine.entity.Weight;
import com.live.jk.net.response.CertifyResponse;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import unnamed.DensityUtil;
import unnamed.DateFormatter;
import unnamed.ToastUtil;
import unnamed.BroadcasterCertificationView;
import unnamed.BroadcasterCertPresenter;
import unnamed.PreferenceStore;
import unnamed.SexChooseDialog;
import unnamed.ReportInputListener;
import com.zhy.view.flowlayout.TagAdapter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class BroadcasterCertificationActivity extends BaseActivity implements BroadcasterCertificationView {


    @BindView(R.id.tv_id_card_tip_broadcaster_certification)
    TextView tvIdCardTip;
    @BindView(R.id.tv_video_tip_broadcaster_certification)
    TextView tvVideoTip;
    @BindView(R.id.tv_photo_tip_broadcaster_certification)
    TextView tvPhotoTip;
    /**
     * Picker sources. Only setCityData and setWeightHeightData fill them, so those must run before
     * the height, weight or city rows are tapped. cities is parallel to provinces: cities.get(i)
     * holds the cities of provinces.get(i).
     */
    private ArrayList<Province> provinces;
    private ArrayList<ArrayList<City>> cities;
    private ArrayList<Weight> weights;
    private ArrayList<Height> heights;
    /**
     * Backing list of tagAdapter1, which keeps this same reference. It is only cleared and
     * refilled in place, followed by notifyDataChanged, so the tag layout stays in step with it.
     */
    private List<String> labels = new ArrayList<>();
    /**
     * Required certification result, set only from a non-empty child activity result. commit
     * refuses to submit while it or videoInfo or photoInfo is empty.
     */
    private String idCardInfo;
    private String videoInfo;
    /**
     * Last non-empty photo selection returned by PhotoCertActivity. It is passed back to that
     * activity on the next clickPhoto.
     */
    private List<LocalMedia> photoList;
    private String photoInfo;

    @OnClick(2131296377)
    void back() {
        finish();
    }

    @BindView(R.id.tv_name_broadcaster_certification)
    TextView tvName;
    @BindView(R.id.tv_phone_broadcaster_certification)
    TextView tvPhone;
    @BindView(R.id.tv_gender_broadcaster_certification)
    TextView tvSex;
    @BindView(R.id.tv_height_broadcaster_certification)
    TextView tvHeight;
    @BindView(R.id.tv_weight_broadcaster_certification)
    TextView tvWeight;
    @BindView(R.id.tv_birthday_broadcaster_certification)
    TextView tvBirthday;
    @BindView(R.id.tv_constellation_broadcaster_certification)
    TextView tvConstellation;
    @BindView(R.id.tv_city_broadcaster_certification)
    TextView tvCity;
    @BindView(R.id.tv_signature_broadcaster_certification)
    TextView tvSignature;
    @BindView(R.id.tfl_label_broadcaster_certification)
    TagFlowLayout labelLayout;

    /**
     * Set only by a successful binding result and read only by finish. commit takes the phone from
     * tvPhone, not from this field.
     */
    private String phone;

    /**
     * Always returns ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE carrying the current name, the
     * status and the phone. The status is "C" only after a successful submit. The phone is set
     * only by a binding result, so it stays null unless the phone was rebound on this screen.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x005", tvName.getText().toString().trim());
        intent.putExtra("0x016", certifyStatus);
        intent.putExtra("0x028", phone);
        setResult(ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE, intent);
        super.finish();
    }


    @OnClick(R.id.rl_name_broadcaster_certification)
    void clickName() {
        startActivityForResult(new Intent(this, EditNameActivity.class), ExtraConstant.EDIT_NAME_REQUEST_CODE);
    }

    @OnClick(R.id.rl_phone_broadcaster_certification)
    void clickPhone() {
        startActivityForResult(new Intent(this, BindingPhoneActivity.class), ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE);
    }

    @OnClick(R.id.rl_gender_broadcaster_certification)
    void clickSex() {
        // The dialog opens only while the row still shows the prompt text. Once a gender has been
        // loaded or chosen, it cannot be changed here.
        if ("请设置性别（必填）".equals(tvSex.getText())) {
            SexChooseDialog sexDialog = new SexChooseDialog(this, "请设置性别（必填）");
            sexDialog.setOnSexSelectedListener(new ReportInputListener() {
                @Override
                public void onInput(String id, String value) {
                    tvSex.setText(value);
                }
            });
            sexDialog.show();
        }
    }

    @OnClick(R.id.rl_height_broadcaster_certification)
    void clickHeight() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes heights, the same list handed to setPicker, so the row shows
                // that entry's value text.
                tvHeight.setText(heights.get(options1).getValue());
            }
        }).build();
        pvCustomOptions.setPicker(heights);
        pvCustomOptions.show();
    }

    @OnClick(R.id.rl_weight_broadcaster_certification)
    void clickWeight() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvWeight.setText(weights.get(options1).getValue());
            }
        }).build();
        pvCustomOptions.setPicker(weights);
        pvCustomOptions.show();
    }

    @OnClick(R.id.rl_birthday_broadcaster_certification)
    void clickBirthday() {
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only month and day are kept, so a pick of 5 March shows "03-05". The
                // constellation is derived from the same Date.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd");
                tvBirthday.setText(format.format(date));
                tvConstellation.setText(DateFormatter.getConstellation(date));
            }
        })
                // only month and day are selectable
                .setType(new boolean[]{false, true, true, false, false, false})
                .build()
                .show();
    }

    @OnClick(R.id.rl_constellation_broadcaster_certification)
    void clickConstellation() {
        // The constellation row is not editable and only follows the birthday pick.
        ToastUtil.logInfo("选择生日会自动生成星座");
    }

    private String userProvince;
    private String userCity;

    @OnClick(R.id.rl_city_broadcaster_certification)
    void clickCity() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // option2 indexes the city list of the chosen province, which relies on cities
                // being parallel to provinces. The names are kept in fields because commit sends
                // these, not the displayed text.
                userProvince = provinces.get(options1).getProvinceName();
                userCity = cities.get(options1).get(option2).getCityName();
                tvCity.setText(userProvince + " " + userCity);
            }
        }).build();
        pvCustomOptions.setPicker(provinces, cities);
        pvCustomOptions.show();
    }

    @OnClick(R.id.rl_signature_broadcaster_certification)
    void clickSignature() {
        startActivityForResult(new Intent(this, EditSignatureActivity.class), ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE);
    }

    @OnClick(2131297606)
    void clickLabel() {
        startActivityForResult(new Intent(this, ChooseLabelActivity.class), ExtraConstant.EDIT_LABEL_REQUEST_CODE);
    }

    @OnClick(R.id.rl_id_card_broadcaster_certification)
    void clickCard() {
        startActivityForResult(new Intent(this, IdCardCertActivity.class), ExtraConstant.ID_CARD_CERT_REQUEST_CODE);
    }

    @OnClick(R.id.rl_video_broadcaster_certification)
    void clickVideo() {
        Intent intent = new Intent(this, VideoCertActivity.class);
        // Passes the saved video result, which stays null until a result has been returned.
        intent.putExtra("0x012", videoInfo);
        startActivityForResult(intent, ExtraConstant.VIDEO_CERT_REQUEST_CODE);
    }

    @OnClick(R.id.rl_photo_broadcaster_certification)
    void clickPhoto() {
        Intent intent = new Intent(this, PhotoCertActivity.class);
        // photoList is only assigned the ArrayList from getParcelableArrayListExtra, so the
        // Serializable cast holds. It is null until a non-empty selection has come back.
        intent.putExtra("sp_list", (Serializable) photoList);
        startActivityForResult(intent, ExtraConstant.PHOTO_CERT_REQUEST_CODE);
    }

    @OnClick(2131296429)
    void commit() {
        // Checks run in a fixed order and stop at the first failure with a toast: name, phone,
        // gender, then the identity card, video and photo results. Optional fields only become
        // null when left empty or at their prompt text.
        String name = tvName.getText().toString().trim();
        if (TextUtils.isEmpty(name) || "请输入昵称（必填）".equals(name)) {
            ToastUtil.logInfo("请填写昵称信息");
            return;
        }
        String phone = tvPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || "请输入手机（必填）".equals(phone)) {
            ToastUtil.logInfo("请填写手机号码");
            return;
        }
        String sex = tvSex.getText().toString().trim();
        if (TextUtils.isEmpty(sex) || "请设置性别（必填）".equals(sex)) {
            ToastUtil.logInfo("请填写性别信息");
            return;
        }
        // Maps the displayed gender to the value sent: the two known texts give male or female,
        // and any other text gives unset.
        String gender = "";
        if ("男".equals(sex)) {
            gender = "male";
        } else if ("女".equals(sex)) {
            gender = "female";
        } else {
            gender = "unset";
        }
        // height and weight texts end with a two-character unit suffix
        String height = tvHeight.getText().toString().trim();
        if (TextUtils.isEmpty(height) || "请设置身高（选填）".equals(height)) {
            height = null;
        } else {
            // For example, a five-character text keeps its first three characters.
            height = height.substring(0, height.length()-2);
        }
        String weight = tvWeight.getText().toString().trim();
        if (TextUtils.isEmpty(weight) || "请设置体重（选填）".equals(weight)) {
            weight = null;
        } else {
            weight = weight.substring(0, weight.length()-2);
        }
        String birthday = tvBirthday.getText().toString().trim();
        String constellation = null;
        if (TextUtils.isEmpty(birthday) || "请设置生日（选填）".equals(birthday)) {
            birthday = null;
        } else {
            // The constellation is sent only together with a birthday, because it is derived from
            // it.
            constellation = tvConstellation.getText().toString().trim();
        }

        String city = tvCity.getText().toString().trim();
        String province;
        if (TextUtils.isEmpty(city) || "请设置城市（选填）".equals(city)) {
            city = null;
            province = null;
        }else{
            // The displayed text joins province and city with a space, so the separately held
            // names are sent instead. They come from the picker or from the loaded response.
            city = userCity;
            province = userProvince;
        }

        String signature = tvSignature.getText().toString().trim();
        if (TextUtils.isEmpty(signature) || "请设置个性签名（选填）".equals(signature)) {
            signature = null;
        }

        // Labels are joined with "|" and the trailing separator is dropped: ["a", "b"] builds
        // "a|b|" and sends "a|b". An empty list sends null.
        String label = null;
        if (labels != null && labels.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (String s : labels) {
                builder.append(s).append("|");
            }
            label = builder.substring(0, builder.length() - 1);
        }
        if (TextUtils.isEmpty(idCardInfo)) {
            ToastUtil.logInfo("请完补充身份证信息");
            return;
        }
        if (TextUtils.isEmpty(videoInfo)) {
            ToastUtil.logInfo("请补充视频认证信息");
            return;
        }
        if (TextUtils.isEmpty(photoInfo)) {
            ToastUtil.logInfo("请补充照片信息");
            return;
        }
        ((BroadcasterCertPresenter) presenter).certify(name, gender, birthday, constellation, city, signature, label, photoInfo, videoInfo, height, weight, phone, idCardInfo, province);
    }

    @Override
    public Object initPresenter() {
        // Delegates to createPresenter. commit casts presenter to BroadcasterCertPresenter, the
        // type this returns.
        return createPresenter();
    }

    public BroadcasterCertPresenter createPresenter() {
        return new BroadcasterCertPresenter(this);
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    private String entryMode;
    private TagAdapter<String> tagAdapter1;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_broadcaster_certification;
    }

    private String certifyStatus;

    @Override
    public void init() {
        super.init();
        // entryMode and certifyStatus are both read from the same extra.
        entryMode = getIntent().getStringExtra("0x015");

        LayoutInflater inflater = LayoutInflater.from(this);
        // Tag padding is converted from dp once and captured by the adapter: 10 dp horizontally
        // and 2 dp vertically.
        int pH = DensityUtil.dp2px(10.0F);
        int pV = DensityUtil.dp2px(2.0F);
        // The adapter wraps the labels list itself and inflates one white, padded tag view per
        // entry. It must exist before fillCertifyInfo runs, because that method calls
        // notifyDataChanged on it.
        tagAdapter1 = new TagAdapter<String>(labels) {
            @Override
            public View getView(FlowLayout parent, int position, String pair) {
                TextView txv = (TextView) inflater.inflate(R.layout.layout_tag_flow_item, labelLayout, false);
                txv.setTextColor(Color.WHITE);
                txv.setTextSize(13);
                txv.setPadding(pH, pV, pH, pV);
                txv.setBackgroundResource(R.drawable.bg_personal_label);
                txv.setText(pair);
                return txv;
            }
        };

        labelLayout.setAdapter(tagAdapter1);

        // fillCertifyInfo dereferences the response directly, so the starting intent must carry
        // it.
        CertifyResponse certifyResponse = (CertifyResponse) getIntent().getSerializableExtra("0x014");
        fillCertifyInfo(certifyResponse);
        certifyStatus = getIntent().getStringExtra("0x015");

        // Status R marks a rejected submission. All three tips then ask for resubmission, and
        // onStart shows the rejection toast each time the screen starts.
        if (!TextUtils.isEmpty(certifyStatus) && certifyStatus.equals("R")) {
            tvIdCardTip.setText("请重新提交");
            tvVideoTip.setText("请重新提交");
            tvPhotoTip.setText("请重新提交");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!TextUtils.isEmpty(certifyStatus) && certifyStatus.equals("R")) {
            ToastUtil.logError("审核未通过，请重新提交资料");
        }
    }

    /**
     * Copies each displayed field from the response and keeps the province and city names for
     * commit. Labels are split on a literal "|", which is escaped because split takes a regex. An
     * empty label string leaves the current list untouched.
     */
    public void fillCertifyInfo(CertifyResponse certifyResponse) {
        tvName.setText(certifyResponse.getName());
        tvPhone.setText(certifyResponse.getPhone());
        tvSex.setText(certifyResponse.getGender());
        tvHeight.setText(certifyResponse.getHeight());
        tvWeight.setText(certifyResponse.getWeight());
        tvBirthday.setText(certifyResponse.getBirthday());
        tvConstellation.setText(certifyResponse.getConstellation());
        tvCity.setText(certifyResponse.getCity());
        tvSignature.setText(certifyResponse.getSign());
        userProvince = certifyResponse.getUser_province();
        userCity = certifyResponse.getUser_city();
        String labels = certifyResponse.getAnchor_label();
        if (!TextUtils.isEmpty(labels)) {
            this.labels.clear();
            String[] strs = labels.split("\\|");
            this.labels.addAll(Arrays.asList(strs));
            tagAdapter1.notifyDataChanged();
        }

    }

    /**
     * Stores the given list references as they are; the pickers read them when opened.
     */
    public void setCityData(ArrayList<Province> provinces, ArrayList<ArrayList<City>> cities) {
        this.provinces = provinces;
        this.cities = cities;
    }

    public void setWeightHeightData(ArrayList<Weight> weights, ArrayList<Height> heights) {
        this.weights = weights;
        this.heights = heights;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without data changes nothing, whatever its codes.
        if (data == null) {
            return;
        }
        // Each request code is accepted only with its matching result code.
        if (requestCode == ExtraConstant.EDIT_NAME_REQUEST_CODE && resultCode == ExtraConstant.EDIT_NAME_RESULT_CODE) {
            // The name is shown as returned, without the empty check the other results get.
            String name = data.getStringExtra("0x007");
            tvName.setText(name);
        }
        if (requestCode == ExtraConstant.EDIT_BINDING_PHONE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_BINDING_PHONE_RESULT_CODE) {
            // Only a non-empty phone is accepted. It updates both the field that finish returns
            // and the displayed text.
            String phone = data.getStringExtra("0x010");
            if (!TextUtils.isEmpty(phone)) {
                this.phone = phone;
                tvPhone.setText(phone);
            }
        }
        if (requestCode == ExtraConstant.EDIT_SIGNATURE_REQUEST_CODE && resultCode == ExtraConstant.EDIT_SIGNATURE_RESULT_CODE) {
            String signature = data.getStringExtra("0x008");
            tvSignature.setText(signature);
        }
        if (requestCode == ExtraConstant.EDIT_LABEL_REQUEST_CODE && resultCode == ExtraConstant.EDIT_LABEL_RESULT_CODE) {
            String label = data.getStringExtra("0x009");
            if (!TextUtils.isEmpty(label)) {
                // Same split rule as fillCertifyInfo, so "a|b" becomes two tags. An empty result
                // keeps the previous labels.
                labels.clear();
                String[] strs = label.split("\\|");
                labels.addAll(Arrays.asList(strs));
                tagAdapter1.notifyDataChanged();
            }
        }
        if (requestCode == ExtraConstant.ID_CARD_CERT_REQUEST_CODE && resultCode == ExtraConstant.ID_CARD_CERT_RESULT_CODE) {
            String identityCard = data.getStringExtra("0x011");
            if (!TextUtils.isEmpty(identityCard)) {
                // Only this assignment satisfies the identity-card check in commit, and the green
                // tip confirms it.
                idCardInfo = identityCard;
                tvIdCardTip.setText("已保存身份证信息");
                tvIdCardTip.setTextColor(Color.GREEN);
            }
        }
        if (requestCode == ExtraConstant.VIDEO_CERT_REQUEST_CODE && resultCode == ExtraConstant.VIDEO_CERT_RESULT_CODE) {
            String videoAuthentication = data.getStringExtra("0x012");
            if (!TextUtils.isEmpty(videoAuthentication)) {
                // The saved value is also what clickVideo passes to the next VideoCertActivity
                // launch.
                videoInfo = videoAuthentication;
                tvVideoTip.setText("已保存视频信息");
                tvVideoTip.setTextColor(Color.GREEN);
            }
        }
        if (requestCode == ExtraConstant.PHOTO_CERT_REQUEST_CODE && resultCode == ExtraConstant.PHOTO_CERT_RESULT_CODE) {
            String photo = data.getStringExtra("0x013");
            // The selection list and the photo result are kept independently. A non-empty list
            // replaces photoList even when the photo text is empty.
            List<LocalMedia> list = data.getParcelableArrayListExtra("photo_list");
            if (list != null && list.size() > 0) {
                photoList = list;
            }
            if (!TextUtils.isEmpty(photo)) {
                photoInfo = photo;
                tvPhotoTip.setText("已保存照片信息");
                tvPhotoTip.setTextColor(Color.GREEN);
            }
        }
    }

    public void onCertifySuccess() {
        // Status C is set before finish, so the returned intent reports the successful submit.
        certifyStatus = "C";
        ToastUtil.logInfo("认证信息提交成功");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the three stored identity-card entries under these keys when the screen is
        // destroyed.
        PreferenceStore.getInstance().removeKey(this, "id_card_front_request");
        PreferenceStore.getInstance().removeKey(this, "id_card_back");
        PreferenceStore.getInstance().removeKey(this, "id_card_in_hand");
    }
}
