/*
 * Runs a one-to-one chat screen for the peer whose id, nickname and avatar arrive in the launching
 * Intent. It builds the message list and the input, emoji and "more" panels, and passes every
 * send, upload, report, block, gift and call action to a MessageSessionPresenter. The presenter
 * calls back into the public view methods (showMessages, addHistory, addMessage, updateRedPacket,
 * showServices, onGiftSent) to change what is shown. Each resume refetches the peer's profile to
 * show or hide a banner for the room they are in, and tapping the banner joins that room, leaving
 * the current room first when it differs. Every finish hands the caller a result carrying the
 * changed flag and the peer id.
 */
package com.live.jk.message.views.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.live.jk.R;
import com.live.jk.baselibrary.baseUI.BaseActivity;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.widget.DefaultTitleLayout;
import com.live.jk.broadcaster.entity.ToUser;
import com.live.jk.broadcaster.views.activity.PersonalActivity;
import com.live.jk.constant.ExtraConstant;
import com.live.jk.im.EmojiClickListener;
import com.live.jk.im.ImManager;
import com.live.jk.manager.gift.GiftManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.entity.message.ServiceMessage;
import com.live.jk.net.ApiFactory;
import com.live.jk.net.response.CheckGiftResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.single.entity.SingleConnect;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import unnamed.ImageLoader;
import com.live.jk.baselibrary.tui.face.FaceFragment;
import unnamed.EventBusUtil;
import unnamed.GiftDialog;
import unnamed.HeartbeatManager;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import unnamed.MessageEvent;
import unnamed.ChatMessageAdapter;
import unnamed.MessageSessionPresenter;
import unnamed.MessageSessionView;
import unnamed.ReportMenuDialog;
import unnamed.ReportActionListener;
import unnamed.ImagePicker;
import unnamed.ReportOtherDialog;
import unnamed.ReportOtherListener;
import unnamed.CommonDialog;
import unnamed.ServiceMessageAdapter;
import unnamed.SessionUserOptDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import unnamed.ToastUtil;
import unnamed.ViewVisibilityUtil;
import unnamed.ConfirmDialog;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Acts as the gift dialog's send callback, the pull-to-refresh listener that loads older history,
 * and the receiver of gallery picker results.
 */
