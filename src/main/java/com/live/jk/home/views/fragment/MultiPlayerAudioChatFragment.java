/*
 * Shows the chat message list of a multi-person voice room, the input bar under it, and the
 * dialogs opened from chat rows and seat or gift actions. onAttach stores the host activity, which
 * init then uses to build the RecyclerView with a header tip, wire the bottom bar, message input
 * and keyboard listeners, and load user labels and the entering user's room response from the
 * host's intent. setData and setConnectData map the user's identity string to a role and a
 * zegoRole and add an entry or welcome message, copying in whatever labels setUserLabel stored
 * earlier. Room history is replayed by setLiveRoomMsgLog through forAddMsg, one message every 500
 * ms.
 */
package com.live.jk.home.views.fragment;

import android.app.Activity;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.contract.fragment.MultiPlayerAudioChatContract;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.listener.SomeEventListener;
import com.live.jk.home.presenter.fragment.MultiPlayerAudioChatPresenter;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.manager.room.MultiMicManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.smashEgg.views.SendBagGiftRecordPupop;
import com.live.jk.widget.AudioMicLayout;
import com.live.jk.widget.AudioSpeedMicLayout;
import com.live.jk.widget.RoomBottomLayout;
import com.live.jk.widget.RoomMsgSendLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import unnamed.BaseFragment;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.SoftKeyboardPopup;
import unnamed.SoftKeyboardWatcher;
import unnamed.DensityUtil;
import unnamed.ToastUtil;
import unnamed.HeartbeatManager;
import unnamed.ConfirmDialog;
import unnamed.GiftDialog;
import unnamed.CommonDialog;
import unnamed.PersonalDialog;
import androidx.recyclerview.widget.SimpleItemAnimator;
import com.lxj.xpopup.XPopup;

/**
 * 语音连麦聊天
 */
public class MultiPlayerAudioChatFragment extends BaseFragment<MultiPlayerAudioChatPresenter> implements GiftDialog.SendCallback, PersonalDialog.SeatActionListener, PersonalDialog.RoomDialogListener, MultiPlayerAudioChatContract.View, RoomBottomLayout.ClickCallback, RoomMsgSendLayout.SendMsgCallback {

    private static final String TAG = "MultiPlayerAudioLiveFra";

    @BindView(R.id.chat_list)
    RecyclerView recyclerView;

    /**
     * Backing list handed to the adapter in init; setNewInstance can swap the adapter onto
     * mChatList instead, so after init read messages through getMessageAdapter().getData() rather
     * than this field.
     */
    List<ChatMultiMessage> messageList = new ArrayList<>();
    private ChatMultiMessageAdapter messageAdapter;


    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;

    /**
     * Set from the identity string by setData and setConnectData, and overwritten from the
     * self_user identity whenever a chat author's info loads; init hands the value it holds at
     * that moment to the bottom bar.
     */
    public RoomRole role;

    private EnterRoomResponse mEnterRoomResponse;
    /**
     * History supplied through setChatList; it only takes effect if set before init, which
     * replaces the adapter data with it when it is non-empty.
     */
    private List<ChatMultiMessage> mChatList;

    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;

    private GiftDialog giftDialog;

    private PersonalDialog userInfodialog;

    /**
     * Assigned alongside role: 1 for "house_admin", 2 for every other identity.
     */
    private int zegoRole;

    private SendBagGiftMessage mSendBagGiftMessage;

    /**
     * Built by setUserLabel; setWelcomeWord and setEnterRoom copy each entry into new label
     * objects, so each message gets its own list. Stays null until setUserLabel receives a
     * non-empty list.
     */
    private List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> mRoomUserLabel;

    /**
     * Host cast in onAttach; init needs it for the layout manager, the header inflater and the
     * ignored-touch view.
     */
    private MultiPlayerAudioLiveActivity multiPlayerAudioLiveActivity;

    /**
     * Created in init and used after every insert to scroll the list to its last row.
     */
    private LinearLayoutManager layoutManager;

    @BindString(R.string.chat_tips)
    String chatTips;

    //底部软键盘监听
    private SoftKeyboardPopup heightProvider;

    public ChatMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    //禁麦
    public void mute() {
        roomBottomLayout.disableMessageInput();
    }

