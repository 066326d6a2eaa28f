/*
 * Holds one shared room session: it enters a room, opens the matching room screen, logs into the
 * media room, and leaves again. Each join method checks camera and microphone permission first. It
 * then fetches the room's user labels and calls an enter endpoint, and the response, parsed by
 * RoomType.parseRoomType, decides which of four room activities starts. The state is shared by all
 * paths: the static mRoomId (also saved through UserManager), the last EnterRoomResponse, the room
 * type, the category and the labels. Exit methods read category to choose which activity to finish
 * and mRoomId to send the leave request, and a locked room retries through the password overload.
 */
package com.live.jk.manager.room;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.live.jk.App;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.widget.InputPwdDialog;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.ToastUtil;
import unnamed.HeartbeatManager;
import unnamed.RoomType;
import unnamed.PreferenceStore;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

/**
 * All state lives in the object returned by getInstance(), except mRoomId, which is static.
 */
public class RoomBaseNew {
    /**
     * Set at the start of a join and passed to ZGManager by login(); cleared to null on enter
     * error, on room lock and by every exit method except exitAudioRoom.
     */
    private static String mRoomId;
    private static volatile RoomBaseNew instance;
    /**
     * Set by setCategory() and overwritten by each successful enter; the exit methods compare it
     * with "video" to choose which activity to finish.
     */
    private String category;
    /**
     * Held only in memory; the "minimize_audio_status" preference that join requests read is
     * written only when isMini() is called.
     */
    private boolean isMini = false;

    /**
     * Parsed from room type plus category; the branches in into() and in each enter success
     * handler compare against it.
     */
    private RoomType joinType;
    private String roomType;
    /**
     * Last room entered; written by all three join paths, by enterObserver and by login(), and
     * read by into() and getenterRoomResponse().
     */
    private EnterRoomResponse enterRoomResponse;

    /**
     * Shows loading when the request starts and hides it on error; on success it records the room
     * type and response but starts no activity.
     */
    private BaseEntityObserver<EnterRoomResponse> enterObserver = new BaseEntityObserver<EnterRoomResponse>() {
        @Override
        public void start() {
            super.start();
            showLoading();
        }

        @Override
        protected void success(EnterRoomResponse enterRoomResponse) {
            joinType = RoomType.parseRoomType(enterRoomResponse.getRoom_detail().getRoom_type(),enterRoomResponse.getRoom_detail().getRoom_category());
            RoomBaseNew.this.enterRoomResponse = enterRoomResponse;
        }

        @Override
        public void error() {
            super.error();
            dismissLoading();
        }
    };

    /**
     * On success it hands over to into(), which logs in the mic managers and opens the room
     * screen; completed() hides the loading indicator.
     */
    private BaseObserver micDetailObserver = new BaseObserver() {
        @Override
        public void success() {
            into();
        }

        @Override
        public void completed() {
            super.completed();
            dismissLoading();
        }
    };
    /**
     * Kept in a field so the confirm listener can dismiss the same dialog; each room-lock response
     * replaces it with a new one.
     */
    private InputPwdDialog inputPwdDialog;

    /**
     * Null when the label request fails or returns an empty list; otherwise passed as a
     * Serializable extra to the audio room screens. Each join resets it first so labels from an
     * earlier room are not reused.
     */
    private List<RoomUserLabelBean> mRoomUserlabel;

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Double-checked locking: the volatile field lets a thread that skips the synchronized block
     * still see a fully built instance.
     */
    public static RoomBaseNew getInstance() {

        if (instance == null) {
            synchronized (RoomBaseNew.class) {
                if (instance == null) {
                    instance = new RoomBaseNew();
                }
            }
        }
        return instance;
    }

