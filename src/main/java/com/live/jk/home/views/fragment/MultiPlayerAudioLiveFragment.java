/*
 * Runs one multi-seat audio chat room screen: the room snapshot (EnterRoomResponse) arrives either
 * as an activity extra read in init or through the presenter's enterRoomSucces, and each path sets
 * the user's role, binds the eight seat layouts through MultiMicManager and joins the ZegoChatroom
 * audio room. Seat changes run in two steps: the presenter first asks the server, and its success
 * callbacks then take, change or leave the Zego seat and update the layouts. IM callbacks
 * (textMessage, giftMessage) append to the chat list and move users on and off seats. The
 * snapshot, role, enableSpeaker and the current/last seat layout pair are shared state that most
 * handlers read and mutate, so init must configure ZegoChatroom before setData or enterRoomSucces
 * joins the room.
 */
package com.live.jk.home.views.fragment;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseFragment;
import com.live.jk.baselibrary.event.Event;
import com.live.jk.baselibrary.event.EventBusUtil;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.utils.HeightProvider;
import unnamed.ImageLoader;
import com.live.jk.baselibrary.utils.KeyboardUtils;
import unnamed.DensityUtil;
import unnamed.ToastUtil;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.constant.UserConstant;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.contract.fragment.MultiPlayerAudioLiveContract;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioLivePresenter;
import com.live.jk.home.views.activity.ContributionActivity;
import com.live.jk.home.views.activity.RoomAnnouncementSettingActivity;
import com.live.jk.home.views.activity.RoomDetailActivity;
import com.live.jk.home.views.activity.RoomSettingActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.ImManager;
import com.live.jk.im.OpenMicrophone;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.im.SessionMessageEntity;
import com.live.jk.im.SystemMessageEntity;
import com.live.jk.im.iChatMessageCallback;
import com.live.jk.im.iMessageCallback;
import com.live.jk.main.views.activity.MainActivity;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.smashEgg.views.SmashEggActivity;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.CommonChooseDialog;
import com.live.jk.widget.GiftDialog;
import com.live.jk.widget.NoticeDialog;
import com.live.jk.widget.PersonalReportMenuDialog;
import com.live.jk.widget.PersonalReportOtherDialog;
import com.live.jk.widget.RippleAnimationView;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;
import com.live.jk.widget.RoomUserInfoDialog;
import com.live.jk.widget.SingleMenuDialog;
import com.live.jk.widget.SingleSetDialog;
import com.live.jk.widget.callback.IReportMenuClickCallback;
import com.live.jk.widget.callback.IReportOtherClickCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zego.chatroom.ZegoChatroom;
import com.zego.chatroom.callback.ZegoChatroomCallback;
import com.zego.chatroom.callback.ZegoSeatUpdateCallback;
import com.zego.chatroom.config.ZegoChatroomLiveConfig;
import com.zego.chatroom.entity.ZegoChatroomSeat;
import com.zego.chatroom.entity.ZegoChatroomUser;
import com.zego.chatroom.manager.entity.ResultCode;
import com.zego.chatroom.manager.room.ZegoUserLiveQuality;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 多人音频直播间
 */
public class MultiPlayerAudioLiveFragment extends BaseFragment<MultiPlayerAudioLivePresenter> implements MultiPlayerAudioLiveContract.View, RoomBottomLayout.BottomClickListener, RoomUserInfoDialog.UserInfoDialogCallback, RoomUserInfoDialog.AudioDialogCallBack, RoomMsgSendLayout.MsgSendCallback, iChatMessageCallback, GiftDialog.GiftDialogCallback, ImManager.SinglePlayerLiveVideoCallback, ZegoChatroomCallback, iMessageCallback {

    /**
     * Log tag used by the Zego seat callbacks and the seat event logs.
     */
    private static final String TAG = "MultiPlayerAudioLiveFra";

    // Zego application id
    private static final long ZEGO_APP_ID = 0L;

    /**
     * Chat message list; it uses a reversed LinearLayoutManager created in init, and new messages
     * are scrolled into view after each append.
     */
    @BindView(R.id.chat_list)
    RecyclerView recyclerView;
    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;
    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;
    @BindView(R.id.multiAudioRoomTitle)
    TextView tvMultiAudioRoomTitle;
    @BindView(R.id.tv_online_audio_live)
    TextView tvOnlineAudioLive;
    @BindView(R.id.tv_gift_count)
    TextView tvGiftCount;

    @BindView(R.id.multiAudioHostName)
    TextView tvHostName;
    @BindView(R.id.iv_room_avatar_audio_live)
    RoundedImageView ivAvatar;

    /**
     * The eight seat layouts, ml1 to ml8, are handed in this order to MultiMicManager.attachView,
     * which maps seat indexes onto them.
     */
    @BindView(R.id.ml1)

    AudioMicLayout ml1;
    @BindView(R.id.ml2)

    AudioMicLayout ml2;
    @BindView(R.id.ml3)

    AudioMicLayout ml3;
    @BindView(R.id.ml4)

    AudioMicLayout ml4;
    @BindView(R.id.ml5)

    AudioMicLayout ml5;
    @BindView(R.id.ml6)

    AudioMicLayout ml6;
    @BindView(R.id.ml7)

    AudioMicLayout ml7;
    @BindView(R.id.ml8)

    AudioMicLayout ml8;

    /**
     * Room background image, loaded center-cropped from room_background once the room data is
     * known.
     */
    @BindView(R.id.bg)
    ImageView imgBg;
    /**
     * Ripple shown around the host avatar; onSoundLevelUpdate starts and stops it only for the
     * user whose id matches room_host_user_id.
     */
    @BindView(R.id.layout_rippleAnimation)
    RippleAnimationView rippleAnimationView;


    /**
     * Room snapshot shared by almost every handler; it is null until setData or enterRoomSucces
     * runs, and it is edited in place on seat and host changes, then passed back in the result
     * intents.
     */
    private EnterRoomResponse mEnterRoomResponse;

