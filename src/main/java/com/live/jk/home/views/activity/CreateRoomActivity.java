/*
 * Runs the room-creation screen: it reads the creation permissions passed in the starting intent,
 * hides the room kinds the user may not create, and collects a label, cover, background and
 * optional password before asking the presenter to create the room. The presenter delivers label,
 * cover and background data through getLableBackgroundSuccess, which fills the adapters that init
 * built and preselects the first entry of each list. Radio taps then switch between the general
 * lists and the CP lists stored from that same response. The user's choices live in the fields
 * room_label, cover, backgroundUrl, room_category and room_type, which createRoom reads when the
 * button is pressed. On success the screen joins the new room through RoomBaseNew and closes.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.home.adapter.CreateRoomBgAdapter;
import com.live.jk.home.adapter.RommCpLableAdapter;
import com.live.jk.home.adapter.RommLableAdapter;
import com.live.jk.home.adapter.RoomBackgroundAdapter;
import com.live.jk.home.adapter.RoomCoverAdapter;
import com.live.jk.home.contract.activity.CreateRoomContract;
import com.live.jk.home.entity.ImageBean;
import com.live.jk.home.presenter.activity.CreateRoomPresenter;
import com.live.jk.home.views.ui.HorizontalItemDecoration;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.room.entity.LableBgBean;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.DensityUtil;
import unnamed.RoomType;
import unnamed.ToastUtil;

/**
 * View half of the create-room contract. Presenter callbacks write into the selection fields, and
 * createRoom reads them back out.
 */
public class CreateRoomActivity extends BaseActivity<CreateRoomPresenter> implements CreateRoomContract.View {

