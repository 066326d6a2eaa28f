/*
 * Runs the in-room screen of a one-host video live room, covering the Zego room login, video play
 * and publish, the chat list, mic joining, gifts and room menus. init builds the chat adapter and
 * header, then calls setData with the room data from the activity's intent extra. setData works
 * out the user's role and logs into the Zego room; the host then publishes its camera, while
 * viewers play the streams and track them in playStreamIDs. IM callbacks add chat and gift
 * entries, bottom-bar clicks drive the mic, gift and settings flows, and presenter callbacks store
 * the results. Most click handlers read enterRoomResponse, so they rely on setData having run
 * first.
 */
package com.live.jk.home.views.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.contract.fragment.SinglePlayerLiveVideoContract;
import com.live.jk.home.presenter.fragment.SinglePlayerLiveVideoPresenter;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.activity.RoomGiftFlowActivity;
import com.live.jk.home.views.activity.RoomNewSettingsActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.ui.MsgBottomDialong;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.LuckyBagMessage;
import com.live.jk.im.OpenMicrophone;
import com.live.jk.im.RechargeWelFareMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.UnReadMsgNumMessage;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.VideoMicManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGConfigHelper;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.manager.zego.ZGPlayHelper;
import com.live.jk.manager.zego.ZGPublishHelper;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.AudioSpeedMicLayout;
import com.live.jk.widget.InteractionPagerLayout;
import com.live.jk.widget.NoticeDialog;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.SingleSetDialog;
import com.live.jk.widget.VideoMicLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zego.zegoliveroom.ZegoLiveRoom;
import com.zego.zegoliveroom.callback.IZegoLoginCompletionCallback;
import com.zego.zegoliveroom.constants.ZegoConstants;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.DensityUtil;
import unnamed.GiftDialog;
import unnamed.ImageLoader;
import unnamed.InteractionDialog;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PersonalDialog;
import unnamed.PersonalDialog2;
import unnamed.SoftKeyboardPopup;
import unnamed.ToastUtil;

/**
 * One object acts as the listener for the gift dialog, the user dialog, the IM manager, the bottom
 * bar, the send layout and the presenter view, so every callback reads and writes the same fields;
 * many of the interface methods are left empty.
 */
public class SinglePlayerLiveVideoFragment extends BaseFragment<SinglePlayerLiveVideoPresenter> implements GiftDialog.SendCallback, PersonalDialog.RoomDialogListener, SinglePlayerLiveVideoContract.View, ImManager.SinglePlayerLiveVideoCallback, iChatMessageCallback, iMessageCallback, InteractionPagerLayout.PagerListener, RoomBottomLayout.ClickCallback, RoomMsgSendLayout.SendMsgCallback {

    /**
     * The tip text shown in the chat header, indented on its first line beside the header icon in
     * init.
     */
    @BindString(R.string.chat_tips)
    String chatTips;

    private ChatMultiMessageAdapter messageAdapter;
    /**
     * Every new message scrolls the list through this manager, and getLayoutManager exposes it to
     * other classes.
     */
    private LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
    private SoftKeyboardPopup heightProvider;
    /**
     * The list that backs messageAdapter from its construction in init.
     */
    private List<ChatMultiMessage> messageList;


    /**
     * Created anew by each getInteractionSuccess and dismissed in roomLayoutGiftClickCallback, so
     * that callback expects an interaction list to have been opened first.
     */
    private InteractionDialog dialog;
    /**
     * Created lazily by clickGift or userInfDialogClickSendGift and then reused; sendGiftSuccess
     * updates and dismisses this same instance.
     */
    private GiftDialog giftDialog;

    /**
     * Flips only the bottom-bar speaker icon and toast in clickSpeaker; no audio call reads it in
     * this class.
     */
    private boolean isBuiltInSpeakerOn = true;
    /**
     * Despite the name, this tracks whether published audio is live: muteAudioPublish receives its
     * negation. The host uses it, and so does a viewer in mic state 2; audiencePublish and micOpen
     * reset it.
     */
    private boolean enableSpeaker = true;
    /**
     * Goes from 0 to 1 in micOpen and from 1 to 2 when audiencePublish succeeds; a failed publish
     * leaves it at 1 so the next mic tap retries. onDestroy stops viewer publishing only at 2.
     */
    private int audienceConnect = 0; // 此字段用于判断当前是否上麦的状态 ，取值0,1,2。0 观众。1申请已同意。2连麦状态。
    /**
     * Set only in setData. It chooses between publish and play after login and gates the camera
     * and mic handling in onResume, receiveEvent and onDestroy.
     */
    private int zegoRole;//即构的类型 如果是1就是主播反之则是观众

    /**
     * Together with micIsOpen, decides whether the host's camera and mic are cycled in onResume
     * and receiveEvent and switched off in onDestroy; nothing in this class assigns either one.
     */
    private boolean cameraIsOpen = true;
    private boolean micIsOpen = true;

    /**
     * Each stream started by play or by an Added update is recorded here, a Deleted update removes
     * it, and onDestroy stops whatever is still listed.
     */
    private List<String> playStreamIDs = new ArrayList<>();
    /**
     * Set by audiencePublishSuccess and cleared when the host's stream goes away; while it is
     * true, losing the host also stops this viewer's publishing and preview.
     */
    private boolean isJoinedLive = false;

