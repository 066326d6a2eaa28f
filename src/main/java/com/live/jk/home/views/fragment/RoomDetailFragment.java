/*
 * Shows a room's detail screen: the room avatar, name and online text and the host avatar, taken
 * from values passed to setData, plus two horizontal avatar strips. The presenter fills those
 * strips with the room's admin list and its disabled list. The room id for both lists and for
 * every user lookup comes from the RoomBaseNew singleton. Tapping an avatar in either strip
 * fetches that user's room info and opens a card for them, and the two add buttons ask
 * RoomDetailActivity to switch to another of its fragments. setData has to run before init,
 * because init reads the stored values straight into the views.
 */
package com.live.jk.home.views.fragment;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.adapter.AdminPortaitAdapter;
import com.live.jk.home.contract.fragment.RoomDetailContract;
import com.live.jk.home.presenter.fragment.RoomDetailPresenter;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.ui.UserCardPupop;
import com.live.jk.im.RoomRole;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.SearchUserResponse;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.BaseFragment;
import unnamed.ImageLoader;
import unnamed.GiftDialog;
import unnamed.PersonalDialog;
import com.lxj.xpopup.XPopup;

public class RoomDetailFragment extends BaseFragment<RoomDetailPresenter> implements RoomDetailContract.View {
    @BindView(R.id.iv_room_avatar_room_detail)
    ImageView ivRoomAvatar;
    @BindView(R.id.tv_room_name_room_detail)
    TextView tvRoomName;
    @BindView(R.id.tv_room_online)
    TextView tvRoomOnline;
    @BindView(R.id.iv_host_avatar)
    RoundedImageView ivHostAvatar;
    @BindView(R.id.rv_manager_room_detail)
    RecyclerView recyAdmin;
    @BindView(R.id.rv_black_room_detail)
    RecyclerView recyBlack;

    private String roomName;
    private String roomOnline;
    private String roomAvatar;
    private String hostUserId;
    private String hostUserAvatar;
    private String hostUserName;
    /**
     * The viewer's role in the room, passed unchanged to both dialogs that open from the avatar
     * strips.
     */
    private RoomRole role;
    /**
     * Both strips use the same adapter class and item layout: this one holds admins and
     * mBlackAdapter holds disabled users. showAdminList or showDisableList replaces each one's
     * contents whole.
     */
    private AdminPortaitAdapter mAdminAdapter;
    private AdminPortaitAdapter mBlackAdapter;
    private GiftDialog giftDialog;

    @Override
    public RoomDetailPresenter initPresenter() {
        return new RoomDetailPresenter(this);
    }

    /**
     * Only stores the values and draws nothing; the views pick them up when init runs.
     */
    public void setData(String roomName, String roomOnline,String roomAvatar,String hostUserId,String hostUserAvatar,String hostUserName,RoomRole role) {
        this.roomName = roomName;
        this.roomOnline = roomOnline;
        this.roomAvatar = roomAvatar;
        this.hostUserId = hostUserId;
        this.hostUserAvatar = hostUserAvatar;
        this.hostUserName = hostUserName;
        this.role = role;
    }

    @Override
    public void init() {
        super.init();
        Log.d("init()",roomAvatar+"=roomAvatat");
        ImageLoader.loadImage(getActivity(),ivRoomAvatar,roomAvatar);
        tvRoomName.setText(roomName);
        tvRoomOnline.setText(roomOnline);
        ImageLoader.loadImage(activity,ivHostAvatar,hostUserAvatar);
        // The adapters and layout managers are attached before getData, so both strips have an
        // adapter ready for showAdminList and showDisableList.
        mAdminAdapter = new AdminPortaitAdapter(R.layout.layout_avater_item);
        mBlackAdapter = new AdminPortaitAdapter(R.layout.layout_avater_item);
        recyAdmin.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recyBlack.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false));
        recyAdmin.setAdapter(mAdminAdapter);
        recyBlack.setAdapter(mBlackAdapter);
        getData();
        mBlackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so the user id comes from the
                // list last set by showDisableList.
                SearchUserResponse response = mBlackAdapter.getData().get(position);
                String userId = response.getUser_id();
                // Looks the user up in the current room. start shows the loading indicator and
                // completed hides it, so the two bracket the request.
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                    @Override
                    public void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse response) {
                        // A blocked user opens a PersonalDialog, while an admin row below opens a
                        // UserCardPupop. Both are shown on ActivityUtils's current activity, not
                        // on this fragment's activity.
                        PersonalDialog dialog = new PersonalDialog(ActivityUtils.getTopActivity(), response, role,null, null, 0, "1", 0);
                        dialog.show();
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        dismissLoading();
                    }
                });
            }
        });
        mAdminAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Same lookup as the disabled strip, but the row comes from the list last set by
                // showAdminList.
                SearchUserResponse response = mAdminAdapter.getData().get(position);
                String userId = response.getUser_id();
                ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                    @Override
                    public void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(RoomUserInfoResponse response) {
                        UserCardPupop popup = new UserCardPupop(ActivityUtils.getTopActivity());
                        popup.setRoomUserInfo(response);
                        popup.setRoomRole(role);
                        popup.setHostSatus(false);
                        // the boxed Boolean arguments select the builder's Boolean overloads
                        new XPopup.Builder(ActivityUtils.getTopActivity())
                                .isDestroyOnDismiss(true)
                                .dismissOnTouchOutside(Boolean.valueOf(false))
                                .dismissOnBackPressed(Boolean.valueOf(true))
                                .enableDrag(true)
                                .asCustom(popup)
                                .show();
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        dismissLoading();
                    }
                });
            }
        });
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_room_detail;
    }

    /**
     * Asks the host activity for its fragment index 1. The cast requires the host to be
     * RoomDetailActivity, and the null check skips the call while the fragment has no activity.
     */
    @OnClick(R.id.iv_manager_add_room_detail)
    void addAdmin() {
        RoomDetailActivity activity = (RoomDetailActivity) getActivity();
        if (activity != null) {
            activity.showFragment(1);
        }
    }

    /**
     * Requests both lists for the current room; each answer arrives later through showAdminList or
     * showDisableList. Nothing is requested while the presenter is null.
     */
    public void getData() {
        if (presenter != null) {
            presenter.getAdminList(RoomBaseNew.getInstance().getRoomId());
            presenter.getDisableList(RoomBaseNew.getInstance().getRoomId());
        }
    }


    /**
     * Replaces the admin strip's whole contents with the new list. This relies on init having
     * already created mAdminAdapter.
     */
    @Override
    public void showAdminList(List<SearchUserResponse> list) {
        mAdminAdapter.setNewData(list);
    }

    /**
     * Same as addAdmin, but asks for fragment index 2.
     */
    @OnClick(R.id.iv_black_add_room_detail)
    void addBlack() {
        RoomDetailActivity activity = (RoomDetailActivity) getActivity();
        if (activity != null) {
            activity.showFragment(2);
        }
    }


    /**
     * Replaces the disabled strip's whole contents. Like showAdminList, it needs the adapter
     * created in init.
     */
    @Override
    public void showDisableList(List<SearchUserResponse> list) {
        mBlackAdapter.setNewData(list);
    }
}
