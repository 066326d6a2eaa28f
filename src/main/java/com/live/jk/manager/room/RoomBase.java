/*
 * Drives entry into a live room: it checks camera and microphone permission, asks the server to
 * enter the room, fetches the room's mic details, then hands the enter response to the video and
 * multi-mic managers and opens the matching room activity. One shared instance keeps the pending
 * room id, the enter response and the join type between these asynchronous steps. roomId is
 * committed only after the mic detail request succeeds. login() reads the stored enter response,
 * so it needs a successful enter first.
 */
package com.live.jk.manager.room;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.MultiPlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.EnterRoomResponse;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import unnamed.RoomType;
import unnamed.ToastUtil;

public class RoomBase {
    /**
     * 临时的房间ID
     */
    private String tempRoomId;
    /**
     * 房间ID
     */
    private String roomId;

    /**
     * Set at the start of joinRoom, before permissions are checked, so it changes even when entry
     * is later denied.
     */
    private String roomType;
    private String category;
    /**
     * Stored by enterObserver on success; into() and login() both read it and assume it is
     * non-null.
     */
    private EnterRoomResponse enterRoomResponse;
    /**
     * Parsed only once permission is granted, and it selects which activity into() opens.
     */
    private RoomType joinType;
    /**
     * Volatile so the double-checked locking in getInstance never exposes a half-built instance to
     * another thread.
     */
    private volatile static RoomBase instance;

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating an instance.
     */
    public static RoomBase getInstance() {
        if (instance == null) {
            synchronized (RoomBase.class) {
                if (instance == null) {
                    instance = new RoomBase();
                }
            }
        }
        return instance;
    }

    /**
     * After permission is granted, the id is kept as pending and the enter request starts, with
     * enterObserver receiving the result. On denial only a message is shown and no request is
     * made.
     */
    public void joinRoom(String roomId, final String type, final String category) {
        roomType = type;
        this.category = category;

        permission(new RoomBase.PermissionCallback() {
            @Override
            public void onGranted() {
                joinType = RoomType.parseRoomType(type, category);
                tempRoomId = roomId;
                ApiFactory.getInstance().enterRoom(tempRoomId, enterObserver);
            }

            @Override
            public void onDenied() {
                ToastUtil.logInfo("缺少必要权限，进入房间失败");
            }
        });

    }

    /**
     * Follows the same steps as the three-argument overload.
     */
    public void joinRoom(String roomId, final String type, final String category, String role) {
        roomType = type;
        this.category = category;

        permission(new PermissionCallback() {
            @Override
            public void onGranted() {
                joinType = RoomType.parseRoomType(type, category);
                tempRoomId = roomId;
                ApiFactory.getInstance().enterRoom(tempRoomId, enterObserver);
            }

            @Override
            public void onDenied() {
                ToastUtil.logInfo("缺少必要权限，进入房间失败");
            }
        });

    }

    /**
     * 权限
     */
    private void permission(final PermissionCallback permissionCallback) {
        // If both permissions are already held, the callback runs at once on the calling thread.
        // Otherwise both are requested and the callback follows the user's answer.
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)) {
            PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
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


    public interface PermissionCallback {
        void onGranted();

        void onDenied();
    }

    /**
     * On success the loading indicator stays up and is dismissed only when micDetailObserver
     * completes. On error it is dismissed here.
     */
    private BaseEntityObserver<EnterRoomResponse> enterObserver = new BaseEntityObserver<EnterRoomResponse>() {
        @Override
        public void start() {
            super.start();
            showLoading();
        }

        @Override
        protected void success(EnterRoomResponse data) {
            enterRoomResponse = data;
            getRoomMicDetail();
        }

        @Override
        public void error() {
            super.error();
            dismissLoading();
        }
    };

    private void getRoomMicDetail() {
        // Uses the pending id because roomId is not assigned until into() runs.
        ApiFactory.getInstance().getRoomMicDetail(tempRoomId, micDetailObserver);
    }

    /**
     * Success moves on to into(), while completed() dismisses the loader shown when the enter
     * request started.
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
     * Maps the server identity to a login role, so identity "house_admin" gives role 1 and any
     * other value, including null, gives 2. In the callback, code 0 counts as success. The boolean
     * returned by loginRoom is only logged.
     */
    public void login() {
        // 1 = house admin, 2 = everyone else
        int role = 2;
        if ("house_admin".equals(enterRoomResponse.getIdentity()))
            role = 1;
        boolean loginResult = ZGManager.getInstance().loginRoom(tempRoomId, role, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                if (i == 0) {
                    LogUtils.log("登录房间成功");
                    ToastUtil.logInfo("登录房间成功");
                } else {
                    ToastUtil.logInfo("登录房间失败");
                }
            }
        });
        LogUtils.log("loginResult" + String.valueOf(loginResult));
    }

    public String getRoomType() {
        return roomType;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Both managers receive the enter response before roomId is committed and the room screen is
     * opened from whatever activity is on top.
     */
    private void into() {
        VideoMicManager.getInstance().loginRoom(enterRoomResponse);
        MultiMicManager.getInstance().loginRoom(enterRoomResponse);
        roomId = tempRoomId;

        Activity activity = ActivityUtils.getTopActivity();

        Log.d("into()",roomId+"=roomID");

        // Request codes MULTI_PLAY_VIDEO, SINGLE_PLAY_VIDEO and MULTI_PLAY_AUDIO let the caller
        // tell which room activity returned. Any join type other than the two video types opens
        // the audio room.
        if (joinType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
            //多人
            ActivityUtils.startActivityForResult(activity, MultiPlayerLiveVideoActivity.class,
                    ExtraConstant.MULTI_PLAY_VIDEO);

        } else if (joinType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
            //单人
            Intent intent = new Intent(activity, SinglePlayerLiveVideoActivity.class);
            // The enter response travels to the room activity as an extra under this key. The
            // multi-player video branch passes no extra.
            intent.putExtra("0x025", enterRoomResponse);
            activity.startActivityForResult(intent, ExtraConstant.SINGLE_PLAY_VIDEO);
        } else {
            //音频
            Intent intent = new Intent(activity, MultiPlayerAudioLiveActivity.class);
            intent.putExtra("0x025", enterRoomResponse);
            activity.startActivityForResult(intent, ExtraConstant.MULTI_PLAY_AUDIO);
        }
    }


    public String getRoomId() {
        return roomId;
    }

    /**
     * Activities that are not a BaseActivity get no loading indicator, and dismissLoading likewise
     * does nothing for them.
     */
    private void showLoading() {
        if (ActivityUtils.getTopActivity() instanceof BaseActivity)
            ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
    }

    private void dismissLoading() {
        if (ActivityUtils.getTopActivity() instanceof BaseActivity)
            ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
    }
}
