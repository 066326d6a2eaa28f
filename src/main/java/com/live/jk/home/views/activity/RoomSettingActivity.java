/*
 * Screen for editing an existing room: init fills the form from a RoomDetailResponse passed in the
 * launching Intent, and the title bar's right action sends the name, background, sweet flag,
 * welcome text and password to the presenter. Presenter callbacks drive the rest:
 * uploadBackgroundSuccess and taps in the background strip both update the shared background
 * field, getRoomBackgroundSuccess fills that strip, and setRoomSuccess and closeRoomSuccess leave
 * the screen. When room details are present, the close button is shown to the room's owner and
 * hidden from others, and it asks for confirmation before calling the presenter. Leaving by back,
 * save or the system back key starts a live activity chosen from the room_type extra and finishes
 * this one.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.adapter.CreateRoomBgAdapter;
import com.live.jk.home.contract.activity.RoomSettingContract;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.entity.ImageBean;
import com.live.jk.home.presenter.activity.RoomSettingPresenter;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.response.RoomDetailResponse;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CommonDialog;
import unnamed.EventBusUtil;
import unnamed.ImagePicker;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.ToastUtil;

public class RoomSettingActivity extends BaseActivity<RoomSettingPresenter> implements RoomSettingContract.View {
    @BindView(R.id.content)
    DefaultTitleLayout title;
    @BindView(R.id.et_name_room_setting)
    EditText etName;
    @BindView(R.id.et_welcome)
    EditText etWelcome;
    @BindView(R.id.btn_close_room)
    Button btnCloseRoom;
    @BindView(R.id.rb_type0_room_setting)
    RadioButton openSweet;
    @BindView(R.id.rb_type1_room_setting)
    RadioButton closeSweet;
    @BindView(R.id.ll_background)
    RecyclerView llBackground;
    @BindView(R.id.ll_pwd_open)
    LinearLayout linPwdOpen;
    @BindView(R.id.ll_pwd_lock)
    LinearLayout linPwdLock;
    @BindView(R.id.iv_checked_pwd_open)
    ImageView imgCheckOpen;
    @BindView(R.id.iv_check_pwd_lock)
    ImageView imgCheckLock;
    @BindView(R.id.pwd_set)
    LinearLayout linPwdSet;
    @BindView(R.id.edt_pwd)
    EditText edtPassword;


    /**
     * Sweet state sent on save; set from the response in init and afterwards by setOpen when one
     * of the two type buttons becomes checked.
     */
    private boolean is_open_sweet;

    /**
     * Request code passed to the image picker and matched in onActivityResult to recognise the
     * background pick.
     */
    private static final int CHOOSE_BACKGROUND_REQUEST_CODE = 0x923;

    //房间背景
    private String background;


    /**
     * Read from the room_type extra (0 when absent) and compared against 112233 and 112234 to pick
     * which live activity to return to.
     */
    private int roomType;
    /**
     * Created in getRoomBackgroundSuccess; stays null until that callback delivers at least one
     * URL.
     */
    private CreateRoomBgAdapter createRoomBgAdapter;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_room_setting;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public RoomSettingPresenter initPresenter() {
        return new RoomSettingPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        openSweet.setChecked(true);

        // Null when the launcher passed no room details; then the form is not filled and the save
        // action does nothing.
        RoomDetailResponse response = (RoomDetailResponse) getIntent().getSerializableExtra("0x1112");

        title.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the response loaded in init; name and welcome text are
                // trimmed, while the password text is sent as typed.
                if (response != null) {
                    presenter.setRoom(response.getRoom().getRoom_id(), etName.getText().toString().trim(),
                            background, is_open_sweet,etWelcome.getText().toString().trim(),
                            edtPassword.getText().toString());
                }
            }
        });


        // The confirmation dialog stands between the tap and closeRoom; the result comes back
        // through closeRoomSuccess.
        btnCloseRoom.setOnClickListener(view -> {
            //弹出对话框

            CommonDialog commonDialog = new CommonDialog(RoomSettingActivity.this);
            commonDialog.setContent("确定关闭房间?");
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    presenter.closeRoom("");
                }
            });
            commonDialog.show();
        });


        roomType = getIntent().getIntExtra("room_type", 0);
        if (response != null) {
            etName.setText(response.getRoom().getRoom_name());
            etWelcome.setText(response.getRoom().getRoom_welcome_word());
            background = response.getRoom().getRoom_background();
            // Stored directly as well as shown in the radio buttons below, so the value to save
            // follows the server flag: 1 means on, any other value off.
            is_open_sweet = response.getRoom().getIs_open_sweet() == 1;

            if (response.getRoom().getIs_open_sweet() == 1) {
                openSweet.setChecked(true);
                closeSweet.setChecked(false);
            } else {
                openSweet.setChecked(false);
                closeSweet.setChecked(true);
            }

            // The owner id is turned into a String by concatenation before comparing, e.g. user_id
            // 42 becomes "42" and matches a stored id "42".
            if (UserManager.getInstance().getUserId().equals(response.getRoom().getUser_id() + "")) { //主播


                btnCloseRoom.setVisibility(View.VISIBLE);

            } else {
                btnCloseRoom.setVisibility(View.GONE);

            }
        }
        if (response != null) {
            // Exactly "N" shows the unlocked choice with the password row hidden; any other flag
            // value shows the locked choice and the row.
            if (response.getRoom().getRoom_auth_flg().equals("N")) {
                imgCheckOpen.setImageResource(R.drawable.icon_check_room);
                imgCheckLock.setImageResource(R.drawable.icon_no_check_room);
                linPwdSet.setVisibility(View.GONE);
            } else {
                imgCheckLock.setImageResource(R.drawable.icon_check_room);
                imgCheckOpen.setImageResource(R.drawable.icon_no_check_room);
                linPwdSet.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reached through the binding's click listener on ll_pwd_lock; only the icons and the password
     * row change here, and nothing is sent until save.
     */
    @OnClick(R.id.ll_pwd_lock)
    void pwdLock() {
        imgCheckLock.setImageResource(R.drawable.icon_check_room);
        imgCheckOpen.setImageResource(R.drawable.icon_no_check_room);
        linPwdSet.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ll_pwd_open)
    void pwdOpen() {
        imgCheckOpen.setImageResource(R.drawable.icon_check_room);
        imgCheckLock.setImageResource(R.drawable.icon_no_check_room);
        linPwdSet.setVisibility(View.GONE);
    }

    /**
     * A missing room type (roomType 0) or any other unmatched value falls to the last branch, here
     * SpeedAudioLiveActivity.
     */
    @OnClick(R.id.back)
    void back() {
        if (roomType == 112233) {
            startActivity(new Intent(RoomSettingActivity.this, SinglePlayerLiveVideoActivity.class));
        } else if (roomType == 112234) {
            startActivity(new Intent(RoomSettingActivity.this, MultiPlayerAudioLiveActivity.class));
        } else {
            startActivity(new Intent(RoomSettingActivity.this, SpeedAudioLiveActivity.class));
        }

        finish();
    }

    @OnClick(R.id.rl_background)
    void chooseBackground() {
        ImagePicker.openImageGallery(RoomSettingActivity.this, CHOOSE_BACKGROUND_REQUEST_CODE);
    }

    /**
     * Only the button turning checked decides the value; the unchecked event (b false) is ignored,
     * so the order of the two events when switching doesn't matter.
     */
    @OnCheckedChanged({R.id.rb_type0_room_setting, R.id.rb_type1_room_setting})
    void setOpen(CompoundButton v, boolean b) {
        if (b) {
            if (v.getId() == R.id.rb_type0_room_setting) {//开启
                is_open_sweet = true;
            } else {
                is_open_sweet = false;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checked before the request code, so a pick that returns no data ends here without any
        // message.
        if (data == null) {
            return;
        }
        if (requestCode == CHOOSE_BACKGROUND_REQUEST_CODE && resultCode == RESULT_OK) {

            // A null or empty selection shows a message and stops; otherwise the whole list goes
            // to the presenter, which reports the uploaded URL back through
            // uploadBackgroundSuccess.
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            if (images == null) {
                ToastUtil.logInfo("获取图片资源出现错误");
                return;
            }
            if (images.size() == 0)  {
                ToastUtil.logInfo("获取图片资源出现错误");
                return;
            }

            presenter.uploadBackground(images);

        }
    }

    @Override
    public void uploadBackgroundSuccess(String message, String background) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        // The uploaded URL replaces whatever background was chosen before and is what the next
        // save sends.
        this.background = background;
    }

    @Override
    public void setRoomSuccess() {
        ToastUtil.logInfo("保存成功");
        // Same routing as back() for 112233 and 112234; any other value opens
        // MultiPlayerAudioLiveActivity.
        if (roomType == 112233) {
            startActivity(new Intent(RoomSettingActivity.this, SinglePlayerLiveVideoActivity.class));
        } else if (roomType == 112234) {
            startActivity(new Intent(RoomSettingActivity.this, MultiPlayerAudioLiveActivity.class));
        } else {
            startActivity(new Intent(RoomSettingActivity.this, MultiPlayerAudioLiveActivity.class));
        }
        finish();
    }

    @Override
    public void closeRoomSuccess(CloseRoomResponse response) {
        ToastUtil.logInfo("关闭成功!");

        // The close response goes to CloseRoomActivity under the "0x001" key, then an event with
        // code 11114 is posted for subscribers before this screen finishes.
        Intent intent = new Intent(this, CloseRoomActivity.class);
        intent.putExtra("0x001", response);
        startActivity(intent);
        //发送消息 告知关闭了房间
        EventBusUtil.post(new MessageEvent(11114));

        finish();
    }

    @Override
    public void getRoomBackgroundSuccess(String[] url) {
        List<ImageBean> beans = new ArrayList<>();
        // An empty array returns before the RecyclerView gets a layout manager or adapter, leaving
        // createRoomBgAdapter as it was.
        if (url.length == 0) {
            return;
        }
        for (int i = 0; i < url.length; i++) {
            ImageBean imageBean = new ImageBean();
            imageBean.imgUrl = url[i];
            // Only the first entry starts selected: three URLs give flags true, false, false. The
            // background field keeps its earlier value until a tap.
            imageBean.isSelector = i == 0;
            beans.add(imageBean);
        }
        llBackground.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        createRoomBgAdapter = new CreateRoomBgAdapter(beans);
        llBackground.setAdapter(createRoomBgAdapter);
        createRoomBgAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The tapped item is marked before removeOther clears the rest, and background
                // takes its URL for the next save.
                ImageBean item = createRoomBgAdapter.getItem(position);
                item.isSelector = true;
                removeOther(position);
                background = item.imgUrl;
            }
        });
    }

    /**
     * Clears the flag on every item except position, then redraws the whole list so the selection
     * marks update; needs createRoomBgAdapter to be set already.
     */
    private void removeOther(int position) {
        for (int i = 0; i < createRoomBgAdapter.getData().size(); i++) {
            final ImageBean item = createRoomBgAdapter.getItem(i);
            if (i != position) {
                item.isSelector = false;
            }
        }
        createRoomBgAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces the default back behaviour: instead of only finishing, it starts the live activity
     * for roomType, with unmatched values going to MultiPlayerAudioLiveActivity.
     */
    @Override
    public void onBackPressed() {
        if (roomType == 112233) {
            startActivity(new Intent(RoomSettingActivity.this, SinglePlayerLiveVideoActivity.class));
        } else if (roomType == 112234) {
            startActivity(new Intent(RoomSettingActivity.this, MultiPlayerAudioLiveActivity.class));
        } else {
            startActivity(new Intent(RoomSettingActivity.this, MultiPlayerAudioLiveActivity.class));
        }
        finish();
    }
}