public class MessageSessionActivity extends BaseActivity implements MessageSessionView, GiftDialog.SendCallback,
        OnRefreshListener, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.et_input_message_session)
    EditText etInput;
    @BindView(R.id.srl_message_session)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.constra_more)
    ConstraintLayout consMore;
    @BindView(R.id.img_send_img)
    TextView imgSendImg;
    @BindView(R.id.img_send_video)
    TextView imgSendVideo;
    @BindView(R.id.img_send_red_packet)
    TextView imgSendRedPacket;
    @BindView(R.id.content)
    DefaultTitleLayout title;
    @BindView(R.id.rl_contain_room_status)
    RelativeLayout rlContainRoomStatus;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    private ChatMessageAdapter messageAdapter;
    /**
     * Handed to the chat adapter when it is built; showMessages and addHistory later change the
     * adapter's data directly rather than this field.
     */
    private List<MessageSessionResponse> messages = new ArrayList<>();
    /**
     * userRoomId is filled only by loadPersonalData, and only when the peer's profile reports a
     * room other than "0".
     */
    private String targetUserId, nickname, avatarUrl, anchorFlag, userRoomId;
    private GiftDialog giftDialog;
    /**
     * Set only through markChanged and read in finish, which reports it back to the launching
     * screen.
     */
    private boolean messageChanged;
    private FragmentManager fragmentManager;
    private FaceFragment emojiFragment;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.more_groups)
    RelativeLayout rlMoreGroups;
    @BindView(R.id.rv_message_session)
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    @BindView(R.id.service_list)
    RecyclerView serviceList;
    ServiceMessageAdapter serviceAdapter;
    @BindView(R.id.ll_bottom_message_session)
    LinearLayout llBottom;

    @Override
    public int setLayoutRes() {
        return R.layout.activity_message_session;
    }

    @Override
    public Object initPresenter() {
        // The base class keeps this object as presenter, and every use below casts it back to
        // MessageSessionPresenter.
        return createPresenter();
    }

    public MessageSessionPresenter createPresenter() {
        return new MessageSessionPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // keyboardEnable lets the bar library resize the layout when the soft keyboard opens,
        // which keeps the bottom input bar above it.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .titleBarMarginTop(getTitleLayout())
                .init();
        setIgnoreTheInterceptView(llBottom);
        View tvVideo = findViewById(R.id.iv_video);
        targetUserId = getIntent().getStringExtra("0x001");
        // Without a peer id, init returns before the title, adapters and listeners below are set
        // up.
        if (TextUtils.isEmpty(targetUserId)) {
            return;
        }
        nickname = getIntent().getStringExtra("0x023");
        avatarUrl = getIntent().getStringExtra("0x024");
        anchorFlag = getIntent().getStringExtra("ANCHOR_FLAG");
        // Hides the video button when both sides are the same kind. For example, a peer flagged
        // "Y" with an anchor user hides it, and a non-"Y" peer with a non-anchor user also hides
        // it. A null flag leaves it shown.
        if (anchorFlag != null) {
            if (anchorFlag.equals("Y")) {
                if (UserManager.getInstance().isAnchor()) {
                    ViewVisibilityUtil.setGone(tvVideo);
                }
            } else if (!UserManager.getInstance().isAnchor()) {
                ViewVisibilityUtil.setGone(tvVideo);
            }
        }
        String chatType = getIntent().getStringExtra("CHAT_TYPE");
        // Type "K" loads the service shortcut list and hides the video, gift and send buttons. Any
        // other non-null type shows only the red-packet entry in the more panel. A null type
        // changes nothing.
        if (chatType != null) {
            if (chatType.equals("K")) {
                ((MessageSessionPresenter) presenter).loadServiceList(targetUserId);
                ViewVisibilityUtil.setGone(tvVideo, findViewById(R.id.iv_gift_message_session),
                        findViewById(R.id.tv_send_message_session));
            } else {
                imgSendRedPacket.setVisibility(View.VISIBLE);
                imgSendVideo.setVisibility(View.GONE);
                imgSendImg.setVisibility(View.GONE);
            }
        }
        title.setTitle(nickname);
        ((MessageSessionPresenter) presenter).setSessionUserId(targetUserId);
        refreshLayout.setOnRefreshListener(this);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        messageAdapter = new ChatMessageAdapter(messages, avatarUrl);
        recyclerView.setAdapter(messageAdapter);

        // Clears unread only when the launcher passes a positive count under this key; a missing
        // key reads as 0.
        if (getIntent().getIntExtra("0x020", 0) > 0) {
            ((MessageSessionPresenter) presenter).clearUnread();
        }
        // When the soft keyboard opens (height above 0), the emoji panel is closed so the two
        // never stack.
        KeyboardUtils.registerSoftInputChangedListener(this,
                new KeyboardUtils.OnSoftInputChangedListener() {
                    @Override
                    public void onSoftInputChanged(int height) {
                        if (height > 0) {
                            ViewVisibilityUtil.setGone(rlMoreGroups);
                        }
                    }
                });

        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int keyCode, KeyEvent event) {
                // Only the IME send action sends. Returning true consumes every editor action, so
                // other actions get no default handling.
                if (keyCode == EditorInfo.IME_ACTION_SEND) {
                    ((MessageSessionPresenter) presenter).sendTextMessage(etInput.getText().toString().trim());
                }
                return true;
            }
        });

        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Tapping the input closes the more panel. Returning false still lets the EditText
                // handle the touch for focus and cursor.
                if (consMore.isShown()) {
                    consMore.setVisibility(View.GONE);
                }
                return false;
            }
        });

        title.setRightImg(R.drawable.ic_session_more);
        title.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SessionUserOptDialog sessionUserOptDialog = new SessionUserOptDialog();
                sessionUserOptDialog.show(getSupportFragmentManager(), "sessionUserOptDialog");
                // The listener is attached right after show, so the dialog's option callbacks land
                // here.
                sessionUserOptDialog.setListener(new SessionUserOptDialog.SessionUserOptListener() {
                    @Override
                    public void onViewProfile() {
                        startActivity(new Intent(MessageSessionActivity.this, PersonalActivity.class)
                                .putExtra("0x001", targetUserId)
                                .putExtra("room_go_this", "false"));
                    }

                    @Override
                    public void onBlockUser() {
                        ((MessageSessionPresenter) presenter).addToBlackList(targetUserId);
                    }

                    @Override
                    public void onReport() {
                        // Report first shows the reason menu, which answers through optionListener
                        // at the end of this class.
                        ReportMenuDialog moreOptionsDialog = new ReportMenuDialog(MessageSessionActivity.this);
                        moreOptionsDialog.setListener(optionListener);
                        moreOptionsDialog.show();
                    }
                });

            }
        });
        serviceAdapter = new ServiceMessageAdapter(R.layout.service_list_item);
        // Service shortcuts scroll horizontally. A click sends the tapped item's numeric id, as a
        // string, through sendAutoMessage.
        serviceList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        serviceList.setAdapter(serviceAdapter);
        serviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                int id = serviceAdapter.getData().get(position).getId();
                ((MessageSessionPresenter) presenter).sendAutoMessage(targetUserId, id + "");
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the message list closes both bottom panels. Returning false keeps
                // normal scrolling working.
                if (consMore.isShown() || rlMoreGroups.isShown()) {
                    consMore.setVisibility(View.GONE);
                    rlMoreGroups.setVisibility(View.GONE);
                }
                return false;
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetched on every resume so the room banner follows the peer's current room each time
        // the screen comes back.
        loadPersonalData();
    }

    private void loadPersonalData() {
        ApiFactory.getInstance().getPersonalData(targetUserId, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                PersonalResponse response = (PersonalResponse) o;
                handlePersonalResponse(response);
            }

            protected void handlePersonalResponse(PersonalResponse response) {
                // "0" is treated as not in a room. The banner is hidden when the response says
                // "0". userRoomId keeps its earlier value when the response says
                // "0".
                if (!response.getDetail().getUser_enter_room_id().equals("0")) {
                    rlContainRoomStatus.setVisibility(View.VISIBLE);
                    userRoomId = response.getDetail().getUser_enter_room_id();
                    ImageLoader.loadCircleImage(ivHead, response.getDetail().getUser_avatar());
                    if (!TextUtils.isEmpty(response.getDetail().getUser_nickname())) {
                        // The label formats the room name from below_detail into the status
                        // string; the nickname check only decides whether the label is set.
                        tvName.setText(getString(R.string.user_room_status_text,
                                response.getBelow_detail().getEnter_room().getRoom_name()));
                    }

                } else {
                    rlContainRoomStatus.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.rl_contain_room_status})
    void setJoinRoom() {
        // Takes the first branch only when the user is already in a room whose id differs from the
        // peer's. That branch asks for confirmation, then leaves the current room, and joins the
        // peer's room from the leave success callback. Otherwise the join happens at once.
        if (RoomBaseNew.getInstance().getRoomId() != null && !userRoomId.equals(RoomBaseNew.getInstance().getRoomId())) {
            CommonDialog restartRoomDialog = new CommonDialog(MessageSessionActivity.this);
            restartRoomDialog.setContent(getResources().getString(R.string.restart_room_tips));
            restartRoomDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirm() {
                    ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                        @Override
                        public void success() {
                            // The heartbeat is restarted with "0", publishing and the room login
                            // are torn down, and the minimize flag and room id are reset. All of
                            // this happens before the room screen and this screen close, and
                            // before joinRoom runs for the peer's room.
                            HeartbeatManager.stopHeartbeat();
                            HeartbeatManager.startHeartbeat("0");
                            ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                            ZGManager.getInstance().loginOutRoom();
                            RoomBaseNew.getInstance().setMinimize(false);
                            RoomBaseNew.getInstance().setRoomId();
                            EventBusUtil.post(new MessageEvent(11114));
                            RoomBaseNew.getInstance().exitRoomFinshActivity();
                            finish();
                            RoomBaseNew.getInstance().joinRoom(userRoomId);
                        }
                    });
                }
            });
            restartRoomDialog.show();
        } else {
            RoomBaseNew.getInstance().joinRoom(userRoomId);
        }
    }

    @OnClick(R.id.ib_back)
    void back() {
        finish();
    }

    @OnClick(R.id.tv_send_message_session)
    void sendMessage() {
        ((MessageSessionPresenter) presenter).sendTextMessage(etInput.getText().toString().trim());
    }

    @OnClick(R.id.iv_gift_message_session)
    void showGiftDialog() {
        // The dialog is created once and reused with this activity as its send callback. The lucky
        // bag is hidden again before every show.
        if (giftDialog == null) {
            giftDialog = new GiftDialog();
            giftDialog.setSendCallback(this);
        }
        giftDialog.setHideLuckyBag(true);
        giftDialog.showForUser(new ToUser(targetUserId, avatarUrl, nickname));
    }

    @OnClick(R.id.iv_video)
    void video() {

        // Fetches the peer's profile again at tap time instead of reusing userRoomId, so the
        // choice follows their room state at that moment.
        ApiFactory.getInstance().getPersonalData(targetUserId, new BaseEntityObserver() {
            @Override
            public void success(Object o) {
                PersonalResponse response = (PersonalResponse) o;
                handlePersonalResponse(response);
            }

            protected void handlePersonalResponse(PersonalResponse response) {
                // If the peer is in a room, a dialog offers two paths: confirm leaves that room
                // and finishes this screen, and the left button goes to the room. Otherwise the
                // presenter starts a video call.
                if (!response.getDetail().getUser_enter_room_id().equals("0")) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(MessageSessionActivity.this);
                    confirmDialog.setContent("ta正在房间中互动,继续呼叫吗?");
                    confirmDialog.setConfirmListener(new ConfirmDialog.ConfirmListener() {
                        @Override
                        public void confirm() {
                            // Uses the peer's room id from this fresh response. The loading view
                            // spans the request, and on success an event is posted before the
                            // screen closes.
                            ApiFactory.getInstance().leaveRoom(response.getDetail().getUser_enter_room_id(), new BaseObserver() {
                                @Override
                                public void start() {
                                    super.start();
                                    showLoading();
                                }

                                @Override
                                public void success() {
                                    dismissLoading();
                                    EventBusUtil.post(new MessageEvent(11178));
                                    finish();
                                }
                            });
                        }
                    });
                    confirmDialog.show();
                    confirmDialog.setCancelText("去房间找ta");
                    confirmDialog.setLeftOnclick(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed before joining, so it is not left over the
                            // room screen.
                            confirmDialog.dismiss();
                            RoomBaseNew.getInstance().joinRoom(response.getDetail().getUser_enter_room_id());
                        }
                    });
                    confirmDialog.show();
                } else {
                    ((MessageSessionPresenter) presenter).startVideoCall("video", targetUserId);
                }
            }
        });
    }

    @OnClick(R.id.img_more)
    void imgMore() {
        // Closes the emoji panel and the keyboard before showing the more panel, so only one
        // bottom panel is visible.
        if (rlMoreGroups.isShown()) {
            rlMoreGroups.setVisibility(View.GONE);
        }
        hideKeyboard();
        consMore.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.img_send_img)
    void imgSendImg() {
        // Opens the gallery limited to one image; the pick comes back through onResult below.
        ImagePicker.openGalleryWithCallback(this, PictureMimeType.ofImage(), 1, this);
    }

    @OnClick(R.id.img_send_video)
    void imgSendVideo() {
        ImagePicker.openGalleryWithCallback(this, PictureMimeType.ofVideo(), 1, this);
    }

    @OnClick(R.id.img_send_red_packet)
    void setImgSendRedPacket() {
        // Passes the red-packet screen the same peer extras, under the same keys, that this screen
        // was launched with.
        Intent intent = new Intent(this, SendRedPacketActivity.class);
        intent.putExtra("0x023", nickname);
        intent.putExtra("0x024", avatarUrl);
        intent.putExtra("0x001", targetUserId);
        startActivity(intent);
    }

    @OnClick(R.id.iv_face_group)
    void showFaceGroup() {
        // The more panel is closed first so it does not stay under the emoji panel.
        if (consMore.isShown()) consMore.setVisibility(View.GONE);
        showEmojiPanel();
    }

    public void markChanged() {
        messageChanged = true;
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("0x022", messageChanged);
        intent.putExtra("0x001", targetUserId);
        this.setResult(ExtraConstant.MESSAGE_SESSION_RESULT_CODE, intent);
        super.finish();
    }

    public void showMessages(List<MessageSessionResponse> data) {
        // Replaces the whole list and scrolls to the last item, so the newest message shows first.
        messageAdapter.setNewInstance(data);
        recyclerView.scrollToPosition(messageAdapter.getData().size() - 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        ((MessageSessionPresenter) presenter).loadMoreSessionDetail();
    }

    public void addHistory(List<MessageSessionResponse> data, boolean hasNext) {
        // A null page marks the refresh as failed. Otherwise the page is inserted at index 0, so
        // older messages land above the ones already shown.
        if (data == null) {
            refreshLayout.finishRefresh(false);
        } else {
            messageAdapter.addData(0,data);
            refreshLayout.finishRefresh(true);
        }
    }

    public void addMessage(MessageSessionResponse message) {
        // New messages are appended at the end, and the list scrolls to them.
        messageAdapter.addData(message);
        recyclerView.scrollToPosition(messageAdapter.getData().size() - 1);
    }

    public void onSendSuccess(MessageSessionResponse message) {
        // Only clears the input; the message list is not touched here.
        etInput.setText(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the presenter from ImManager's message callbacks so no messages reach this
        // screen after it is destroyed.
        ImManager.getInstance().removeMessageCallback(presenter);
    }


    private void showEmojiPanel() {
        // The fragment manager and emoji fragment are created once and reused. This uses the
        // platform FragmentManager, not the support one.
        if (fragmentManager == null) {
            fragmentManager = getFragmentManager();
        }
        if (emojiFragment == null) {
            emojiFragment = new FaceFragment();
        }
        // The keyboard is hidden, then focus is requested again, so the input keeps focus for the
        // emoji listener while no keyboard covers the panel.
        hideKeyboard();
        ViewVisibilityUtil.setVisible(rlMoreGroups);
        etInput.requestFocus();
        emojiFragment.setListener(new EmojiClickListener(etInput));
        // The emoji fragment replaces whatever the container holds. commitAllowingStateLoss lets
        // the commit go through even after the activity state is saved.
        fragmentManager.beginTransaction().replace(R.id.more_groups, emojiFragment)
                .commitAllowingStateLoss();
    }

    public void hideKeyboard() {
        // Hides the keyboard for the input's window and drops focus from the input.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        etInput.clearFocus();
    }

    @Override
    public void sendGiftClickCallback(boolean allBurnPan, CheckGiftResponse model, String giftNum, List<ToUser> selectUser) {
        ((MessageSessionPresenter) presenter).sendGiftToUsers(allBurnPan, model, giftNum, selectUser);
    }

    @Override
    public void sendLuckBagClickCallback(boolean allBurnPan, CheckGiftResponse model, String giftNum, List<ToUser> selectUser) {

    }

    @Override
    public void sendBagAllGiftClickCallback(boolean allBurnPan, CheckGiftResponse model, String giftNum, ToUser selectUser) {

    }

    public void onGiftSent(String newCoin) {
        // Stores the new coin balance in the shared GiftManager and shows it in the open gift
        // dialog.
        GiftManager.getInstance()
                .setCoin(newCoin);
        ToastUtil.logInfo("赠送礼物成功");
        giftDialog.setMoneyText(newCoin);
    }

    public void showReportSuccess() {
        ToastUtil.logInfo("举报成功!");
    }

    public void finishLoading() {
        dismissLoading();
    }

    public void onSingleConnected(SingleConnect singleConnect) {

    }

    public void showServices(List<ServiceMessage> services) {
        serviceAdapter.setNewInstance(services);
    }

    public void updateRedPacket(MessageSessionResponse msg) {
        // Replaces every item whose red-bag id equals the incoming one. For example, with ids ["",
        // "7", "9"] and an incoming "7", only index 1 is replaced. Empty ids are skipped before
        // equals is called.
        List<MessageSessionResponse> data = messageAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(data.get(i).getExtra().getRedbag_id())) {
                if (data.get(i).getExtra().getRedbag_id().equals(msg.getExtra().getRedbag_id())) {
                    messageAdapter.setData(i, msg);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes any open bottom panel first; only a back press with both panels closed
        // leaves the screen.
        if (rlMoreGroups.isShown() || consMore.isShown()) {
            rlMoreGroups.setVisibility(View.GONE);
            consMore.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        // An empty result is ignored. The type comes from the first item's mime: "image/jpeg"
        // uploads as "image", and anything without "image" uploads as "video".
        if (result.size() > 0) {
            if (result.get(0).getMimeType().contains("image")) {
                ((MessageSessionPresenter) presenter).uploadMedia("image", result);
            } else {
                ((MessageSessionPresenter) presenter).uploadMedia("video", result);
            }
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * A preset reason passes its text as both the type and the content. Choosing "other" opens a
     * dialog that returns a separate type id and free text.
     */
    private ReportActionListener optionListener = new ReportActionListener() {
        @Override
        public void clickType(String content) {
            ((MessageSessionPresenter) presenter).reportUser(targetUserId, content, content);
        }

        @Override
        public void clickOther() {
            ReportOtherDialog dialog = new ReportOtherDialog(MessageSessionActivity.this);
            dialog.setListener(new ReportOtherListener() {
                @Override
                public void reportOther(String typeId, String content) {
                    ((MessageSessionPresenter) presenter).reportUser(targetUserId, typeId, content);
                }
            });
            dialog.show();
        }
    };
}
