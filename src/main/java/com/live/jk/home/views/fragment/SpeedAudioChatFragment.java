/*
 * Hosts the chat panel of a speed audio room: a RecyclerView of ChatMultiMessage rows under a
 * header tip, plus a bottom bar and a message input layout. onAttach must run first, because
 * init() reads the host activity's enter-room data to append the current user's entry row.
 * setData() and setLiveRoomMsgLog() write into the adapter and layout manager that init() creates.
 * Tapping a row branches on its type: it can switch to another room, show a gift list popup, or
 * load a user's room profile for MultiSpeedMicManager's dialog. Sent text and gifts go to
 * SpeedAudioChatPresenter, and a confirmed seat-down goes to the host activity as
 * SomeEventListener.
 */
package com.live.jk.home.views.fragment;

import android.app.Activity;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.LeadingMarginSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import com.live.jk.R;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.home.adapter.ChatMultiMessageAdapter;
import com.live.jk.home.contract.fragment.SpeedAudioChatContract;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.listener.SomeEventListener;
import com.live.jk.home.presenter.fragment.SpeedAudioChatPresenter;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.im.ChatMultiMessage;
import com.live.jk.im.ChatTextMessage;
import com.live.jk.im.RoomRole;
import com.live.jk.im.SendBagGiftMessage;
import com.live.jk.im.SendGiftMessage;
import com.live.jk.manager.room.MultiSpeedMicManager;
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

import unnamed.BaseFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.CommonDialog;
import unnamed.ConfirmDialog;
import unnamed.DensityUtil;
import unnamed.EventBusUtil;
import unnamed.GiftDialog;
import unnamed.HeartbeatManager;
import unnamed.MessageEvent;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.PersonalDialog;
import com.blankj.utilcode.util.ActivityUtils;
import unnamed.SoftKeyboardPopup;
import unnamed.SoftKeyboardWatcher;
import unnamed.ToastUtil;
import com.lxj.xpopup.XPopup;

public class SpeedAudioChatFragment extends BaseFragment<SpeedAudioChatPresenter> implements GiftDialog.SendCallback, PersonalDialog.SeatActionListener, PersonalDialog.RoomDialogListener, SpeedAudioChatContract.View, RoomBottomLayout.ClickCallback, RoomMsgSendLayout.SendMsgCallback {

    private SpeedAudioLiveActivity mSpeedAudioLiveActivity;

    @BindView(R.id.msg_send)
    RoomMsgSendLayout msgSendLayout;
    @BindView(R.id.chat_list)
    RecyclerView recyclerView;
    @BindView(R.id.rbl)
    RoomBottomLayout roomBottomLayout;
    @BindString(R.string.chat_tips)
    String chatTips;
    /**
     * Messages handed in through setChatList(). When the list is non-empty at init() time, it
     * replaces the adapter's data.
     */
    private List<ChatMultiMessage> mChatList;
    private ChatMultiMessageAdapter messageAdapter;
    /**
     * Starting data list for the adapter built in init().
     */
    List<ChatMultiMessage> messageList = new ArrayList<>();
    private LinearLayoutManager layoutManager;

