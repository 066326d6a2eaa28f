/*
 * Room detail screen that hosts three fragments (room details, manager control and black list) in
 * the fl_room_detail container and switches between them with showFragment. init reads room and
 * host data plus the viewer's RoomRole from the intent, passes them to the detail fragment and
 * shows position 0. The title bar's right button opens RoomNewSettingsActivity only for managers
 * and owners. It forwards the room detail object from the intent along with label and background
 * values looked up in PreferenceStore.
 */
package com.live.jk.home.views.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.home.contract.activity.RoomDetailContract;
import com.live.jk.home.presenter.activity.RoomDetailPresenter;
import com.live.jk.home.views.fragment.RoomBlackManagerFragment;
import com.live.jk.home.views.fragment.RoomDetailFragment;
import com.live.jk.home.views.fragment.RoomManagerControlFragment;
import com.live.jk.im.RoomRole;
import com.live.jk.net.response.RoomDetailResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseFragment;
import androidx.fragment.app.FragmentTransaction;
import unnamed.PreferenceStore;
import unnamed.ToastUtil;

public class RoomDetailActivity extends BaseActivity<RoomDetailPresenter> implements View.OnClickListener, RoomDetailContract.View {

    @BindView(R.id.content)
    DefaultTitleLayout title;
    /**
     * The order in which init adds fragments fixes the positions: 0 is details, 1 is manager
     * control and 2 is the black list.
     */
    private List<BaseFragment> fragmentList = new ArrayList<>();
    private BaseFragment currentFragment;
    private RoomDetailFragment roomDetailFragment;
    private RoomManagerControlFragment adminControlFragment;
    private RoomBlackManagerFragment blackManagerFragment;
    private String roomName;
    private String roomOnline;
    private String roomAvatar;
    private String roomLableId;
    private String hostUserId;
    private String hostUserName;
    private String hostUserAvatar;
    private RoomRole role;
    private int roomType;
    private String roomCover;
    private String mRoomBackground;

    @Override
    public RoomDetailPresenter initPresenter() {
        return new RoomDetailPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.activity_room_detail;
    }

    @Override
    public boolean isMarginStatusBar() {
        return true;
    }

    @Override
    public void init() {
        super.init();
        Intent intent = getIntent();
        // With no intent every field stays null, including role, so onClick then refuses access to
        // the settings.
        if (intent != null) {
            roomName = intent.getStringExtra("0x032");
            roomOnline = intent.getStringExtra("0x033");
            roomAvatar = intent.getStringExtra("0x034");
            roomLableId = intent.getStringExtra("room_lable_id");//标签ID
            hostUserId = intent.getStringExtra("0x035");
            hostUserAvatar = intent.getStringExtra("0x036");
            hostUserName = intent.getStringExtra("0x037");
            role = (RoomRole) intent.getSerializableExtra("0x038");
            roomType = intent.getIntExtra("room_type", 0);//房间类型
            roomCover = intent.getStringExtra("room_default_cover");//房间封面
            mRoomBackground = intent.getStringExtra("room_background");//房间背景
        }
        roomDetailFragment = new RoomDetailFragment();
        // setData runs before showFragment(0), which then calls getData on the same fragment.
        roomDetailFragment.setData(roomName, roomOnline, roomCover, hostUserId, hostUserAvatar, hostUserName, role);
        adminControlFragment = new RoomManagerControlFragment();
        blackManagerFragment = new RoomBlackManagerFragment();
        fragmentList.add(roomDetailFragment);
        fragmentList.add(adminControlFragment);
        fragmentList.add(blackManagerFragment);
        showFragment(0);
        title.addRightClickListener(this);
    }

    /**
     * 展示fragment
     *
     * @param position 选项卡下标
     */
    @Override
    public void showFragment(int position) {
        // Valid positions are 0 to 2; List.get throws IndexOutOfBoundsException for any other
        // value.
        BaseFragment fragment = fragmentList.get(position);
        if (fragment == null) {
            throw new NullPointerException("目标选项卡内容fragment为空");
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // A fragment is added the first time it is shown and only hidden or shown after that, so
        // it keeps its state. For example, 0 → 1 → 0 adds details, then adds manager control and
        // hides details, then hides manager control and shows details again.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                ft.hide(currentFragment);
            }
            ft.add(R.id.fl_room_detail, fragment).commit();
        } else {
            ft.hide(currentFragment).show(fragment).commit();
        }
        currentFragment = fragment;
        // The details fragment reloads its data each time it is shown, not only the first time.
        if (position == 0) {
            roomDetailFragment.getData();
        }
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Any other role, including a null one, only gets a toast.
        if (role == RoomRole.ROOM_MANAGER || role == RoomRole.ROOM_OWNER) {
            RoomDetailResponse detail= (RoomDetailResponse)getIntent().getSerializableExtra("0x1112");
            Intent intent = new Intent(this, RoomNewSettingsActivity.class);
            intent.putExtra("0x1112",detail);
            intent.putExtra("room_type", roomType);//房间类型
            intent.putExtra("room_deta", "detai");
            // The stored label id and background are looked up with the intent values passed as
            // defaults. The results overwrite the fields, so later clicks reuse them.
            roomLableId=PreferenceStore.getInstance().getString("room_lable_id", roomLableId);
            mRoomBackground=PreferenceStore.getInstance().getString("room_background", mRoomBackground);
            intent.putExtra("room_default_cover", roomCover);//房间封面
            intent.putExtra("room_background", mRoomBackground);//房间背景
            intent.putExtra("room_lable_id",  roomLableId);//标签ID
            startActivity(intent);
        } else {
            ToastUtil.logInfo("您没有房间设置权限");
        }
    }

    /**
     * Back closes this screen directly.
     */
    @Override
    public void onBackPressed() {
        finish();
    }
}