    /**
     * Cached in setData and handed to RoomDetailActivity from the settings dialog.
     */
    private String roomName, roomOnline, roomAvatar;

    /**
     * Derived from the identity string in setData; it picks the menus, the notice action and the
     * role passed to the user dialogs.
     */
    private RoomRole role;

    /**
     * Assigned in setData. rank, onclick, clickAvatar, clickGift, hostEmoji and the stream
     * handlers dereference it with no null check.
     */
    public EnterRoomResponse enterRoomResponse;
    /**
     * Read only once in init, so a list set after init does not reach the screen.
     */
    private List<ChatMultiMessage> mChatList;

    private String shareUrl;
    /**
     * Refreshed through presenter.getRoomDetail on every resume; it stays null until the first
     * reply arrives, which is why clickNotification returns early.
     */
    private RoomDetailResponse roomDetailResponse;

    @BindView(R.id.rv_chat_message)
    RecyclerView recyclerView;

    @BindView(R.id.msg_send)
    RoomMsgSendLayout sendLayout;

    @BindView(R.id.img_emoji)
    ImageView imgEmoji;

    /**
     * Not bound by ButterKnife: init looks it up in the host activity's layout. The host's own
     * preview and the host's stream, when played by viewers, both render into it.
     */
    SurfaceView preview;

    @OnClick(R.id.ll_rank)
    void rank() {
        // The nickname comes from getUser, the current user's data, not from the host's.
        String user_nickname = enterRoomResponse.getUser()
                .getUser_nickname();
        startActivity(new Intent(getContext(), ContributionActivity.class)
                .putExtra("0x001", RoomBaseNew.getInstance().getRoomId())
                .putExtra("0x025", user_nickname).putExtra("room_type", "solo"));
        // The room's task is sent to the back right after the ranking screen is started.
        getActivity().moveTaskToBack(true);
    }

    @BindView(R.id.iv_avatar_live_video)
    RoundedImageView ivAvatar;

    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;

    @BindView(R.id.ll_attention_personal)
    ImageView linAttentionPersonal;

    /**
     * The four mic seat views are handed to VideoMicManager in setData together with the role.
     */
    @BindView(R.id.ml_0)
    VideoMicLayout micLayout0;

    @BindView(R.id.ml_1)
    VideoMicLayout micLayout1;

    @BindView(R.id.ml_2)
    VideoMicLayout micLayout2;

    @BindView(R.id.ml_3)
    VideoMicLayout micLayout3;

    /**
     * An isAttention of 0 sends a follow request, and any other value sends an unfollow request.
     * The flag changes in setData, in the success callbacks and on follow events.
     */
    @OnClick(R.id.ll_attention_personal)
    void onclick(){
        // Reads the host id at click time, so setData must already have run.
        String room_host_user_id = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
        if (isAttention == 0) {
            presenter.attention(room_host_user_id);
        } else {
            presenter.unAttention(room_host_user_id);
        }
    }

    public void setOnlineNum(int onlineNum) {
    }

    public void setmChatList(List<ChatMultiMessage> chatList) {
        // Only the reference is kept; init shows its contents once the adapter exists.
        mChatList = chatList;
    }

