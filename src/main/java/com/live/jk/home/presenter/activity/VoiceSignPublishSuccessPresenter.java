/*
 * Drives three server requests for its activity: a check on whether the user may create a room, a
 * paged room list filtered by label, and leaving a room. Each request goes to ApiFactory with an
 * observer. Its start and completed hooks show and hide the activity's loading indicator, and its
 * success hook passes results back to the activity. Leaving a room also stops Zego publishing and
 * resets the shared RoomBaseNew singleton, but only in the success hook, after the server accepts
 * the leave.
 */
package com.live.jk.home.presenter.activity;

import android.util.Log;
import android.view.Gravity;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.home.contract.activity.VoiceSignPublishSuccessContract;
import com.live.jk.home.views.activity.VoiceSignPublishSuccessActivity;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.widget.NoPermissonDialog;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.EventBusUtil;
import unnamed.MessageEvent;
import unnamed.ToastUtil;

public class VoiceSignPublishSuccessPresenter extends BasePresenter<VoiceSignPublishSuccessActivity> implements VoiceSignPublishSuccessContract.Presenter {
    public VoiceSignPublishSuccessPresenter(VoiceSignPublishSuccessActivity view) {
        super(view);
    }

    /**
     * Refresh and load-more are empty here; paging works by calling getRoomList with an explicit
     * page number.
     */
    @Override
    public void refresh() {
    }

    @Override
    public void loadMore() {

    }


    //查询创建房间请求
    @Override
    public void checkCreateRoomPermission() {
        // The loading indicator shown in start is hidden in completed, so the two hooks stay
        // paired.
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CheckCreateResponse response) {
                // When the response arrives without permission, the activity is not notified; only
                // a ToastUtil.logInfo message is issued.
                if (response.hasPermission()) {
                    //有权限创建房间
                    view.hasCreateRoomPermission(response);
                } else {
                    ToastUtil.logInfo("您目前还没有权限");
                }
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

            // noPermission is an observer hook separate from the hasPermission check. It opens a
            // centred NoPermissonDialog built with the context held by BasePresenter.
            @Override
            public void noPermission() {
                NoPermissonDialog dialog = new NoPermissonDialog(context);
                dialog.setPopupGravity(Gravity.CENTER);
                dialog.showPopupWindow();
            }
        });
    }

    @Override
    public void getRoomList(int page, String room_label) {
        //代表主页根据标签搜索请求
        ApiFactory.getInstance().getHomeIndexRoomList(page, room_label, new BaseEntityListObserver<HomeRoomResponse>() {
            @Override
            public void success(List<HomeRoomResponse> list, boolean hasMore) {
                Log.d("success", page + "=page");
                // Page 1 is handled as a refresh and later pages as load-more. Either way the list
                // reaches the activity only when room_label equals the recommend label id string
                // resource, so results for any other label stop here. Example: page 2 with the
                // recommend id calls finishLoadMore(list, hasMore).
                if (page == 1) {
                    if (room_label.equals(view.getResources().getString(R.string.room_lable_recommend_id))) {
                        //针对推荐ui
                        view.finishRefresh(list);
                    }
                } else {
                    if (room_label.equals(view.getResources().getString(R.string.room_lable_recommend_id))) {
                        view.finishLoadMore(list, hasMore);
                    }
                }

            }

            // On failure the same page split applies but passes null, so the activity can end its
            // refresh or load-more state; load-more also reports no further pages.
            @Override
            public void error() {
                super.error();
                if (page == 1) {
                    view.finishRefresh(null);
                } else {
                    view.finishLoadMore(null, false);
                }
            }

            @Override
            public void start() {
                super.start();

            }
        });

    }

    @Override
    public void leeaveRoome(String roomId) {

        //将自己从房间移除
        ApiFactory.getInstance().leaveRoom(roomId, new BaseObserver() {
            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void success() {
                // Stops the outgoing stream, then logs out of the Zego room, before clearing
                // RoomBaseNew's minimised flag and room id.
                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                ZGManager.getInstance().loginOutRoom();
                RoomBaseNew.getInstance().setMinimize(false);
                RoomBaseNew.getInstance().setRoomId();
                // Broadcasts a MessageEvent with code 11114 through EventBusUtil for any
                // subscribers, then tells the activity the leave succeeded.
                EventBusUtil.post(new MessageEvent(11114));
                view.leaveRoomSuccess();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }
}
