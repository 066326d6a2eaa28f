/*
 * Edits the settings of an existing room: name, welcome notice, password lock, sweet display
 * toggle, label, cover and background, and can also close the room. init reads the room detail and
 * earlier choices from the Intent, fills in the form and builds the label, CP label, cover and
 * background lists. getLableBackgroundSuccess then loads those lists from a LableBgBean and
 * pre-selects the items that match the earlier label, cover and background. Item clicks write the
 * chosen label id, cover image and background image into room_label, cover and backgroundUrl,
 * which the title bar's right button sends to the presenter. setRoomSuccess saves those three
 * values to PreferenceStore, where the next load of label data reads the cover and background
 * back; closeRoomSuccess shuts down the live room.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.adapter.CreateRoomBgAdapter;
import com.live.jk.home.adapter.RommCpLableAdapter;
import com.live.jk.home.adapter.RommLableAdapter;
import com.live.jk.home.adapter.RoomBackgroundAdapter;
import com.live.jk.home.adapter.RoomCoverAdapter;
import com.live.jk.home.contract.activity.RoomNewSettingsContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.presenter.activity.RoomNewSettingsPresenter;
import com.live.jk.home.views.ui.HorizontalItemDecoration;
import com.live.jk.manager.room.RoomServiceManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.room.entity.LableBgBean;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CommonDialog;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PreferenceStore;
import unnamed.ToastUtil;

public class RoomNewSettingsActivity extends BaseActivity<RoomNewSettingsPresenter> implements RoomNewSettingsContract.View {

    @BindView(R.id.content)
    DefaultTitleLayout defaultTitle;
    @BindView(R.id.et_name_create_room)
    EditText etName;
    @BindView(R.id.rv_lable)
    RecyclerView rvLable;
    @BindView(R.id.edt_pwd)
    EditText edtPwd;
    @BindView(R.id.rv_cover)
    RecyclerView rvCover;
    @BindView(R.id.et_notice_create_room)
    EditText etNotice;
    @BindView(R.id.rb_type0_room_setting)
    RadioButton openSweet;
    @BindView(R.id.rb_type1_room_setting)
    RadioButton closeSweet;
    @BindView(R.id.rb_lock)
    RadioButton rb_lock;
    @BindView(R.id.rb_open)
    RadioButton rb_open;
    @BindView(R.id.rv_background)
    RecyclerView rvBackground;
    @BindView(R.id.pwd_set)
    LinearLayout pwdSet;
    @BindView(R.id.lin_pwd_set)
    LinearLayout linPwdSet;
    @BindView(R.id.btn_close_room)
    Button btnCloseRoom;
    @BindView(R.id.rv_cp_lable)
    RecyclerView rvCpLable;
    private RommLableAdapter lableAdapter;
    private RoomCoverAdapter coverAdapter;
    private RoomBackgroundAdapter backgroundAdapter;
    private CreateRoomBgAdapter createRoomBgAdapter;
    private RommCpLableAdapter rommCpLableAdapter;
    /**
     * Cover image passed in the Intent; a cover whose image equals it is pre-checked when the
     * general label data loads.
     */
    private String mRoomDefCover;
    /**
     * Background image passed in the Intent; a background whose image equals it is pre-checked for
     * every room type except 112235.
     */
    private String mRoomDefBackgroundr;
    /**
     * General background list from the label data, with the saved background possibly inserted at
     * the front; shown when the room type is not 112235.
     */
    private List<LableBgBean.Background> backgroundCpList;
    List<LableBgBean.Cover> coverLists = new ArrayList<>();
    /**
     * Id of the selected label, sent to the presenter as a string; stays 0 until a label is
     * clicked or matched, so "0" is sent in that case.
     */
    private int room_label;
    /**
     * Image of the selected cover; null until one is chosen or matched, and set back to null when
     * a different general label is clicked.
     */
    private String cover;
    /**
     * Image of the selected background, sent on save and persisted by setRoomSuccess.
     */
    private String backgroundUrl;
    private String room_type;
    private String room_category;
    private String[] mB1ackgrounds;
    /**
     * Sweet display flag sent on save; set from the room detail in init and from the two radio
     * buttons in setOpen.
     */
    private boolean is_open_sweet;
    private String roomDetail;
    private String background;

    /**
     * When non-empty, a successful save also starts a live room screen (see setFinish).
     */
    private String finshSettings;
    /**
     * Room type from the Intent, defaulting to 0; 112235 switches the screen to the CP label,
     * cover and background lists.
     */
    private int roomType;
    /**
     * Label id from the previous screen; it must parse as an int, because
     * getLableBackgroundSuccess compares it with each label id using Integer.parseInt.
     */
    private String roomLableID;//上个页面的房间标签ID
    /**
     * Copy of the general labels kept after each load.
     */
    private List<LableBgBean.Labels> voice_labels = new ArrayList<>();
    /**
     * CP labels copied into Labels objects, so the CP adapter holds the same item type as the
     * general grid.
     */
    private List<LableBgBean.Labels> cp_labels = new ArrayList<>();
    /**
     * Backgrounds built from the CP background entries, plus the saved background if no entry has
     * its image.
     */
    private List<LableBgBean.Background> cp_Background = new ArrayList<>();
    /**
     * All CP label covers joined into one list, plus the saved cover if no entry has its image.
     */
    private List<LableBgBean.Cover> cp_Cover = new ArrayList<>();
    private String getImag;

    @Override
    public void uploadBackgroundSuccess(String url, String name) {

    }

    @Override
    public RoomNewSettingsPresenter initPresenter() {
        return new RoomNewSettingsPresenter(this);
    }

    /**
     * Hides the password field group pwdSet; the rb_open and rb_lock radio checks are not changed
     * here.
     */
    @OnClick(R.id.lin_pwd_set)
    void pwdLock() {
        pwdSet.setVisibility(View.GONE);
    }

    /**
     * Shows the password field group pwdSet again.
     */
    @OnClick(R.id.pwd_set)
    void pwdOpen() {
        pwdSet.setVisibility(View.VISIBLE);
    }


    /**
     * Only the checked event acts. Switching from type0 to type1 fires an unchecked event for
     * type0, which is ignored, and a checked event for type1, which sets the flag to false.
     */
    @OnCheckedChanged({R.id.rb_type0_room_setting, R.id.rb_type1_room_setting})
    void setOpen(CompoundButton buttonView, boolean ischeck) {
        if (ischeck) {
            if (buttonView.getId() == R.id.rb_type0_room_setting) {
                is_open_sweet = true;
            } else {
                is_open_sweet = false;
            }
        }

    }

    @Override
    public void init() {
        super.init();
        // Room detail passed under the key "0x1112". When it is absent, the form keeps its
        // defaults and the lock state falls to open.
        RoomDetailResponse roomDetail = (RoomDetailResponse) getIntent().getSerializableExtra("0x1112");
        // Defaults to 0 when missing; setFinish sends any type other than 112233 and 112234,
        // including 0, to SpeedAudioLiveActivity.
        roomType = getIntent().getIntExtra("room_type", 0);
        roomLableID = getIntent().getStringExtra("room_lable_id");
        Log.d("init() ", roomLableID + "=roomLable");
        mRoomDefCover = getIntent().getStringExtra("room_default_cover");
        mRoomDefBackgroundr = getIntent().getStringExtra("room_background");
        finshSettings = getIntent().getStringExtra("room_finsh_setting");
        // Save action: sends the current selections to the presenter. Name and notice are trimmed
        // but the password is sent as typed, and the label id goes as a string.
        defaultTitle.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("onClick()", room_label + "");
                presenter.setRoom(roomDetail.getRoom().getRoom_id(),
                        etName.getText().toString().trim(),
                        String.valueOf(room_label),
                        cover,
                        backgroundUrl,
                        is_open_sweet,
                        etNotice.getText().toString().trim()
                        , edtPwd.getText().toString());
            }
        });
        // Closing asks for confirmation first; only confirm() calls the presenter, and the result
        // arrives in closeRoomSuccess.
        btnCloseRoom.setOnClickListener(v -> {
            CommonDialog dialog = new CommonDialog(this);
            dialog.setContent("确定关闭房间?");
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    presenter.closeRoom("");
                }
            });
            dialog.show();
        });
        if (roomDetail != null) {
            etName.setText(roomDetail.getRoom().getRoom_name());
            etNotice.setText(roomDetail.getRoom().getRoom_welcome_word());
            background = roomDetail.getRoom().getRoom_background();
            // Sets both radio buttons explicitly. Checking them fires setOpen, which keeps
            // is_open_sweet in line with the value set here.
            if (roomDetail.getRoom().getIs_open_sweet() == 1) {
                //展示
                is_open_sweet = true;
                openSweet.setChecked(true);
                closeSweet.setChecked(false);
            } else {
                //不展示
                is_open_sweet = false;
                openSweet.setChecked(false);
                closeSweet.setChecked(true);
            }

            // The close button is visible only to the room owner, found by comparing the current
            // user id with the owner id turned into a string.
            if (UserManager.getInstance().getUserId().equals(roomDetail.getRoom().getUser_id() + "")) {
                btnCloseRoom.setVisibility(View.VISIBLE);
            } else {
                btnCloseRoom.setVisibility(View.GONE);
            }
        }
        // With no room detail or an auth flag of "N", the room shows as open and the password row
        // is hidden; any other flag shows it as locked with the password row visible. The null
        // check comes first, so getRoom is not called on a null detail.
        if (roomDetail == null || roomDetail.getRoom().getRoom_auth_flg().equals("N")) {
            rb_open.setChecked(true);
            rb_lock.setChecked(false);
            pwdSet.setVisibility(View.GONE);
        } else {
            rb_open.setChecked(false);
            rb_lock.setChecked(true);
            pwdSet.setVisibility(View.VISIBLE);
        }
        // Creates the adapters that getLableBackgroundSuccess later fills with addData, so these
        // calls must run before the label data is handled.
        setRoomLable();
        setRoomCover();
        setRoomBackground();
        //竞速房
        if (roomType == 112235) {
            rvCpLable.setVisibility(View.VISIBLE);
            rvLable.setVisibility(View.GONE);
        }

    }


    @OnClick(R.id.iv_top_back)
    void back() {
        finish();
    }

    /**
     * System back only finishes the screen, the same as the top back button, and leaves the room
     * unchanged.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_new_settins_room;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public boolean isUseImmersion() {
        return true;
    }

    /**
     * Runs only when finshSettings is non-empty: 112233 opens the single-player video screen,
     * 112234 the multi-player audio screen, and any other type the speed audio screen.
     */
    private void setFinish() {
        if (!TextUtils.isEmpty(finshSettings)) {
            if (roomType == 112233) {
                startActivity(new Intent(this, SinglePlayerLiveVideoActivity.class));
            } else if (roomType == 112234) {
                startActivity(new Intent(this, MultiPlayerAudioLiveActivity.class));

            } else {//竞速房
                startActivity(new Intent(this, SpeedAudioLiveActivity.class));
            }

        }
    }

    private void setRoomBackground() {
        backgroundAdapter = new RoomBackgroundAdapter();
        rvBackground.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        rvBackground.addItemDecoration(new HorizontalItemDecoration(DensityUtil.dp2px(4.0F), this));
        rvBackground.setAdapter(backgroundAdapter);
        backgroundAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every background is unchecked, then the clicked one is checked
                // and its image becomes backgroundUrl, and the whole list is redrawn so the old
                // check mark disappears.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    LableBgBean.Background cover = (LableBgBean.Background) adapter.getItem(i);
                    cover.setCheck(false);
                }
                LableBgBean.Background background = (LableBgBean.Background) adapter.getItem(position);

                background.setCheck(true);
                backgroundUrl = background.getImg();
                backgroundAdapter.notifyDataSetChanged();
            }
        });
    }

    private void setRoomCover() {
        coverAdapter = new RoomCoverAdapter();
        rvCover.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.HORIZONTAL, false));
        rvCover.addItemDecoration(new HorizontalItemDecoration(DensityUtil.dp2px(4.0F), this));
        rvCover.setAdapter(coverAdapter);
        coverAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same single-selection pattern as the backgrounds: clear all, check the clicked
                // cover, store its image in the cover field, then redraw.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    LableBgBean.Cover cover = (LableBgBean.Cover) adapter.getItem(i);
                    cover.setIsCheck(false);
                }
                LableBgBean.Cover cover = (LableBgBean.Cover) adapter.getItem(position);

                cover.setIsCheck(true);
                cover = (LableBgBean.Cover) adapter.getItem(position);
                RoomNewSettingsActivity.this.cover = cover.getImg();
                coverAdapter.notifyDataSetChanged();
            }

        });
    }

    private void setRoomLable() {
        //普通标签
        lableAdapter = new RommLableAdapter();
        // Three-column grid with 10dp gaps between cells; the false argument leaves no spacing on
        // the outer edges.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvLable.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10.0F), false));
        rvLable.setLayoutManager(manager);
        rvLable.setAdapter(lableAdapter);
        //cp标签
        rommCpLableAdapter = new RommCpLableAdapter();
        // CP labels use a vertical one-column list instead of the grid.
        rvCpLable.setLayoutManager(new LinearLayoutManager(this));
        rvCpLable.setAdapter(rommCpLableAdapter);

        lableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Single selection of a general label, then its id is stored in room_label for the
                // save request.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    LableBgBean.Labels labels = (LableBgBean.Labels) adapter.getItem(i);
                    labels.setChecked(false);
                }
                LableBgBean.Labels labels = (LableBgBean.Labels) adapter.getItem(position);
                labels.setChecked(true);
                labels = (LableBgBean.Labels) adapter.getData().get(position);
                room_label = labels.getId();
                lableAdapter.notifyDataSetChanged();


                // Unchecks the current covers and clears the chosen cover, then replaces the cover
                // list with the clicked label's own covers, so a new cover has to be tapped before
                // saving.
                for (int i = 0; i < coverAdapter.getItemCount(); i++) {
                    LableBgBean.Cover cover = coverAdapter.getItem(i);
                    cover.setIsCheck(false);
                    RoomNewSettingsActivity.this.cover = null;
                }
                coverAdapter.setList(labels.getCover());
            }
        });
    }


    @Override
    public void getLableBackgroundSuccess(LableBgBean lableBgBean) {
        //普通房
        List<LableBgBean.Labels> labels = lableBgBean.getLabels();
        // Appends the general labels to the grid; the CP lists are cleared below before they are
        // rebuilt.
        lableAdapter.addData(labels);
        cp_labels.clear();
        cp_Background.clear();
        cp_Cover.clear();
        //回显后传递标签id
        if (labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                LableBgBean.Labels labels1 = lableAdapter.getItem(i);
                if (!TextUtils.isEmpty(roomLableID)) {
                    if (labels.get(i).getId() == Integer.parseInt(roomLableID)) {
                        room_label = labels.get(i).getId();
                        labels1.setChecked(true);
                        List<LableBgBean.Cover> cover = labels.get(i).getCover();
                        // If a cover was saved earlier and the matched label's covers lack it, the
                        // saved cover is inserted at index 0. For example, covers [a, b] with
                        // saved c become [c, a, b]; with saved a the list stays [a, b].
                        if (cover != null && !TextUtils.isEmpty(PreferenceStore.getInstance().getString("room_default_cover", ""))) {
                            String room_default_cover = PreferenceStore.getInstance().getString("room_default_cover", "");
                            String repeative = null;
                            for (LableBgBean.Cover cover1 : cover) {
                                if (cover1.getImg().equals(room_default_cover)) {
                                    repeative = cover1.getImg();
                                }
                            }
                            if (null == repeative) {
                                LableBgBean.Cover cover1 = new LableBgBean.Cover();
                                cover1.setImg(room_default_cover);
                                cover1.setIsCheck(false);
                                cover.add(0,cover1);
                            }
                        }
                        // For room types other than 112235, the matched label's covers fill the
                        // cover list. The one equal to the Intent's cover is checked and becomes
                        // the cover value; all the others are unchecked.
                        if (cover != null && cover.size() > 0 && roomType != 112235) {
                            coverAdapter.addData(cover);
                            for (int y = 0; y < cover.size(); y++) {
                                LableBgBean.Cover cover1 = coverAdapter.getItem(y);
                                if (!TextUtils.isEmpty(mRoomDefCover) && mRoomDefCover.equals(cover1.getImg())) {
                                    RoomNewSettingsActivity.this.cover = cover1.getImg();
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
        }
        // Replaces the kept copy of the general labels with this load's labels.
        voice_labels.clear();
        //普通房间数组
        voice_labels.addAll(labels);

        //CP房
        if (lableBgBean.getCp_labels() != null) {
            // Each CP label becomes a Labels object with the same id, name, colors and covers, and
            // its covers are added to the shared cp_Cover list.
            List<LableBgBean.CpLabels> cp_labels = lableBgBean.getCp_labels();
            if (cp_labels.size() > 0) {
                LableBgBean.Labels labels1;
                List<LableBgBean.Cover> cover;
                for (int i = 0; i < cp_labels.size(); i++) {
                    labels1 = new LableBgBean.Labels();
                    labels1.setId(cp_labels.get(i).getId());
                    labels1.setName(cp_labels.get(i).getName());
                    labels1.setColors(cp_labels.get(i).getColors());
                    labels1.setCover(cp_labels.get(i).getCover());
                    cover = cp_labels.get(i).getCover();
                    this.cp_labels.add(labels1);
                    cp_Cover.addAll(cover);
                    // This check runs after each label's covers are added. The saved cover is
                    // inserted at the front only while no entry in cp_Cover has its image, so it
                    // appears at most once.
                    if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("room_default_cover", ""))
                            && !hasCoverImg(cp_Cover, PreferenceStore.getInstance().getString("room_default_cover", ""))) {

                        String room_default_cover = PreferenceStore.getInstance().getString("room_default_cover", "");
                        LableBgBean.Cover cover1 = new LableBgBean.Cover();
                        cover1.setImg(room_default_cover);
                        cover1.setIsCheck(false);
                        cp_Cover.add(0, cover1);

                    }

                }
            }
        }

        // General backgrounds, shown for non-CP rooms and pre-selected against the Intent's
        // background further down.
        backgroundCpList = lableBgBean.getBackground();

        // Inserts the saved background at the front of the general list when no general background
        // has that image, so an earlier choice can still be picked.
        if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("room_background", ""))) {
            String room_background = PreferenceStore.getInstance().getString("room_background", "");
            if (cp_Background.indexOf(room_background) == -1) {
                String repaturive = null;
                for (LableBgBean.Background cpBackground : backgroundCpList) {
                    if (cpBackground.getImg().equals(room_background)) {
                        repaturive = cpBackground.getImg();
                    }
                }
                if (null == repaturive) {
                    LableBgBean.Background background = new LableBgBean.Background();
                    background.setImg(room_background);
                    backgroundCpList.add(0, background);
                }
            }
        }

        // Copies each CP background's image into a new Background. After each copy, the saved
        // background is added at the front if it is still missing, so it is added at most once.
        if (lableBgBean.getCpBackground() != null) {
            List<LableBgBean.CpBackground> cpBackground = lableBgBean.getCpBackground();
            if (cpBackground != null && cpBackground.size() > 0) {
                LableBgBean.Background background;
                for (int i = 0; i < cpBackground.size(); i++) {
                    background = new LableBgBean.Background();
                    background.setImg(cpBackground.get(i).getImg());
                    cp_Background.add(background);
                    if (!TextUtils.isEmpty(PreferenceStore.getInstance().getString("room_background", ""))) {
                        String room_background = PreferenceStore.getInstance().getString("room_background", "");
                        if (!hasBackgroundImg(cp_Background, room_background)) {
                            LableBgBean.Background background1 = new LableBgBean.Background();
                            background1.setImg(room_background);
                            cp_Background.add(0, background1);
                        }
                    }

                }
            }
        }


        // Room type 112235 shows and pre-selects the CP lists. Every other type shows the general
        // backgrounds and checks the one equal to the Intent's background, which also sets
        // backgroundUrl.
        if (roomType == 112235) {//CP刷新
            setSpeedRoomLable();
        } else {
            backgroundAdapter.addData(backgroundCpList);
            if (backgroundCpList != null && backgroundCpList.size() > 0) {
                for (int y = 0; y < backgroundCpList.size(); y++) {
                    LableBgBean.Background background = backgroundAdapter.getItem(y);
                    if (!TextUtils.isEmpty(mRoomDefBackgroundr) && mRoomDefBackgroundr.equals(background.getImg())) {
                        Log.d("setRoomSuccess()11 ", y + "=i");
                        Log.d("setRoomSuccess()11 ", mRoomDefBackgroundr + "=mRoomBackground");
                        background.setCheck(true);
                        backgroundUrl = background.getImg();
                    } else {
                        background.setCheck(false);
                    }
                }
            }
        }

    }

    /**
     * 设置CP标签
     */
    private void setSpeedRoomLable() {
        // Switches to the CP label list and fills the CP label, background and cover adapters with
        // the lists built in getLableBackgroundSuccess.
        rvLable.setVisibility(View.GONE);
        rvCpLable.setVisibility(View.VISIBLE);
        rommCpLableAdapter.addData(cp_labels);
        //添加cp背景
        backgroundAdapter.addData(cp_Background);
        //设置Cp封面
        coverAdapter.addData(cp_Cover);
        // The first CP cover is checked and becomes the cover value. When the saved cover was
        // inserted at index 0, that is the saved one: for [saved, x, y], cover becomes saved.
        if (cp_Cover != null && cp_Cover.size() > 0) {
            for (int n = 0; n < cp_Cover.size(); n++) {
                LableBgBean.Cover cover = coverAdapter.getItem(n);
                if (n == 0) {
                    RoomNewSettingsActivity.this.cover = cover.getImg();
                    cover.setIsCheck(true);
                } else {
                    cover.setIsCheck(false);
                }
            }
        }

        //设置CP背景
        if (cp_Background != null && cp_Background.size() > 0) {
            for (int m = 0; m < cp_Background.size(); m++) {
                LableBgBean.Background background = backgroundAdapter.getItem(m);
                if (m == 0) {
                    backgroundUrl = background.getImg();
                    background.setCheck(true);
                } else {
                    background.setCheck(false);
                }

            }
        }
        //设置CP标签 (cp_labels不能为空)
        if (cp_labels != null && cp_labels.size() > 0) {
            // The first CP label is checked, given position 0, and its id becomes room_label; the
            // rest are unchecked.
            for (int i = 0; i < cp_labels.size(); i++) {
                LableBgBean.Labels labels = rommCpLableAdapter.getItem(i);
                if (i == 0) {
                    room_label = cp_labels.get(i).getId();
                    labels.setChecked(true);
                    labels.setPosition(0);
                } else {
                    labels.setChecked(false);
                }
            }
        }
    }

    private void setCpRoomLable() {

    }

    /**
     * Linear search for a cover whose image equals img. img must be non-null because equals is
     * called on it; the callers pass only non-empty preference values.
     */
    private boolean hasCoverImg(List<LableBgBean.Cover> covers, String img) {
        for (LableBgBean.Cover c : covers) {
            if (img.equals(c.getImg())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same search as hasCoverImg, over backgrounds; img must be non-null.
     */
    private boolean hasBackgroundImg(List<LableBgBean.Background> backgrounds, String img) {
        for (LableBgBean.Background b : backgrounds) {
            if (img.equals(b.getImg())) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void getRoomBackgroundSuccess(String[] backgrounds) {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * After a successful save, stores the label id as a string along with the cover and background
     * images (either may be null). The cover and background are what getLableBackgroundSuccess
     * reads back to insert them into later lists. It then may open a live room screen and
     * finishes.
     */
    @Override
    public void setRoomSuccess() {
        PreferenceStore.getInstance().
                putString("room_lable_id", room_label + "");
        PreferenceStore.getInstance().
                putString("room_default_cover", cover);
        PreferenceStore.getInstance().
                putString("room_background", backgroundUrl);
        Log.d("setRoomSuccess() ", room_label + "=room_label");
        ToastUtil.logInfo("保存成功");
        setFinish();
        finish();

    }

    /**
     * After the room is closed, finishes the multi-player and speed audio screens and this one. It
     * then stops the Zego stream, logs out of the Zego room and unbinds the room service. Finally
     * it opens CloseRoomActivity with the response under "0x001" and posts event 11114.
     */
    @Override
    public void closeRoomSuccess(CloseRoomResponse closeRoomResponse) {
        ToastUtil.logInfo("关闭成功!");
        ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
        ActivityUtils.finishActivity(SpeedAudioLiveActivity.class);
        finish();
        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
        ZGManager.getInstance().loginOutRoom();
        RoomServiceManager.getInstance().unBinderService();
        Intent intent = new Intent(RoomNewSettingsActivity.this, CloseRoomActivity.class);
        intent.putExtra("0x001", closeRoomResponse);
        startActivity(intent);
        EventBusUtil.post(new MessageEvent(11114));
    }


}
