/*
 * Runs a one-to-one video call screen. It logs into a Zego room as audience (role 2), publishes
 * the local camera and plays the peer's stream. Retry tasks on a main-thread Handler re-publish or
 * re-play every 3 seconds until the engine reports state 0. IM text messages drive the call:
 * enter_camera supplies the room, camera id and both accounts and logs in again, and finish_camera
 * ends the call and opens the end screen. Session messages add chat and gift lines to the list,
 * and gifts also feed the reward animation; the accounts from enter_camera decide who gifts and
 * chat go to.
 */
package com.live.jk.single.views;

import android.content.Intent;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.LuckyBagMessage;
import com.live.jk.im.RechargeWelFareMessage;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.UnReadMsgNumMessage;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGConfigHelper;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.mine.views.activity.SkinCareActivity;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.widget.RechargeDialog;
import com.live.jk.widget.RoomMsgSendLayout;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback2;
import com.zego.zegoliveroom.callback.IZegoLivePublisherCallback;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;
import com.zhangyf.gift.RewardLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.CommonDialog;
import unnamed.GiftDialog;
import unnamed.GiftRewardCallback;
import unnamed.HeartbeatManager;
import unnamed.LogUtils;
import unnamed.OneToOneChatPresenterImpl;
import unnamed.OneToOneChatView;
import unnamed.SoftKeyboardPopup;
import unnamed.ToastUtil;

/**
 * Acts as the presenter's view, the gift dialog's send target, the IM listener, the input bar's
 * send target, and the Zego player, publisher and room listener, so all engine and IM events for
 * the call arrive in this one object.
 */
public class OneToOneChatActivity extends BaseActivity<OneToOneChatPresenterImpl> implements OneToOneChatView, GiftDialog.SendCallback, iChatMessageCallback, iMessageCallback, RoomMsgSendLayout.SendMsgCallback, IZegoLivePlayerCallback, IZegoLivePlayerCallback2, IZegoLivePublisherCallback, IZegoRoomCallback {

    @BindView(R.id.ic_switch)
    ImageView imgSwitch;

    @BindView(R.id.user_preview)
    SurfaceView userPreview;
    @BindView(R.id.preview_mine)
    TextureView minePreview;
    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;
    @BindView(R.id.msg_list)
    RecyclerView recyclerView;
    @BindView(R.id.reward)
    RewardLayout rewardLayout;
    @BindView(R.id.big_blur)
    ImageView imgBigBlur;
    @BindView(R.id.img_small_blur)
    ImageView imgBlur;
    @BindView(R.id.blur_switch)
    LinearLayout linBlur;
    @BindView(R.id.timer)
    Chronometer timer;
    @BindView(R.id.lin_coin)
    LinearLayout linCoin;
    @BindView(R.id.user_coin)
    TextView tvUserCoin;

    /**
     * Tracks the camera facing that switchCamera flips and passes to ZGConfigHelper; starts false
     * and is toggled before each use.
     */
    private boolean frontCamera = false;
    /**
     * Whether the local camera is on; toggleCamera flips it and publishes or stops publishing to
     * match.
     */
    private boolean cameraEnabled = true;
    /**
     * Set from onRemoteCameraStatusUpdate and cleared when the peer's stream is removed in
     * onStreamUpdated.
     */
    private boolean remoteCameraEnabled = true;
    /**
     * True while the local preview sits in the large userPreview and the peer's stream sits in the
     * small minePreview.
     */
    private boolean previewSwapped = false;
    /**
     * True while the peer's stream is in the large view, so onStreamUpdated knows which blur
     * overlay covers the peer; swapPreview keeps it the inverse of previewSwapped.
     */
    private boolean showBigBlur = true;

    /**
     * Set from the intent at start, then replaced by the room id of an enter_camera message; used
     * for every login and for sending gifts.
     */
    private String roomId;
    /**
     * Stays null until an enter_camera message stores the camera id as a string.
     */
    private String cameraId;

    ChatMultiMessageAdapter messageAdapter;
    /**
     * The stream last seen in a login result or stream update; swapPreview and the play retry task
     * act on it.
     */
    private ZegoStreamInfo currentStream;