    /**
     * Request codes matched in onActivityResult to tell a cover pick from a background pick. They
     * only need to differ from each other.
     */
    private static final int CHOOSE_COVER_REQUEST_CODE = 2434;
    private static final int CHOOSE_BACKGROUND_REQUEST_CODE = 2435;
    @BindView(R.id.rb_voice_dating)
    RadioButton rbVoiceDating;
    @BindView(R.id.rb_multiplayer_video)
    RadioButton rbMultiplayerVideo;
    @BindView(R.id.rb_single_video)
    RadioButton rbSingleVideo;
    @BindView(R.id.rb_speed_dating)
    RadioButton rbSpeedDating;
    @BindView(R.id.rg_room_type)
    RadioGroup group;
    /**
     * Filled nowhere in this class; the covers on screen come from coverAdapter and the cp_Cover
     * list.
     */
    List<LableBgBean.Cover> coverLists = new ArrayList<>();
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.rv_cp_lable)
    RecyclerView rvCpLable;
    @BindView(R.id.et_name_create_room)
    EditText etName;
    @BindView(R.id.et_notice_create_room)
    EditText etNotice;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.iv_check_pwd_lock)
    ImageView imgPwdLock;
    @BindView(R.id.iv_checked_pwd_open)
    ImageView imgPwdOpen;
    @BindView(R.id.pwd_set)
    LinearLayout pwdSet;
    @BindView(R.id.ll_content_background)
    LinearLayout ll_content_background;
    @BindView(R.id.ll_content_cover)
    LinearLayout ll_content_cover;
    @BindView(R.id.rv_background)
    RecyclerView rvBackground;
    @BindView(R.id.rv_cover)
    RecyclerView rvCover;

    private RommLableAdapter lableAdapter;
    private RommCpLableAdapter rommCpLableAdapter; //房间的CP标签

    /**
     * Stays 0 until a label is preselected or tapped, so createRoom would send "0" if no labels
     * ever arrived.
     */
    private int room_label; //房间标签id
    /**
     * Starts as the user's avatar in init. It is replaced when a cover is preselected or tapped,
     * and a label tap can set it to null.
     */
    private String cover; //房间封面
    private String room_category; //房间类别
    private String room_type; //房间类型
    /**
     * Set from the first background in each list and by background taps. Single-person video rooms
     * hide this section, but the value is still sent.
     */
    private String backgroundUrl; //房间背景
    /**
     * Comes from the intent in init and is dereferenced there without a null check, so the caller
     * must always supply it.
     */
    private CheckCreateResponse checkResponse;
    private String getImag;
    private String[] backgrounds;
    private CreateRoomBgAdapter createRoomBgAdapter;
    /**
     * The general labels from the last label response. They are kept so that setVoiceRoomLable can
     * restore them after the user switches away from CP mode.
     */
    private List<LableBgBean.Labels> labels;
    /**
     * The general backgrounds, kept for the same restore in setVoiceRoomLable.
     */
    private List<LableBgBean.Background> background;
    private RoomBackgroundAdapter backgroundAdapter; //背景图适配器
    private RoomCoverAdapter coverAdapter; //房间封面适配器
    @BindView(R.id.ll_pwd_lock)
    LinearLayout linPwdLock;
    @BindView(R.id.lin_pwd_set)
    LinearLayout linPwdSet;
    @BindView(R.id.ll_pwd_open)
    LinearLayout linPwdOpen;

    private List<LableBgBean.Labels> voice_labels = new ArrayList<>(); //音频房间的标签
    private List<LableBgBean.Labels> cp_labels = new ArrayList<>(); //CP房间的标签
    /**
     * CP backgrounds converted into the general Background type, so that backgroundAdapter can
     * show either list.
     */
    private List<LableBgBean.Background> cp_Background = new ArrayList<>(); //CP房间的背景图
    /**
     * Covers of all CP labels flattened into one list, since the CP mode shows every CP cover at
     * once.
     */
    private List<LableBgBean.Cover> cp_Cover = new ArrayList<>(); //CP房间的封面

    @Override
    public CreateRoomPresenter initPresenter() {
        return new CreateRoomPresenter(this);
    }

    @Override
    public void init() {
        // The base class is expected to bind the views before this point, because the code below
        // uses the bound radio buttons and RecyclerViews.
        super.init();
        ImmersionBar.with(this).keyboardEnable(true).init();

        // The permission object is passed under this extra key and drives both the default room
        // kind and which radio buttons stay visible.
        checkResponse = (CheckCreateResponse) getIntent().getSerializableExtra("0x031");
        // The avatar serves as the fallback cover if the label data never supplies one.
        cover = UserManager.getInstance().getAvatar();

        // Video is the default only when it is both the first permission and a granted one. For
        // example, if video is granted but is not the first permission, and audio is also granted,
        // the room starts as an audio room.
        if (checkResponse.getFirsPermission() == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO && checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO)) {
            room_category = "video";
            room_type = "multi";
        }

        // This check runs only when the video one did not match. If neither block matches,
        // room_category and room_type stay null until a radio button is tapped.
        else if (checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) || checkResponse.hasPermission(RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO)) {
            room_category = "audio";
            room_type = "multi";
        }

        // The voice-dating button is never hidden here. Its permission is checked only when it is
        // tapped.
        if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO)) {
            rbSingleVideo.setVisibility(View.GONE);
        }

        if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO)) {
            rbMultiplayerVideo.setVisibility(View.GONE);
        }

        if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE)) {
            rbSpeedDating.setVisibility(View.GONE);
        }

        // The adapters must be built before the presenter's data callbacks arrive, because
        // getLableBackgroundSuccess calls addData on all three.
        setRoomLable(); //设置房间标签和设置房间封面
        setRoomCover(); //设置房间封面
        setRoomBackground(); //设置背景图
    }

    /**
     * 设置房间的背景图
     */
    private void setRoomBackground() {
        // A horizontal strip with a 4dp gap between items. The adapter starts empty and is filled
        // by getLableBackgroundSuccess or by the mode switches.
        backgroundAdapter = new RoomBackgroundAdapter();
        rvBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvBackground.addItemDecoration(new HorizontalItemDecoration(DensityUtil.dp2px(4.0F), this));
        rvBackground.setAdapter(backgroundAdapter);

        backgroundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single choice: every item is unchecked first and then only the tapped one is
                // checked. For example, tapping position 1 of three gives false, true, false, and
                // backgroundUrl becomes item 1's image.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    LableBgBean.Background background = (LableBgBean.Background) adapter.getItem(i);
                    background.setCheck(false);
                }

                LableBgBean.Background background = (LableBgBean.Background) adapter.getItem(position);
                background.setCheck(true);
                backgroundUrl = background.getImg();
                // A full refresh is needed because every row's check state may have changed, not
                // just the tapped one.
                backgroundAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * 设置房间的封面
     */
    private void setRoomCover() {
        // Same horizontal strip as the backgrounds. Its contents are swapped whenever the selected
        // label changes.
        coverAdapter = new RoomCoverAdapter();
        rvCover.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvCover.addItemDecoration(new HorizontalItemDecoration(DensityUtil.dp2px(4.0F), this));
        rvCover.setAdapter(coverAdapter);

        coverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    // The local variable named cover shadows the field, so the field is written
                    // below through CreateRoomActivity.this.
                    LableBgBean.Cover cover = (LableBgBean.Cover) adapter.getItem(i);
                    cover.setIsCheck(false);
                }

                LableBgBean.Cover cover = (LableBgBean.Cover) adapter.getItem(position);
                CreateRoomActivity.this.cover = cover.getImg();

                cover.setIsCheck(true);
                coverAdapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * 设置房间标签
     */
    private void setRoomLable() {
        lableAdapter = new RommLableAdapter();
        // Three-column grid with 10dp spacing for the general labels. The CP labels use a plain
        // vertical list instead.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvLable.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10.0F),
                false));
        rvLable.setLayoutManager(manager);
        rvLable.setAdapter(lableAdapter);

        rommCpLableAdapter = new RommCpLableAdapter();
        rvCpLable.setLayoutManager(new LinearLayoutManager(this));
        rvCpLable.setAdapter(rommCpLableAdapter);

        lableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same single-choice pattern as the other lists. Tapping position 2 leaves labels
                // 0 and 1 unchecked, checks label 2 and records 2 as its position.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    LableBgBean.Labels labels = (LableBgBean.Labels) adapter.getItem(i);
                    labels.setChecked(false);
                }

                LableBgBean.Labels labels = (LableBgBean.Labels) adapter.getItem(position);
                labels.setChecked(true);
                labels.setPosition(position);

                LableBgBean.Labels lableEntity = (LableBgBean.Labels) adapter.getData().get(position);
                // The room label id that createRoom sends always follows the last tapped general
                // label.
                room_label = lableEntity.getId();
                lableAdapter.notifyDataSetChanged();

                for (int i = 0; i < coverAdapter.getItemCount(); i++) {
                    LableBgBean.Cover cover = coverAdapter.getItem(i);
                    cover.setIsCheck(false);
                    // Switching label drops the chosen cover, but only when the old cover list had
                    // items. The first cover of the new label is then preselected, if it has any.
                    CreateRoomActivity.this.cover = null;
                }

                // Replaces the cover list with the covers of the tapped label and preselects the
                // first one.
                List<LableBgBean.Cover> newCovers = labels.getCover();
                if (newCovers != null && newCovers.size() > 0) {
                    for (int i = 0; i < newCovers.size(); i++) {
                        newCovers.get(i).setIsCheck(i == 0);
                    }
                    CreateRoomActivity.this.cover = newCovers.get(0).getImg();
                }
                // If the tapped label has no covers, the list is set to that empty or null value,
                // and cover stays null or keeps its earlier value.
                coverAdapter.setList(newCovers);
            }
        });
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }

    @Override
    public void getRoomBackgroundSuccess(String[] backgrounds) {
        // Builds one ImageBean per URL with only the first one selected. For example, [a, b, c]
        // gives selection flags true, false, false.
        List<ImageBean> list = new ArrayList<>();
        this.backgrounds = backgrounds;
        // An empty array returns before touching backgroundUrl, so the value chosen earlier is
        // kept.
        if (this.backgrounds.length == 0) {
            return;
        }

        // A single-person video room takes no background, so nothing is preselected for it. Every
        // other kind starts with the first URL.
        if ("solo".equals(room_type) && "video".equals(room_category)) {
            backgroundUrl = null;
        } else {
            backgroundUrl = this.backgrounds[0];
        }

        for (int i = 0; i < backgrounds.length; i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.imgUrl = backgrounds[i];
            imageBean.isSelector = i == 0;
            list.add(imageBean);
        }

        // The click handler keeps a single selection: it marks the tapped item, clears the others
        // through removeOther, and stores the tapped URL as the background.
        createRoomBgAdapter = new CreateRoomBgAdapter(list);
        createRoomBgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //选中点击的下标
                ImageBean imageBean = createRoomBgAdapter.getItem(position);
                imageBean.isSelector = true;
                //移除其他
                removeOther(position);
                //保存当下房间的背景
                backgroundUrl = imageBean.imgUrl;
            }
        });
    }

    @Override
    public void getLableBackgroundSuccess(LableBgBean lableBgBean) {
        // Both lists are cleared before they are refilled, so a repeated response replaces the
        // stored copies instead of adding to them.
        labels = lableBgBean.getLabels();
        voice_labels.clear();
        voice_labels.addAll(labels); //添加聊天室的标签

        cp_labels.clear();
        cp_Background.clear();
        cp_Cover.clear();

        if (lableBgBean.getCp_labels() != null) {
            List<LableBgBean.CpLabels> cpLabels = lableBgBean.getCp_labels();
            if (cpLabels.size() > 0) {
                for (int i = 0; i < cpLabels.size(); i++) {
                    // Each CP label is copied into the general Labels type so that the CP adapter
                    // and the label selection code can handle both kinds alike.
                    LableBgBean.Labels labels = new LableBgBean.Labels();
                    labels.setId(cpLabels.get(i).getId());
                    labels.setName(cpLabels.get(i).getName());
                    labels.setColors(cpLabels.get(i).getColors());
                    labels.setCover(cpLabels.get(i).getCover());
                    List<LableBgBean.Cover> covers = cpLabels.get(i).getCover();

                    cp_labels.add(labels); //添加CP房间
                    // The covers of every CP label are appended, so the CP cover strip shows all
                    // of them in label order.
                    cp_Cover.addAll(covers);
                }
            }
        }

        // addData appends, so the adapter indexes line up with labels only when the adapter was
        // empty before this call.
        lableAdapter.addData(labels);

        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                LableBgBean.Labels labels1 = lableAdapter.getItem(i);
                // Only the first label is preselected. Its covers fill the cover strip, and the
                // first of those covers replaces the avatar as the cover.
                if (i == 0) {
                    room_label = labels.get(i).getId();
                    labels1.setChecked(true);
                    labels1.setPosition(0);
                    List<LableBgBean.Cover> cover = labels.get(i).getCover();
                    if (cover != null && cover.size() > 0) {
                        coverAdapter.addData(cover);

                        for (int j = 0; j < cover.size(); j++) {
                            LableBgBean.Cover cover1 = coverAdapter.getItem(j);
                            if (j == 0) {
                                this.cover = cover1.getImg();
                                cover1.setIsCheck(true);
                            } else {
                                cover1.setIsCheck(false);
                            }
                        }
                    }
                } else {
                    labels1.setChecked(false);
                }
            }
        }

        // The general backgrounds are shown first. The CP backgrounds are only converted and
        // stored for when the speed-dating mode is chosen.
        background = lableBgBean.getBackground();
        if (lableBgBean.getCpBackground() != null) {
            List<LableBgBean.CpBackground> cpBackgrounds = lableBgBean.getCpBackground();

            if (cpBackgrounds != null && cpBackgrounds.size() > 0) {
                for (int i = 0; i < cpBackgrounds.size(); i++) {
                    LableBgBean.Background background = new LableBgBean.Background();
                    background.setImg(cpBackgrounds.get(i).getImg());
                    cp_Background.add(background);
                }
            }
        }

        backgroundAdapter.addData(background);
        // Preselects the first background and sets backgroundUrl to it, overriding any value set
        // by getRoomBackgroundSuccess.
        if (background != null && background.size() > 0) {
            for (int i = 0; i < background.size(); i++) {
                LableBgBean.Background background1 = backgroundAdapter.getItem(i);
                if (i == 0) {
                    backgroundUrl = background1.getImg();
                    background1.setCheck(true);
                } else {
                    background1.setCheck(false);
                }
            }
        }
    }

    /**
     * Clears the selection flag on every item except the given position, which the caller has
     * already marked, then redraws the whole list.
     */
    private void removeOther(int position) {
        for (int i = 0; i < createRoomBgAdapter.getData().size(); i++) {
            ImageBean imageBean = createRoomBgAdapter.getItem(i);
            if (i != position) {
                imageBean.isSelector = false;
            }
        }
        createRoomBgAdapter.notifyDataSetChanged();
    }

    /**
     * Hides the password row. createRoom sends no password while the row is hidden.
     */
    @OnClick(R.id.ll_pwd_open)
    void pwdOpen() {
        imgPwdOpen.setImageResource(R.drawable.icon_check_room);
        imgPwdLock.setImageResource(R.drawable.icon_no_check_room);
        pwdSet.setVisibility(View.GONE);
    }

    /**
     * Shows the password row, so createRoom will send whatever is typed into edtPwd.
     */
    @OnClick(R.id.ll_pwd_lock)
    void pwdLock() {
        imgPwdOpen.setImageResource(R.drawable.icon_no_check_room);
        imgPwdLock.setImageResource(R.drawable.icon_check_room);
        pwdSet.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_create_room;
    }

    @Override
    public void uploadCoverSuccess(String url, String path) {

    }

    @Override
    public void uploadBackgroundSuccess(String url, String path) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled picker returns no data, so nothing is uploaded.
        if (data == null) {
            return;
        }

        if (CHOOSE_COVER_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            //获取上传的图片资源
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

            if (localMedia == null) {
                ToastUtil.logInfo("获取图片资源出现错误");
                return;
            }

            if (localMedia.size() == 0) {
                ToastUtil.logInfo("获取图片资源出现错误");
                return;
            }

            presenter.uploadCover(localMedia);
        }

        if (CHOOSE_BACKGROUND_REQUEST_CODE == requestCode && resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);

            if (localMedia == null) {
                ToastUtil.logInfo("获取图片资源出现错误");
                return;
            }

            if (localMedia.size() == 0) {
                ToastUtil.logInfo("获取图片资源出现错误");
                return;
            }

            presenter.uploadBackground(localMedia);
        }

    }

    @OnClick(R.id.bt_create_room)
    void createRoom() {
        // Name and notice are trimmed but the password is not. The password is sent only while its
        // row is visible, and an empty string otherwise. cover and backgroundUrl are sent as they
        // stand, which can be null.
        presenter.createRoom(etName.getText().toString().trim(), String.valueOf(room_label), cover, room_category,
                etNotice.getText().toString().trim(), room_type, backgroundUrl,
                pwdSet.getVisibility() == View.VISIBLE ? edtPwd.getText().toString() : "");
    }

    @Override
    public void createRoomSuccess(String roomId, String roomType, String token) {
        // Joins by id through the room manager before finishing, so the room screen takes over
        // from this one.
        RoomBaseNew.getInstance().joinRoom(roomId);
        finish();
    }


    @Override
    public void checkRoomSuccess(CheckCreateResponse checkResponse) {

    }

    @OnClick({R.id.rb_voice_dating, R.id.rb_multiplayer_video, R.id.rb_single_video,
            R.id.rb_speed_dating, R.id.rb_lock, R.id.rb_open})
    public void onViewClicked(View view) {
        // Each room-kind case checks its own permission first. If it is missing, a message is
        // logged and the earlier category, type and lists stay unchanged.
        switch (view.getId()) {
            case R.id.rb_voice_dating: //语音房间
                if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE)) {
                    ToastUtil.logInfo("您没有权限创建音频房间");
                    return;
                }
                room_category = "audio";
                room_type = "multi";
                // Returning to audio restores the general labels, covers and backgrounds, undoing
                // a previous switch to speed-dating.
                setCoverBackbg(false); //不隐藏背景图和封面
                setVoiceRoomLable();

                break;

            case R.id.rb_multiplayer_video: //多人视频房间
                if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO)) {
                    ToastUtil.logInfo("您没有权限创建视频房间");
                    return;
                }
                // Unlike the audio case, this does not reload any lists, so whichever labels,
                // covers and backgrounds were last shown stay in place.
                room_category = "video";
                room_type = "multi";
                setCoverBackbg(false); //不隐藏背景图和封面
                break;

            case R.id.rb_single_video: //单人视频
                if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO)) {
                    ToastUtil.logInfo("您没有权限创建视频房间");
                    return;
                }
                room_category = "video";
                room_type = "solo";
                // Hides the cover and background sections, but the cover and backgroundUrl values
                // already chosen are not cleared.
                setCoverBackbg(true); //隐藏背景图和封面
                break;

            case R.id.rb_speed_dating: //CP房间
                if (!checkResponse.hasPermission(RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE)) {
                    ToastUtil.logInfo("您没有权限创建语音速配房间");
                    return;
                }
                // Speed dating sends its own category string with the type multi, and swaps every
                // list to the CP data.
                room_category = "audio_cp"; //音频CP房间，背景图和封面都要选择
                room_type = "multi";
                setCoverBackbg(false); //不隐藏背景图和封面
                setSpeedRoomLable(); //设置速配房间的标签，背景图，封面
                break;

            case R.id.rb_lock:
                // These two buttons toggle the password row just like pwdLock and pwdOpen, but
                // leave the lock icons unchanged.
                pwdSet.setVisibility(View.VISIBLE);
                break;

            case R.id.rb_open:
                pwdSet.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * 设置正常房间的标签
     */
    private void setVoiceRoomLable() {
        rvLable.setVisibility(View.VISIBLE);
        rvCpLable.setVisibility(View.GONE);

        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                // Adapter item i is taken to be the same label as labels.get(i), which holds while
                // the adapter was filled from labels alone.
                LableBgBean.Labels labels1 = lableAdapter.getItem(i);
                if (i == 0) {
                    room_label = labels.get(i).getId();
                    labels1.setChecked(true);
                    labels1.setPosition(0);
                    List<LableBgBean.Cover> cover = labels.get(i).getCover();
                    if (cover != null && cover.size() > 0) {
                        // setList replaces the cover strip outright. If the first label has no
                        // covers, the strip and the cover value keep whatever was there before.
                        coverAdapter.setList(cover);

                        for (int j = 0; j < cover.size(); j++) {
                            LableBgBean.Cover cover1 = coverAdapter.getItem(j);
                            if (j == 0) {
                                this.cover = cover1.getImg();
                                cover1.setIsCheck(true);
                            } else {
                                cover1.setIsCheck(false);
                            }
                        }
                    }
                } else {
                    labels1.setChecked(false);
                }
            }
        }

        // Puts the general backgrounds back and preselects the first one, overwriting a CP
        // background chosen earlier.
        backgroundAdapter.setList(background);
        if (background != null && background.size() > 0) {
            for (int i = 0; i < background.size(); i++) {
                backgroundAdapter.getItem(i).setCheck(i == 0);
            }
            backgroundUrl = background.get(0).getImg();
        }
    }

    /**
     * 设置速配房间的标签
     */
    private void setSpeedRoomLable() {
        rvLable.setVisibility(View.GONE);
        rvCpLable.setVisibility(View.VISIBLE);

        // All three adapters are swapped to the CP lists before any item is read, because the
        // loops below index the adapters by the list positions.
        rommCpLableAdapter.setList(cp_labels);
        backgroundAdapter.setList(cp_Background);
        coverAdapter.setList(cp_Cover);

        if (cp_Cover != null && cp_Cover.size() > 0) {
            for (int j = 0; j < cp_Cover.size(); j++) {
                LableBgBean.Cover cover1 = coverAdapter.getItem(j);
                if (j == 0) {
                    // The first CP cover becomes the room cover, replacing any general cover or
                    // avatar chosen before.
                    cover = cover1.getImg();
                    cover1.setIsCheck(true);
                } else {
                    cover1.setIsCheck(false);
                }
            }
        }

        if (cp_Background != null && cp_Background.size() > 0) {
            for (int i = 0; i < cp_Background.size(); i++) {
                LableBgBean.Background background = backgroundAdapter.getItem(i);
                if (i == 0) {
                    backgroundUrl = background.getImg();
                    background.setCheck(true);
                } else {
                    background.setCheck(false);
                }
            }
        }

        if (cp_labels != null && cp_labels.size() > 0) {
            for (int i = 0; i < cp_labels.size(); i++) {
                LableBgBean.Labels labels = rommCpLableAdapter.getItem(i);
                if (i == 0) {
                    // room_label is set to the first CP label's id, and the CP label list is the
                    // only source for it in this mode.
                    room_label = cp_labels.get(i).getId();
                    labels.setChecked(true);
                    labels.setPosition(0);
                } else {
                    labels.setChecked(false);
                }
            }
        }

    }

    /**
     * 语音房间需要选择封面和背景图
     * 但是单人视频房间则不需要
     * @param isGone 是否隐藏背景图和封面
     */
    private void setCoverBackbg(boolean isGone) {
        // Both sections always change together: hidden for single-person video rooms and shown for
        // every other room kind.
        if (isGone) {
            ll_content_background.setVisibility(View.GONE);
            ll_content_cover.setVisibility(View.GONE);
        }else {
            ll_content_background.setVisibility(View.VISIBLE);
            ll_content_cover.setVisibility(View.VISIBLE);
        }
    }

}