    public ChatMultiMessageAdapter getMessageAdapter() {
        return messageAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    /**
     * Read only by setCardDialog(), which dismisses it while it is showing.
     */
    private PersonalDialog userInfodialog;
    /**
     * Created on the first gift request in userInfDialogClickSendGift() and reused afterwards,
     * keeping this fragment as its send callback.
     */
    private GiftDialog giftDialog;
    private SoftKeyboardPopup heightProvider;

    private EnterRoomResponse mEnterRoomResponse;
    /**
     * Room role of the current user. It is set from the identity string in setData() and
     * recomputed on each profile lookup started by a row tap.
     */
    private RoomRole role;
    /**
     * The host activity, cast in onAttach(). It receives the seat index confirmed in seatDown().
     */
    private SomeEventListener eventListener;

    @Override
    public int setLayoutRes() {
        return R.layout.speed_audio_chat;
    }

    //禁言
    public void mute() {
        roomBottomLayout.disableMessageInput();
    }

    //解除禁言
    public void talk() {
        roomBottomLayout.enableMessageInput();
    }

    /**
     * Maps the entering user's identity to a RoomRole and a zego role number. If the room has a
     * welcome word, it also inserts that word as a "welcome_chat" row. It uses messageAdapter and
     * layoutManager, so it must run after init(); init() calls it at its end when the activity
     * intent carries room data.
     */
    public void setData(EnterRoomResponse enterRoomResponse) {
        this.mEnterRoomResponse = enterRoomResponse;

        // "house_admin" gives ROOM_OWNER with zegoRole 1. "admin" gives ROOM_MANAGER with 2. Any
        // other identity, including null, gives ROOM_AUDIENCE with 2.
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

        String room_welcome_word = enterRoomResponse.getRoom_detail().getRoom_welcome_word();

        // A null or empty welcome word adds no row.
        if (!TextUtils.isEmpty(room_welcome_word)) {
            ChatMultiMessage message = new ChatMultiMessage();
            ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();

            ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
            fromAccountBean.setLevel(String.valueOf(enterRoomResponse.getUser().getLevel()));
            fromAccountBean.setIdentity(enterRoomResponse.getUser().getIdentity());
            fromAccountBean.setUser_id(String.valueOf(enterRoomResponse.getUser().getUser_id()));
            fromAccountBean.setUser_avatar(enterRoomResponse.getUser().getUser_avatar());
            fromAccountBean.setUser_nickname(enterRoomResponse.getUser().getUser_nickname());
            fromAccountBean.setRich(enterRoomResponse.getUser().getRich());
            fromAccountBean.setCharm(enterRoomResponse.getUser().getCharm());
            fromAccountBean.setBubble(enterRoomResponse.getUser().getBubble());
            // The car is optional; without one the sender gets no CarBean.
            if (enterRoomResponse.getUser().getCar() != null) {
                ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
                carBean.setDue_time(enterRoomResponse.getUser().getCar().getDue_time());
                carBean.setDueday(enterRoomResponse.getUser().getCar().getDueday());
                carBean.setImage(enterRoomResponse.getUser().getCar().getImage());
                carBean.setName(enterRoomResponse.getUser().getCar().getName());
                carBean.setSvga(enterRoomResponse.getUser().getCar().getSvga());
                fromAccountBean.setCarBean(carBean);
            }
            dataBean.setFrom_account(fromAccountBean);
            message.setType("welcome_chat");
            message.setMsg(room_welcome_word);
            message.setData(dataBean);
            // Index 0 puts the welcome word above every chat row already in the list, directly
            // under the header.
            messageAdapter.addData(0, message);
            // With a header in the adapter, data item i sits at adapter position i + 1, so
            // position size() is the last row. For example, 4 messages scroll to position 4.
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);


        }

    }

    /**
     * init() reads this list only once, so it must be set before init() to appear.
     */
    public void setChatList(List<ChatMultiMessage> chatList) {
        mChatList = chatList;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void init() {
        super.init();
        messageAdapter = new ChatMultiMessageAdapter(messageList, getContext());
        layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter.setHasStableIds(true);
        // Passing recyclerView as parent with attachToRoot false gives the header the list's
        // layout params without adding it yet.
        View hs = LayoutInflater.from(activity).inflate(R.layout.header, recyclerView, false);
        ImageView imgOffice = hs.findViewById(R.id.img_office);
        TextView tv_tips = hs.findViewById(R.id.chat_tips);
        // The icon's width is 0 until it has been laid out, so the margin is computed in a
        // runnable posted to the icon.
        imgOffice.post(new Runnable() {
            @Override
            public void run() {
                // Indent the tips text so it starts after the icon
                SpannableString spannableString = new SpannableString(chatTips);
                // The first line's margin is the icon width plus 5 dp, and later lines get 0, so
                // wrapped lines run under the icon. For example, a 60 px icon at density 3 gives
                // 60 + 15 = 75 px.
                LeadingMarginSpan.Standard span = new LeadingMarginSpan.Standard(imgOffice.getWidth() + DensityUtil.dp2px(getContext(), 5.0F), 0);
                spannableString.setSpan(span, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                tv_tips.setText(spannableString);
            }
        });

        messageAdapter.setHeaderView(hs);

        recyclerView.setAdapter(messageAdapter);
        activity.setIgnoreTheInterceptView(msgSendLayout);

        // The popup reports keyboard height changes, which are routed to msgSendLayout below.
        heightProvider = new SoftKeyboardPopup(activity).show();

        roomBottomLayout.setClickListener(this);
        heightProvider.setOnKeyboardHeightListener(msgSendLayout);
        activity.setIgnoreTheInterceptView(msgSendLayout);
        msgSendLayout.setup(activity, this);
        roomBottomLayout.setRole(role);
        roomBottomLayout.hideSettingLayout();

        // Keeps up to 100 recycled views of view type 0 in a pool owned by this list alone.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        pool.setMaxRecycledViews(0, 100);
        recyclerView.setRecycledViewPool(pool);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        messageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ChatMultiMessage data = messageAdapter.getData().get(position);
                if (data.getType().equals("egg_rare")) {
                    // A rare-egg row from the room already open does nothing. A row from any other
                    // room asks to switch.
                    if (data.getData().getRoom_id().equals(RoomBaseNew.getInstance().getRoomId())) {
                        return;
                    } else {
                        joinNewRoom(data);
                    }
                } else if (data.getType().equals("system_bag_msg")) {
                    List<SendGiftMessage.DataBean.Gift_Bean> gift_ = data.getData().getGift_();

                    new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .asCustom(new SendBagGiftRecordPupop(getContext(), "送礼详情", gift_)).show();
                } else {
                    // Rows without a sender open no profile.
                    if (data.getData().getFrom_account() != null) {
                        String user_id = data.getData().getFrom_account().getUser_id();
                        ApiFactory.getInstance()
                                .getRoomUserInfo(RoomBaseNew.getInstance().getRoomId(), user_id, new BaseEntityObserver<RoomUserInfoResponse>() {
                                    @Override
                                    public void start() {
                                        super.start();
                                        // The loading indicator stays until completed() runs at
                                        // the end of the request.
                                        showLoading();
                                    }

                                    @Override
                                    protected void success(RoomUserInfoResponse response) {
                                        // The role comes from self_user in the response, which is
                                        // the viewer's own identity. It is set on
                                        // MultiSpeedMicManager before that manager's dialog is
                                        // shown.
                                        if ("house_admin".equals(response.getSelf_user().getIdentity())) {
                                            role = RoomRole.ROOM_OWNER;
                                        } else if ("admin".equals(response.getSelf_user().getIdentity())) {
                                            role = RoomRole.ROOM_MANAGER;
                                        } else {
                                            role = RoomRole.ROOM_AUDIENCE;
                                        }
                                        MultiSpeedMicManager.getInstance().setRole(role);
                                        MultiSpeedMicManager.getInstance().showDialog(response);
                                    }

                                    @Override
                                    public void completed() {
                                        super.completed();
                                        dismissLoading();
                                    }
                                });
                    }
                }
            }
        });