    /**
     * Allocated in init; chat messages are stored in messageAdapter's data, not in this list.
     */
    private List<ChatMultiMessage> messageList;
    private ChatMultiMessageAdapter messageAdapter;
    /**
     * Reversed, stack-from-end layout manager, kept in a field so that each append can scroll to
     * the newest item.
     */
    private LinearLayoutManager layoutManager;
    private HeightProvider heightProvider;
    /**
     * Created on first use by clickGift or userInfDialogClickSendGift and reused after that;
     * sendGiftSuccess assumes one of those has run.
     */
    private GiftDialog giftDialog;
    /**
     * Role derived from the snapshot's identity: house_admin gives owner, admin gives manager,
     * anything else gives audience. It gates the settings, notice and seat-layout behaviour.
     */
    private RoomRole role;
    /**
     * Chat history restored into the adapter by init; it is only used when setChatList has been
     * called before init runs.
     */
    private List<ChatMultiMessage> mChatList;
    /**
     * Set by exitRoom so that a late seatDownSuccess skips the toast, the layout reset and the
     * Zego leaveSeat while the activity is finishing.
     */
    private boolean isExit = false;
    /**
     * Flipped by clickSpeaker, which only shows a message for the old state; no audio call reads
     * it.
     */
    private boolean isBuiltInSpeakerOn = true;
    /**
     * Local Zego identity built in init from UserManager's id and nickname; createDefaultZegoSeats
     * places it in seat 0.
     */
    private ZegoChatroomUser zegoChatroomUser;
    /**
     * Set to 1 for house_admin and to 2 for every other identity, alongside role.
     */
    private int zegoRole;
    private String roomAvatar;
    private String shareUrl;
    private RoomDetailResponse roomDetailResponse;
    /**
     * True while the local microphone is muted: clickMic passes it straight to
     * ZegoChatroom.muteMic, and onSoundLevelUpdate suppresses the user's own ripple while it is
     * true.
     */
    private boolean enableSpeaker = false;
    private String titleName;
    private int roomOnline;
    /**
     * Seat layout the user most recently asked to sit in; update sets it before the server call,
     * and seatUpSuccess fills it and uses its index for Zego.
     */
    private AudioMicLayout currentVideoMicLayout;
    /**
     * Non-null only when the user was already on a seat while asking for another; seatUpSuccess
     * then calls changeSeatTo instead of takeSeatAtIndex.
     */
    private AudioMicLayout lastVideoMicLayout;
    /**
     * Last host profile loaded through the presenter, kept when getUserInfoSuccess shows the
     * dialog.
     */
    private RoomUserInfoResponse roomUserInfoResponse;

    /**
     * True when the current user is the room's user_id. Only owners join Zego with an explicit
     * seat list, and optMic acts only for owners.
     */
    private boolean isOwner = false;
    /**
     * True when the current user is room_host_user_id. It is recomputed only when a host id is
     * present, so a room without a host keeps the previous value, and hostSeatDownSuccess clears
     * it.
     */
    private boolean isHost = false;
    /**
     * Set by clickHost and cleared by update, so the seatDown confirmation can tell a host-seat
     * release (hostSeatDown) from an ordinary seat release.
     */
    private boolean isHostClick = false;

    /**
     * Leaves the room view but keeps the session alive for the caller by returning room identity,
     * the snapshot and recent chat in the result.
     */
    @OnClick(R.id.back)
    void back() {
        List<ChatMultiMessage> message = new ArrayList<>();
        int size = messageAdapter.getData().size();
        // Caps the chat handed back at the newest 100 messages: with 250 messages the loop copies
        // indexes 150 to 249.
        if (size > 100) {
            for (int i = size - 100; i < size; i++) {
                message.add(messageAdapter.getData().get(i));
            }
        } else {
            message.addAll(messageAdapter.getData());
        }
        Intent intent = new Intent();
        // The same room id, type, category, snapshot and chat extras are built by clickMessage and
        // the minimize menu action.
        intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
        intent.putExtra("room_type", RoomBaseNew.getInstance().getRoomType());
        intent.putExtra("room_category", RoomBaseNew.getInstance().getCategory());
        intent.putExtra("0x025", mEnterRoomResponse);
        intent.putExtra("chat_temp_list", (Serializable) message);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }


    /**
     * Does nothing before room data arrives; the gift number shown still comes from the snapshot
     * taken at entry.
     */
    public void setOnlineNum(int onlineNum) {
        if (mEnterRoomResponse != null) {
            tvOnlineAudioLive.setText("房间" + onlineNum + "人，礼物" + mEnterRoomResponse.getRoom_detail().getGift_num());
        }
    }

    /**
     * Entry path for room data passed in the activity intent; enterRoomSucces repeats the same
     * setup for data fetched by the presenter.
     */
    public void setData(EnterRoomResponse mEnterRoomResponse) {
        this.mEnterRoomResponse = mEnterRoomResponse;
        // MultiMicManager gets the snapshot before attachView, so the seat layouts can be filled
        // from it when they are attached.
        MultiMicManager.getInstance().loginRoom(mEnterRoomResponse);
        //判断用户身份
        if ("house_admin".equals(this.mEnterRoomResponse.getIdentity())) {
            this.role = RoomRole.ROOM_OWNER;
            zegoRole = 1;
        } else if ("admin".equals(this.mEnterRoomResponse.getIdentity())) {
            this.role = RoomRole.ROOM_MANAGER;
            zegoRole = 2;
        } else {
            this.role = RoomRole.ROOM_AUDIENCE;
            zegoRole = 2;
        }

        // Role must be set before this call and before roomBottomLayout.setRole, because both
        // configure the seat and bottom controls by role.
        MultiMicManager.getInstance().attachView(role, this, this, ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);

        // titleName must be set before hostAudio, which passes it to joinChatroom as the room
        // name.
        titleName = this.mEnterRoomResponse.getRoom_detail().getRoom_name();

        //房间总人数
        roomOnline = this.mEnterRoomResponse.getRoom_detail().getRoom_online_count();
        tvOnlineAudioLive.setText("房间" + roomOnline + "人，礼物" + this.mEnterRoomResponse.getRoom_detail().getGift_num());
        //收礼数量
        tvGiftCount.setText(this.mEnterRoomResponse.getRoom_detail().getGift_num());

        roomAvatar = this.mEnterRoomResponse.getRoom_host_user().getUser_avatar();

        // A null host nickname is treated as an empty host seat, and clickHost uses the same test
        // to decide whether tapping the host seat requests it.
        if (this.mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
            tvHostName.setText("暂无主持");
            ivAvatar.setBackgroundResource(R.drawable.ic_mic_default);
        } else {
            tvHostName.setText(this.mEnterRoomResponse.getRoom_host_user().getUser_nickname());
            ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
        }
        tvMultiAudioRoomTitle.setText(titleName);

        // Registers this fragment for ImManager's single-player video callback; giftMessage and
        // micOpen are among the callbacks it receives.
        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);

        msgSendLayout.setup(activity, this);
        roomBottomLayout.setRole(role);
        // Joins the Zego audio room; init has already registered this fragment as Zego callback,
        // so the login event reaches onLoginEventOccur.
        hostAudio();

        ImageLoader.loadCenterCropImage(getContext(), imgBg, this.mEnterRoomResponse.getRoom_detail().getRoom_background());

        // The host id is compared only when present; equals is called on the local user id, so a
        // null host id never matches.
        if (this.mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if (UserManager.getInstance().getUserId().equals(this.mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                isHost = true;
            } else {
                isHost = false;
            }
        }
    }

