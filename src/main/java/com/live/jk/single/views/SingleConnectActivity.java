/*
 * Call screen that shows the other party and lets the user hang up or answer. Each action is
 * handed to SingleConnectPresenterImpl together with the camera ID from the intent. When
 * connectType is 111, the answer button is hidden and hanging up cancels the call; otherwise
 * hanging up refuses it. Answering while room_id is non-zero first asks to leave the current room,
 * and the connection is requested only after the leave request succeeds. A delayed task reports a
 * timeout to the presenter after TIME_OUT seconds and is removed in onDestroy.
 */
package com.live.jk.single.views;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;

import unnamed.CommonDialog;
import unnamed.EventBusUtil;
import unnamed.HeartbeatManager;
import unnamed.ImageLoader;
import unnamed.MessageEvent;
import unnamed.SingleConnectPresenterImpl;
import unnamed.SingleConnectView;
import unnamed.ToastUtil;

public class SingleConnectActivity extends BaseActivity<SingleConnectPresenterImpl> implements SingleConnectView {

    @BindView(R.id.iv_hang_up)
    ImageView imgHangUp;
    @BindView(R.id.iv_answer)
    ImageView imgAnswer;
    @BindView(R.id.user_name)
    TextView tvUserName;
    @BindView(R.id.iv_avatar)
    ImageView imgAvatar;
    private int connectType;
    private String cameraId;
    private int roomId;
    /**
     * Seconds from the TIME_OUT extra; 0, the default, means no timeout task is posted.
     */
    private int timeoutSeconds;
    /**
     * Created during construction on the main thread, so it uses the main looper and timeoutTask
     * runs on the UI thread.
     */
    private Handler timeoutHandler = new Handler();
    private TimeoutRunnable timeoutTask = new TimeoutRunnable();

    @Override
    public int setLayoutRes() {
        return R.layout.activity_single_connect;
    }

    @Override
    public SingleConnectPresenterImpl initPresenter() {
        return createPresenter();
    }

    @Override
    public void init() {
        super.init();
        connectType = getIntent().getIntExtra("CONNECT_TYPE",0);
        String userName = getIntent().getStringExtra("0x023");
        String userAvatar = getIntent().getStringExtra("0x024");
        cameraId = getIntent().getStringExtra("CAMERA_ID");
        roomId = getIntent().getIntExtra("room_id",0);
        tvUserName.setText(userName);
        ImageLoader.loadCenterCropImage(this,imgAvatar,userAvatar);
        if (connectType==111){
            imgAnswer.setVisibility(View.GONE);
        }
        imgHangUp.setOnClickListener(this::onHangUpClick);
        imgAnswer.setOnClickListener(this::onAnswerClick);

        timeoutSeconds = getIntent().getIntExtra("TIME_OUT",0);
        // Converted to milliseconds for postDelayed, e.g. TIME_OUT 30 gives a delay of 30000.
        int delay = timeoutSeconds*1000;
        if (timeoutSeconds!=0){
            timeoutHandler.postDelayed(timeoutTask,delay);
        }
    }

    public SingleConnectPresenterImpl createPresenter() {
        return new SingleConnectPresenterImpl(this);
    }

    private void onHangUpClick(View view){
        // Both cases send a different presenter request for the same camera ID.
        if (connectType==111) {
            presenter.cancelCall(cameraId);
        }else {
            presenter.refuseCall(cameraId);
        }
    }

    private void onAnswerClick(View view){
        // A non-zero room_id only opens a confirmation; in that case the connect request is sent
        // from leaveRoom's success path instead of here.
        if (roomId!=0) {
            CommonDialog commonDialog = new CommonDialog(this);
            commonDialog.setContent("是否退出当前房间?");
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    leaveRoom();
                }
            });
            commonDialog.show();

        }else {
            presenter.requestCameraConnect(cameraId);
        }
    }

    private void leaveRoom(){
        // Leaves the room recorded in RoomBaseNew, not the room_id extra.
        ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
            @Override
            public void success() {
                // Order matters: the heartbeat restarts with "0", publishing stops and the Zego
                // room is left before local room state is reset and event 11114 is posted. Only
                // then is the connection requested, so a failed leave never starts the call.
                HeartbeatManager.stopHeartbeat();
                HeartbeatManager.startHeartbeat("0");
                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                ZGManager.getInstance().loginOutRoom();
                RoomBaseNew.getInstance().setMinimize(false);
                RoomBaseNew.getInstance().setRoomId();
                EventBusUtil.post(new MessageEvent(11114));
                presenter.requestCameraConnect(cameraId);
            }
        });
    }

    @Override
    public void onStatusUpdate(String status) {

    }

    @Override
    public void closeActivity() {
        finish();
    }

    public void onTimeout(){
        ToastUtil.logInfo("请求通话超时");
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so presenter.timeoutCall cannot fire after the screen is
        // gone.
        timeoutHandler.removeCallbacks(timeoutTask);
    }

    /**
     * A new intent with CONNECT_TYPE 113 closes this screen; any other type is ignored and the
     * current display stays.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int type = intent.getIntExtra("CONNECT_TYPE",0);
        if (type==113){
            finish();
        }
    }

    /**
     * Posted from init; when it runs, it only notifies the presenter and does not finish the
     * activity itself.
     */
    class TimeoutRunnable implements Runnable{

        @Override
        public void run() {
            presenter.timeoutCall(cameraId);
        }
    }
}