    //上麦
    public void talk() {
        roomBottomLayout.enableMessageInput();
    }

    /**
     * Identity mapping: "house_admin" gives ROOM_OWNER and zegoRole 1, "admin" gives ROOM_MANAGER
     * and 2, anything else, null included (equals is called on the literal), gives ROOM_AUDIENCE
     * and 2. Then appends an entry message, so messageAdapter must already exist, meaning init has
     * run.
     */
    public void setData(EnterRoomResponse enterRoomResponse) {
        mEnterRoomResponse = enterRoomResponse;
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
        setEnterRoom(enterRoomResponse);
    }


    /**
     * Same identity mapping as setData, but instead of an entry message it inserts the room's
     * welcome word at the top of the list.
     */
    public void setConnectData(EnterRoomResponse enterRoomResponse) {
        mEnterRoomResponse = enterRoomResponse;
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
        setWelcomeWord(enterRoomResponse);
    }

    /**
     * Builds a "welcome_chat" message from the current user's profile with the room's welcome word
     * as text; a null or empty welcome word adds nothing.
     */
    private void setWelcomeWord(EnterRoomResponse response) {
        String welcome = response.getRoom_detail().getRoom_welcome_word();
        if (!TextUtils.isEmpty(welcome)) {
            ChatMultiMessage messageBean = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();

            ChatTextMessage.DataBean.FromAccountBean fromAccount = new ChatTextMessage.DataBean.FromAccountBean();
            fromAccount.setLevel(String.valueOf(response.getUser().getLevel()));
            fromAccount.setIdentity(response.getUser().getIdentity());
            fromAccount.setUser_id(String.valueOf(response.getUser().getUser_id()));
            fromAccount.setUser_avatar(response.getUser().getUser_avatar());
            fromAccount.setUser_nickname(response.getUser().getUser_nickname());
            fromAccount.setCharm(response.getUser().getCharm());
            fromAccount.setRich(response.getUser().getRich());
            fromAccount.setBubble(response.getUser().getBubble());
            //用户标签
            List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> label = new ArrayList<>();
            // Labels are copied fresh for each message, so later changes to mRoomUserLabel do not
            // alter messages already shown.
            if (mRoomUserLabel != null && mRoomUserLabel.size() > 0) {
                for (ChatTextMessage.DataBean.FromAccountBean.UserLabelBean data : mRoomUserLabel) {
                    ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLabel = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                    userLabel.setSign(data.getSign());
                    userLabel.setSign_image(data.getSign_image());
                    userLabel.setSign_text(data.getSign_text());
                    label.add(userLabel);
                }
            }
            //座驾
            if (response.getUser().getCar() != null) {
                ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
                carBean.setDue_time(response.getUser().getCar().getDue_time());
                carBean.setDueday(response.getUser().getCar().getDueday());
                carBean.setImage(response.getUser().getCar().getImage());
                carBean.setName(response.getUser().getCar().getName());
                carBean.setSvga(response.getUser().getCar().getSvga());
                fromAccount.setCarBean(carBean);
            }
            fromAccount.setUser_label(label);
            dataBean.setFrom_account(fromAccount);
            messageBean.setType("welcome_chat");
            messageBean.setMsg(welcome);
            messageBean.setData(dataBean);
            // Index 0 puts the welcome above all existing messages, below the header view.
            messageAdapter.addData(0, messageBean);
            // With a header taking adapter position 0, data size equals the adapter position of
            // the last message: 3 messages sit at positions 1 to 3, and size 3 targets the last
            // one. Integer.MIN_VALUE is LinearLayoutManager's invalid-offset value, so this
            // behaves like a plain scroll that brings that row into view.
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);
        }
    }


    /***
     * 收到进入房间消息
     */
    private void setEnterRoom(EnterRoomResponse enterRoomResponse) {
        // Builds a "welcome_chat" message with the fixed text "进入房间" from the user in the room
        // response; unlike setWelcomeWord it is appended at the end of the list.
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        EnterRoomResponse.UserBean userResponse = enterRoomResponse.getUser();

        fromAccountBean.setUser_nickname(userResponse.getUser_nickname());
        fromAccountBean.setUser_avatar(userResponse.getUser_avatar());
        fromAccountBean.setUser_id(userResponse.getUser_id() + "");
        fromAccountBean.setLevel(userResponse.getLevel() + "");
        fromAccountBean.setIdentity(userResponse.getIdentity());
        fromAccountBean.setCharm(enterRoomResponse.getUser().getCharm());
        fromAccountBean.setRich(enterRoomResponse.getUser().getRich());
        fromAccountBean.setBubble(userResponse.getBubble());

        //用户标签
        List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> label = new ArrayList<>();
        if (mRoomUserLabel != null && mRoomUserLabel.size() > 0) {
            for (ChatTextMessage.DataBean.FromAccountBean.UserLabelBean data : mRoomUserLabel) {
                ChatTextMessage.DataBean.FromAccountBean.UserLabelBean userLabel = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                userLabel.setSign(data.getSign());
                userLabel.setSign_image(data.getSign_image());
                userLabel.setSign_text(data.getSign_text());
                label.add(userLabel);
            }
        }
        //座驾
        if (enterRoomResponse.getUser().getCar() != null) {
            ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
            carBean.setSvga(enterRoomResponse.getUser().getCar().getSvga());
            carBean.setName(enterRoomResponse.getUser().getCar().getName());
            carBean.setImage(enterRoomResponse.getUser().getCar().getImage());
            carBean.setDueday(enterRoomResponse.getUser().getCar().getDueday());
            carBean.setDue_time(enterRoomResponse.getUser().getCar().getDue_time());
            fromAccountBean.setCarBean(carBean);
        }
        fromAccountBean.setUser_label(label);

        ChatMultiMessage messageBean = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(fromAccountBean);
        messageBean.setType("welcome_chat");
        messageBean.setMsg("进入房间");
        messageBean.setData(dataBean);
        messageAdapter.addData(messageBean);
        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);
    }


    /**
     * Only read by init, so calling it after init has no visible effect.
     */
    public void setChatList(List<ChatMultiMessage> list) {
        mChatList = list;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * A null or empty list leaves the previous mRoomUserLabel untouched rather than clearing it; a
     * non-empty list replaces it with fresh copies of sign, image and text.
     */
    public void setUserLabel(List<RoomUserLabelBean> label) {
        if (label != null && label.size() > 0) {
            mRoomUserLabel = new ArrayList<>();
            for (RoomUserLabelBean data : label) {
                ChatTextMessage.DataBean.FromAccountBean.UserLabelBean dataBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                dataBean.setSign(data.getSign());
                dataBean.setSign_image(data.getSign_image());
                dataBean.setSign_text(data.getSign_text());
                mRoomUserLabel.add(dataBean);
            }
        }
    }

    /**
     * Requires onAttach to have stored the host activity, and must run before setData,
     * setConnectData or forAddMsg add anything, since they use messageAdapter and layoutManager.
     */
    @Override
    public void init() {
        super.init();
        messageAdapter = new ChatMultiMessageAdapter(messageList, getContext());
        layoutManager = new LinearLayoutManager(multiPlayerAudioLiveActivity);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter.setHasStableIds(true);
        View headerView = LayoutInflater.from(multiPlayerAudioLiveActivity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = (ImageView) headerView.findViewById(R.id.img_office);
        final TextView tvTips = (TextView) headerView.findViewById(R.id.chat_tips);
        // Posted so it runs after layout, when imgOffice has a real width. The first line of the
        // tip is indented by icon width plus 5dp and later lines by 0, so text flows beside the
        // icon; e.g. a 60px icon at density 3 gives a first-line indent of 60 + 15 = 75px.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                SpannableString spannableString = new SpannableString(chatTips);
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(imgOffice.getWidth() + DensityUtil.dp2px(getContext(), 5.0F), 0);
                spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                tvTips.setText(spannableString);
            }
        });
        messageAdapter.setHeaderView(headerView);

        recyclerView.setAdapter(messageAdapter);
        multiPlayerAudioLiveActivity.setIgnoreTheInterceptView(msgSendLayout);
        roomBottomLayout.setClickListener(this);

        activity.setIgnoreTheInterceptView(msgSendLayout);
        // The keyboard popup reports keyboard height changes to msgSendLayout so the input bar can
        // follow the keyboard.
        heightProvider = new SoftKeyboardPopup(activity).show();
        heightProvider.setOnKeyboardHeightListener(msgSendLayout);

        msgSendLayout.setup(activity, this);
        // role here is whatever was set before init; the intent-driven setData further down runs
        // after this call, so its role does not reach the bottom bar from here.
        roomBottomLayout.setRole(role);
        roomBottomLayout.hideSettingLayout();
        // A tap takes one of three paths by message type: "egg_rare" offers to move to another
        // room, "system_bag_msg" lists the gifts sent, and every other type opens the author's
        // user card.
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                final ChatMultiMessage messageBean = messageAdapter.getData().get(position);
                if (messageBean.getType().equals("egg_rare")) {
                    // A rare-egg message from the room the user is already in does nothing; one
                    // from another room goes through joinNewRoom.
                    if (messageBean.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                        return;
                    } else {
                        joinNewRoom(messageBean);
                    }
                } else if (messageBean.getType().equals("system_bag_msg")) {
                    List<SendGiftMessage.DataBean.Gift_Bean> sendBagBeanList = messageBean.getData().getGift_();
                    SendBagGiftRecordPupop giftRecordPopup = new SendBagGiftRecordPupop(getContext(), "送礼详情", sendBagBeanList);
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(true)
                            .asCustom(giftRecordPopup)
                            .show();
                } else {
                    // Rows without an author, such as some system messages, cannot open a user
                    // card, so the tap is ignored.
                    if (messageBean.getData().getFrom_account() == null) {
                        return;
                    }
                    String userId = messageBean.getData().getFrom_account().getUser_id();
                    // The loading indicator is shown in start and hidden in completed, so it is
                    // cleared whether or not the request succeeds.
                    ApiFactory.getInstance()
                            .getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), userId, new BaseEntityObserver<RoomUserInfoResponse>() {
                                @Override
                                public void start() {
                                    super.start();
                                    showLoading();
                                }

                                @Override
                                protected void success(RoomUserInfoResponse response) {
                                    // The role is taken from self_user, the viewer's own identity
                                    // in this room, not the tapped author's, and is given to
                                    // MultiMicManager before the dialog is shown so the dialog can
                                    // offer the viewer's permitted actions.
                                    if ("house_admin".equals(response.getSelf_user().getIdentity())) {
                                        role = RoomRole.ROOM_OWNER;
                                    } else if ("admin".equals(response.getSelf_user().getIdentity())) {
                                        role = RoomRole.ROOM_MANAGER;
                                    } else {
                                        role = RoomRole.ROOM_AUDIENCE;
                                    }
                                    MultiMicManager.getInstance().setRole(role);
                                    MultiMicManager.getInstance().showDialog(response);
                                }

                                @Override
                                public void completed() {
                                    super.completed();
                                    dismissLoading();
                                }
                            });
                }

            }
        });

        // Only a non-empty preset history replaces the list; an empty one keeps messageList.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setNewInstance(mChatList);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);
        }

        // When the soft keyboard closes, the send layout is hidden; any exception from the view is
        // caught and ignored.
        SoftKeyboardWatcher.register(getActivity(), new SoftKeyboardWatcher.OnSoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isVisible) {
                try {
                    if (!isVisible && msgSendLayout != null) {
                        msgSendLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                }
            }
        });

        // Labels are loaded before setData below so the entry message it creates carries them.
        List<RoomUserLabelBean> label = (List<RoomUserLabelBean>) getActivity().getIntent().getSerializableExtra("0x040");
        if (label != null && label.size() > 0) {
            setUserLabel(label);
        }

        // Runs after the adapter exists, so the entry message can be appended; without this extra
        // no entry message or role is set here.
        EnterRoomResponse enterRoomResponse = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");
        if (enterRoomResponse != null) {
            setData(enterRoomResponse);
        }

        // A dedicated pool holding up to 100 recycled views of view type 0, so many chat rows can
        // be reused without inflating new ones.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recycledViewPool.setMaxRecycledViews(0, 100);
        recyclerView.setRecycledViewPool(recycledViewPool);
        // The cast requires the RecyclerView's item animator to be a SimpleItemAnimator; any other
        // animator throws ClassCastException here.
        SimpleItemAnimator animator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        animator.setSupportsChangeAnimations(false);   // 禁用闪动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public MultiPlayerAudioChatPresenter initPresenter() {
        return new MultiPlayerAudioChatPresenter(this);
    }

    @Override
    public int setLayoutRes() {
        return R.layout.fragment_multi_player_audio_chat;
    }

    /**
     * 发送聊天消息
     */
    @Override
    public void sendMsg(String msg) {
        // The presenter sends the text, then the input is cleared and the keyboard closed, so the
        // typed text is gone even if sending later fails.
        presenter.sendMsg(msg);
        msgSendLayout.clearInput();
        msgSendLayout.hideKeyboard();
    }

    @Override
    public void clickMessage() {

    }

    @Override
    public void clickInteraction() {

    }

    @Override
    public void clickMsgInput() {
        // The tap on the bottom bar's message field opens the real input layout, which stays until
        // the keyboard closes.
        msgSendLayout.showInput();
    }

    @Override
    public void clickLineUpUserRank() {

    }

    @Override
    public void clickSpeaker() {
    }

    @Override
    public void clickHeartValue() {

    }

    @Override
    public void clickMessageDot() {
    }

    @Override
    public void clickGift() {

    }

    @Override
    public void clickSetting() {

    }

    @Override
    public void clickMic() {

    }

    @Override
    public void clickJoinBlindDate(String fromText) {

    }

    @Override
    public void kick(String userId, String userName, String avatar) {
    }

    /**
     * The gift dialog is created once, on first use, and reused; the send callback is set only at
     * creation.
     */
    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        giftDialog.showForUser(toUser);
    }

    @Override
    public void sendGiftSuccess(String message) {
        ToastUtil.logInfo("送礼成功!");
    }

    @Override
    public void sendGiftClickCallback(boolean isAllOrSingle, CheckGiftResponse gift, String num, List<ToUser> toUserList) {
        // Sending and its result are handled by the presenter; sendGiftSuccess is the view
        // callback for success.
        presenter.sendGift(isAllOrSingle, gift, num, toUserList);
    }

    @Override
    public void sendLuckBagClickCallback(boolean isAllOrSingle, CheckGiftResponse gift, String num, List<ToUser> toUserList) {

    }

    @Override
    public void sendBagAllGiftClickCallback(boolean isAllOrSingle, CheckGiftResponse gift, String num, ToUser toUserList) {

    }

    @Override
    public void choiseHeart(RoomUserInfoResponse roomUserInfoResponse) {

    }

    /**
     * Asks for confirmation first; only on confirm is the seat index passed to the host activity
     * through eventListener.
     */
    @Override
    public void seatDown(int index) {
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setContent("确定下座?");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void confirm() {
                eventListener.onSomeEvent(index);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void optMic(int index, boolean value) {

    }

    public void joinUpSeat(AudioSpeedMicLayout audioSpeedMicLayout, int index, RoomUserInfoResponse response) {

    }

    @Override
    public void update(AudioMicLayout audioMicLayout, int index, RoomUserInfoResponse response) {

    }

    @Override
    public void update(AudioSpeedMicLayout audioSpeedMicLayout, int index, RoomUserInfoResponse response) {

    }


    /**
     * The host activity as SomeEventListener, set in onAttach; seatDown reports confirmed seat
     * leaves through it.
     */
    private SomeEventListener eventListener;

    /**
     * 宿主 Activity 必须实现 SomeEventListener
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        multiPlayerAudioLiveActivity = (MultiPlayerAudioLiveActivity) activity;
        try {
            eventListener = (SomeEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SomeEventListener ");
        }
    }

    /**
     * Closes the user card dialog only when it exists and is showing; otherwise it does nothing.
     */
    public void setCardDialog() {
        if (userInfodialog != null && userInfodialog.isShowing()) {
            userInfodialog.dismiss();
        }
    }

    /**
     * 加入新房间
     */
    private void joinNewRoom(ChatMultiMessage messageBean) {
        CommonDialog restartRoomDialog = new CommonDialog(getActivity());
        restartRoomDialog.setContent(getContext().getResources().getString(R.string.restart_room_tips_wg));
        restartRoomDialog.setConfirmText("前往围观");
        restartRoomDialog.setCancelText("暂不进入");
        restartRoomDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirm() {

                ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                    @Override
                    public void success() {
                        // Teardown order is: close the room screen, restart the heartbeat, stop
                        // publishing, log out of the Zego room, reset the room state, post the
                        // event, and only then join the target room.
                        ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                        ZGManager.getInstance().getZegoLiveRoom().stopPublishing(); // 停止推流
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setMinimize(false);
                        RoomBaseNew.getInstance().setRoomId();
                        EventBusUtil.post(new MessageEvent(11114));
                        // The target room id comes from the tapped rare-egg message, read after
                        // the room state has been reset.
                        RoomBaseNew.getInstance().joinRoom(messageBean.getData().getRoom_id());
                    }
                });

            }
        });
        restartRoomDialog.show();

    }

    /**
     * 回显房间历史聊天消息
     */
    public void setLiveRoomMsgLog(LiveRoomMsgLogBean bean) {
        if (bean == null) {
            return;
        }
        List<LiveRoomMsgLogBean.ListBean> list = bean.getList();
        final LinkedList<ChatMultiMessage> listBean = new LinkedList<>();
        // An empty log adds nothing and starts no delayed chain.
        if (list.size() > 0) {
            for (LiveRoomMsgLogBean.ListBean data : list) {
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
                fromAccountBean.setUser_nickname(data.getUser_nickname());
                fromAccountBean.setUser_avatar(data.getUser_avatar());
                fromAccountBean.setUser_id(data.getUser_id() + "");
                fromAccountBean.setLevel(data.getUser_rich_level() + "");
                fromAccountBean.setIdentity(data.getIdentity());
                fromAccountBean.setCharm(data.getCharm());
                fromAccountBean.setRich(data.getRich());
                fromAccountBean.setBubble(data.getBubble());

                //用户标签
                List<RoomUserLabelBean> label = data.getUser_label();
                List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> userLabelList = new ArrayList<>();
                if (label != null && label.size() > 0) {
                    for (RoomUserLabelBean userLabelBean : label) {
                        ChatTextMessage.DataBean.FromAccountBean.UserLabelBean dataBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                        dataBean.setSign(userLabelBean.getSign());
                        dataBean.setSign_image(userLabelBean.getSign_image());
                        dataBean.setSign_text(userLabelBean.getSign_text());
                        userLabelList.add(dataBean);
                    }
                }
                fromAccountBean.setUser_label(userLabelList);

                ChatMultiMessage messageBean = new ChatMultiMessage();
                ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
                dataBean.setFrom_account(fromAccountBean);
                messageBean.setType("send_room_chat");
                messageBean.setMsg(data.getContent());
                messageBean.setData(dataBean);
                listBean.add(messageBean);
            }
            // 从最后一条开始倒序逐条延迟添加
            forAddMsg(listBean, listBean.size() - 1);
        }
    }

    /**
     * 每隔 500 毫秒追加下标 finalI 的消息，再处理 finalI - 1，直到下标越界
     */
    public void forAddMsg(LinkedList<ChatMultiMessage> chatMultiMessages, int finalI) {
        if (chatMultiMessages == null) {
            return;
        }
        // Both bounds are checked; with a negative or too-large index nothing is posted.
        if (finalI < chatMultiMessages.size() & finalI >= 0) {
            final int finalI2 = finalI - 1;
            // new Handler() binds to the calling thread's looper, so the chain must start on a
            // thread with a looper, such as the main thread, for the inserts to run there.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the adapter is gone, this message is skipped and the chain stops, since
                    // the next step is scheduled only inside this branch.
                    if (messageAdapter != null) {
                        messageAdapter.addData(chatMultiMessages.get(finalI));
                        // Offset 0 asks for the new last row's top at the list's top edge; the
                        // layout clamps this at the end of the content, so the list ends up
                        // scrolled to the bottom.
                        layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);
                        forAddMsg(chatMultiMessages, finalI2);
                    }

                }
            }, 500);
        }
    }

    /**
     * Stores the latest bag-gift message; nothing else in this class reads it.
     */
    public void sendBagAllGiftData(SendBagGiftMessage data) {
        mSendBagGiftMessage = data;
    }
}