    /**
     * Replaces any anchor entry with the same user id and then appends the new bean, so an
     * existing entry is not duplicated when the user moves seats.
     */
    public void seatUp(EnterRoomResponse.AnchorBean anchorBean) {
        for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
            if (anchorBean.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
            }
        }
        mEnterRoomResponse.getAnchor().add(anchorBean);
    }

    /**
     * Removes the anchor entry whose user id matches; this list feeds the recipient list in
     * clickGift.
     */
    public void seatDown(EnterRoomResponse.AnchorBean anchorBean) {
        for (int i = 0; i < mEnterRoomResponse.getAnchor().size(); i++) {
            if (anchorBean.getUser_id() == mEnterRoomResponse.getAnchor().get(i).getUser_id()) {
                mEnterRoomResponse.getAnchor().remove(mEnterRoomResponse.getAnchor().get(i));
            }
        }
    }


    /**
     * Read only in init, so it has to be called before the fragment view is set up.
     */
    public void setChatList(List<ChatMultiMessage> mChatList) {
        this.mChatList = mChatList;
    }

    /**
     * Both mute and talk only change the bottom bar's button state and make no Zego call.
     */
    public void mute() {
        roomBottomLayout.unTalk();
    }

    public void talk() {
        roomBottomLayout.talk();
    }


    public ChatMultiMessageAdapter getMessageAdapter() {
        return this.messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return this.layoutManager;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_multi_player_audio_live;
    }

    /**
     * Runs before the room data is known; it prepares Zego, the chat list and the input, then
     * calls setData if the activity carried a snapshot.
     */
    @Override
    protected void init() {
        super.init();
        zegoChatroomUser = new ZegoChatroomUser();
        zegoChatroomUser.userID = UserManager.getInstance().getUserId();
        zegoChatroomUser.userName = UserManager.getInstance().getNickName();
        // setupContext has to come before the first ZegoChatroom.shared() call so the shared
        // instance is built with this user and app credentials.
        ZegoChatroom.setupContext(getContext(), zegoChatroomUser, ZEGO_APP_ID, UserConstant.ZEGO_APP_SIGN);
        ZegoChatroom.setUseTestEnv(false);
        ZegoChatroom.shared();
        // Speaker and microphone start unmuted here; onLoginEventOccur mutes the mic again for
        // anyone who is not the host.
        ZegoChatroom.shared().muteSpeaker(false);
        ZegoChatroom.shared().muteMic(false);
        ZegoChatroom.shared().setReconnectTimeoutSec(0);
        // Registered before any join, so the login, sound-level and seat callbacks below receive
        // the room events; onDestroy removes it.
        ZegoChatroom.shared().addZegoChatroomCallback(this);

        activity.setIgnoreTheInterceptView(msgSendLayout);

        messageList = new ArrayList<>();

        // The layout is reversed and stacks from the end, and each append scrolls with
        // scrollToPositionWithOffset(count - 1, Integer.MIN_VALUE) to keep the newest message
        // visible.
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, true);

        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // 设置固定大小
        recyclerView.setHasFixedSize(true);
        messageAdapter = new ChatMultiMessageAdapter(new ArrayList<>(), getContext());
        recyclerView.setAdapter(messageAdapter);

        activity.setIgnoreTheInterceptView(msgSendLayout);

        roomBottomLayout.setClickListener(this);

        //init height provider
        heightProvider = new HeightProvider(activity).init();
        heightProvider.setHeightListener(msgSendLayout);

        KeyboardUtils.addKeyboardToggleListener(getActivity(), new KeyboardUtils.SoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                // Hiding the keyboard also hides the input bar, so it never floats without a
                // keyboard.
                if (!isVisible) {
                    msgSendLayout.setVisibility(View.GONE);
                }
            }
        });

        // Tapping a message whose sender is known loads that sender's room profile and opens the
        // user dialog; messages without a from_account do nothing.
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChatMultiMessage multiMessage = messageAdapter.getData().get(position);
                if (multiMessage.getData().getFrom_account() != null) {
                    String userId = multiMessage.getData().getFrom_account().getUser_id();

                    ApiFactory.getInstance()
                            .getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                                @Override
                                protected void start() {
                                    super.start();
                                    showLoading();
                                }

                                @Override
                                protected void success(RoomUserInfoResponse roomUserInfoResponse) {
                                    // This dialog gets null for the user-info callback and an
                                    // extra trailing argument, unlike the host dialog opened in
                                    // getUserInfoSuccess.
                                    RoomUserInfoDialog roomUserInfoDialog = new RoomUserInfoDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, null, MultiPlayerAudioLiveFragment.this, 0, "1", 1);

                                    roomUserInfoDialog.show();
                                }

                                @Override
                                protected void completed() {
                                    super.completed();
                                    dismissLoading();

                                }
                            });

                }

            }

        });

        // Restores chat carried over from an earlier visit and scrolls to its newest entry.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setList(mChatList);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }

        Intent intent = getActivity().getIntent();
        // The snapshot comes in under the same extra key that back and minimize use when returning
        // it.
        Serializable serializable = intent.getSerializableExtra("0x025");
        if (serializable != null) {
            setData((EnterRoomResponse) serializable);
        }
    }

    /**
     * Room details are reloaded on every resume, so returning from the settings or notice screens
     * refreshes roomDetailResponse and the notice text.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
    }

    /**
     * Joins the Zego room as owner or audience: the owner supplies the full seat list with
     * themselves in seat 0, while everyone else passes only the seat count, 9.
     */
    private void hostAudio() {
        String userId = UserManager.getInstance().getUserId();
        String hostUserId = mEnterRoomResponse.getRoom_detail().getUser_id();
        String mRoomId = RoomBaseNew.getInstance().getRoomId();

        ZegoChatroomLiveConfig config = new ZegoChatroomLiveConfig();
        // Fixed audio settings: bitrate 6400, two channels and latency mode 4 are passed unchanged
        // to the SDK.
        config.setBitrate(6400);
        config.setAudioChannelCount(2);
        config.setLatencyMode(4);

        // The owner here is the room's user_id, not room_host_user_id, so being owner and being
        // host are checked separately.
        if (userId.equals(hostUserId)) {
            isOwner = true;
            ZegoChatroom.shared().joinChatroom(mRoomId, titleName, createDefaultZegoSeats(), config);
        } else {
            int seatCount = 9;
            ZegoChatroom.shared().joinChatroom(mRoomId, titleName, seatCount, config);
        }
    }


    /**
     * Builds 9 seats: index 0 holds the local user and indexes 1 to 8 are empty, matching the host
     * seat plus the eight seat layouts.
     */
    private List<ZegoChatroomSeat> createDefaultZegoSeats() {
        int seatCount = 9;
        List<ZegoChatroomSeat> chatroomSeats = new ArrayList<>(seatCount);
        ZegoChatroomSeat ownerSeats = ZegoChatroomSeat.seatForUser(zegoChatroomUser);
        chatroomSeats.add(ownerSeats);
        for (int i = 1; i < seatCount; i++) {
            chatroomSeats.add(ZegoChatroomSeat.emptySeat());
        }

        return chatroomSeats;
    }


    @Override
    public MultiPlayerAudioLivePresenter initPresenter() {
        return new MultiPlayerAudioLivePresenter(this);
    }

    /**
     * Tears down Zego state when the fragment is destroyed; each step is inside a try so that one
     * failing call does not stop the rest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The callback is removed first, so events from leaving the seat and room no longer reach
        // this fragment.
        ZegoChatroom.shared().removeZegoChatroomCallback(this);
        try {
            // The completion updates roomBottomLayout whatever resultCode reports.
            ZegoChatroom.shared().leaveSeat(new ZegoSeatUpdateCallback() {
                @Override
                public void onCompletion(ResultCode resultCode) {

                    Log.e(TAG, "下麦成功: ");
                    roomBottomLayout.audienceMicDown();
                }
            });

            if (heightProvider != null) {
                heightProvider.dismiss();
            }
            ZegoChatroom.shared().leaveRoom();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Opens the text input; the send path ends in sendMsg.
     */
    @Override
    public void clickMsgInput() {
        msgSendLayout.show();
    }

    /**
     * Shows a message for the current state and then flips isBuiltInSpeakerOn; no Zego speaker
     * call is made here.
     */
    @Override
    public void clickSpeaker() {
        if (isBuiltInSpeakerOn) {
            ToastUtil.logInfo("扬声器关闭");

        } else {
            ToastUtil.logInfo("扬声器打开");
        }
        isBuiltInSpeakerOn = !isBuiltInSpeakerOn;
    }

    /**
     * Opens the contribution ranking with the room id, the entering user's nickname under the key
     * checked by that activity, and room_type multi.
     */
    @OnClick(R.id.rank_list)
    void toRankList() {
        mEnterRoomResponse.getRoom_detail().getUser_id();
        String roomName = mEnterRoomResponse.getUser().getUser_nickname();
        Intent intent = new Intent(getContext(), ContributionActivity.class);
        startActivity(intent.putExtra("0x001", RoomBaseNew.getInstance().getRoomId()).putExtra("0x025", roomName).putExtra("room_type", "multi"));
    }

    @OnClick(R.id.smash_egg)
    void smashEgg() {
        startActivity(new Intent(getActivity(), SmashEggActivity.class));
    }

    /**
     * Host-seat tap. If the room has no host nickname the user asks the server for the host seat,
     * which ends in hostSeatUpSuccess; otherwise the host's profile is loaded and shown through
     * getUserInfoSuccess.
     */
    @OnClick(2131296748)
    void clickHost() {
        isHostClick = true;
        String mRoomId1 = RoomBaseNew.getInstance().getRoomId();
        String roomHostId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
        if (mEnterRoomResponse.getRoom_host_user().getUser_nickname() == null) {
            presenter.hostSeatUp(mRoomId1);
        } else {
            presenter.getRoomUserInfo(mRoomId1, roomHostId);


        }


    }

    /**
     * Owners and managers open the announcement editor; audience members get a read-only centred
     * popup.
     */
    @OnClick(R.id.multi_noticeword)
    void clickNotification() {

        String notice = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();

        if (role != RoomRole.ROOM_AUDIENCE) {
            Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
            intent.putExtra("0x1111", notice);
            startActivity(intent);
        } else {
            int width = DensityUtil.getScreenWidth(getActivity());
            NoticeDialog noticeDialog = new NoticeDialog(getContext());
            noticeDialog.setNoticeContent(notice);
            // The popup is 400dp tall and as wide as the screen minus 40dp, so on a 1080px screen
            // at density 3 it is 1080 - 120 = 960px wide.
            noticeDialog.setHeight(DensityUtil.dip2px(getContext(), 400));
            noticeDialog.setWidth(width - DensityUtil.dip2px(getContext(), 40));
            noticeDialog.setPopupGravity(Gravity.CENTER);
            noticeDialog.setOutSideDismiss(true);
            noticeDialog.setBackground(0);
            noticeDialog.showPopupWindow();
        }
    }

    /**
     * Posts event 146 on the event bus, then returns to MainActivity carrying the same room extras
     * and last-100 chat as back; unlike back it starts that activity and does not finish this one.
     */
    @Override
    public void clickMessage() {
        EventBusUtil.sendEvent(new Event<>(146));
        EventBusUtil.sendEvent(new Event<>(146));
        Intent intent = new Intent(getActivity(), MainActivity.class);
        List<ChatMultiMessage> message = new ArrayList<>();
        int size = messageAdapter.getData().size();
        if (size > 100) {
            for (int i = size - 100; i < size; i++) {
                message.add(messageAdapter.getData().get(i));
            }
        } else {
            message.addAll(messageAdapter.getData());
        }
        intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
        intent.putExtra("room_type", RoomBaseNew.getInstance().getRoomType());
        intent.putExtra("room_category", RoomBaseNew.getInstance().getCategory());
        intent.putExtra("0x025", mEnterRoomResponse);
        intent.putExtra("chat_temp_list", (Serializable) message);
        getActivity().setResult(Activity.RESULT_OK, intent);
        startActivity(intent);
    }

    /**
     * Toggles the local microphone. For example, with enableSpeaker false the mic is shown closed
     * and the own ripple stops, the flag becomes true, and muteMic(true) mutes the stream.
     */
    @Override
    public void clickMic() {
        if (!enableSpeaker) {
            roomBottomLayout.micClose();
            MultiMicManager.getInstance().micClose();
            MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
        } else {
            roomBottomLayout.micOpen();
            MultiMicManager.getInstance().micOn();
        }
        enableSpeaker = !enableSpeaker;
        // The flag is already flipped, so it equals the new mute state passed to Zego.
        ZegoChatroom.shared().muteMic(enableSpeaker);

    }

    /**
     * Recipient list: one ToUser built with true comes first, then one per anchor in the snapshot,
     * so the dialog always has at least one entry even in a room without anchors.
     */
    @Override
    public void clickGift() {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        List<ToUser> userList = new ArrayList<>();
        userList.add(new ToUser(true));
        if (mEnterRoomResponse.getAnchor() != null) {
            for (EnterRoomResponse.AnchorBean anchorBean : mEnterRoomResponse.getAnchor()) {
                // Anchor user ids are ints and are turned into strings for ToUser.
                userList.add(new ToUser(anchorBean.getUser_id() + "", anchorBean.getUser_avatar(), anchorBean.getUser_nickname()));
            }
        }

        giftDialog.show(userList);
    }

    /**
     * Bottom settings popup with three actions: room info, room settings and notice editing.
     */
    @Override
    public void clickSetting() {
        SingleSetDialog singleSetDialog = new SingleSetDialog(getActivity(), new SingleSetDialog.SingleSetCallBack() {
            @Override
            public void roomInfo() {
                Intent intent = new Intent(activity, RoomDetailActivity.class);
                intent.putExtra("0x032", titleName);
                intent.putExtra("0x033", roomOnline);
                intent.putExtra("0x034", roomAvatar);
                intent.putExtra("0x035", mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
                EnterRoomResponse.RoomHostUserBean roomHostInfo = mEnterRoomResponse.getRoom_host_user();
                intent.putExtra("0x036", roomHostInfo.getUser_avatar());
                intent.putExtra("0x037", roomHostInfo.getUser_nickname());
                intent.putExtra("0x038", role);
                intent.putExtra("0x1112", roomDetailResponse);
                startActivity(intent);
            }

            @Override
            public void roomSet() {
                // Only non-audience roles may open room settings; when no role is set yet nothing
                // happens.
                if (role != null) {
                    if (role != RoomRole.ROOM_AUDIENCE) {
                        Intent intent = new Intent(getContext(), RoomSettingActivity.class);
                        intent.putExtra("0x1112", roomDetailResponse);
                        getContext().startActivity(intent);
                    } else {
                        ToastUtil.logInfo("没有房间设置权限");
                    }
                }
            }

            @Override
            public void noticeSet() {
                String notice = mEnterRoomResponse.getRoom_detail().getRoom_notice_word();
                Intent intent = new Intent(getContext(), RoomAnnouncementSettingActivity.class);
                intent.putExtra("0x1111", notice);
                startActivity(intent);
            }
        });
        singleSetDialog.setOutSideTouchable(true);
        singleSetDialog.setPopupGravity(Gravity.BOTTOM);
        singleSetDialog.setBackground(0);
        singleSetDialog.showPopupWindow(roomBottomLayout);
    }


    /**
     * Opens the gift dialog already aimed at the user chosen in the profile dialog, creating the
     * dialog on first use.
     */
    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setCallback(this);
        }
        giftDialog.show(toUser);
    }

    /**
     * Mutes or unmutes a Zego seat by index for the owner only; other roles' calls are ignored,
     * and failures show a toast.
     */
    @Override
    public void optMic(int index, boolean isMute) {
        if (isOwner) {
            ZegoChatroom.shared().muteSeat(isMute, index, new ZegoSeatUpdateCallback() {
                @Override
                public void onCompletion(ResultCode resultCode) {
                    if (!resultCode.isSuccess()) {
                        Toast.makeText(getContext(), "操作失败！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Seat-layout tap. For action 0 it asks the server for that seat and records which layout the
     * user is moving from and to, so seatUpSuccess can pick take or change seat.
     */
    @Override
    public void update(AudioMicLayout videoMicLayout, int action) {
        // Any seat tap ends host-seat mode, so a later seatDown confirmation releases an ordinary
        // seat.
        isHostClick = false;

        String userId = UserManager.getInstance().getUserId();
        String hostUserId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
        // The host user id is null when the room has no host.
        if (userId.equals(hostUserId)) {
            return;
        }

        if (action == 0) {
            presenter.seatUp(RoomBaseNew.getInstance().getRoomId(), videoMicLayout.getIndex() + "");
            // First sit-down (no current layout, or not yet on a mic) leaves lastVideoMicLayout
            // null; moving from an occupied seat keeps the old layout as last.
            if (currentVideoMicLayout == null || !MultiMicManager.getInstance().audienceIsMicOn()) {
                lastVideoMicLayout = null;
                currentVideoMicLayout = videoMicLayout;
            } else {
                lastVideoMicLayout = currentVideoMicLayout;
                currentVideoMicLayout = videoMicLayout;
            }
        }
    }

    /**
     * Room menu popup; its callbacks cover report, minimize and leaving the room. shareUrl is null
     * until getShareUserInfo has run.
     */
    @OnClick(R.id.menu)
    void menuClick() {
        SingleMenuDialog menuDialog = new SingleMenuDialog(getActivity());
        menuDialog.setOutSideTouchable(true);
        menuDialog.setPopupGravity(Gravity.BOTTOM);
        menuDialog.setBackground(0);
        menuDialog.showPopupWindow(roomBottomLayout);
        menuDialog.setShareUrl(shareUrl);
        menuDialog.setCallBack(new SingleMenuDialog.SingleMenuCallBack() {
            @Override
            public void report() {
                PersonalReportMenuDialog reportMenuDialog = new PersonalReportMenuDialog(getContext());
                reportMenuDialog.setClickCallback(reportMenuClickCallback);
                reportMenuDialog.show();
            }

            // Minimize returns the same extras and last-100 chat as back, so the caller can keep
            // the room running.
            @Override
            public void minimize() {
                List<ChatMultiMessage> message = new ArrayList<>();
                int size = messageAdapter.getData().size();
                if (size > 100) {
                    for (int i = size - 100; i < size; i++) {
                        message.add(messageAdapter.getData().get(i));
                    }
                } else {
                    message.addAll(messageAdapter.getData());
                }
                Intent intent = new Intent();
                intent.putExtra("room_id", RoomBaseNew.getInstance().getRoomId());
                intent.putExtra("room_type", RoomBaseNew.getInstance().getRoomType());
                intent.putExtra("room_category", RoomBaseNew.getInstance().getCategory());
                intent.putExtra("0x025", mEnterRoomResponse);
                intent.putExtra("chat_temp_list", (Serializable) message);
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }

            // Full exit: isExit is set before the server seat-down so seatDownSuccess skips its UI
            // and Zego steps.
            @Override
            public void exitRoom() {
                isExit = true;

                int index = MultiMicManager.getInstance().getMicIndex();
                // getMicIndex returns -1 when the user holds no seat, and then no server seat-down
                // is sent.
                if (index != -1) {
                    presenter.seatDown(RoomBaseNew.getInstance().getRoomId(), index + "");
                }
                ZegoChatroom.shared().leaveRoom();
                getActivity().finish();
            }
        });
    }

    /**
     * Sends through the presenter, then clears and hides the input at once, without waiting for
     * the send result.
     */
    @Override
    public void sendMsg(String str) {
        presenter.sendMsg(str);
        msgSendLayout.inputClean();
        msgSendLayout.dismiss();
    }

    /**
     * Handles room IM text by its type: join and chat messages go into the chat list, while
     * up_seat and down_seat move users on and off the seat layouts.
     */
    @Override
    public void textMessage(ChatTextMessage chatTextMessage) {
        switch (chatTextMessage.getType()) {
            case "join": {
                ChatMultiMessage multiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                dataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                Timber.e("join" + recyclerView.getAdapter().toString());
                // Join notices are stored with type send_room_chat so the adapter renders them as
                // normal chat lines.
                multiMessage.setType("send_room_chat");
                multiMessage.setMsg(chatTextMessage.getMsg());
                multiMessage.setData(dataBean);
                messageAdapter.addData(multiMessage);
                messageAdapter.notifyDataSetChanged();
                layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);
                break;
            }
            case "up_seat": {

                // Builds the anchor bean for a user who has taken a seat; the seat index comes
                // from seat_sum, and Integer.parseInt throws if seat_sum or user_id are not
                // numeric.
                EnterRoomResponse.AnchorBean list = new EnterRoomResponse.AnchorBean();

                ChatTextMessage.DataBean.FromAccountBean fromAccount = chatTextMessage.getData().getFrom_account();
                int index = Integer.parseInt(fromAccount.getSeat_sum());
                list.setMicrophone_status(0);
                list.setUser_avatar(fromAccount.getUser_avatar());
                list.setUser_id(Integer.parseInt(fromAccount.getUser_id()));
                list.setUser_nickname(fromAccount.getUser_nickname());
                list.setUser_rich_level(0);
                // microphone_status is written twice, and only the last value, 1, remains on the
                // bean.
                list.setMicrophone_status(1);
                list.setUser_id(Integer.parseInt(fromAccount.getUser_id()));
                // The local anchor list and the seat layout are both updated, so gift recipients
                // and the seat grid stay in step.
                seatUp(list);
                MultiMicManager.getInstance().seatUp(index, list);
                break;
            }
            case "down_seat": {

                EnterRoomResponse.AnchorBean list = new EnterRoomResponse.AnchorBean();

                ChatTextMessage.DataBean.FromAccountBean fromAccount = chatTextMessage.getData().getFrom_account();
                int index = Integer.parseInt(fromAccount.getSeat_sum());
                // Frees the seat at seat_sum and stops its ripple before the anchor list is
                // changed.
                MultiMicManager.getInstance().seatDown(index);
                MultiMicManager.getInstance().stopRipple(Integer.parseInt(fromAccount.getSeat_sum()));
                list.setMicrophone_status(0);
                list.setUser_avatar(fromAccount.getUser_avatar());
                list.setUser_id(Integer.parseInt(fromAccount.getUser_id()));
                list.setUser_nickname(fromAccount.getUser_nickname());
                list.setUser_rich_level(0);
                list.setMicrophone_status(1);
                // remove is called with a newly built bean, so whether an entry leaves the list
                // depends on AnchorBean's equals.
                mEnterRoomResponse.getAnchor().remove(list);

                break;
            }
            case "send_room_chat": {
                ChatMultiMessage multiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                dataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                multiMessage.setType("send_room_chat");
                multiMessage.setMsg(chatTextMessage.getMsg());
                multiMessage.setData(dataBean);
                messageAdapter.addData(multiMessage);
                layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);

                Timber.e("send_room_chat" + recyclerView.getAdapter().toString());

                break;
            }
            // Any other type is stored as a send_room_chat line, so unknown messages still appear
            // in the chat.
            default: {
                ChatMultiMessage multiMessage = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                dataBean.setFrom_account(chatTextMessage.getData().getFrom_account());
                multiMessage.setType("send_room_chat");
                multiMessage.setMsg(chatTextMessage.getMsg());
                multiMessage.setData(dataBean);
                messageAdapter.addData(multiMessage);
                layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);

                break;
            }

        }
    }

    /**
     * Forwards the gift choice to the presenter, which reports back through sendGiftSuccess.
     */
    @Override
    public void sendGiftClickCallback(boolean isBatch, CheckGiftResponse giftResponse, String goodsId, List<ToUser> users) {
        presenter.sendGift(isBatch, giftResponse, goodsId, users);
    }

    /**
     * The returned amount is the new coin balance, shared with GiftManager and shown in the open
     * gift dialog before it closes.
     */
    @Override
    public void sendGiftSuccess(String amount) {
        GiftManager.getInstance().setCoin(amount);
        ToastUtil.logInfo("赠送礼物成功");
        giftDialog.updateMoney(amount);
        giftDialog.dismiss();
    }

    /**
     * Server confirmed the seat chosen in update. The user leaves any old seat layout,
     * currentVideoMicLayout shows the user, the mic is unmuted, and the Zego seat is taken or
     * changed.
     */
    @Override
    public void seatUpSuccess() {
        // When already on a mic, the old index is cleared in MultiMicManager first so the user
        // never shows in two seats.
        if (MultiMicManager.getInstance().audienceIsMicOn()) {
            int index = MultiMicManager.getInstance().getMicIndex();
            MultiMicManager.getInstance().seatDown(index);
        }
        ToastUtil.logInfo("上座成功!");

        UserManager userManager = UserManager.getInstance();

        EnterRoomResponse.AnchorBean anchorBean = new EnterRoomResponse.AnchorBean();
        anchorBean.setMicrophone_status(0);
        anchorBean.setUser_avatar(userManager.getAvatar());
        anchorBean.setUser_id(Integer.parseInt(userManager.getUserId()));
        anchorBean.setUser_nickname(userManager.getNickName());
        anchorBean.setUser_rich_level(0);
        // Needs currentVideoMicLayout, which update sets before calling presenter.seatUp.
        currentVideoMicLayout.dataNotify(anchorBean);
        roomBottomLayout.audienceMicOn(false);
        roomBottomLayout.micOpen();
        ZegoChatroom.shared().muteMic(false);
        // Unmuted state: the next clickMic takes the close branch and mutes.
        enableSpeaker = false;

        // No previous layout means a first take at this index; otherwise Zego moves the user from
        // their current seat to the new index.
        if (lastVideoMicLayout == null) {
            ZegoChatroom.shared().takeSeatAtIndex(currentVideoMicLayout.getIndex(), new ZegoSeatUpdateCallback() {
                @Override
                public void onCompletion(ResultCode resultCode) {

                    if (!resultCode.isSuccess()) {
                        Log.e(TAG, "上座失败!");
                    }
                }
            });
        } else {
            ZegoChatroom.shared().changeSeatTo(currentVideoMicLayout.getIndex(), new ZegoSeatUpdateCallback() {
                @Override
                public void onCompletion(ResultCode resultCode) {

                    if (!resultCode.isSuccess()) {
                        Log.e(TAG, "上座失败!");
                    }
                }
            });
        }
    }

    /**
     * Server confirmed leaving an ordinary seat. The bottom bar, ripple and seat layout are reset
     * and the Zego seat is released, all skipped when the exit flow started it.
     */
    @Override
    public void seatDownSuccess() {
        if (!isExit) {
            ToastUtil.logInfo("下座成功!");
            roomBottomLayout.audienceMicDown();
            MultiMicManager.getInstance().stopRipple(UserManager.getInstance().getUserId());
            if (currentVideoMicLayout != null) {
                // The cast picks the AnchorBean overload of dataNotify when passing null, which
                // clears the layout.
                currentVideoMicLayout.dataNotify((EnterRoomResponse.AnchorBean) null);
            }
            UserManager userManager = UserManager.getInstance();
            MultiMicManager.getInstance().getIsLayoutIndex(userManager.getUserId());

            ZegoChatroom.shared().leaveSeat(new ZegoSeatUpdateCallback() {
                @Override
                public void onCompletion(ResultCode resultCode) {
                    if (!resultCode.isSuccess()) {
                        Log.e(TAG, "下座失败!");
                    }
                }
            });
        }
    }

    @Override
    public void reportSuccess() {
        ToastUtil.logInfo("举报成功!");
    }

    /**
     * Server granted the host seat. The header and snapshot are set to the local user, so later
     * host-id checks in onSoundLevelUpdate, update and report match them, then Zego seat 0 is
     * taken and the mic button shown on success.
     */
    @Override
    public void hostSeatUpSuccess() {
        ToastUtil.logInfo("上座成功");
        String userAvatar = UserManager.getInstance().getAvatar();
        String userId = UserManager.getInstance().getUserId();
        String nickname = UserManager.getInstance().getNickName();

        tvHostName.setText(nickname);
        ImageLoader.loadImage(activity, ivAvatar, userAvatar);

        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(userId);
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(nickname);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(userAvatar);

        ZegoChatroom.shared().takeSeatAtIndex(0, new ZegoSeatUpdateCallback() {
            @Override
            public void onCompletion(ResultCode resultCode) {

                if (!resultCode.isSuccess()) {
                    Log.e(TAG, "上座失败!");
                } else {
                    roomBottomLayout.micOpen();

                }
            }
        });
    }

    /**
     * Server released the host seat. The header and snapshot host fields are cleared, isHost is
     * reset and the Zego seat is left, with the bottom mic control hidden on success.
     */
    @Override
    public void hostSeatDownSuccess() {
        ToastUtil.logInfo("下座成功");
        presenter.getRoomDetail(RoomBaseNew.getInstance().getRoomId());
        rippleAnimationView.stopRippleAnimation();
        tvHostName.setText("暂无主持");
        mEnterRoomResponse.getRoom_host_user().setUser_nickname(null);
        ivAvatar.setImageResource(R.drawable.ic_mic_default);
        mEnterRoomResponse.getRoom_host_user().setUser_avatar(null);
        // The ripple is stopped with the old host id, so this has to run before room_host_user_id
        // is set to null.
        MultiMicManager.getInstance().stopRipple(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());
        mEnterRoomResponse.getRoom_detail().setRoom_host_user_id(null);
        isHost = false;
        ZegoChatroom.shared().leaveSeat(new ZegoSeatUpdateCallback() {
            @Override
            public void onCompletion(ResultCode resultCode) {
                if (!resultCode.isSuccess()) {
                    Log.e(TAG, "下座失败!");
                } else {
                    roomBottomLayout.micGone();
                }
            }
        });

    }

    /**
     * Host profile loaded after clickHost; the dialog gets this fragment as both user-info and
     * audio callback, so its seat actions return to optMic, update and seatDown.
     */
    @Override
    public void getUserInfoSuccess(RoomUserInfoResponse roomUserInfoResponse) {
        this.roomUserInfoResponse = roomUserInfoResponse;
        RoomUserInfoDialog roomUserInfoDialog = new RoomUserInfoDialog(ActivityUtils.getTopActivity(), roomUserInfoResponse, role, this, this, 0, "1");

        roomUserInfoDialog.show();
    }

    /**
     * Stores the share link that menuClick hands to the menu popup.
     */
    @Override
    public void getShareUserInfo(UserInfoResponse userInfoResponse) {
        shareUrl = userInfoResponse.getShare_url();
    }


    /**
     * Keeps the latest room details for the settings screens and copies the notice text into the
     * snapshot, so clickNotification and noticeSet show the current announcement.
     */
    @Override
    public void getRoomDetail(RoomDetailResponse roomDetailResponse) {
        this.roomDetailResponse = roomDetailResponse;
        if (mEnterRoomResponse != null) {
            mEnterRoomResponse.getRoom_detail().setRoom_notice_word(roomDetailResponse.getRoom().getRoom_notice_word());
        }

    }

    /**
     * Presenter path for entering a room; it repeats setData's setup, so changes to one usually
     * need the same change in the other.
     */
    @Override
    public void enterRoomSucces(EnterRoomResponse response) {
        this.mEnterRoomResponse = response;
        MultiMicManager.getInstance().loginRoom(mEnterRoomResponse);

        // titleName is set before hostAudio, which uses it as the Zego room name.
        titleName = mEnterRoomResponse.getRoom_detail().getRoom_name();
        titleName = response.getRoom_detail().getRoom_name();

        //房间总人数
        roomOnline = response.getRoom_detail().getRoom_online_count();
        tvOnlineAudioLive.setText("房间" + roomOnline + "人，礼物" + response.getRoom_detail().getGift_num());
        //收礼数量
        tvGiftCount.setText(response.getRoom_detail().getGift_num());

        roomAvatar = response.getRoom_host_user().getUser_avatar();
        if (response.getRoom_host_user().getUser_nickname() == null) {
            tvHostName.setText("暂无主持");
            ivAvatar.setBackgroundResource(R.drawable.ic_mic_default);
        } else {
            tvHostName.setText(response.getRoom_host_user().getUser_nickname());
            ImageLoader.loadImage(activity, ivAvatar, roomAvatar);
        }
        tvMultiAudioRoomTitle.setText(titleName);

        ImManager.getInstance().setSinglePlayerLiveVideoCallback(this);

        //判断用户身份
        if ("house_admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_OWNER;

            zegoRole = 1;
        } else if ("admin".equals(mEnterRoomResponse.getIdentity())) {
            role = RoomRole.ROOM_MANAGER;
            zegoRole = 2;
        } else {
            role = RoomRole.ROOM_AUDIENCE;
            zegoRole = 2;
        }
        MultiMicManager.getInstance().attachView(role, this, this, ml1, ml2, ml3, ml4, ml5, ml6, ml7, ml8);


        msgSendLayout.setup(activity, this);
        roomBottomLayout.setRole(role);
        hostAudio();
        ImageLoader.loadCenterCropImage(getContext(), imgBg, mEnterRoomResponse.getRoom_detail().getRoom_background());
        if (mEnterRoomResponse.getRoom_detail().getRoom_host_user_id() != null) {
            if (UserManager.getInstance().getUserId().equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
                isHost = true;
            } else {
                isHost = false;
            }
        }
    }

    /**
     * Shows that the mic request was accepted and puts the mic button in its closed state; with
     * the flag reset to false, the next clickMic takes the close branch and mutes.
     */
    @Override
    public void micOpen(OpenMicrophone openMicrophone) {
        ToastUtil.logInfo("您的连麦申请已经同意，快打开麦克风吧");
        roomBottomLayout.micClose();
        enableSpeaker = false;
    }

    /**
     * System and session messages are received but not shown in this room.
     */
    @Override
    public void systemMessage(SystemMessageEntity systemMessageEntity) {

    }

    @Override
    public void sessionMessage(SessionMessageEntity sessionMessageEntity) {

    }

    /**
     * Report menu: every report is filed against the room host id. Preset reasons send the type as
     * both type and content, and other reasons send the text the user typed.
     */
    private IReportMenuClickCallback reportMenuClickCallback = new IReportMenuClickCallback() {
        @Override
        public void clickType(String reportType) {
            String roomHostId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
            presenter.report(roomHostId, reportType, reportType);
        }

        @Override
        public void clickOther() {
            PersonalReportOtherDialog reportOtherDialog = new PersonalReportOtherDialog(getContext());
            reportOtherDialog.setClickCallback(new IReportOtherClickCallback() {
                @Override
                public void reportOther(String reportType, String reportContent) {
                    String roomHostId = mEnterRoomResponse.getRoom_detail().getRoom_host_user_id();
                    presenter.report(roomHostId, reportType, reportContent);
                }
            });
            reportOtherDialog.show();
        }
    };

    /**
     * Zego login event. Anyone who is not the host is muted, and after a reconnect (state 2) a
     * user the server still has on a mic retakes their Zego seat; the host retakes seat 0 on state
     * 2. eventType and errorCode are not read.
     */
    @Override
    public void onLoginEventOccur(int eventType, int state, ResultCode errorCode) {

        // state 2: connected to the room
        if (!isHost) {
            // Non-hosts start muted after each login event; the flag, the closed mic button and
            // muteMic(true) are kept in step.
            enableSpeaker = true;
            roomBottomLayout.micClose();
            ZegoChatroom.shared().muteMic(true);

            // audienceIsMicOn and getMicIndex come from MultiMicManager's seat state, which lets
            // the user's seat survive a reconnect.
            if (state == 2 && MultiMicManager.getInstance().audienceIsMicOn()) {
                roomBottomLayout.micCloseAndVisible();
                int index = MultiMicManager.getInstance().getMicIndex();
                ZegoChatroom.shared().takeSeatAtIndex(index, new ZegoSeatUpdateCallback() {
                    @Override
                    public void onCompletion(ResultCode resultCode) {

                        if (!resultCode.isSuccess()) {
                            Log.e(TAG, "上座失败!");
                        }
                    }
                });
            }
        } else {
            if (state == 2) {
                ZegoChatroom.shared().takeSeatAtIndex(0, new ZegoSeatUpdateCallback() {
                    @Override
                    public void onCompletion(ResultCode resultCode) {

                        if (!resultCode.isSuccess()) {
                            Log.e(TAG, "上座失败!");
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onAutoReconnectStop(int errorCode) {

    }

    @Override
    public void onAVEngineStop() {

    }

    /**
     * The host's speaking state drives the separate rippleAnimationView, and it is stopped while
     * the local user is that host and muted. For other users the ripple is shown on their mic layout. The local
     * user's own ripple is suppressed while they are muted.
     */
    @Override
    public void onSoundLevelUpdate(ZegoChatroomUser user, float soundLevel) {


        // With no host, room_host_user_id is null, equals is false, and every user goes through
        // the seat-ripple branch.
        if (user.userID.equals(mEnterRoomResponse.getRoom_detail().getRoom_host_user_id())) {
            if (enableSpeaker && user.userID.equals(UserManager.getInstance().getUserId())) {
                rippleAnimationView.stopRippleAnimation();
            } else {
                // Any level above zero counts as speaking, so the ripple starts at the first sound
                // and stops as soon as the level reports 0.
                if (soundLevel > 0) {
                    rippleAnimationView.startRippleAnimation();

                } else {
                    rippleAnimationView.stopRippleAnimation();
                }

            }
        } else {
            if (soundLevel > 0) {
                // The local user's ripple is started only while unmuted; remote users always get
                // it.
                if (user.userID.equals(UserManager.getInstance().getUserId())) {
                    if (!enableSpeaker) {
                        MultiMicManager.getInstance().startRipple(user.userID);
                    }
                } else {
                    MultiMicManager.getInstance().startRipple(user.userID);
                }
            } else {
                // Silence stops the ripple by user id, which covers the local user too.
                MultiMicManager.getInstance().stopRipple(user.userID);
            }
        }


    }

    /**
     * Seat layouts are driven by the IM up_seat and down_seat cases in textMessage, not by Zego
     * seat updates.
     */
    @Override
    public void onSeatsUpdate(List<ZegoChatroomSeat> list) {

    }

    @Override
    public void onLiveStatusUpdate(ZegoChatroomUser user, int status) {

    }

    @Override
    public void onLiveQualityUpdate(ZegoChatroomUser user, ZegoUserLiveQuality liveQuality) {

    }

    @Override
    public void onLiveExtraInfoUpdate(ZegoChatroomUser user, String extraInfo) {

    }

    @Override
    public void onUserKickOut(ZegoChatroomUser user, ZegoChatroomUser operator, int timeout) {

    }

    @Override
    public void onUserPickUp(ZegoChatroomUser user, ZegoChatroomUser operator, int seatIndex) {

    }

    /**
     * The take, leave and change seat events are only logged; the UI changes come from the server
     * callbacks and IM messages.
     */
    @Override
    public void onUserTakeSeat(ZegoChatroomUser user, int seatIndex) {
        Log.e(TAG, "onUserTakeSeat: " + seatIndex);
    }

    @Override
    public void onUserLeaveSeat(ZegoChatroomUser user, int seatIndex) {
        Log.e(TAG, "onUserLeaveSeat: ");
    }

    @Override
    public void onUserChangeSeat(ZegoChatroomUser user, int fromIndex, int toIndex) {
        Log.e(TAG, "onUserChangeSeat: ");
    }

    @Override
    public void onSeatClose(ZegoChatroomUser closer, boolean isOpen, int seatIndex) {

    }

    @Override
    public void onSeatMute(ZegoChatroomUser mutor, boolean isMute, int seatIndex) {

    }

    /**
     * Turns a gift IM into a chat entry. Sender avatar, id and nickname are copied into a
     * text-message account bean with empty identity and level, and the gift's own type is kept,
     * unlike text messages, which are all stored as send_room_chat.
     */
    @Override
    public void giftMessage(SendGiftMessage giftMessage) {
        ChatMultiMessage multiMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();

        ChatTextMessage.DataBean.FromAccountBean fromAccount = new ChatTextMessage.DataBean.FromAccountBean();

        fromAccount.setIdentity("");
        fromAccount.setLevel("");
        fromAccount.setUser_avatar(giftMessage.getData().getFrom_account().getUser_avatar());
        fromAccount.setUser_id(giftMessage.getData().getFrom_account().getUser_id());
        fromAccount.setUser_nickname(giftMessage.getData().getFrom_account().getUser_nickname());

        dataBean.setFrom_account(fromAccount);
        dataBean.setTo_account(giftMessage.getData().getTo_account());
        dataBean.setGift(giftMessage.getData().getGift());
        multiMessage.setMsg(giftMessage.getMsg());
        multiMessage.setType(giftMessage.getType());
        multiMessage.setData(dataBean);

        messageAdapter.addData(multiMessage);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getItemCount() - 1, Integer.MIN_VALUE);

    }

    /**
     * Seat release from a seat dialog, after a confirmation. isHostClick sends the host seat
     * through hostSeatDown with the current host id, and any other seat through seatDown with its
     * index.
     */
    @Override
    public void seatDown(int index) {

        CommonChooseDialog commonChooseDialog = new CommonChooseDialog(getContext());
        commonChooseDialog.setTxtContent("确定下座?");
        commonChooseDialog.setClickCallback(new CommonChooseDialog.ConfirmCallBack() {
            @Override
            public void confirm() {
                String roomId = RoomBaseNew.getInstance().getRoomId();
                UserManager.getInstance().getUserId();

                if (isHostClick) {
                    presenter.hostSeatDown(roomId, mEnterRoomResponse.getRoom_detail().getRoom_host_user_id());

                } else {
                    presenter.seatDown(roomId, index + "");

                }
            }
        });
        commonChooseDialog.show();
    }

    /**
     * Unregisters the presenter from ImManager's chat and message callbacks when the fragment
     * detaches, so IM events stop reaching a detached view.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        ImManager.getInstance().removeChatCallback(presenter);
        ImManager.getInstance().removeMessageCallback(presenter);
    }
}
