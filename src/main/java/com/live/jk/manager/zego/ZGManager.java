/*
 * Wraps the shared ZegoLiveRoom in a process-wide singleton that records whether SDK
 * initialisation has succeeded. setSDKContextEx hands log and library settings to the SDK, and
 * init stores the user, registers it with the SDK and starts initialisation. The completion
 * callback then sets the state to success or failure, and on failure it undoes initialisation.
 * loginRoom refuses to run until the state is InitSuccessState. loginOutRoom and unInitZegoSDK
 * reverse login and initialisation on the same shared instance.
 */
package com.live.jk.manager.zego;

import android.app.Application;
import android.util.Log;

import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoInitSDKCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoLogHookCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

public class ZGManager {

    private final String TAG = this.getClass().getSimpleName() + "------>";

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object to
     * other threads.
     */
    private static volatile ZGManager instance;
    /**
     * Starts at WaitInitState; init's callback sets success or failure, unInitZegoSDK resets it to
     * WaitInitState, and setZGBaseState can change it directly.
     */
    private ZGBaseState zgBaseState = ZGBaseState.WaitInitState;
    private String userID;
    private String userName;

    public static ZGManager getInstance() {


        if (instance == null) {
            synchronized (ZGManager.class) {
                // Checked once without the lock as a fast path and again under it, so two threads
                // racing here still create only one instance.
                if (instance == null) {
                    instance = new ZGManager();
                }
            }
        }
        return instance;
    }


    /**
     * 设置日志等参数
     *
     * @param logPath 写日志目录路径
     */
    public void setSDKContextEx(final String logPath, final String soFullPath, final long logFileSize, final Application application) {
        ZegoLiveRoom.setSDKContext(new ZegoLiveRoom.SDKContextEx() {

            @Override
            public long getLogFileSize() {
                return logFileSize;
            }

            @Override
            public String getSoFullPath() {
                return soFullPath;
            }

            @Override
            public String getLogPath() {
                return logPath;
            }

            @Override
            public Application getAppContext() {
                return application;
            }

            @Override
            public IZegoLogHookCallback getLogHookCallback() {
                // Null here gives the SDK no log hook; the sub-folder method below likewise
                // returns null.
                return null;
            }

            @Override
            public String getSubLogFolder() {
                return null;
            }
        });
    }

    public boolean init(long appId, byte[] signKey, String userID, String userName, final IZegoInitSDKCompletionCallback callback) {
        // A second init after success returns false without touching the SDK; after failure or
        // uninit it runs again with the new user.
        if (getZGBaseState() == ZGBaseState.InitSuccessState) {
            return false;
        }
        this.userID = userID;
        this.userName = userName;
        ZegoLiveRoom.setUser(userID, userName);
        // The returned boolean is the SDK's immediate answer to the request; the real outcome
        // arrives later through onInitSDK.
        return ZGLiveRoomFactory.getZegoInstance().initSDK(appId, signKey, new IZegoInitSDKCompletionCallback() {
            @Override
            public void onInitSDK(int errorCode) {
                //0为初始化成功，非0为初始化失败
                if (errorCode == 0) {
                    setZGBaseState(ZGBaseState.InitSuccessState);
                } else {
                    setZGBaseState(ZGBaseState.InitFailureState);
                    // Uninit also resets the state to WaitInitState, so InitFailureState is
                    // overwritten straight away; a failed init therefore reads as WaitInitState to
                    // the caller.
                    unInitZegoSDK();
                }

                // The caller's callback runs after the state update, so it sees the new state; a
                // null callback is allowed and skipped.
                if (callback != null) {
                    callback.onInitSDK(errorCode);
                }
            }
        });
    }

    public ZGBaseState getZGBaseState() {
        return zgBaseState;
    }

    public void setZGBaseState(ZGBaseState zgBaseState) {
        this.zgBaseState = zgBaseState;
    }

    public boolean unInitZegoSDK() {
        if (ZGLiveRoomFactory.getZegoInstance() != null) {
            // The state is reset before unInitSDK runs, whatever that call returns.
            setZGBaseState(ZGBaseState.WaitInitState);
            return ZGLiveRoomFactory.getZegoInstance().unInitSDK();
        } else {
            return false;
        }
    }

    /**
     * 登录房间
     *
     * @param roomID 房间号
     */
    public boolean loginRoom(String roomID, int roomRole, final IZegoLoginCompletionCallback callback) {
        //先判断一下SDK是否初始化
        if (getZGBaseState() != ZGBaseState.InitSuccessState) {
            Log.i(TAG, "登陆失败: 请先InitSdk");
            return false;
        }

        Log.i(TAG, "开始登陆房间");
        return ZGLiveRoomFactory.getZegoInstance().loginRoom(roomID, roomRole, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {

                Log.e(TAG, "onLoginCompletion: " + errorCode);
                Log.e(TAG, "onLoginCompletion: " + zegoStreamInfos);
                Log.e(TAG, "onLoginCompletion: " + zegoStreamInfos.length + "=zegoStreamInfos.length");
                // The caller receives the error code and stream list unchanged, after they are
                // logged.
                callback.onLoginCompletion(errorCode, zegoStreamInfos);
            }
        });
    }

    /**
     * The same object that every other method here obtains from the factory.
     */
    public ZegoLiveRoom getZegoLiveRoom() {
        Log.d("getZegoLiveRoom()", ZGLiveRoomFactory.getZegoInstance() + "=ZGLiveRoomFactory.getZegoInstance(");
        return ZGLiveRoomFactory.getZegoInstance();
    }


    public boolean loginOutRoom() {
        if (ZGLiveRoomFactory.getZegoInstance() != null) {
            Log.e(TAG, "退出房间");
            // The room callback is cleared before logout, so no listener stays registered on the
            // shared instance afterwards.
            ZGLiveRoomFactory.getZegoInstance().setZegoRoomCallback(null);
            return ZGLiveRoomFactory.getZegoInstance().logoutRoom();
        } else {
            return false;
        }
    }

    // 上传SDK日志
    public void UploadLog() {
        // Static SDK call that does not depend on the state kept here.
        ZegoLiveRoom.uploadLog();
    }

    /**
     * 基本状态
     */
    public enum ZGBaseState {
        /**
         * 待初始化
         */
        WaitInitState,
        /**
         * 初始化成功 . 初始化成功后，才能进行其他操作
         */
        InitSuccessState,
        /**
         * 初始化失败
         */
        InitFailureState,
    }
}