    /**
     * 加入房间
     *
     * @param roomId 房间ID
     */
    public void joinRoom(String roomId) {
        RoomServiceManager.getInstance().unBinderService();

        // The heartbeat is switched to the new room before permissions are checked, so it is
        // already running while the user answers the permission prompt; the enter error handler
        // switches it back.
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat(roomId);
        mRoomId = roomId;
        UserManager.getInstance().saveRoomId(mRoomId);
        mRoomUserlabel = null;
        // All later steps run only after permission is granted, which may happen asynchronously
        // once the user answers the system prompt.
        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                //房间标签
                ApiFactory.getInstance().getRoomUserLabel(roomId, new BaseLablebserver<RoomUserLabelBean>() {
                    @Override
                    public void success(List<RoomUserLabelBean> roomUserLabelBeans) {
                        // An empty list is treated like no labels, so the room screens receive a
                        // null label extra instead of an empty one.
                        if (roomUserLabelBeans != null && roomUserLabelBeans.size() > 0) {
                            mRoomUserlabel = new ArrayList<>();
                            mRoomUserlabel = roomUserLabelBeans;
                        } else {
                            mRoomUserlabel = null;
                        }
                        // The enter request is sent whether or not the label fetch succeeds, so
                        // labels never block entering the room.
                        requestEnter();
                    }

                    @Override
                    public void error() {
                        super.error();
                        mRoomUserlabel = null;
                        requestEnter();
                    }
                });
            }