        // A non-empty saved list replaces the adapter data. Integer.MIN_VALUE is
        // LinearLayoutManager's invalid offset, so the call only brings the last row into view,
        // with no pixel offset.
        if (mChatList != null && mChatList.size() > 0) {
            messageAdapter.setNewInstance(mChatList);
            layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), Integer.MIN_VALUE);
        }

        // Builds an entry row for the current user from the host activity's enter-room data. The
        // row is appended after any saved messages.
        ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
        EnterRoomResponse.UserBean self_user = mSpeedAudioLiveActivity.enterRoomResponse.getUser();
        fromAccountBean.setUser_nickname(self_user.getUser_nickname());
        fromAccountBean.setUser_avatar(self_user.getUser_avatar());
        fromAccountBean.setUser_id(String.valueOf(self_user.getUser_id()));
        fromAccountBean.setLevel(self_user.getLevel() + "");
        fromAccountBean.setIdentity(self_user.getIdentity());
        fromAccountBean.setRich(self_user.getRich());
        fromAccountBean.setCharm(self_user.getCharm());
        fromAccountBean.setBubble(self_user.getBubble());

        ChatMultiMessage welcomeMessage = new ChatMultiMessage();
        ChatMultiMessage.DataBean dataBean = new ChatMultiMessage.DataBean();
        dataBean.setFrom_account(fromAccountBean);

        // Car details are copied only when the user has a car.
        if (self_user.getCar()!=null){
            ChatTextMessage.DataBean.CarBean carBean = new ChatTextMessage.DataBean.CarBean();
            carBean.setSvga(self_user.getCar().getSvga());
            carBean.setName(self_user.getCar().getName());
            carBean.setImage(self_user.getCar().getImage());
            carBean.setDueday(self_user.getCar().getDueday());
            carBean.setDue_time(self_user.getCar().getDue_time());
            fromAccountBean.setCarBean(carBean);
        }
        welcomeMessage.setType("welcome_chat");
        welcomeMessage.setMsg("进入房间");
        welcomeMessage.setData(dataBean);
        messageAdapter.addData(welcomeMessage);

        // Hides the input layout whenever the soft keyboard closes.
        SoftKeyboardWatcher.register(getActivity(), new SoftKeyboardWatcher.OnSoftKeyboardToggleListener() {
            @Override
            public void onToggleSoftKeyboard(boolean isShow) {
                try {
                    // The null check covers the field being cleared by the binding's unbind(). Any
                    // exception thrown inside the callback is discarded.
                    if (!isShow && msgSendLayout != null) {
                        msgSendLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                }
            }
        });
        // Room data passed in the intent is applied now that the adapter exists. Its welcome word
        // therefore lands at index 0, above the entry row.
        EnterRoomResponse connectData = (EnterRoomResponse) getActivity().getIntent().getSerializableExtra("0x025");
        if (connectData != null) {
            setData(connectData);
        }

    }

    /**
     * Asks for confirmation. On confirm it leaves the current room on the server, tears down local
     * room state, and joins the room named in the tapped row.
     */
    private void joinNewRoom(ChatMultiMessage data) {
        final ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setContent(getContext().getResources().getString(R.string.restart_room_tips_wg));
        confirmDialog.setConfirmText("前往围观");
        confirmDialog.setCancelText("暂不进入");
        confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Leave the current room before joining the target one
                ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                    @Override
                    public void success() {
                        // Teardown runs only in the success callback. It finishes the top
                        // activity, restarts the heartbeat, stops publishing and logs out of the
                        // ZGManager room, then resets room state before joinRoom.
                        ActivityUtils.finishActivity(ActivityUtils.getTopActivity());
                        HeartbeatManager.stopHeartbeat();
                        HeartbeatManager.startHeartbeat("0");
                        ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                        ZGManager.getInstance().loginOutRoom();
                        RoomBaseNew.getInstance().setMinimize(false);
                        RoomBaseNew.getInstance().setRoomId();
                        EventBusUtil.post(new MessageEvent(11114));
                        // The target room id comes from the tapped row captured by the listener.
                        RoomBaseNew.getInstance().joinRoom(data.getData().getRoom_id());
                    }
                });
            }
        });
        confirmDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public SpeedAudioChatPresenter initPresenter() {
        return new SpeedAudioChatPresenter(this);
    }

    @Override
    public void sendMsg(String msg) {
        presenter.sendMsg(msg);
        msgSendLayout.clearInput();
        msgSendLayout.hideKeyboard();
    }

    @Override
    public void clickSetting() {

    }

    @Override
    public void clickInteraction() {

    }

    @Override
    public void clickHeartValue() {

    }

    @Override
    public void clickMessage() {

    }

    @Override
    public void clickLineUpUserRank() {

    }

    @Override
    public void clickMessageDot() {

    }

    @Override
    public void clickGift() {

    }

    @Override
    public void clickMic() {

    }

    @Override
    public void choiseHeart(RoomUserInfoResponse roomUserInfoResponse) {


    }

    public void joinUpSeat(AudioSpeedMicLayout layout, int index, RoomUserInfoResponse roomUserInfoResponse) {



    }


    @Override
    public void clickSpeaker() {

    }

    @Override
    public void clickJoinBlindDate(String isUpDating) {

    }

    @Override
    public void clickMsgInput() {
        msgSendLayout.showInput();
    }

    @Override
    public void userInfDialogClickSendGift(ToUser toUser) {
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        giftDialog.showForUser(toUser);
    }

    @Override
    public void sendGiftSuccess(String msg) {
        ToastUtil.logInfo("送礼成功!");
    }

    @Override
    public void sendGiftClickCallback(boolean isPackage, CheckGiftResponse gift, String count, List<ToUser> toUsers) {
        presenter.sendGift(isPackage, gift, count, toUsers);
    }

    @Override
    public void sendLuckBagClickCallback(boolean isPackage, CheckGiftResponse gift, String count, List<ToUser> toUsers) {

    }

    @Override
    public void sendBagAllGiftClickCallback(boolean isPackage, CheckGiftResponse gift, String string, ToUser toUser) {

    }

    @Override
    public void seatDown(final int index) {
        final CommonDialog confirmDialog = new CommonDialog(getContext());
        confirmDialog.setContent("确定下座?");
        confirmDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirm() {
                eventListener.onSomeEvent(index);
            }
        });
        confirmDialog.show();
    }

    @Override
    public void kick(String language, String micAccount, String target_user_id) {

    }

    @Override
    public void optMic( int index, boolean isOpen) {

    }

    @Override
    public void update(AudioMicLayout layout, int index, RoomUserInfoResponse roomUserInfoResponse) {

    }

    @Override
    public void update(AudioSpeedMicLayout layout, int index, RoomUserInfoResponse roomUserInfoResponse) {

    }

    private SendBagGiftMessage mSendBagGiftMessage;

    /**
     * Stores the latest bag-gift message, replacing any earlier one.
     */
    public void sendBagAllGiftData(SendBagGiftMessage msg) {
        this.mSendBagGiftMessage = msg;
    }

    /**
     * Set in setData(): 1 for a room owner, 2 for a manager or audience member.
     */
    private int zegoRole;

    /**
     * Closes the user info dialog if it exists and is showing; otherwise does nothing.
     */
    public void setCardDialog() {
        if (userInfodialog != null && userInfodialog.isShowing()) {
            userInfodialog.dismiss();
        }
    }

    /**
     * Turns a room message log into "send_room_chat" rows and passes them to forAddMsg(), which
     * adds them one at a time. A null log returns at once, and an empty list adds nothing.
     */
    public void setLiveRoomMsgLog(LiveRoomMsgLogBean roomMessageLog) {
        if (roomMessageLog == null)
            return;

        List<LiveRoomMsgLogBean.ListBean> roomMsgLogList = roomMessageLog.getList();
        LinkedList<ChatMultiMessage> temp = new LinkedList<>();

        if (roomMsgLogList.size() > 0) {
            for (LiveRoomMsgLogBean.ListBean bean : roomMsgLogList) {
                ChatTextMessage.DataBean.FromAccountBean fromAccountBean = new ChatTextMessage.DataBean.FromAccountBean();
                fromAccountBean.setUser_nickname(bean.getUser_nickname());
                fromAccountBean.setUser_avatar(bean.getUser_avatar());
                fromAccountBean.setUser_id(bean.getUser_id() + "");
                // The chat level is taken from the user's rich level.
                fromAccountBean.setLevel(bean.getUser_rich_level() + "");
                fromAccountBean.setIdentity(bean.getIdentity());
                fromAccountBean.setCharm(bean.getCharm());
                fromAccountBean.setRich(bean.getRich());
                fromAccountBean.setBubble(bean.getBubble());

                List<RoomUserLabelBean> user_label = bean.getUser_label();

                // A null or empty label list still gives the sender an empty list rather than
                // null.
                List<ChatTextMessage.DataBean.FromAccountBean.UserLabelBean> roomUserLabelBeans = new ArrayList<>();
                if (user_label != null && user_label.size() > 0) {
                    for (RoomUserLabelBean lableBean : user_label) {
                        ChatTextMessage.DataBean.FromAccountBean.UserLabelBean labelBean = new ChatTextMessage.DataBean.FromAccountBean.UserLabelBean();
                        labelBean.setSign(lableBean.getSign());
                        labelBean.setSign_image(lableBean.getSign_image());
                        labelBean.setSign_text(lableBean.getSign_text());
                        roomUserLabelBeans.add(labelBean);
                    }
                }
                fromAccountBean.setUser_label(roomUserLabelBeans);

                ChatMultiMessage message = new ChatMultiMessage();
                ChatMultiMessage.DataBean messageBean = new ChatMultiMessage.DataBean();
                messageBean.setFrom_account(fromAccountBean);
                messageBean.setSendtime(String.valueOf(bean.getSendtime()));
                message.setType("send_room_chat");
                message.setMsg(bean.getContent());
                message.setData(messageBean);
                temp.add(message);
            }

            // Starting at the last index adds the log rows in reverse list order.
            forAddMsg(temp, temp.size() - 1);
        }
    }

    // Adds the messages from the given index backwards, one every 500 ms
    public void forAddMsg(LinkedList<ChatMultiMessage> chatMultiMessages, int index) {
        // A null list, or an index outside 0 to size - 1, ends the chain. For example, with 3
        // messages and index 2, items 2, 1 and 0 are added at 500, 1000 and 1500 ms, and the call
        // with -1 stops.
        if (chatMultiMessages == null)
            return;
        if (index >= chatMultiMessages.size()) {
            return;
        }
        if (index < 0) {
            return;
        }
        // Each step schedules the next from inside its own runnable. The chain continues only
        // while messageAdapter is non-null when a step runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (messageAdapter != null) {
                    messageAdapter.addData(chatMultiMessages.get(index));
                    // After each add, the list scrolls to the new last row.
                    layoutManager.scrollToPositionWithOffset(messageAdapter.getData().size(), 0);
                    forAddMsg(chatMultiMessages, index - 1);
                }
            }
        }, 500);
    }

    private static final String TAG = "MultiPlayerAudioLiveFra";

    public void setConnectData(EnterRoomResponse enterRoomResponse) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The first cast fails with ClassCastException if the host is not a
        // SpeedAudioLiveActivity. The second cast rethrows with a message naming the activity.
        mSpeedAudioLiveActivity = (SpeedAudioLiveActivity) activity;
        try {
            eventListener = (SomeEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SomeEventListener ");
        }

    }
}
