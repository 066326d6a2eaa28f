/*
 * Shows the signed-in user's profile page and sends taps on it to other screens. MinePresenter
 * loads data and calls back into showUserInfo, showCertify and setShareFiles, which store values
 * in fields. The click handlers read those fields later, so several of them refuse to act, or send
 * empty extras, until a load has finished. init applies the number typeface, wires the camera
 * switch, fetches the common config and hooks pull-to-refresh to a reload of user info and
 * certification. Results from the edit, certification and dress-up screens come back through
 * onActivityResult, which patches the shown values or asks the presenter to reload.
 */
package com.live.jk.mine.views.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.broadcaster.views.activity.CloseListActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.manager.user.UserManager;
import com.live.jk.message.views.activity.ContactActivity;
import com.live.jk.mine.entity.CommonBean;
import com.live.jk.mine.entity.ShareFileEntity;
import com.live.jk.mine.views.activity.BagActivity;
import com.live.jk.mine.views.activity.BroadcasterCertificationActivity;
import com.live.jk.mine.views.activity.BuyGoodsActivity;
import com.live.jk.mine.views.activity.CertStatusActivity;
import com.live.jk.mine.views.activity.EditActivity;
import com.live.jk.mine.views.activity.FeedbackActivity;
import com.live.jk.mine.views.activity.LevelActivity;
import com.live.jk.mine.views.activity.MineDressUpActivity;
import com.live.jk.mine.views.activity.PayActivity;
import com.live.jk.mine.views.activity.SettingActivity;
import com.live.jk.mine.views.activity.SkinCareActivity;
import com.live.jk.mine.views.activity.WalletActivity;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.ScaleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.ImageLoader;
import unnamed.ToastUtil;
import unnamed.ViewVisibilityUtil;
import unnamed.IMineView;
import unnamed.MinePresenter;
import unnamed.InviteShareDialog;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class MineFragment extends BaseFragment implements IMineView {
    @BindView(R.id.tv_name_mine)
    TextView tvName;
    @BindView(R.id.tv_id_mine)
    TextView tvId;
    @BindView(R.id.tv_money_value_mine)
    TextView tvMoney;
    @BindView(R.id.tv_diamonds_value_mine)
    TextView tvDiamonds;
    @BindView(R.id.tv_friend_mine)
    TextView tvFriend;
    @BindView(R.id.tv_attention_mine)
    TextView tvAttention; //关注
    @BindView(R.id.tv_fans_mine)
    TextView tvFans; //粉丝
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.iv_avatar_mine)
    RoundedImageView ivAvatar;
    @BindView(R.id.iv_avatar_headwear_mine)
    SVGAImageView iv_avatar_headwear_mine;
    @BindView(R.id.iv_avatar_mine_nowear)
    RoundedImageView iv_avatar_mine_nowear;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_charm_level)
    ScaleImageView ivCharmLevel;
    @BindView(R.id.iv_rich_level)
    ScaleImageView ivRichLevel;
    @BindView(R.id.iv_sex_head)
    ImageView iv_sex_head;

    @BindView(R.id.iv_sex_layout)
    RelativeLayout iv_sex_layout;
    @BindView(R.id.iv_sex_layout_head)
    RelativeLayout iv_sex_layout_head;
    @BindView(R.id.have_wear_mine_layout)
    RelativeLayout have_wear_mine_layout;

    @BindView(R.id.img_switch)
    ImageView imgSwitch;

    @BindView(R.id.shi_meng_layout)
    LinearLayout shi_meng_layout;

    /**
     * Loaded once in init from an asset and applied again to the money and diamond views on every
     * user-info update.
     */
    private Typeface typeface;
    private List<ShareFileEntity> shareFiles;//分享文件
    private String wechat;
    private UserInfoResponse userInfo;

    /**
     * Set only from the user-info certification flag. It picks the branch in clickSetting and is
     * sent to the settings screen as IS_AUTH.
     */
    private boolean anchorCertified = false;  //是否已经正常认证
    /**
     * True when the server's camera status is "D". The switch listener flips it locally before the
     * presenter's update runs.
     */
    private boolean cameraOn = false; //是否打开摄像
    /**
     * Written by showUserInfo, showCertify and onActivityResult; whichever runs last wins.
     * clickBroadcasterCertification branches on this value.
     */
    private String certStatus;  //认证状态

    private String nickname, userNumber, shareUrl;  //昵称，ID，分享的链接
    private String coin, inviteDot;

    /**
     * Stays null until showCertify runs, and clickBroadcasterCertification does nothing but show a
     * toast while it is null.
     */
    private CertifyResponse certifyResponse;    //主播认证信息
    private String phone, wxOpenId, qqOpenId;   //设置绑定

    @Override
    public Object initPresenter() {
        // Delegates to newPresenter, which binds a MinePresenter to this view.
        return newPresenter();
    }

    public MinePresenter newPresenter() {
        return new MinePresenter(this);
    }

    /**
     * Copies the response into fields first, then into the views. Everything runs inside one try
     * block, so an exception ends the update at that point and is dropped. Later steps of that
     * call, such as stopping the refresh spinner, then do not run.
     */
    public void showUserInfo(UserInfoResponse response) {
        try {
            userInfo = response;
            // Only the exact flag "Y" counts as certified. A null flag counts as not certified.
            anchorCertified = "Y".equals(response.getAnchor_certification_flg());
            // A missing camera object counts as off. "D" matches the value the switch listener
            // sends when turning the camera on.
            cameraOn = response.getCamera() != null && "D".equals(response.getCamera().getStatus());
            // The switch image is set here only if the view is bound.
            if (imgSwitch != null)
                imgSwitch.setImageResource(cameraOn ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);

            coin = response.getCoin();
            inviteDot = response.getInvite_dot();
            nickname = response.getUser_nickname();
            userNumber = response.getUser_number();
            shareUrl = response.getShare_url();
            phone = response.getUser_phone();
            wxOpenId = response.getUser_wx_openid();
            qqOpenId = response.getUser_qq_openid();


            ((MinePresenter) presenter).setShareInfo(nickname, userNumber, shareUrl);
            ViewVisibilityUtil.setVisible(tvName);

            // Both null and empty nicknames show the placeholder text.
            if (TextUtils.isEmpty(nickname)) {
                tvName.setText("未知");
            } else {
                tvName.setText(nickname);
            }

            response.getLevel();
            tvId.setText("ID:" + response.getUser_number());

            tvMoney.setTypeface(typeface);
            tvDiamonds.setTypeface(typeface);

            tvMoney.setText(coin);
            tvDiamonds.setText(inviteDot);
            tvFriend.setText(String.valueOf(response.getFriend()));
            tvAttention.setText(String.valueOf(response.getAttention()));
            tvFans.setText(String.valueOf(response.getFans()));


            // Each level badge loads only when the server sends one; otherwise the view keeps
            // whatever image it already had.
            if (response.getCharm() != null) {
                ImageLoader.loadImage(getContext(), ivCharmLevel, response.getCharm().getImage());
            }
            if (response.getRich() != null) {
                ImageLoader.loadImage(getContext(), ivRichLevel, response.getRich().getImage());
            }

            /**
             * 没有头饰 和有头饰 UI
             */
            if (response.getHeadwear() == null || response.getHeadwear().getHeadwear_id() == 0) {
                have_wear_mine_layout.setVisibility(View.GONE);
                iv_avatar_mine_nowear.setVisibility(View.VISIBLE);
                iv_sex_layout.setVisibility(View.VISIBLE);
                iv_sex_layout_head.setVisibility(View.GONE);

                ImageLoader.loadImageSimple(activity, iv_avatar_mine_nowear, response.getUser_avatar());
                if ("female".equals(response.getUser_gender())) {
                    iv_sex_layout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_sex_bg));
                    ImageLoader.loadResourceImage(getContext(), ivSex, R.drawable.gender_woman);
                } else {
                    iv_sex_layout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_male_bg));
                    ImageLoader.loadResourceImage(getContext(), ivSex, R.drawable.sex_man);
                }
            } else {
                have_wear_mine_layout.setVisibility(View.VISIBLE);
                iv_avatar_mine_nowear.setVisibility(View.GONE);
                iv_sex_layout.setVisibility(View.GONE);
                iv_sex_layout_head.setVisibility(View.VISIBLE);

                ImageLoader.loadImageSimple(activity, ivAvatar, response.getUser_avatar());

                // Plays the headwear animation over the avatar; an empty svga path leaves the
                // headwear view unchanged.
                playSvga2(response.getHeadwear().getSvga(), iv_avatar_headwear_mine);
                if ("female".equals(response.getUser_gender())) {
                    iv_sex_layout_head.setBackground(getContext().getResources().getDrawable(R.drawable.ic_sex_bg));
                    ImageLoader.loadResourceImage(getContext(), iv_sex_head, R.drawable.gender_woman);
                } else {
                    iv_sex_layout_head.setBackground(getContext().getResources().getDrawable(R.drawable.ic_male_bg));
                    ImageLoader.loadResourceImage(getContext(), iv_sex_head, R.drawable.sex_man);
                }
            }
            Log.d("getUserInfoSuccess()", certStatus + "=status");
            certStatus = response.getAnchor_certification_flg();
            // Rebuilds the label row from scratch: removeAllViews stops icons from stacking up
            // across repeated refreshes. The row is shown as soon as the list is non-empty, even
            // if every label lacks an image.
            if (response.getUser_label() != null && response.getUser_label().size() > 0) {
                LinearLayout.LayoutParams params;
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.gravity = Gravity.CENTER;
                // 36 dp is converted to pixels; at a screen density of 3.0 that is about 108 px
                // per side. One params object is shared by every label icon.
                params.width = UIUtil.dip2px(getContext(), 36.0);
                params.height = UIUtil.dip2px(getContext(), 36.0);
                shi_meng_layout.removeAllViews();
                for (UserInfoResponse.UserLabelBean userLabelBean : response.getUser_label()) {
                    shi_meng_layout.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(userLabelBean.getSign_image())) {

                        final ImageView imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setLayoutParams(params);
                        ImageLoader.loadImage(getContext(), imageView, userLabelBean.getSign_image());
                        shi_meng_layout.addView(imageView);
                    }
                }

            } else {
                shi_meng_layout.setVisibility(View.GONE);

            }


            // Ends the pull-to-refresh spinner that refreshData started.
            if (mSwipeRefresh != null)
                mSwipeRefresh.setRefreshing(false);

        } catch (Exception e) {

        }
    }


    @Override
    public void init() {
        super.init();
        typeface = Typeface.createFromAsset(getContext().getAssets(), "DIN-Medium.otf");

        tvFriend.setTypeface(typeface);
        tvMoney.setTypeface(typeface);
        tvDiamonds.setTypeface(typeface);
        tvAttention.setTypeface(typeface);
        tvFans.setTypeface(typeface);
        // The tap flips cameraOn at once and sends "D" for on or "N" for off. It does not change
        // the switch image; refreshSwitchImage or the next user-info load does that.
        imgSwitch.setOnClickListener(v -> {
            String status;
            if (cameraOn) {
                cameraOn = false;
                status = "N";
            } else {
                cameraOn = true;
                status = "D";
            }
            ((MinePresenter) presenter).updateConfig(status);
        });
        // Keeps the config's wechat value for the certification status screen. It also saves the
        // first support entry's user id in UserManager. An empty or missing list saves nothing.
        ApiFactory.getInstance().getCommonSystemConfig("common", new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                handleCommonConfig((CommonBean) o);
            }


            protected void handleCommonConfig(CommonBean commonBean) {
                wechat = commonBean.getWechat();
                if ((commonBean.getKefu() != null) && (commonBean.getKefu().size() > 0)) {
                    UserManager.getInstance().saveCommonConfig(String.valueOf(commonBean.getKefu().get(0).getUser_id()));
                }
            }
        });
        // Pull-to-refresh is wired last, after the listeners above are in place.
        setupRefresh();
    }

    /**
     * 初始化SwipeRefreshLayout
     */
    private void setupRefresh() {
        mSwipeRefresh.setColorSchemeResources(R.color.color_ee8c9a);
        mSwipeRefresh.setOnRefreshListener(this::refreshData);
    }

    /**
     * Reloads both user info and certification. Only the user-info callback stops the spinner.
     */
    private void refreshData() {
        ((MinePresenter) presenter).loadUserInfo();
        ((MinePresenter) presenter).loadCertify();
    }

    /**
     * Overwrites certStatus with the certification record's status and, by setting
     * certifyResponse, makes the certification entry usable.
     */
    public void showCertify(CertifyResponse response) {
        this.certifyResponse = response;
        certStatus = response.getStatus();
    }

    /**
     * Redraws the switch from the current cameraOn without touching the server.
     */
    public void refreshSwitchImage() {
        imgSwitch.setImageResource(cameraOn ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
    }

    /**
     * Invite sharing stays blocked until this list is set.
     */
    public void setShareFiles(List<ShareFileEntity> shareFiles) {
        this.shareFiles = shareFiles;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.d("onHiddenChanged()", hidden + "=hidden");
        if (!hidden) {
            ((MinePresenter) presenter).loadUserInfo();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent returns here, so even the dress-up result below needs a non-null Intent to
        // trigger its reload.
        if (data == null) {
            return;
        }

        // The edit screen and the certification screen share this request code. Only this result
        // code is handled here.
        if (requestCode == ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE && resultCode == ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE) {

            //编辑资料返回
            String nickName = data.getStringExtra("0x005");
            String avatar = data.getStringExtra("0x006");
            String phone = data.getStringExtra("0x028");
            String sex = data.getStringExtra("0x039");

            // Each returned extra updates the page only when non-empty, so fields the edit screen
            // left out keep their current values.
            if (!TextUtils.isEmpty(nickName)) {
                tvName.setText(nickName);
            }
            // Only the badge of the no-headwear layout is updated here; the headwear badge changes
            // on the next user-info load.
            if (!TextUtils.isEmpty(sex)) {
                if (sex.equals("female")) {
                    iv_sex_layout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_sex_bg));
                    ImageLoader.loadResourceImage(getContext(), ivSex, R.drawable.gender_woman);

                } else {
                    iv_sex_layout.setBackground(getContext().getResources().getDrawable(R.drawable.ic_male_bg));
                    ImageLoader.loadResourceImage(getContext(), ivSex, R.drawable.sex_man);

                }

            }
            if (!TextUtils.isEmpty(avatar)) {
                // Both avatar views, with and without headwear, are updated here.
                ImageLoader.loadImage(activity, ivAvatar, avatar);
                ImageLoader.loadImage(activity, iv_avatar_mine_nowear, avatar);
            }
            // Stored so the next settings screen receives the new phone.
            if (!TextUtils.isEmpty(phone)) {
                this.phone = phone;
            }
            // The certification screen can hand back a new status, which replaces certStatus until
            // the next load overwrites it.
            String isAuthCert = data.getStringExtra("0x016");
            if (!TextUtils.isEmpty(isAuthCert)) {
                certStatus = isAuthCert;
            }
        }

        // 30252 is both the request code used by clickHeadWear and the result code expected back.
        // A match reloads user info so a new headwear shows.
        if (resultCode == 30252 && requestCode == 30252) {
            ((MinePresenter) presenter).loadUserInfo();
        }
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_mine;
    }

    @OnClick(R.id.iv_edit)
    void clickEdit() {
        Intent intent = new Intent(activity, EditActivity.class);
        // Before the first load, or without headwear, an empty "wear" string is sent.
        if (userInfo == null || userInfo.getHeadwear() == null) {
            intent.putExtra("wear", "");
        } else {
            intent.putExtra("wear", userInfo.getHeadwear().getSvga());
        }
        // The returned name, avatar, gender and phone are applied in onActivityResult.
        startActivityForResult(intent, ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE);
    }


    @OnClick(R.id.img_pay)
    void clickPay() {
        launchActivity(PayActivity.class);
    }

    /**
     * The friend, attention and fans counts all open the contact screen; the tab is chosen by the
     * value 0, 1 or 2 under "0x003".
     */
    @OnClick(R.id.tv_friend_mine)
    void friendMine() {
        Intent intent = new Intent(getActivity(), ContactActivity.class);
        intent.putExtra("0x003", 0);
        startActivity(intent);
    }

    @OnClick(R.id.tv_attention_mine)
    void attentionMine() {
        Intent intent = new Intent(getActivity(), ContactActivity.class);
        intent.putExtra("0x003", 1);
        startActivity(intent);
    }

    @OnClick(R.id.tv_fans_mine)
    void fansMine() {
        Intent intent = new Intent(getActivity(), ContactActivity.class);
        intent.putExtra("0x003", 2);
        startActivity(intent);
    }

    @OnClick(R.id.img_wallet)
    void clickWallet() {
        launchActivity(WalletActivity.class);
    }

    @OnClick(R.id.img_bag)
    void clickBag() {
        launchActivity(BagActivity.class);
    }

    @OnClick(R.id.img_intimacy)
    void clickIntimacy() {
        // Takes id and nickname from UserManager rather than userInfo, so this works before the
        // profile has loaded.
        startActivity(new Intent(activity, CloseListActivity.class)
                .putExtra("0x001", UserManager.getInstance().getUserId())
                .putExtra("0x025", UserManager.getInstance().getNickName()));
    }

    @OnClick(R.id.broadcaster_certification)
    void clickBroadcasterCertification() {
        // Even the "Y" and "C" paths need the certification record to have loaded first.
        if (certifyResponse == null) {
            ToastUtil.logInfo("请先获取用户信息");
            return;
        }
        // Status routes are: empty or "N" opens the form; "Y" or "C" opens the status screen with
        // the wechat value; "R" opens the form again with the status attached; anything else shows
        // a toast. For example, "R" opens BroadcasterCertificationActivity carrying both
        // certifyResponse and "R".
        if (TextUtils.isEmpty(certStatus) || "N".equals(certStatus)) {
            Intent intent = new Intent(activity, BroadcasterCertificationActivity.class);
            intent.putExtra("0x014", certifyResponse);
            startActivityForResult(intent, ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE);
        } else if ("Y".equals(certStatus)) {
            startActivity(new Intent(activity, CertStatusActivity.class)
                    .putExtra("0x015", certStatus).putExtra("wechat_code", wechat));
        } else if ("C".equals(certStatus)) {
            startActivity(new Intent(activity, CertStatusActivity.class)
                    .putExtra("0x015", certStatus).putExtra("wechat_code", wechat));
        } else if ("R".equals(certStatus)) {
            Intent intent = new Intent(activity, BroadcasterCertificationActivity.class);
            intent.putExtra("0x014", certifyResponse);
            intent.putExtra("0x015", certStatus);
            startActivityForResult(intent, ExtraConstant.ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE);
        } else {
            ToastUtil.logInfo("认证状态异常，请重新获取用户信息");
        }

    }

    @OnClick(R.id.img_invite_money)
    void clickInviteMakeMoney() {
        // Only the share file list is checked; shareUrl can still be null if user info has not
        // loaded.
        if (shareFiles == null) {
            ToastUtil.logInfo("分享信息未生成，请稍后重试");
            return;
        }
        InviteShareDialog inviteShareDialog = new InviteShareDialog(getActivity(), shareFiles, shareUrl);

        inviteShareDialog.show();
    }

    @OnClick(R.id.img_beauty)
    void clickBeauty() {
        startActivity(new Intent(getActivity(), SkinCareActivity.class));
    }

    @OnClick(R.id.img_complaints)
    void clickComplaint() {
        launchActivity(FeedbackActivity.class);
    }

    @OnClick(R.id.img_setup)
    void clickSetting() {
        // Both branches send the same extras. The difference is that AUTH_TAG here is added
        // whenever userInfo exists, while the other branch also needs a non-null flag.
        if (anchorCertified) {
            Intent intent = new Intent(activity, SettingActivity.class);
            intent.putExtra("0x028", phone);
            intent.putExtra("0x029", wxOpenId);
            if (userInfo != null) {
                intent.putExtra("AUTH_TAG", userInfo.getUser_certification_flg());
            }

            intent.putExtra("IS_AUTH", anchorCertified);
            intent.putExtra("0x030", qqOpenId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(activity, SettingActivity.class);
            intent.putExtra("0x028", phone);
            intent.putExtra("0x029", wxOpenId);
            if (userInfo != null && userInfo.getUser_certification_flg() != null) {
                intent.putExtra("AUTH_TAG", userInfo.getUser_certification_flg());
            }
            intent.putExtra("IS_AUTH", anchorCertified);

            intent.putExtra("0x030", qqOpenId);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_level)
    void clickLevel() {
        startActivity(new Intent(getContext(), LevelActivity.class));
    }

    @OnClick(R.id.have_wear_mine_layout)
    void clickHeadWear() {
        Intent intent = new Intent(getContext(), MineDressUpActivity.class);
        // userInfo may still be null when tapped before the first load; the dress-up result is
        // handled in onActivityResult under code 30252.
        intent.putExtra("response", userInfo);
        startActivityForResult(intent, 30252);
    }


    @OnClick(R.id.btn_buy_ornaments)
    void clickGoods() {
        Intent intent = new Intent(getContext(), BuyGoodsActivity.class);
        // Nothing opens until userInfo is loaded. The rich-level image is optional and only sent
        // when present.
        if (userInfo == null) {
            ToastUtil.logInfo("请先获取用户信息");
            return;
        }
        if (userInfo.getRich() != null) {
            intent.putExtra("levelimg", userInfo.getRich().getImage());
        }
        intent.putExtra("userNike", userInfo.getUser_nickname());
        startActivity(intent);
    }

    /**
     * A new parser is built on every call. Decoding runs through a callback, so the view changes
     * only after onComplete fires. A malformed URL is printed and ignored, and onError leaves the
     * view as it was.
     */
    public void playSvga2(String path, SVGAImageView imageView) {
        Log.d("playSvga()", "path=" + path);
        SVGAParser parser = new SVGAParser(getContext());
        parser.init(getContext());
        try {
            if (TextUtils.isEmpty(path)) {
                return;
            }

            parser.decodeFromURL(new URL(path), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(final SVGAVideoEntity svgaVideoEntity) {
                    Log.d("onComplete()", "svgaVideoEntity=" + svgaVideoEntity);
                    Log.d("onComplete()", "imageView=" + imageView);
                    // The drawable is shown, set to loop, cleared on stop and started in that
                    // order, after the view is made visible.
                    SVGADrawable mSvgaDrawable = new SVGADrawable(svgaVideoEntity);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(mSvgaDrawable);
                    imageView.setLoops(-1);
                    imageView.setClearsAfterStop(true);
                    imageView.startAnimation();
                }

                @Override
                public void onError() {
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }


}