            private void requestEnter() {
                int minimizeAudioStatus = PreferenceStore.getInstance().getInt("minimize_audio_status", 0);
                // Example: a stored status of 1 gives isBack false and sends "0"; a stored 0, or
                // no value (default 0), sends "1".
                boolean isBack = minimizeAudioStatus != 1;
                ApiFactory.getInstance().enterRoomIm(roomId, String.valueOf(isBack ? 1 : 0), new BaseEntityObserver<EnterRoomResponse>() {

                    @Override
                    public void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(EnterRoomResponse enterRoomResponse) {
                        RoomBaseNew.this.enterRoomResponse = enterRoomResponse;
                        // The top activity is used as the launch context with no null check here,
                        // unlike joinRoomMatching, which falls back to the application context.
                        Activity context = ActivityUtils.getTopActivity();
                        roomType = enterRoomResponse.getRoom_detail().getRoom_type();
                        category = enterRoomResponse.getRoom_detail().getRoom_category();
                        joinType = RoomType.parseRoomType(roomType, category);
                        // Writes the requested id into the room detail, so the screens that
                        // receive this response carry the id the caller asked for.
                        RoomBaseNew.this.enterRoomResponse.getRoom_detail().setRoom_id(roomId);
                        // Of the three join paths, only this one saves the lucky bag and tree
                        // values into preferences.
                        if (enterRoomResponse.getLucky_bag() != null) {
                            PreferenceStore.getInstance().putString("lucky_bag_url", enterRoomResponse.getLucky_bag().getLucky_bag_url());
                        }
                        if (enterRoomResponse.getTree() != null) {
                            PreferenceStore.getInstance().putString("tree_url", enterRoomResponse.getTree().getTree_url());
                            PreferenceStore.getInstance().putString("tree_status", enterRoomResponse.getTree().getIs_open());
                        }
                        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
                            // No extras are attached for the multi-video room; the response stays
                            // reachable through getenterRoomResponse().
                            ActivityUtils.startActivityForResult(context, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
                        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
                            Intent intent = new Intent(context, SinglePlayerLiveVideoActivity.class);
                            intent.putExtra("0x025", RoomBaseNew.this.enterRoomResponse);
                            context.startActivity(intent);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE) {
                            Intent intent = new Intent(context, SpeedAudioLiveActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("0x025", RoomBaseNew.this.enterRoomResponse);
                            intent.putExtras(bundle);
                            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
                            context.startActivity(intent);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
                            Intent intent = new Intent(context, MultiPlayerAudioLiveActivity.class);
                            intent.putExtra("0x025", RoomBaseNew.this.enterRoomResponse);
                            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
                            context.startActivity(intent);
                        } else {
                            // For an unknown type no screen opens, but mRoomId, the saved room id
                            // and the heartbeat keep the values set for this room.
                            ToastUtil.logError("未知类型");
                        }
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        dismissLoading();
                    }

                    @Override
                    public void error() {
                        super.error();
                        // Enter failure clears the room id both in memory and in UserManager, then
                        // restarts the heartbeat with the id "0".
                        mRoomId = null;
                        UserManager.getInstance().removeRoomId();
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                    }

                    @Override
                    public void roomLock() {
                        // The lock case clears the room id but leaves the heartbeat running for
                        // roomId.
                        mRoomId = null;
                        UserManager.getInstance().removeRoomId();
                        // The dialog is built on the application context; for a 1080-pixel-wide
                        // screen showAt receives (50, 360).
                        inputPwdDialog = new InputPwdDialog(App.getAppContext());
                        inputPwdDialog.showAt(50, UIUtil.getScreenWidth(App.getAppContext()) / 3);
                        inputPwdDialog.setOnConfirmListener(new InputPwdDialog.OnConfirmListener() {
                            @Override
                            public void confirm(String s) {
                                inputPwdDialog.dismiss();
                                // The retry goes through the password overload. That overload does
                                // not restart the heartbeat or unbind the service.
                                joinRoom(roomId, s);
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {
                // Only a message is shown; the heartbeat, mRoomId and the saved room id set at the
                // start of joinRoom are not rolled back.
                ToastUtil.logInfo("缺少必要权限，进入房间失败");
            }
        });
    }

    /**
     * Follows the same sequence as joinRoom(String), but calls enterRoomJoinChat with source,
     * passes seat to the room screens, can start without a foreground activity and saves no lucky
     * bag or tree values.
     */
    public void joinRoomMatching(String roomId, String source, String seat) {
        RoomServiceManager.getInstance().unBinderService();

        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat(roomId);
        mRoomId = roomId;
        UserManager.getInstance().saveRoomId(mRoomId);
        mRoomUserlabel = null;
        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                //房间标签
                ApiFactory.getInstance().getRoomUserLabel(roomId, new BaseLablebserver<RoomUserLabelBean>() {
                    @Override
                    public void success(List<RoomUserLabelBean> roomUserLabelBeans) {
                        if (roomUserLabelBeans != null && roomUserLabelBeans.size() > 0) {
                            mRoomUserlabel = new ArrayList<>();
                            mRoomUserlabel = roomUserLabelBeans;
                        } else {
                            mRoomUserlabel = null;
                        }
                        requestEnter();
                    }

                    @Override
                    public void error() {
                        super.error();
                        mRoomUserlabel = null;
                        requestEnter();
                    }
                });
            }

            private void requestEnter() {
                int minimizeAudioStatus = PreferenceStore.getInstance().getInt("minimize_audio_status", 0);
                boolean isBack = minimizeAudioStatus != 1;
                ApiFactory.getInstance().enterRoomJoinChat(roomId, String.valueOf(isBack ? 1 : 0), source, new BaseEntityObserver<EnterRoomResponse>() {
                    @Override
                    public void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(EnterRoomResponse enterRoomResponse) {
                        RoomBaseNew.this.enterRoomResponse = enterRoomResponse;
                        Context context = ActivityUtils.getTopActivity();
                        // With no foreground activity the application context is used, which is
                        // why the branches below add FLAG_ACTIVITY_NEW_TASK.
                        if (context == null) {
                            context = App.getAppContext().getApplicationContext();
                        }
                        roomType = enterRoomResponse.getRoom_detail().getRoom_type();
                        category = enterRoomResponse.getRoom_detail().getRoom_category();
                        joinType = RoomType.parseRoomType(roomType, category);
                        RoomBaseNew.this.enterRoomResponse.getRoom_detail().setRoom_id(roomId);
                        // startActivityForResult needs an Activity, so the request code is used
                        // only when the context is one; otherwise the next branch opens the same
                        // screen as a new task with no result.
                        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO && context instanceof Activity) {
                            ActivityUtils.startActivityForResult((Activity) context, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
                            Intent intent = new Intent(context, MultiPlayerLiveVideoActivity.class);
                            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started
                            // from a non-Activity context.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
                            Intent intent = new Intent(context, SinglePlayerLiveVideoActivity.class);
                            intent.putExtra("0x025", RoomBaseNew.this.enterRoomResponse);
                            // The seat value is passed as given, including null.
                            intent.putExtra("seat", seat);
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE) {
                            Intent intent = new Intent(context, SpeedAudioLiveActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("0x025", RoomBaseNew.this.enterRoomResponse);
                            intent.putExtras(bundle);
                            intent.putExtra("seat", seat);
                            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
                            Intent intent = new Intent(context, MultiPlayerAudioLiveActivity.class);
                            intent.putExtra("0x025", RoomBaseNew.this.enterRoomResponse);
                            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
                            intent.putExtra("seat", seat);
                            if (!(context instanceof Activity)) {
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            context.startActivity(intent);
                        } else {
                            ToastUtil.logError("未知类型");
                        }
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        dismissLoading();
                    }

                    @Override
                    public void error() {
                        super.error();
                        mRoomId = null;
                        UserManager.getInstance().removeRoomId();
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                    }

                    @Override
                    public void roomLock() {
                        mRoomId = null;
                        UserManager.getInstance().removeRoomId();
                        inputPwdDialog = new InputPwdDialog(App.getAppContext());
                        inputPwdDialog.showAt(50, UIUtil.getScreenWidth(App.getAppContext()) / 3);
                        inputPwdDialog.setOnConfirmListener(new InputPwdDialog.OnConfirmListener() {
                            @Override
                            public void confirm(String s) {
                                inputPwdDialog.dismiss();
                                // The retry goes through the password overload, which does not
                                // pass source or seat to the room screens.
                                joinRoom(roomId, s);
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtil.logInfo("缺少必要权限，进入房间失败");
            }
        });
    }

    /**
     * 设置缩小状态
     *
     * @param mini true：缩小状态 false：放大状态
     */
    public void setMinimize(boolean mini) {
        // Only the field changes; the preference follows on the next isMini() call.
        isMini = mini;
    }

    /**
     * 房间是否处于缩小状态
     *
     * @return true:缩小状态 false：放大状态
     */
    public boolean isMini() {
        // Reading the state also persists it: after setMinimize(true) and a call to isMini(), the
        // next join reads status 1 and sends isBack "0".
        if (isMini) {
            PreferenceStore.getInstance().putInt("minimize_audio_status", 1);
        } else {
            PreferenceStore.getInstance().putInt("minimize_audio_status", 0);
        }
        return isMini;
    }

    /**
     * Password overload, also used for every lock retry. It checks permission before changing any
     * state, and unlike the other joins it does not unbind the room service, touch the heartbeat,
     * write the room id into the detail or save lucky bag and tree values.
     */
    public void joinRoom(String roomId, String password) {
        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                // Here the room id is stored only once permission is granted, so a denial leaves
                // the earlier value in place.
                mRoomId = roomId;
                UserManager.getInstance().saveRoomId(mRoomId);
                mRoomUserlabel = null;
                //房间标签
                ApiFactory.getInstance().getRoomUserLabel(roomId, new BaseLablebserver<RoomUserLabelBean>() {
                    @Override
                    public void success(List<RoomUserLabelBean> roomUserLabelBeans) {
                        // An empty or failed label result leaves mRoomUserlabel null from the
                        // reset above.
                        if (roomUserLabelBeans != null && roomUserLabelBeans.size() > 0) {
                            mRoomUserlabel = new ArrayList<>();
                            mRoomUserlabel = roomUserLabelBeans;
                        }
                        requestEnter();
                    }

                    @Override
                    public void error() {
                        super.error();
                        requestEnter();
                    }
                });
            }

            private void requestEnter() {
                // The password typed in the lock dialog goes straight to the enter request; a
                // wrong one can return roomLock again and reopen the dialog.
                ApiFactory.getInstance().enterRoom(roomId, password, new BaseEntityObserver<EnterRoomResponse>() {

                    @Override
                    public void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    protected void success(EnterRoomResponse enterRoomResponse) {
                        RoomBaseNew.this.enterRoomResponse = enterRoomResponse;
                        Activity context = ActivityUtils.getTopActivity();
                        roomType = enterRoomResponse.getRoom_detail().getRoom_type();
                        category = enterRoomResponse.getRoom_detail().getRoom_category();
                        joinType = RoomType.parseRoomType(roomType, category);
                        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
                            // In this overload the single-video and multi-audio rooms open with
                            // request codes SINGLE_PLAY_VIDEO and MULTI_PLAY_AUDIO, so their
                            // results come back to the opener.
                            // The other join paths use startActivity.
                            ActivityUtils.startActivityForResult(context, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
                        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
                            Intent intent = new Intent(context, SinglePlayerLiveVideoActivity.class);
                            intent.putExtra("0x025", RoomBaseNew.this.enterRoomResponse);
                            // Activity.startActivityForResult is used, so the top activity must be
                            // non-null here.
                            context.startActivityForResult(intent, ExtraConstant.SINGLE_PLAY_VIDEO);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE) {
                            Intent intent = new Intent(context, SpeedAudioLiveActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("0x025", RoomBaseNew.this.enterRoomResponse);
                            intent.putExtras(bundle);
                            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
                            context.startActivity(intent);
                        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
                            Intent intent = new Intent(context, MultiPlayerAudioLiveActivity.class);
                            intent.putExtra("0x025", RoomBaseNew.this.enterRoomResponse);
                            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
                            context.startActivityForResult(intent, ExtraConstant.MULTI_PLAY_AUDIO);
                        } else {
                            ToastUtil.logError("未知类型");
                        }
                    }

                    @Override
                    public void completed() {
                        super.completed();
                        dismissLoading();
                    }

                    @Override
                    public void error() {
                        super.error();
                        mRoomId = null;
                        UserManager.getInstance().removeRoomId();
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                    }

                    @Override
                    public void roomLock() {
                        mRoomId = null;
                        UserManager.getInstance().removeRoomId();
                        inputPwdDialog = new InputPwdDialog(App.getAppContext());
                        inputPwdDialog.showAt(50, UIUtil.getScreenWidth(App.getAppContext()) / 3);
                        inputPwdDialog.setOnConfirmListener(new InputPwdDialog.OnConfirmListener() {
                            @Override
                            public void confirm(String s) {
                                inputPwdDialog.dismiss();
                                joinRoom(roomId, s);
                            }
                        });
                    }
                });
            }

            @Override
            public void onDenied() {
                ToastUtil.logInfo("缺少必要权限，进入房间失败");
            }
        });
    }

    private void permission(PermissionCallback permissionCallback) {
        // isGranted is true only when both permissions are held. In that case onGranted runs at
        // once on the caller's thread; otherwise the system prompt is shown and the result is
        // forwarded later.
        if (!PermissionUtils.isGranted(
                "android.permission.CAMERA",
                "android.permission.RECORD_AUDIO")) {
            PermissionUtils.permission(
                    "android.permission.CAMERA",
                    "android.permission.RECORD_AUDIO")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            permissionCallback.onGranted();
                        }

                        @Override
                        public void onDenied() {
                            permissionCallback.onDenied();
                        }
                    }).request();
        } else {
            permissionCallback.onGranted();
        }
    }

    /**
     * Stores data as the current room response, then logs into the media room with role 1 when the
     * identity is "house_admin" and role 2 for any other value, including null.
     */
    public void login(EnterRoomResponse data, IZegoLoginCompletionCallback callback) {
        enterRoomResponse = data;

        // 1: anchor, 2: audience
        int role;
        if ("house_admin".equals(data.getIdentity())) {
            role = 1;
        } else {
            role = 2;
        }

        // Uses the static mRoomId, so this must follow a join that set it; after an enter error, a
        // lock or an exit it is null.
        ZGManager.getInstance().loginRoom(mRoomId, role, callback);
    }

    public String getRoomType() {
        return roomType;
    }

    public String getCategory() {
        return category;
    }

    private void getRoomMicDetail() {
    }

    /**
     * Both mic managers are logged in before the screen starts, so the room screen finds them
     * ready; the activity choice matches the password overload, including its request codes.
     */
    private void into() {
        VideoMicManager.getInstance().loginRoom(enterRoomResponse);
        MultiMicManager.getInstance().loginRoom(enterRoomResponse);
        Activity context = ActivityUtils.getTopActivity();
        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
            ActivityUtils.startActivityForResult(context, MultiPlayerLiveVideoActivity.class, ExtraConstant.MULTI_PLAY_VIDEO);
        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
            Intent intent = new Intent(context, SinglePlayerLiveVideoActivity.class);
            intent.putExtra("0x025", enterRoomResponse);
            context.startActivityForResult(intent, ExtraConstant.SINGLE_PLAY_VIDEO);
        } else if (joinType == RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE) {
            Intent intent = new Intent(context, SpeedAudioLiveActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("0x025", enterRoomResponse);
            intent.putExtras(bundle);
            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
            context.startActivity(intent);
        } else if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
            Intent intent = new Intent(context, MultiPlayerAudioLiveActivity.class);
            intent.putExtra("0x025", enterRoomResponse);
            intent.putExtra("0x040", (Serializable) mRoomUserlabel);
            context.startActivityForResult(intent, ExtraConstant.MULTI_PLAY_AUDIO);
        } else {
            ToastUtil.logError("未知类型");
        }
    }

    public String getRoomId() {
        return mRoomId;
    }

    /**
     * Clears only the in-memory id; the id saved in UserManager is kept.
     */
    public void setRoomId() {
        mRoomId = null;
    }

    public void showLoading() {
        // Does nothing unless the foreground activity is a BaseActivity; dismissLoading below
        // follows the same rule.
        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
        }
    }

    public void dismissLoading() {
        if (ActivityUtils.getTopActivity() instanceof BaseActivity) {
            ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
        }
    }

    /**
     * The id is cleared locally before the request is sent, but heartbeat reset, publishing stop,
     * room logout and minimize reset happen only when leaveRoom succeeds.
     */
    public void exitRoom(String roomId, BaseObserver baseObserver) {
        mRoomId = null;
        UserManager.getInstance().removeRoomId();
        ApiFactory
                .getInstance()
                .leaveRoom(roomId, new BaseObserver() {
                    @Override
                    public void success() {
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                        // Publishing is stopped before the media room logout.
                        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setMinimize(false);
                        RoomBaseNew.getInstance().setRoomId();
                        PreferenceStore.getInstance().putBoolean("isBigtrue", false);
                        // The event is posted only after all session state has been reset, so
                        // listeners see the room as left.
                        EventBusUtil.post(new MessageEvent(11114));
                    }

                    @Override
                    public void onNext(BaseResponse o) {
                        super.onNext(o);
                        // Only successful responses are forwarded, and only when the caller gave
                        // an observer; null is allowed.
                        if (baseObserver != null && o.isSuccess()) {
                            baseObserver.onNext(o);
                        }
                    }
                });
    }

    /**
     * Leaves the current room without waiting for the server: the leave response is ignored and
     * local state is cleared straight away.
     */
    public void exitRoom() {
        // "video" finishes the single-player video screen; any other non-null category finishes
        // the multi-player audio screen, and null finishes nothing.
        if (category != null) {
            if (category.equals("video")) {
                ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
            } else {
                ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
            }
        }
        PreferenceStore.getInstance().putString("exit_type", "exit_type");
        ApiFactory
                .getInstance()
                .leaveRoom(mRoomId, new BaseObserver() {
                    @Override
                    public void success() {
                    }
                });
        mRoomId = null;
        UserManager.getInstance().removeRoomId();
        PreferenceStore.getInstance().putBoolean("isBigtrue", false);
        ZGManager.getInstance().getZegoLiveRoom().logoutRoom();
    }

    /**
     * Closes the room screen chosen by category and leaves all session state unchanged.
     */
    public void exitRoomFinshActivity() {
        if (category != null) {
            if (category.equals("video")) {
                ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
            } else {
                ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
            }
        }
    }

    /**
     * Same local teardown as exitRoom(), with no leave request sent to the server.
     */
    public void exitRoomNotRequire() {
        PreferenceStore.getInstance().putString("exit_type", "exit_type");
        if (category != null) {
            if (category.equals("video")) {
                ActivityUtils.finishActivity(SinglePlayerLiveVideoActivity.class);
            } else {
                ActivityUtils.finishActivity(MultiPlayerAudioLiveActivity.class);
            }
        }
        mRoomId = null;
        UserManager.getInstance().removeRoomId();
        ZGManager.getInstance().getZegoLiveRoom().logoutRoom();
    }

    /**
     * Clears the room id and logs out of the media room without finishing any activity.
     */
    public void exitOneToOneRoom() {
        mRoomId = null;
        UserManager.getInstance().removeRoomId();
        ZGManager.getInstance().getZegoLiveRoom().logoutRoom();
    }

    /**
     * Removes only the saved id; mRoomId stays set, so getRoomId() still returns the old room
     * after this call.
     */
    public void exitAudioRoom() {
        UserManager.getInstance().removeRoomId();
        ZGManager.getInstance().getZegoLiveRoom().logoutRoom();
    }

    /**
     * Returns the last response stored by a join or by login(), or null if neither has run.
     */
    public EnterRoomResponse getenterRoomResponse() {
        return enterRoomResponse;
    }


    /**
     * permission() reports each request through one of these two methods.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }
}