    /**
     * Both states start at 1, a nonzero value, so the retry tasks act until the engine callbacks
     * report 0.
     */
    private int publishState = 1;
    private int playState = 1;
    /**
     * Read and incremented by both retry tasks; onStreamUpdated resets it to 0 when a stream is
     * added.
     */
    private int retryCount = 0;
    private int maxRetryCount = 5;

    /**
     * Created on the main thread, so the retry tasks run on the UI thread; onDestroy removes every
     * pending task.
     */
    private Handler handler = new Handler();
    private PublishRetryTask publishRetryTask = new PublishRetryTask();
    private PlayRetryTask playRetryTask = new PlayRetryTask();

    private GiftDialog giftDialog = new GiftDialog();

    /**
     * Both accounts come from the enter_camera message and stay null before it; gift() and
     * sendMsg() pick the peer from them.
     */
    private ChatTextMessage.DataBean.FromAccountBean fromAccount;
    private SendGiftMessage.DataBean.ToAccountBean toAccount;

    private SoftKeyboardPopup popup;
    @Override
    public int setLayoutRes() {
        return R.layout.activity_one_to_one_chat;
    }

    public OneToOneChatPresenterImpl createPresenter() {
        return new OneToOneChatPresenterImpl(this);
    }

    @Override
    public OneToOneChatPresenterImpl initPresenter() {
        return createPresenter();
    }

    /**
     * Set by the finish button or a finish_camera message so onDestroy does not call finishCall a
     * second time.
     */
    private boolean callFinished = false;

