/*
 * Drives the create-room screen: it loads label backgrounds when started, fetches room
 * backgrounds, uploads cover and background images through CosManager, checks whether the user may
 * create a room, and validates then submits the creation request. Every request goes through
 * ApiFactory or CosManager and reports back by calling methods on the CreateRoomActivity view.
 * Upload callbacks give the view both the local compressed path and the remote URL. Most calls
 * wrap their work in showLoading and dismissLoading from the start and completed hooks.
 */
package com.live.jk.home.presenter.activity;

import android.text.TextUtils;
import android.view.Gravity;

import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.home.contract.activity.CreateRoomContract;
import com.live.jk.home.views.activity.CreateRoomActivity;
import com.live.jk.manager.cos.CosManager;
import com.live.jk.manager.cos.UploadCallback;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.CreateRoomResponse;
import com.live.jk.net.response.RoomBackgroundResponse;
import com.live.jk.room.entity.LableBgBean;
import com.live.jk.widget.NoPermissonDialog;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.BasePresenter;
import unnamed.ToastUtil;

public class CreateRoomPresenter extends BasePresenter<CreateRoomActivity> implements CreateRoomContract.Presenter {

    public CreateRoomPresenter(CreateRoomActivity view) {
        super(view);
    }

    /**
     * Runs the base start logic first, then requests label backgrounds with state 1, so that list
     * is fetched without the view asking for it.
     */
    @Override
    public void start() {
        super.start();
        getLableBackground(1);
    }

    @Override
    public void getRoomBackground() {
        // Only the background field of the response reaches the view; loading is shown in start
        // and cleared in completed.
        ApiFactory.getInstance().getRoomBackground(new BaseEntityObserver<RoomBackgroundResponse>() {

            @Override
            protected void success(RoomBackgroundResponse response) {
                view.getRoomBackgroundSuccess(response.getBackground());
            }

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }
        });
    }

    @Override
    public void uploadCover(List<LocalMedia> pathPhone) {
        // The compressed path of the first item is read before uploading, so the list must be
        // non-empty or get(0) throws IndexOutOfBoundsException; the whole list still goes to
        // CosManager, yet the view receives only this one path next to the URL given to
        // uploadSuccess.
        String path = pathPhone.get(0).getCompressPath();
        CosManager.getInstance().upload(pathPhone, new UploadCallback() {

            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                view.uploadCoverSuccess(path, url);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            // On failure a retry message goes to ToastUtil.logInfo; loading is dismissed only
            // through completed, not here.
            @Override
            public void error() {
                ToastUtil.logInfo("上传失败，请重试");
            }
        });
    }

    @Override
    public void uploadBackground(List<LocalMedia> pathPhone) {
        // Same flow as the cover upload, including the non-empty list precondition, but the result
        // is routed to uploadBackgroundSuccess.
        String path = pathPhone.get(0).getCompressPath();
        CosManager.getInstance().upload(pathPhone, new UploadCallback() {

            @Override
            public void start() {
                view.showLoading();
            }

            @Override
            public void uploadSuccess(String url) {
                view.uploadBackgroundSuccess(path, url);
            }

            @Override
            public void completed() {
                view.dismissLoading();
            }

            @Override
            public void error() {
                ToastUtil.logInfo("上传失败，请重试");
            }
        });
    }

    @Override
    public void createRoom(String roomName, String desc, String pathPhone, String category, String notice, String type, String pathBackground, String roomIntroduce) {

        // Checks run in a fixed order and stop at the first failure with a message: name, then
        // cover, then notice, then category and type; nothing is sent until all pass.
        if (TextUtils.isEmpty(roomName)) {
            ToastUtil.logInfo("请填写房间名称");
            return;
        }

        String finalRoom_category = category;
        String finalRoom_type = type;
        String finalRoom_cover, finalRoom_bg;
        // solo video rooms need neither cover nor background
        if (category.equals("video") && type.equals("solo")) {
            finalRoom_cover = null;
            finalRoom_bg = null;
        } else {
            finalRoom_cover = pathPhone;
            // Outside the solo video case only the cover is required; the background may still be
            // empty and is sent as given.
            finalRoom_bg = pathBackground;
            if (TextUtils.isEmpty(pathPhone)) {
                ToastUtil.logInfo("请添加封面图片");
                return;
            }
        }

        if (TextUtils.isEmpty(notice)) {
            ToastUtil.logInfo("请填写房间公告");
            return;
        }
        // An empty category or type is rejected only here, after the cover and notice checks, so a
        // user missing several fields sees the earlier message first.
        if (TextUtils.isEmpty(finalRoom_category) || TextUtils.isEmpty(finalRoom_type)) {
            ToastUtil.logInfo("请选择房间类型");
            return;
        }

        ApiFactory.getInstance().createRoom(roomName, desc, finalRoom_cover, finalRoom_category,
                notice, finalRoom_type, finalRoom_bg, roomIntroduce, new BaseEntityObserver<CreateRoomResponse>() {

                    @Override
                    public void start() {
                        super.start();
                        view.showLoading();
                    }

                    @Override
                    protected void success(CreateRoomResponse response) {
                        ToastUtil.logInfo("房间创建成功");
                        // The view gets the new room id together with the category and type that
                        // were submitted, not values read back from the response.
                        view.createRoomSuccess(response.getRoom_id(), finalRoom_category, finalRoom_type);

                    }

                    @Override
                    public void completed() {
                        super.completed();
                        view.dismissLoading();
                    }
                });
    }

    @Override
    public void checkRoom() {

        // Asks the server whether the user may create a room and passes the full response to the
        // view, with loading shown for the duration.
        ApiFactory.getInstance().checkCreateRoom(new BaseEntityObserver<CheckCreateResponse>() {

            @Override
            public void start() {
                super.start();
                view.showLoading();
            }

            @Override
            protected void success(CheckCreateResponse response) {
                view.checkRoomSuccess(response);
            }

            @Override
            public void completed() {
                super.completed();
                view.dismissLoading();
            }

            @Override
            public void noPermission() {
                // When the server reports no permission, a centered NoPermissonDialog is built on
                // the inherited context and shown instead of calling the view.
                NoPermissonDialog noPermissonDialog = new NoPermissonDialog(context);
                noPermissonDialog.setPopupGravity(Gravity.CENTER);
                noPermissonDialog.showPopupWindow();
            }
        });
    }

    @Override
    public void getLableBackground(int state) {
        // Only success is overridden, so there is no loading indicator and failures follow
        // BaseEntityObserver's default handling; the LableBgBean goes straight to the view.
        ApiFactory.getInstance().lableBackground(state, new BaseEntityObserver<LableBgBean>() {
            @Override
            protected void success(LableBgBean response) {
                view.getLableBackgroundSuccess(response);
            }
        });

    }

}
