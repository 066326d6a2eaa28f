/*
 * Screen for editing a room's announcement. init reads the room id from the intent, fills the
 * title field from an intent extra, keeps a length counter beside the title field, and wires the
 * title bar's right button to send the room id, trimmed title and trimmed content to the
 * presenter. When the presenter reports success through setAnnouncementSuccess, the title is
 * stored in PreferenceStore under the same key that init reads as an intent extra, and the screen
 * closes.
 */
package com.live.jk.home.views.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.contract.activity.RoomAnnouncementSettingContract;
import com.live.jk.home.presenter.activity.RoomAnnouncementSettingPresenter;

import unnamed.PreferenceStore;
import unnamed.ToastUtil;

public class RoomAnnouncementSettingActivity extends BaseActivity<RoomAnnouncementSettingPresenter> implements RoomAnnouncementSettingContract.View {

    @BindView(R.id.content)
    DefaultTitleLayout title;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_title_input_hint)
    TextView tvInputHint;
    private String mRoomId;
    private int roomType;

    @Override
    public RoomAnnouncementSettingPresenter initPresenter() {
        return new RoomAnnouncementSettingPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_room_announcement_setting;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        roomType = getIntent().getIntExtra("room_type", 0);
        mRoomId = getIntent().getStringExtra("room_id");
        // The right button of the title bar is the save action; trimming means a field holding
        // only spaces is sent as an empty string.
        title.addRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.setAnnouncement(mRoomId, etTitle.getText().toString().trim(), etContent.getText().toString().trim());
            }
        });
        // The counter is set by hand here because setText runs before the watcher is attached; a
        // 30-character title shows "30/120".
        String titleStr = getIntent().getStringExtra("0x1111");
        if (titleStr != null) {
            tvInputHint.setText(titleStr.length() + "/120");
            etTitle.setText(titleStr);
        }
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                tvInputHint.setText(s.length() + "/120");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the length after the edit, so typing a fifth character shows "5/120"; the
                // 120 is only displayed and no limit is enforced in this class.
                tvInputHint.setText(s.length() + "/120");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.back)
    public void back() {
        onBackPressed();
    }

    @Override
    public void setAnnouncementSuccess() {
        ToastUtil.logInfo("保存成功");
        Log.d("setAnnouncement()" , etTitle.getText().toString()+"getText");
        // Saves the untrimmed field text, not the trimmed value that was sent to the presenter,
        // and then closes the screen.
        PreferenceStore.getInstance().putString("0x1111",etTitle.getText().toString());
        finish();
    }

    /**
     * Leaving this way closes the screen without calling the presenter, so unsaved edits are
     * dropped.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