    /**
     * Expects init to have bound the views and created the presenter, since it writes to ivAvatar,
     * the follow icon, the mic layouts and the bottom bar before it starts the asynchronous Zego
     * login. A login error is only logged, so the screen stays without video.
     */
    public void setData(EnterRoomResponse enterRoomResponse) {
        this.enterRoomResponse = enterRoomResponse;
        // VideoMicManager logs in with the room data before attachView is given the mic layouts
        // below.
        VideoMicManager.getInstance().loginRoom(this.enterRoomResponse);

        roomName = this.enterRoomResponse.getRoom_detail().getRoom_name();
        roomOnline = this.enterRoomResponse.getRoom_detail().getRoom_online_count() + "";
        roomAvatar = this.enterRoomResponse.getRoom_host_user().getUser_avatar();
        ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
        // Only "house_admin" makes the user the Zego anchor. "admin" gets manager menus but still
        // joins as an audience member, and any other value, null included, becomes a plain
        // audience member; the literal-first equals keeps a null identity from throwing.
        if ("house_admin".equals(this.enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;
            zegoRole = ZegoConstants.RoomRole.Anchor;//主播
        } else if ("admin".equals(this.enterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
            zegoRole = ZegoConstants.RoomRole.Audience;//观众
        } else {
            role = RoomRole.ROOM_AUDIENCE;
            zegoRole = ZegoConstants.RoomRole.Audience;//观众
        }
        // Kept for RoomDetailActivity, which gets it as room_default_cover.
        mRoomCover = enterRoomResponse.getRoom_detail().getRoom_cover();
        VideoMicManager.getInstance().attachView(role, this, micLayout0, micLayout1, micLayout2, micLayout3);
        // A value of 1 shows the followed icon and every other value the unfollowed one; the raw
        // value is stored for onclick.
        isAttention = enterRoomResponse.getRoom_detail().getIs_attention();
        if (isAttention == 1) {
            linAttentionPersonal.setImageResource(R.drawable.ic_attention);
        } else {
            linAttentionPersonal.setImageResource(R.drawable.ic_unattention);
        }

        // Someone watching their own room has nothing to follow, so the button is hidden.
        if (enterRoomResponse.getRoom_detail().getRoom_host_user_id().equals(UserManager.getInstance().getUserId())) {
            linAttentionPersonal.setVisibility(View.GONE);
        } else {
            linAttentionPersonal.setVisibility(View.VISIBLE);
        }
        presenter.setRole(zegoRole);

        roomBottomLayout.setRole(role);
        // 观众点麦克风申请连麦
        if (zegoRole != ZegoConstants.RoomRole.Anchor) {
            roomBottomLayout.setMicAndTipVisible(true);
        }
        // The stream array in the login callback lists the streams that exist at login time; later
        // changes arrive through onStreamUpdated.
        ZGManager.getInstance().getZegoLiveRoom().loginRoom(RoomBaseNew.getInstance().getRoomId(), zegoRole, new IZegoLoginCompletionCallback() {
            @Override
            public void onLoginCompletion(int errorCode, ZegoStreamInfo[] zegoStreamInfos) {
                // An error code of 0 means success: the anchor starts publishing and everyone else
                // plays the streams that are already there.
                if (errorCode == 0) {
                    if (zegoRole == ZegoConstants.RoomRole.Anchor) {
                        publish();
                    } else {
                        play(zegoStreamInfos);
                    }
                } else {
                    ToastUtil.logInfo( "登录房间失败");
                }
            }
        });
    }


    /**
     * 0 means not followed. It is set from room data in setData, by the success callbacks and by
     * event codes 0 and 1.
     */
    private int isAttention = 0;

    @Override
    public SinglePlayerLiveVideoPresenter initPresenter() {
        return new SinglePlayerLiveVideoPresenter(this);
    }

    /**
     * Exposed so that other classes can append to or inspect the chat list.
     */
    public ChatMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }


    @Override
    public int setLayoutRes() {
        return R.layout.fragment_single_player_live_video;
    }

    /**
     * The order matters: the adapter and header exist before setData and before any restored
     * messages are shown, the IM callback is registered before messages can arrive, and the local
     * entry message is added last, below any restored history.
     */
    @Override
    public void init() {
        super.init();
        // Looked up in the activity because the surface lives in the activity's layout, outside
        // this fragment's view.
        preview = getActivity().findViewById(R.id.preview);

        messageList = new ArrayList<>();
        messageAdapter = new ChatMultiMessageAdapter(messageList, getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Passing the RecyclerView as parent with attach set to false gives the header correct
        // layout params without adding it twice.
        View view = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = view.findViewById(R.id.img_office);
        TextView tvTips = view.findViewById(R.id.chat_tips);
        // Posted so that imgOffice has been laid out; before layout getWidth returns 0 and the
        // text would not clear the icon.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                SpannableString spannableString = new SpannableString(chatTips);
                // Indents only the first line, by the icon width plus 5dp, and gives the wrapped
                // lines no margin. For example, a 60px icon on a density-3 screen gives 60 + 15 =
                // 75px.
                spannableString.setSpan(new LeadingMarginSpan.Standard(imgOffice.getWidth() + DensityUtil.dpToPx(getContext(), 5), 0), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(spannableString);
            }
        });

        messageAdapter.setHeaderView(view);
        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(sendLayout);
        roomBottomLayout.setClickListener(this);
        // Reports keyboard height changes to sendLayout so the input can move above the keyboard;
        // onDestroy dismisses it.
        heightProvider = new SoftKeyboardPopup(activity);
        heightProvider.show().setOnKeyboardHeightListener(sendLayout);
        sendLayout.setup(activity, this);
        // From here on, IM chat and gift messages for this room arrive in textMessage and
        // giftMessage.
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Entries with no sender, such as messages built without one in textMessage, are
                // ignored; others load the sender's room profile.
                ChatMultiMessage message = messageAdapter.getData().get(position);
                if (message.getData().getFrom_account() != null) {
                    String userId = message.getData().getFrom_account().getUser_id();
                    ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                        @Override
                        public void start() {
                            super.start();
                            ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
                        }

                        @Override
                        protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                            // This fragment is passed as the dialog's listener, so a gift tap in
                            // the dialog returns through userInfDialogClickSendGift.
                            PersonalDialog2 dialog2 = new PersonalDialog2(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, SinglePlayerLiveVideoFragment.this, 0);
                            dialog2.show();
                        }

                        @Override
                        public void completed() {
                            super.completed();
                            ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
                        }
                    });
                }
            }
        });
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setList(mChatList);
            // An offset of Integer.MIN_VALUE is LinearLayoutManager's INVALID_OFFSET, so this
            // behaves like scrollToPosition and just brings the last item into view.
            layoutManager.scrollToPositionWithOffset(messageList.size() - 1, Integer.MIN_VALUE);
        }

        // The local variable hides the field, and setData assigns the field. With no extra, the
        // room stays unset and the later clicks that need it fail.
        EnterRoomResponse enterRoomResponse = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");
        if (enterRoomResponse != null) {
            setData(enterRoomResponse);
        }

        // 本地生成当前用户进入房间的消息
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        // The entry line reads the activity's own enterRoomResponse rather than the field, so it
        // needs the host activity to be a SinglePlayerLiveVideoActivity with that field already
        // filled.
        EnterRoomResponse.UserBean user = ((SinglePlayerLiveVideoActivity)(getActivity())).enterRoomResponse.getUser();
        fromAccountBean.setUser_nickname(user.getUser_nickname());
        fromAccountBean.setUser_avatar(user.getUser_avatar());
        // The id and level are turned into strings by concatenation to fit the string fields of
        // the sender object.
        fromAccountBean.setUser_id(""+user.getUser_id());
        fromAccountBean.setLevel(user.getLevel()+"");

        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(fromAccountBean);

        // It uses the same type as incoming chat so the adapter draws it as a normal line; it is
        // added locally and never sent.
        chatMultiMessage.setType("send_room_chat");
        chatMultiMessage.setMsg("进入房间");
        chatMultiMessage.setData(dataBean);

        messageAdapter.addData(chatMultiMessage);
    }

    // 主播发送表情时显示表情图片，3S后隐藏
    public void hostEmoji(String userId, String emojiUrl) {
        // Emojis from anyone but the host are ignored.
        if (userId.equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            if (imgEmoji != null) {
                imgEmoji.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(getContext(), imgEmoji, emojiUrl);
            }
            // Each call schedules its own hide after 3000 ms, and the view is checked again inside
            // the runnable because it runs later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (imgEmoji != null) {
                        imgEmoji.setVisibility(View.GONE);
                    }
                }
            }, 3000);
        }

    }

    /**
     * Host only: the stream id is the host's user id, and that is the id play and onStreamUpdated
     * compare against to pick the host's stream.
     */
    private void publish() {
        SinglePlayerLiveVideoActivity videoActivity = (SinglePlayerLiveVideoActivity) getActivity();
        if (videoActivity != null) {
            videoActivity.imgBg.setVisibility(View.GONE);
        }
        ZGConfigHelper.sharedInstance().setPreviewViewMode(1);
        ZGPublishHelper.sharedInstance().startPreview(preview);
        ZGConfigHelper.sharedInstance().enablePreviewMirror(true);
        ZGConfigHelper.sharedInstance().enableCamera(true);
        boolean ret = ZGPublishHelper.sharedInstance().startPublishing(UserManager.getInstance().getUserId(), "", 0);
        // A failed publish is only logged; no state changes and nothing is retried.
        if (!ret) {
            ToastUtil.logInfo( "推流失败");
        }
    }

    private void play(ZegoStreamInfo[] zegoStreamInfos) {
        // With an empty array the background image stays visible and nothing is recorded.
        if (zegoStreamInfos.length == 0) return;
        for (ZegoStreamInfo info : zegoStreamInfos) {
            SinglePlayerLiveVideoActivity videoActivity = (SinglePlayerLiveVideoActivity) getActivity();
            if (videoActivity != null) {
                videoActivity.imgBg.setVisibility(View.GONE);
            }
            String streamId = info.streamID;
            ZGConfigHelper.sharedInstance().setPlayViewMode(1, streamId);
            // Only the stream whose id equals the host user id is drawn in preview; other streams,
            // such as viewers on the mic, are played with no view.
            if (streamId.equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {//主播流
                ZGPlayHelper.sharedInstance().startPlaying(streamId, preview);
                playStreamIDs.add(streamId);
            } else {//观众流
                ZGPlayHelper.sharedInstance().startPlaying(streamId, null);
                playStreamIDs.add(streamId);
            }
        }
    }

    /**
     * Updates are skipped only when both room ids are non-empty and differ; if either one is
     * empty, the update is handled.
     */
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
        SinglePlayerLiveVideoActivity videoActivity = (SinglePlayerLiveVideoActivity) getActivity();
        if (!TextUtils.isEmpty(roomId) && !TextUtils.isEmpty(RoomBaseNew.getInstance().getRoomId()) &&
                !(RoomBaseNew.getInstance().getRoomId().equals(roomId))) return;
        for (ZegoStreamInfo info : streamList) {
            if (videoActivity != null) {
                videoActivity.imgBg.setVisibility(View.GONE);
            }
            if (type == ZegoConstants.StreamUpdateType.Added) {//加流
                // Added streams are matched to the host by stream id, while deleted ones below are
                // matched by user id.
                if (info.streamID.equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {//主播流
                    ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(info.streamID, preview);
                    ZGManager.getInstance().getZegoLiveRoom().setViewMode(1, info.streamID);
                } else {
                    ZGManager.getInstance().getZegoLiveRoom().startPlayingStream(info.streamID, null);
                }
                playStreamIDs.add(info.streamID);
            } else if (type == ZegoConstants.StreamUpdateType.Deleted) {//删流
                // Only streams this fragment started are stopped; deletions for streams that are
                // not in the list change nothing.
                for (String playStreamID : playStreamIDs) {
                    if (playStreamID.equals(info.streamID)) {
                        ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(info.streamID);
                        playStreamIDs.remove(info.streamID);
                        if (info.userID.equals(enterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                            if (videoActivity != null) {
                                videoActivity.imgBg.setVisibility(View.VISIBLE);
                            }
                            if (isJoinedLive) {
                                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                                ZGManager.getInstance().getZegoLiveRoom().stopPreview();
                                isJoinedLive = false;
                            }
                        }
                        // The break right after remove is required, because the for-each iterator
                        // would throw ConcurrentModificationException if it continued over the
                        // modified list.
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void audiencePublishSuccess() {
        // Read by onStreamUpdated, which stops this viewer's publishing when the host's stream is
        // removed.
        isJoinedLive = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // For the host, the camera and mic are each switched off and then on again, ending
        // enabled.
        if (zegoRole == ZegoConstants.RoomRole.Anchor) {
            if (cameraIsOpen) {
                ZGConfigHelper.sharedInstance().enableCamera(false);
                ZGConfigHelper.sharedInstance().enableCamera(true);
            }

            if (micIsOpen) {
                ZGConfigHelper.sharedInstance().enableMic(false);
                ZGConfigHelper.sharedInstance().enableMic(true);
            }
        }

        // Refreshed on every resume so that the notice and settings actions see current room data.
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
    }


    /**
     * Event type 1 marks the host as followed and type 0 as unfollowed, with the matching icon.
     * Every other type, including the one handled below, leaves both as they are.
     */
    @Override
    public void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        if (event.getCode() == 1) {
            isAttention = 1;
            linAttentionPersonal.setImageResource(R.drawable.ic_attention);
        } else if (event.getCode() == 0) {
            isAttention = 0;
            linAttentionPersonal.setImageResource(R.drawable.ic_unattention);
        }
        // Repeats the onResume handling and requests room detail both before and after the camera
        // and mic cycle.
        if (event.getCode() == 2894) {
            presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
            if (zegoRole == ZegoConstants.RoomRole.Anchor) {
                if (cameraIsOpen) {
                    ZGConfigHelper.sharedInstance().enableCamera(false);
                    ZGConfigHelper.sharedInstance().enableCamera(true);
                }
                if (micIsOpen) {
                    ZGConfigHelper.sharedInstance().enableMic(false);
                    ZGConfigHelper.sharedInstance().enableMic(true);
                }
            }

            presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
        }
    }

    /**
     * The host stops its preview and publishing. A viewer stops the stream id taken from room
     * detail, every stream it is playing, and its own publishing if it joined the mic. For the
     * host the camera ends up off, while the mic is switched off and then on
     * again, leaving it enabled.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (zegoRole == ZegoConstants.RoomRole.Anchor) {
            ZGPublishHelper.sharedInstance().stopPreviewView();
            ZGPublishHelper.sharedInstance().stopPublishing();
        } else {
            if (enterRoomResponse != null && enterRoomResponse.getRoom_detail() != null) {
                // Stops the stream id from room detail as well as everything in playStreamIDs.
                ZGPlayHelper.sharedInstance().stopPlaying(enterRoomResponse.getRoom_detail().getStream_id());
            }
            for (String playStreamID : playStreamIDs) {
                ZGManager.getInstance().getZegoLiveRoom().stopPlayingStream(playStreamID);
            }
            // Only state 2 has a running audience publish to stop.
            if (audienceConnect == 2) {
                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
            }
        }
        if (zegoRole == ZegoConstants.RoomRole.Anchor) {
            if (cameraIsOpen) {
                ZGConfigHelper.sharedInstance().enableCamera(false);
            }
            if (micIsOpen) {
                ZGConfigHelper.sharedInstance().enableMic(false);
                ZGConfigHelper.sharedInstance().enableMic(true);
            }
        }
        // Assumes init ran, since heightProvider is created there.
        heightProvider.dismiss();
    }

    @OnClick(R.id.ll_notification)
    void clickNotification() {
        // Does nothing until the first room detail reply has been stored.
        if (roomDetailResponse == null) {
            return;
        }
        String room_notice_word = roomDetailResponse.getRoom().getRoom_notice_word();
        // Owners and managers edit the notice, and audience members see it read-only.
        if (role != RoomRole.ROOM_AUDIENCE) {

            Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
            intent.putExtra("0x1111", room_notice_word);
            intent.putExtra("room_type", 112233);
            getContext().startActivity(intent);
        } else {
            int screenWidth = DensityUtil.getScreenWidth(getActivity());
            NoticeDialog noticeDialog = new NoticeDialog(getContext());
            noticeDialog.setContent(room_notice_word);
            // For example, a 1080px screen at density 3 gives a popup 1080 - 120 = 960px wide and
            // 1200px tall.
            noticeDialog.setWidth(screenWidth - DensityUtil.dpToPx(getContext(), 40));
            noticeDialog.setHeight(DensityUtil.dpToPx(getContext(), 400));
            noticeDialog.setPopupGravity(Gravity.CENTER);
            noticeDialog.setBackPressEnable(true);
            // An animation style of 0 shows the popup with no animation.
            noticeDialog.getPopupWindow().setAnimationStyle(0);
            noticeDialog.showPopupWindow();
        }
    }

    @OnClick(R.id.iv_avatar_live_video)
    public void clickAvatar() {
        // Same profile flow as a chat item tap, aimed at the host.
        String userId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
        ApiFactory.getInstance().getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {

            @Override
            public void start() {
                super.start();
                ((BaseActivity) ActivityUtils.getTopActivity()).showLoading();
            }

            @Override
            protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                PersonalDialog2 dialog = new PersonalDialog2(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, SinglePlayerLiveVideoFragment.this, 0);
                dialog.show();
            }

            @Override
            public void completed() {
                super.completed();
                ((BaseActivity) ActivityUtils.getTopActivity()).dismissLoading();
            }
        });

    }

    @Override
    public void clickMsgInput() {
        sendLayout.showInput();

    }

    @Override
    public void clickSpeaker() {
        // Only the icon and toast change before the flag flips; no audio routing call is made
        // here.
        if (isBuiltInSpeakerOn) {
            ToastUtil.logInfo( "扬声器关闭");
            roomBottomLayout.setSpeakerOff();
        } else {
            ToastUtil.logInfo( "扬声器打开");
            roomBottomLayout.setSpeakerOn();
        }
        isBuiltInSpeakerOn = !isBuiltInSpeakerOn;
    }

    @Override
    public void clickMessage() {
        MsgBottomDialong msgBottomDialog = new MsgBottomDialong();
        msgBottomDialog.show(getChildFragmentManager(), "");

    }

    @Override
    public void clickMic() {
        ZegoLiveRoom zegoLiveRoom = ZGManager.getInstance().getZegoLiveRoom();
        // For the host, each tap toggles mute: starting from enableSpeaker true, a tap sets it to
        // false and calls muteAudioPublish(true).
        if (zegoRole == ZegoConstants.RoomRole.Anchor) {
            if (enableSpeaker) {
                roomBottomLayout.setMicClosedState();
                ToastUtil.logInfo( "关闭麦克风");
            } else {
                roomBottomLayout.resetMicOpen();
                ToastUtil.logInfo( "打开麦克风");
            }
            enableSpeaker = !enableSpeaker;
            zegoLiveRoom.muteAudioPublish(!enableSpeaker);
        } else {// 这个逻辑是处理观众连麦上麦下麦的逻辑
            // State 0 only sends a request, and its success does nothing. The state moves on when
            // the IM approval reaches micOpen.
            if (audienceConnect == 0) {
                ApiFactory.getInstance().applyMicrophone(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                    @Override
                    public void start() {
                        super.start();
                        showLoading();
                    }

                    @Override
                    public void success() {

                    }

                    @Override
                    public void completed() {
                        super.completed();
                        dismissLoading();
                    }
                });
            } else if (audienceConnect == 1) {
                // State 1 means the request was approved, so this tap starts publishing.
                audiencePublish();
            } else if (audienceConnect == 2) {
                // State 2 toggles mute exactly as the host branch does.
                if (enableSpeaker) {
                    roomBottomLayout.setMicClosedState();
                    ToastUtil.logInfo( "关闭麦克风");
                } else {
                    roomBottomLayout.resetMicOpen();
                    ToastUtil.logInfo( "打开麦克风");
                }
                enableSpeaker = !enableSpeaker;
                zegoLiveRoom.muteAudioPublish(!enableSpeaker);
            }
        }
    }

    private void audiencePublish() {
        ZegoLiveRoom zegoLiveRoom = ZGManager.getInstance().getZegoLiveRoom();
        // Viewers join with audio only: the camera is turned off and the mic on before publishing.
        zegoLiveRoom.enableCamera(false);
        zegoLiveRoom.enableMic(true);

        // Publishes under the user's stream_id from the room data with the title
        // "audienceJoinLive".
        boolean ret = zegoLiveRoom.startPublishing("" + enterRoomResponse.getUser().getStream_id(), "audienceJoinLive", 0);
        if (ret) {
            ToastUtil.logInfo( "连麦成功");
            roomBottomLayout.resetMicOpen();
            audienceConnect = 2;
            enableSpeaker = true;
        } else {
            ToastUtil.logInfo( "连麦失败");
            // On failure the state goes back to 1 with the mic marked off, so the next mic tap
            // tries again.
            audienceConnect = 1;
            enableSpeaker = false;
        }
    }

    @Override
    public void clickGift() {
        // Built once and kept; later taps only rebuild the recipient list.
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        List<ToUser> micInfo = new ArrayList<>();
        // The first entry is the all-recipients target, then one entry per mic user, then the host
        // if the host has an avatar and is not the current user. Two mic users seen by a viewer
        // give 4 entries.
        ToUser allMicToUser = new ToUser(true);
        micInfo.add(allMicToUser);
        for (EnterRoomResponse.MicrophoneBean microphoneBean : enterRoomResponse.getMicrophone()) {
            ToUser microToUser = new ToUser("" + microphoneBean.getUser_id(), microphoneBean.getUser_avatar(), microphoneBean.getUser_nickname());
            micInfo.add(microToUser);
        }
        if(enterRoomResponse.getRoom_host_user().getUser_avatar() != null) {
            if
            (! UserManager.getInstance().getUserId().equals( enterRoomResponse.getRoom_detail().getRoom_host_user_id())){
                ToUser hostToUser = new ToUser(enterRoomResponse.getRoom_detail().getRoom_host_user_id(), enterRoomResponse.getRoom_host_user().getUser_avatar(), enterRoomResponse.getRoom_host_user().getUser_nickname());
                micInfo.add(hostToUser);
            }
        }
        giftDialog.showForUsers(micInfo);
    }


    @Override
    public void userInfDialogClickSendGift(ToUser chatUser) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        // Opens the gift dialog for a single user; the call comes from PersonalDialog2 through the
        // RoomDialogListener role of this fragment.
        giftDialog.showForUser(chatUser);
    }

    public void seatDown(EnterRoomResponse.AnchorBean anchorBean) {
        if (this.enterRoomResponse.getAnchor() != null) {
            for (int i = 0; i < enterRoomResponse.getAnchor().size(); i++) {
                // Matches anchors by user id with ==, and the matching entry is taken out of the
                // room data's anchor list.
                if (anchorBean.getUser_id() == enterRoomResponse.getAnchor().get(i).getUser_id()) {
                    this.enterRoomResponse.getAnchor().remove(this.enterRoomResponse.getAnchor().get(i));
                }
        }}
    }

    @Override
    public void clickSetting() {
        // The four actions run only when picked from the popup; each reads the fields cached in
        // setData and onResume at that moment.
        SingleSetDialog singleSetDialog = new SingleSetDialog(getActivity(), new SingleSetDialog.SetActionListener() {
            @Override
            public void roomInfo() {
                Intent intent = new Intent(activity, RoomDetailActivity.class);
                intent.putExtra("0x032", roomName);
                intent.putExtra("0x033", roomOnline);
                intent.putExtra("0x034", roomAvatar);
                String roomHostUserId = enterRoomResponse.getRoom_detail().getRoom_host_user_id();
                intent.putExtra("0x035", roomHostUserId);
                EnterRoomResponse.RoomHostUserBean roomHostUser = enterRoomResponse.getRoom_host_user();
                String user_avatar = roomHostUser.getUser_avatar();
                intent.putExtra("0x036", user_avatar);
                intent.putExtra("0x037", roomHostUser.getUser_nickname());
                intent.putExtra("0x038", role);
                // Passes roomDetailResponse as it is now, null if no detail has arrived yet.
                intent.putExtra("0x1112", roomDetailResponse);
                intent.putExtra("room_type", 112233);
                intent.putExtra("room_default_cover", mRoomCover);
                getActivity().moveTaskToBack(true);
                startActivity(intent);
            }

            @Override
            public void roomSet() {
                // A null role does nothing; audience members only get a toast.
                if (role != null) {
                    if (role != RoomRole.ROOM_AUDIENCE) {
                        Intent intent = new Intent(getContext(), RoomNewSettingsActivity.class);
                        intent.putExtra("0x1112", roomDetailResponse);
                        intent.putExtra("room_type", 112233);
                        intent.putExtra("room_finsh_setting", "finish");//判断是否为保存后退出
                        getContext().startActivity(intent);
                    } else {
                        ToastUtil.logInfo( "没有房间设置权限");
                    }
                }
            }

            @Override
            public void noticeSet() {
                Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
                String room_notice_word = enterRoomResponse.getRoom_detail().getRoom_notice_word();
                intent.putExtra("room_type", 112233);
                intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
                intent.putExtra("0x1111", room_notice_word);
                getContext().startActivity(intent);
                getActivity().moveTaskToBack(true);
            }

            @Override
            public void giftFlow() {
                Intent giftIntent = new Intent(activity, RoomGiftFlowActivity.class);
                // Dereferences roomDetailResponse, so room detail must have loaded; only the owner
                // sees this action.
                giftIntent.putExtra("room_detail_id", roomDetailResponse.getRoom().getRoom_id());
                giftIntent.putExtra("room_type", 112233);
                getActivity().moveTaskToBack(true);
                startActivity(giftIntent);
            }
        });
        // The gift flow entry is shown to the room owner only.
        if (role == RoomRole.ROOM_OWNER) {
            singleSetDialog.setGiftFlowVisible(true);
        } else {
            singleSetDialog.setGiftFlowVisible(false);
        }
        singleSetDialog.setOutSideTouchable(true);
        singleSetDialog.setPopupGravity(Gravity.BOTTOM);
        singleSetDialog.getPopupWindow().setAnimationStyle(0);
        singleSetDialog.showPopupWindow(roomBottomLayout);
    }

    @Override
    public void clickInteraction() {
        // The list arrives later in getInteractionSuccess, which opens the dialog.
        presenter.getInteraction();
    }

    @Override
    public void sendMsg(String msg) {
        // The input is cleared and the keyboard hidden at once, without waiting for the send
        // result.
        presenter.sendMsg(msg);
        sendLayout.clearInput();
        sendLayout.hideKeyboard();
    }

    @Override
    public void textMessage(ChatTextMessage chatTextMessage) {

        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        // When the sender is missing the entry has no sender, and tapping it does nothing.
        if (chatTextMessage.getData().getFrom_account() != null) {
            dataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
        }
        chatMultiMessage.setType("send_room_chat");
        chatMultiMessage.setMsg(chatTextMessage.getMsg());
        chatMultiMessage.setData(dataBean);
        messageAdapter.addData(chatMultiMessage);
        Log.d("textMessage()", "message=" + chatTextMessage);
        // Keeps the newest message in view after every append.
        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size() - 1, Integer.MIN_VALUE);
    }

    @Override
    public void giftMessage(SendGiftMessage sendGiftMessage) {
        ChatMultiMessage chatMultiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        // Identity and level are left empty because the gift payload is copied field by field into
        // a chat sender object.
        fromAccountBean.setIdentity("");
        fromAccountBean.setLevel("");
        fromAccountBean.setUser_avatar(sendGiftMessage.getData().getFrom_account().getUser_avatar());
        fromAccountBean.setUser_id(sendGiftMessage.getData().getFrom_account().getUser_id() + "");
        fromAccountBean.setUser_nickname(sendGiftMessage.getData().getFrom_account().getUser_nickname());
        dataBean.setFrom_account(fromAccountBean);
        dataBean.setGift(sendGiftMessage.getData().getGift());
        chatMultiMessage.setMsg(sendGiftMessage.getMsg());
        // Keeps the gift message's own type, which lets the adapter tell gift lines from chat
        // lines.
        chatMultiMessage.setType(sendGiftMessage.getType());
        chatMultiMessage.setData(dataBean);
        messageAdapter.addData(chatMultiMessage);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size() - 1, Integer.MIN_VALUE);
    }

    private String mRoomCover;

    @Override
    public void sendGiftClickCallback(boolean all, CheckGiftResponse checkGiftResponse, String packetId, List<ToUser> chatUser) {
        presenter.sendGift(all, checkGiftResponse, packetId, chatUser);
    }

    @Override
    public void roomLayoutGiftClickCallback(InteractionResponse.DataBean dataBean) {
        // The id is passed as a string with a trailing space, and the dialog must exist, as it
        // does after getInteractionSuccess.
        presenter.interaction(dataBean.getId() + " ", RoomBaseNew.getInstance().getRoomId());
        dialog.dismiss();
    }

    @Override
    public void sendBagAllGiftClickCallback(boolean all, CheckGiftResponse checkGiftResponse, String packetId, ToUser chatUser) {

    }

    @Override
    public void sendLuckBagClickCallback(boolean all, CheckGiftResponse checkGiftResponse, String packetId, List<ToUser> chatUser) {

    }

    @Override
    public void sendGiftSuccess(String coinNum) {
        // The new balance goes both to GiftManager and to the open gift dialog before that dialog
        // closes.
        GiftManager.getInstance().setCoin(coinNum);
        ToastUtil.logInfo( "赠送礼物成功");
        giftDialog.setMoneyText(coinNum);
        giftDialog.dismiss();
    }

    @Override
    public void reportSuccess() {
        ToastUtil.logInfo( "举报成功!");
    }

    @Override
    public void attentionSuccess() {
        ToastUtil.logInfo( "关注成功!");
        // The flag and icon are set here too, so the button is correct without waiting for an
        // event.
        isAttention = 1;
        linAttentionPersonal.setImageResource(R.drawable.ic_attention);
    }

    @Override
    public void unAttentionSuccess() {
        isAttention = 0;
        linAttentionPersonal.setImageResource(R.drawable.ic_unattention);
    }

    @Override
    public void kick(String toAccount, String data, String imGroupId) {

    }

    @Override
    public void getRoomDetail(RoomDetailResponse roomDetailResponse) {
        // Stored for the notice, settings and gift-flow actions.
        this.roomDetailResponse = roomDetailResponse;
    }

    @Override
    public void getShareUserInfo(UserInfoResponse userInfoResponse) {
        // Stored in shareUrl; nothing else in this class reads it.
        shareUrl = userInfoResponse.getShare_url();
    }

    @Override
    public void getInteractionSuccess(InteractionResponse interactionResponse) {
        // A new dialog is built on every reply and stored in dialog.
        dialog = new InteractionDialog();
        dialog.setData(interactionResponse.getData());
        dialog.setPagerListener(this);
        dialog.show(getChildFragmentManager(), "interaction");
    }

    @Override
    public void interactionSuccess(InteractionBean interactionBean) {

    }

    @Override
    public void micOpen(OpenMicrophone openMicrophone) {
        ToastUtil.logInfo( "您的连麦申请已经同意，快打开麦克风吧");
        // Approval moves the viewer to state 1 with the mic shown as closed; the next clickMic
        // then publishes.
        audienceConnect = 1;
        roomBottomLayout.setMicClosedState();
        enableSpeaker = false;
    }

    public void joinUpSeat(AudioSpeedMicLayout mLl_mic_layout, int finalIndex, RoomUserInfoResponse data) {

    }

    @Override
    public void optMic(int index, boolean inOrUp) {

    }

    @Override
    public void luckyBagMessage(LuckyBagMessage luckyBagMessage) {

    }

    @Override
    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {

    }

    @Override
    public void systemMessage(SystemMessageEntity systemMessageEntity) {

    }

    @Override
    public void unreadMsgNum(UnReadMsgNumMessage message) {

    }

    @Override
    public void allSendBagGiftMessage(SendBagGiftMessage sendBagGiftMessage) {

    }

    @Override
    public void rechargewelfare(RechargeWelFareMessage rechargeWelFareMessage) {

    }

    @Override
    public void redPacdketMessage(SessionMessageEntity sessionMessageEntity) {

    }

    @Override
    public void update(AudioMicLayout audioMicLayout, int position, RoomUserInfoResponse data) {

    }

    @Override
    public void update(AudioSpeedMicLayout audioSpeedMicLayout, int position, RoomUserInfoResponse data) {

    }

    @Override
    public boolean isRegisterEventBus() {
        // Returning true opts this fragment into the events handled in receiveEvent.
        return true;
    }

    @Override
    public void clickHeartValue() {

    }

    @Override
    public void clickLineUpUserRank() {

    }

    @Override
    public void clickJoinBlindDate(String price) {

    }

    @Override
    public void clickMessageDot() {

    }
}