    @Override
    public void init() {
        super.init();
        roomId = getIntent().getStringExtra("room_id");

        // Only a denied permission has an effect, closing the screen; a grant needs no action
        // because the rest of init runs anyway.
        permission(new RoomBaseNew.PermissionCallback() {
            @Override
            public void onDenied() {
                ToastUtil.logInfo("缺少必要权限，进入房间失败");
                finish();
            }

            @Override
            public void onGranted() {

            }
        });

        // Registers for chat and general IM messages, keyed by the presenter, and takes the room's
        // stream events before any login starts.
        ImManager.getInstance().addChatMessageCallback(presenter, this);
        ImManager.getInstance().addMessageCallback(presenter, this);
        ZGManager.getInstance().getZegoLiveRoom().setZegoRoomCallback(this);
        msgSendLayout.setup(this, this);

        timer.setFormat("已通话: %s");

        // The input bar is excluded from the base activity's view interception, and the keyboard
        // popup reports keyboard height to it.
        setIgnoreTheInterceptView(msgSendLayout);
        popup = new SoftKeyboardPopup(this).show();
        popup.setOnKeyboardHeightListener(msgSendLayout);

        messageAdapter = new ChatMultiMessageAdapter(new ArrayList(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(messageAdapter);

        minePreview.setOnClickListener(v -> swapPreview(v));

        imgSwitch.setOnClickListener(v -> toggleCamera(v));

        rewardLayout.setGiftAdapter(new GiftRewardCallback(this));

        LogUtils.log("isAnchor"+UserManager.getInstance().isAnchor());
        // Only non-anchor users see the blur switch.
        if(UserManager.getInstance().isAnchor()){
            linBlur.setVisibility(View.GONE);
        }else {
            linBlur.setVisibility(View.VISIBLE);
        }

        // role 2: join the room as audience
        ZGManager.getInstance().loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                if (i == 0) {
                    // On a successful login the publish task runs at once; with publishState still
                    // 1 it calls startPublish and keeps posting itself every 3 seconds.
                    handler.post(publishRetryTask);
                    startPlayStreams(zegoStreamInfos);
                } else {
                    ToastUtil.logInfo("登录房间失败");
                }
            }
        });
    }

    /**
     * Swaps which view shows the local preview and which shows the peer's stream. While
     * currentStream is null nothing changes, not even the flag, so the first swap only works once
     * a stream has been played.
     */
    private void swapPreview(View view) {
        if (previewSwapped) {
            if (currentStream != null) {
                previewSwapped = false;
                showBigBlur = true;
                ZGManager.getInstance().getZegoLiveRoom().setPreviewView(minePreview);
                ZGManager.getInstance().getZegoLiveRoom().updatePlayView(currentStream.streamID, userPreview);
            }
        } else {
            if (currentStream != null) {
                previewSwapped = true;
                showBigBlur = false;
                ZGManager.getInstance().getZegoLiveRoom().setPreviewView(userPreview);
                ZGManager.getInstance().getZegoLiveRoom().updatePlayView(currentStream.streamID,minePreview);
            }
        }
    }

    /**
     * The blur shown is the one over the local preview: the large one when previews are swapped,
     * the small one otherwise.
     */
    private void toggleCamera(View view) {
        cameraEnabled = !cameraEnabled;
        LogUtils.log("isSwitch"+cameraEnabled);
        ZGManager.getInstance().getZegoLiveRoom().enableCamera(cameraEnabled);
        if (!cameraEnabled) {
            stopPublish();
        }else {
            startPublish();
        }
        // The icon shows the action a tap will take: with the camera on it shows the close icon.
        imgSwitch.setImageResource(cameraEnabled ? R.drawable.ic_switch_close : R.drawable.ic_switch_open);

        if (previewSwapped) {
            imgBigBlur.setVisibility(cameraEnabled ? View.GONE : View.VISIBLE);
        } else {
            imgBlur.setVisibility(cameraEnabled ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (rewardLayout != null) {
            rewardLayout.onResume();
        }
    }

    /**
     * Plays every stream in the login result into the same large view, so currentStream ends as
     * the last one. The call timer starts only when at least one stream exists; an empty array
     * plays nothing and leaves the timer stopped.
     */
    private void startPlayStreams(ZegoStreamInfo[] streamList) {
        LogUtils.log("开始拉流数组"+streamList.length);
        for (ZegoStreamInfo stream : streamList) {
            currentStream = stream;
            ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(stream.streamID, userPreview);
            ZGManager.getInstance().getZegoLiveRoom().setViewMode(1, stream.streamID);
            ZGManager.getInstance().getZegoLiveRoom().setZegoLivePlayerCallback(this);
            ZGManager.getInstance().getZegoLiveRoom().updatePlayView(stream.streamID, userPreview);

        }
        if(streamList.length>=1){
            timer.setBase(SystemClock.elapsedRealtime());
            timer.start();
        }
    }

    /**
     * Plays a single stream into the large view. The play retry task uses it with currentStream,
     * so that stream must already be set.
     */
    public void startPlayStream(ZegoStreamInfo stream) {
        currentStream = stream;
        ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(stream.streamID, userPreview);
        ZGManager.getInstance().getZegoLiveRoom().setZegoLivePlayerCallback(this);
        ZGManager.getInstance().getZegoLiveRoom().setViewMode(1, stream.streamID);
        ZGManager.getInstance().getZegoLiveRoom().updatePlayView(stream.streamID, userPreview);
    }

    /**
     * Starts the mirrored local preview in the small view and then publishes under the current
     * user's id. A false return only shows a toast; retries come from PublishRetryTask, which goes
     * on while publishState is nonzero.
     */
    private void startPublish() {
        LogUtils.log("开始推流");
        ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        ZGPublishHelper.sharedInstance().startPreview(minePreview);
        ZGConfigHelper.sharedInstance().enablePreviewMirror(true);

        ZGConfigHelper.sharedInstance().enableCamera(true);
        ZGManager.getInstance().getZegoLiveRoom().setZegoLivePublisherCallback(this);
        boolean result = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(),"", 0);
        if (!result) {
            ToastUtil.logInfo("推流失败");
        }
    }

    private void stopPublish() {
        LogUtils.log("停止推流");
        ZGPublishHelper.sharedInstance().stopPublishing();
    }

    /**
     * Each run with a nonzero publishState publishes again and reposts itself 3 seconds later. The
     * count is checked after the repost, so with retryCount starting at 0 the sixth run pushes it
     * to 6, above maxRetryCount 5, shows the failure toast and removes the pending run.
     */
    class PublishRetryTask implements Runnable {
        @Override
        public void run() {
            if (publishState != 0) {
                startPublish();
                handler.postDelayed(publishRetryTask, 3000);
                retryCount++;
                if (retryCount > maxRetryCount) {
                    ToastUtil.logInfo("推流失败,请退出重试!");
                    handler.removeCallbacks(publishRetryTask);
                }
            } else {
                // Once onPublishStateUpdate has stored 0, the run stops without reposting.
                handler.removeCallbacks(publishRetryTask);
            }
        }
    }

    /**
     * Works like PublishRetryTask but replays currentStream while playState, set in
     * onPlayStateUpdate, is nonzero.
     */
    class PlayRetryTask implements Runnable {
        @Override
        public void run() {
            if (playState != 0) {
                startPlayStream(currentStream);
                handler.postDelayed(playRetryTask, 3000);
                retryCount++;
                if (retryCount > maxRetryCount) {
                    ToastUtil.logInfo("拉流失败,请退出重试!");
                    handler.removeCallbacks(playRetryTask);
                }
            } else {
                handler.removeCallbacks(playRetryTask);
            }
        }
    }


    /**
     * Ends the call through the presenter with cameraId, which is null unless enter_camera has
     * arrived.
     */
    @OnClick(R.id.finish_call)
    void finishCall(){
        callFinished = true;
        presenter.finishCall(cameraId);
    }

    @OnClick(R.id.msg_send)
    void clickMsg(){
        msgSendLayout.showInput();
    }

    @OnClick(R.id.ic_camera)
    void switchCamera() {
        frontCamera = !frontCamera;
        ZGConfigHelper.sharedInstance().setFrontCam(frontCamera);
    }

    @OnClick(R.id.beauty)
    void beauty() {
        // Request code 111; onActivityResult checks only the result code.
        startActivityForResult(new Intent(this, SkinCareActivity.class), 111);
    }

    /**
     * Does nothing until enter_camera has set toAccount. When the current user is the call's
     * to_account, the gift goes to from_account; otherwise it goes to to_account. Only the second
     * branch closes the dialog on a second tap when it is already added.
     */
    @OnClick(R.id.room_gift)
    void gift(){
        if(toAccount==null){
            return;
        }
        String userId = UserManager.getInstance().getUserId();
        if(userId.equals(""+toAccount.getUser_id())){
            String fromuser_id = fromAccount.getUser_id();
            String fromuser_avatar = fromAccount.getUser_avatar();
            String fromuser_nickname = fromAccount.getUser_nickname();

            giftDialog.setSendCallback(this);
            ToUser toUser = new ToUser(""+fromuser_id, fromuser_avatar, fromuser_nickname);
            giftDialog.showForUser(toUser);
            // Paying from the gift dialog opens a recharge popup at the bottom and closes the gift
            // dialog.
            giftDialog.setPayCallback(new GiftDialog.PayCallback() {
                @Override
                public void onPay() {
                    RechargeDialog rechargeDialog = new RechargeDialog(OneToOneChatActivity.this);
                    rechargeDialog.setPopupGravity(Gravity.BOTTOM);
                    rechargeDialog.showPopupWindow();
                    giftDialog.dismiss();
                }
            });
        }else {
            int user_id = toAccount.getUser_id();
            String user_avatar = toAccount.getUser_avatar();
            String user_nickname = toAccount.getUser_nickname();
            giftDialog.setSendCallback(this);
            ToUser toUser = new ToUser(""+user_id, user_avatar, user_nickname);
            if (giftDialog.isAdded()) {
                giftDialog.dismiss();
            } else {
                giftDialog.showForUser(toUser);
            }
            giftDialog.setPayCallback(new GiftDialog.PayCallback() {
                @Override
                public void onPay() {
                    RechargeDialog rechargeDialog = new RechargeDialog(OneToOneChatActivity.this);
                    rechargeDialog.setPopupGravity(Gravity.BOTTOM);
                    rechargeDialog.showPopupWindow();
                    giftDialog.dismiss();
                }
            });
        }

    }


    public void onGiftRewarded(GiftResponse gift, String type) {

    }

    /**
     * A removed stream (2002) stops playback and shows the blur over whichever view holds the
     * peer, picked by showBigBlur. An added stream (2001) plays it, resets retryCount and starts
     * the play retry task, which repeats every 3 seconds until playState is 0. It also hides both
     * blurs.
     */
    @Override
    public void onStreamUpdated(int stateCode, ZegoStreamInfo[] streamList, String s) {
        LogUtils.log("onStreamUpdated"+streamList.length);
        LogUtils.log("type"+stateCode);
        for (ZegoStreamInfo stream : streamList) {
            currentStream = stream;
            // 2002: stream removed, 2001: stream added
            if (stateCode == 2002) {
                ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(stream.streamID);
                remoteCameraEnabled = false;
                if (showBigBlur) {
                    imgBigBlur.setVisibility(View.VISIBLE);
                } else {
                    imgBlur.setVisibility(View.VISIBLE);
                }
            } else if (stateCode == 2001) {
                startPlayStream(currentStream);
                retryCount = 0;
                handler.post(playRetryTask);
                imgBigBlur.setVisibility(View.GONE);
                imgBlur.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // Two clicks call swapPreview twice. With a current stream this leaves the layout as
            // it was but sets the preview and play views again after the beauty screen returns.
            minePreview.performClick();
            minePreview.performClick();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        popup.dismiss();
        // Removes all pending retry runs so neither task fires after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        // Ends the call only when neither the button nor a finish_camera message has already done
        // so. Like the button it passes the camera id, or the room id while no enter_camera has
        // given one.
        if(!callFinished){
            presenter.finishCall(cameraId != null ? cameraId : roomId);
        }
        if (rewardLayout != null) {
            rewardLayout.onDestroy();
        }
        // Leaves the Zego room and stops the heartbeat after the call has been ended.
        ZGManager.getInstance().loginOutRoom();
        HeartbeatManager.stopPing();
    }

    @Override
    public void allSendBagGiftMessage(SendBagGiftMessage message) {

    }

    @Override
    public void giftMessage(SendGiftMessage message) {

    }

    @Override
    public void rechargewelfare(RechargeWelFareMessage message) {

    }

    @Override
    public void luckyBagMessage(LuckyBagMessage message) {

    }

    @Override
    public void unreadMsgNum(UnReadMsgNumMessage message) {

    }

    @Override
    public void systemMessage(SystemMessageEntity message) {

    }

    @Override
    public void textMessage(ChatTextMessage message) {
        // Dispatches on the message type; types not listed, and balance_camera, do nothing.
        String type = message.getType();
        switch (type) {
            case "finish_camera":
                // Setting callFinished first keeps onDestroy, which follows finish(), from ending
                // the call again.
                callFinished = true;
                ToastUtil.logInfo("通话已结束");
                RoomBaseNew.getInstance().exitOneToOneRoom();
                // finish() only schedules the close, so the end screen below is still started from
                // this activity.
                finish();
                if(message.getData().getAnchorInfo()!=null){
                    // AUTH_TAG is 1 when the current user is the anchor named in the message and 2
                    // otherwise; both get the anchor info, user info and call length.
                    if((String.valueOf(message.getData().getAnchorInfo().getUser_id())).equals(UserManager.getInstance().getUserId())){//如果是主播
                        Intent intent = new Intent(this,OneToOneEndActivity.class);
                        intent.putExtra("ANCHOR_INFO",message.getData().getAnchorInfo());
                        intent.putExtra("USER_INFO",message.getData().getUserInfo());
                        intent.putExtra("CALLSEC",message.getData().getCallsec());
                        intent.putExtra("AUTH_TAG",1);
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(this,OneToOneEndActivity.class);
                        intent.putExtra("USER_INFO",message.getData().getUserInfo());
                        intent.putExtra("ANCHOR_INFO",message.getData().getAnchorInfo());
                        intent.putExtra("CALLSEC",message.getData().getCallsec());
                        intent.putExtra("AUTH_TAG",2);
                        startActivity(intent);
                    }

                }

                break;
            case "surplus_camera":
                CommonDialog confirmDialog = new CommonDialog(this);
                confirmDialog.setContent(message.getMsg());
                confirmDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        confirmDialog.dismiss();
                    }
                });
                // The dialog is shown only while the activity is not finishing.
                if (!isFinishing()) {
                    confirmDialog.show();
                }
                break;
            case "balance_camera":

                break;
            case "enter_camera":
                // Stores the accounts that gift() and sendMsg() need, then logs into the room this
                // message names with the same publish and play path as init.
                fromAccount = message.getData().getFrom_account();
                toAccount = message.getData().getTo_account();
                //用户进入房间
              roomId = message.getData().getRoomId();
              cameraId = ""+message.getData().getCamera_id();
                ZGManager.getInstance().loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
                    @Override
                    public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                        if (i == 0) {
                            handler.post(publishRetryTask);
                            startPlayStreams(zegoStreamInfos);
                        } else {
                            ToastUtil.logInfo("登录房间失败");
                        }
                    }
                });

                // The timer restarts here even before the login result arrives, and
                // startPlayStreams resets it again if streams are found.
                timer.setBase(SystemClock.elapsedRealtime());
                timer.start();
                // A user always sees their own coins. An anchor sees anchor_coin only when
                // is_show_coin is nonzero; INVISIBLE keeps the row's space in the layout.
                if(!UserManager.getInstance().isAnchor()){//用户
                    linCoin.setVisibility(View.VISIBLE);
                    tvUserCoin.setText(message.getData().getUser_config().getCoin()+"金币");
                }else {
                    if(message.getData().getAuthor_config().getIs_show_coin()==0){
                        linCoin.setVisibility(View.INVISIBLE);
                    }else {
                        linCoin.setVisibility(View.VISIBLE);
                        tvUserCoin.setText(message.getData().getAuthor_config().getAnchor_coin()+"金币");
                    }
                }
                break;
        }
    }

    @Override
    public void sessionMessage(SessionMessageEntity msg) {
        // Word and gift messages both become a send_room_chat item carrying the sender's id,
        // avatar and nickname, so the adapter shows them the same way.
        String type = msg.getData().getType();

        switch (type) {
            case "word":
                ChatMultiMessage dataBean = new ChatMultiMessage();

                ChatMultiMessage.DataBean bean = new ChatMultiMessage.DataBean();


                ChatTextMessage.DataBean.FromAccountBean fromAccount = new ChatTextMessage.DataBean.FromAccountBean();
                fromAccount.setUser_id(msg.getData().getFrom_account().getUser_id());
                fromAccount.setUser_avatar(msg.getData().getFrom_account().getUser_avatar());
                fromAccount.setUser_nickname(msg.getData().getFrom_account().getUser_nickname());
                bean.setFrom_account(fromAccount);


                dataBean.setType("send_room_chat");
                dataBean.setMsg(msg.getMsg());
                dataBean.setData(bean);
                messageAdapter.addData(dataBean);

                LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager1 != null) {
                    // Scrolls so the newly added last item comes into view.
                    layoutManager1.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
                break;
            case "gift":
                //礼物消息
                GiftResponse giftResponse = new GiftResponse();
                giftResponse.setGift_num(msg.getData().getExtra().getGift_num());
                giftResponse.setId(""+msg.getData().getExtra().getGift_id());
                giftResponse.setLogo(msg.getData().getExtra().getGift_logo());
                giftResponse.setName(msg.getData().getExtra().getGift_name());
                // The sender id must be a numeric string here, since parseInt throws on anything
                // else.
                giftResponse.setTheUserId(Integer.parseInt(msg.getData().getFrom_account().getUser_id()));
                giftResponse.setSendUserName(msg.getData().getFrom_account().getUser_nickname());
                giftResponse.setSendUserAvatar(msg.getData().getFrom_account().getUser_avatar());
                // Queues the gift for the reward animation before the chat line is added.
                rewardLayout.put(giftResponse);

                ChatMultiMessage giftMessage = new ChatMultiMessage();

                ChatMultiMessage.DataBean giftMessageData = new ChatMultiMessage.DataBean();


                ChatTextMessage.DataBean.FromAccountBean fromAccount1 = new ChatTextMessage.DataBean.FromAccountBean();
                fromAccount1.setUser_id(msg.getData().getFrom_account().getUser_id());
                fromAccount1.setUser_avatar(msg.getData().getFrom_account().getUser_avatar());
                fromAccount1.setUser_nickname(msg.getData().getFrom_account().getUser_nickname());
                giftMessageData.setFrom_account(fromAccount1);


                giftMessage.setType("send_room_chat");
                giftMessage.setMsg(msg.getMsg());
                giftMessage.setData(giftMessageData);
                messageAdapter.addData(giftMessage);

                LinearLayoutManager layoutManager2 = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager2 != null) {
                    layoutManager2.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                }
                break;
        }
    }

    @Override
    public void redPacdketMessage(SessionMessageEntity message) {

    }

    /**
     * Sends to the peer chosen the same way as in gift(). Before enter_camera the text is dropped,
     * but the input is cleared and the keyboard hidden in either case.
     */
    @Override
    public void sendMsg(String msg) {
        //发送消息
        if (toAccount != null) {
            String userId = UserManager.getInstance().getUserId();
            if(userId.equals(""+toAccount.getUser_id())){
                presenter.sendOneToOneMessage(""+fromAccount.getUser_id(),msg);
            }else {
                presenter.sendOneToOneMessage(toAccount.getUser_id()+"",msg);
            }
        }
        msgSendLayout.clearInput();
        msgSendLayout.hideKeyboard();
    }

    /**
     * @param sendGift             发送礼物
     * @param ids                  发送给谁
     */
    @Override
    public void sendGiftClickCallback(boolean success, CheckGiftResponse sendGift, String sendType, List<ToUser> ids) {
        // Only the first selected receiver gets the gift, sent for the current room; an empty list
        // sends nothing.
        if (ids.size() > 0) {
            presenter.sendGift(sendGift,sendType,ids.get(0),roomId);
        }
    }

    @Override
    public void sendBagAllGiftClickCallback(boolean b, CheckGiftResponse checkGiftResponse, String s, ToUser toUser) {

    }

    @Override
    public void sendLuckBagClickCallback(boolean b, CheckGiftResponse checkGiftResponse, String s, List<ToUser> list) {

    }

    @Override
    public void onPlayStateUpdate(int i, String s) {
        // Stores the play state that PlayRetryTask checks; 0 stops its retries.
        playState = i;
    }

    @Override
    public void onPlayQualityUpdate(String s, ZegoPlayStreamQuality zegoPlayStreamQuality) {

    }

    @Override
    public void onInviteJoinLiveRequest(int i, String s, String s1, String s2) {

    }

    @Override
    public void onRecvEndJoinLiveCommand(String s, String s1, String s2) {

    }

    @Override
    public void onVideoSizeChangedTo(String s, int i, int i1) {

    }

    @Override
    public void onPublishStateUpdate(int state, String s, HashMap<String, Object> map) {
        LogUtils.log("code"+state);
        LogUtils.log("onPublishStateUpdate"+s);
        // Stores the state that PublishRetryTask checks. For state 10000105 it logs into the room
        // again, then publishes once and plays the returned streams without the retry task.
        publishState = state;
        if (publishState == 10000105) {
            ZGManager.getInstance().loginRoom(roomId, 2, new IZegoLoginCompletionCallback() {
                @Override
                public void onLoginCompletion(int i, ZegoStreamInfo[] zegoStreamInfos) {
                    if (i == 0) {
                        startPublish();
                        startPlayStreams(zegoStreamInfos);
                    } else {
                        ToastUtil.logInfo("登录房间失败");
                    }
                }
            });
        }
    }

    @Override
    public void onPublishQualityUpdate(String s, ZegoPublishStreamQuality zegoPublishStreamQuality) {

    }

    @Override
    public void onCaptureVideoSizeChangedTo(int i, int i1) {

    }

    @Override
    public void onCaptureVideoFirstFrame() {

    }

    @Override
    public void onCaptureAudioFirstFrame() {

    }

    @Override
    public void onRemoteCameraStatusUpdate(String streamId, int status, int reason) {
        LogUtils.log("onRemoteCameraStatusUpdate"+status);
        // Status 0 marks the remote camera on; any other value marks it off. Only the large blur
        // is toggled, whichever view holds the peer.
        if (status == 0) {
            remoteCameraEnabled = true;
        } else {
            remoteCameraEnabled = false;
        }
        imgBigBlur.setVisibility(remoteCameraEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onRemoteMicStatusUpdate(String s, int i, int i1) {

    }

    @Override
    public void onKickOut(int i, String s, String s1) {

    }

    @Override
    public void onDisconnect(int i, String s) {

    }

    @Override
    public void onRecvCustomCommand(String s, String s1, String s2, String s3) {

    }

    @Override
    public void onJoinLiveRequest(int i, String s, String s1, String s2) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String s) {

    }

    @Override
    public void onRecvRemoteAudioFirstFrame(String s) {

    }

    @Override
    public void onRecvRemoteVideoFirstFrame(String s) {

    }

    @Override
    public void onRenderRemoteVideoFirstFrame(String s) {

    }

    @Override
    public void onTempBroken(int i, String s) {

    }

    @Override
    public void onReconnect(int i, String s) {

    }

    public void onSessionEnd() {

    }

    @Override
    public void onVideoDecoderError(int i, int i1, String s) {

    }
}
