/*
 * Wraps the IM SDK in one process-wide singleton that configures the SDK, logs the current user in
 * and turns incoming text messages into app actions. init registers this object as the listener
 * for user status, connection, group, refresh and new-message events. login signs in with the id
 * and signature from UserManager and then applies to join group "999". Each text element reaches
 * parseSessionMessage, which reads a JSON "type" and passes the message on to registered page
 * callbacks, floating windows, event-bus posts, VideoMicManager or activity launches. Pages must
 * add their callbacks while shown and remove them on teardown, and login must run first because it
 * supplies the context used for launches and windows.
 */
package com.live.jk.im;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.live.jk.App;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.broadcaster.entity.FloatWindowBean;
import com.live.jk.home.views.activity.MultiPlayerAudioLiveActivity;
import com.live.jk.home.views.activity.SinglePlayerLiveVideoActivity;
import com.live.jk.home.views.activity.SpeedAudioLiveActivity;
import com.live.jk.manager.download.database.GiftsMessageListDataCurson;
import com.live.jk.manager.float_window.FloatWindowManager;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.room.VideoMicManager;
import com.live.jk.manager.user.UserManager;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.net.ApiFactory;
import com.live.jk.single.views.OneToOneChatActivity;
import com.live.jk.single.views.SingleConnectActivity;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMGroupEventListener;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.session.SessionWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.Gson;
import unnamed.MessageEvent;
import unnamed.EventBusUtil;
import unnamed.BaseView;
import unnamed.HeartbeatManager;
import unnamed.FloatWindowScheduler;
import unnamed.FloatWindowTask;
import unnamed.LogUtils;

/**
 * im管理类
 */

public class ImManager implements TIMConnListener, TIMGroupEventListener, TIMMessageListener, TIMRefreshListener, TIMUserStatusListener{

    /**
     * Marked volatile so the double-checked locking in getInstance cannot hand another thread a
     * reference before the object is fully built.
     */
    private static volatile ImManager instance;
    /**
     * Built from the runtime class name, so it reads "ImManager-->".
     */
    private String logTag = this.getClass().getSimpleName() + "-->";
    /**
     * Callbacks for room and live pages, keyed by the simple class name of the registering view. A
     * second view of the same class overwrites the first view's entry instead of adding to it.
     */
    private Map<String, iMessageCallback> messageCallbackMap = new HashMap<>();
    /**
     * Callbacks for chat pages, keyed the same way as messageCallbackMap. Branches such as
     * lucky_bag, egg_rare and the default text case deliver only to this map.
     */
    private Map<String, iChatMessageCallback> chatCallbackMap = new HashMap<>();
    /**
     * Set to true when login starts. No method in this class sets it back to false, including the
     * login error path.
     */
    private boolean isInTheLogin;//im是否在登陆中
    /**
     * Context captured by login and used for every activity launch and floating window in
     * parseSessionMessage. It stays null until login has run at least once.
     */
    private Context mContext;
    /**
     * Connection state code. It starts at 0, becomes 295 after onConnected, 296 after a disconnect
     * or a successful logout, and 297 when a login_success message is parsed.
     */
    private int IMStates = 0;
    /**
     * Optional listener. It is told only about open_microphone messages whose target account is
     * the current user.
     */
    private SinglePlayerLiveVideoCallback singlePlayerLiveVideoCallback;

    /**
     * Replaces any earlier listener; passing null stops the micOpen notifications.
     */
    public void setSinglePlayerLiveVideoCallback(SinglePlayerLiveVideoCallback singlePlayerLiveVideoCallback) {
        this.singlePlayerLiveVideoCallback = singlePlayerLiveVideoCallback;
    }

    /**
     * The unlocked check avoids taking the lock once the instance exists. The second check inside
     * the lock stops two racing threads from each building an instance.
     */
    public static ImManager getInstance() {
        if (instance == null) {
            synchronized (ImManager.class) {
                if (instance == null) {
                    instance = new ImManager();
                }
            }
        }
        return instance;
    }

    /*
    初始化
     */
    public void init(int sdkAppId) {
        // 仅在主进程里初始化，判断当前进程是否为主进程，如果是的话则初始化，如果不是则不初始化。
        if (SessionWrapper.isMainProcess(App.getAppContext())) {
            // All SDK setup runs only in the main process, so in any other process init returns
            // without initialising TIMManager. The config turns SDK log printing on at level 3 and
            // writes logs to a folder under external storage.
            TIMSdkConfig sdkConfig = new TIMSdkConfig(sdkAppId)
                    .enableLogPrint(true)
                    .setLogLevel(3)
                    .setLogPath(Environment.getExternalStorageDirectory().getPath() + "/justfortest/");

            // The manager is initialised with the config before the user config is set. The
            // message listener is added only after both steps.
            TIMManager manager = TIMManager.getInstance();
            manager.init(App.getAppContext(), sdkConfig);

            // 初始化配置列表
            TIMUserConfig userConfig = new TIMUserConfig();

            //设置用户状态变更事件监听器
            userConfig.setUserStatusListener(this);
            //设置连接状态事件监听器
            userConfig.setConnectionListener(this);
            //设置群组事件监听器
            userConfig.setGroupEventListener(this);
            //设置会话刷新监听器
            userConfig.setRefreshListener(this);
            //设置关闭本地存储
            userConfig.disableStorage();
            // 开启消息已读回执
            userConfig.setReadReceiptEnabled(true);

            // The user config applied here makes this singleton receive status, connection, group
            // and refresh events. The addMessageListener call below routes every new message to
            // onNewMessages.
            manager.setUserConfig(userConfig);

            //初始化消息监听
            TIMManager.getInstance().addMessageListener(this);
        }
    }


    /**
     * 登陆IM
     */
    public void login(Context context) {
        // Stores the caller's context for later launches. onConnected calls login with the
        // application context, which replaces whatever was stored before.
        this.mContext = context;
        TIMManager manager = TIMManager.getInstance();
        UserManager userManger = UserManager.getInstance();
        // Initialises the SDK lazily, using the app id held by UserManager, when nothing has
        // initialised it yet.
        if (!manager.isInited()) {
            init(userManger.getImAppId());
        }
        // Set before the asynchronous login result arrives, so it means a login was started, not
        // that one succeeded.
        isInTheLogin = true;
        LogUtils.log("login");
        // Login is asynchronous. It uses the user id and signature from UserManager, so both must
        // be loaded before login is called.
        manager.login(userManger.getUserId(), userManger.getImSig(), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // A failure is only logged; nothing here retries the login.
                Log.i(logTag, "im登录失败:" + code + ":" + desc);
            }

            @Override
            public void onSuccess() {
                LogUtils.log("loginUser" + TIMManager.getInstance().getLoginUser());
                // After a successful login the user applies to join group "999" with the reason
                // "systemMsg". Messages whose conversation peer is "999" take the broadcast route
                // in the send_gift branch.
                TIMGroupManager.getInstance().applyJoinGroup("999", "systemMsg", new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {
                        // The error code and text are logged joined together with no separator.
                        Log.e("im加群---->", i + s);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i("im加群---->", "成功");
                    }
                });

            }
        });
    }

    /**
     * Reports only whether a login was ever started, as described for isInTheLogin.
     */
    public boolean getIsInTheLogin() {
        return isInTheLogin;
    }

    /**
     * A null callback throws IllegalArgumentException. The key is the view's simple class name, so
     * a null baseView fails on getClass.
     */
    public void addMessageCallback(BaseView baseView, iMessageCallback messageCallback) {
        if (messageCallback == null) {
            throw new IllegalArgumentException("传入消息监听接口为空");
        }
        messageCallbackMap.put(baseView.getClass().getSimpleName(), messageCallback);
    }

    /*
    添加消息页的回调
     */
    public void addChatMessageCallback(BaseView baseView, iChatMessageCallback messageCallback) {
        // Unlike addMessageCallback, a null callback is ignored silently instead of throwing.
        if (messageCallback != null)
            chatCallbackMap.put(baseView.getClass().getSimpleName(), messageCallback);
    }


    /**
     * Walks the entries and drops, through the iterator, any entry whose key equals the view's
     * simple class name. Because of this, it also removes a callback that was registered by a
     * different instance of the same class.
     */
    public void removeMessageCallback(BaseView baseView) {
        Iterator it = messageCallbackMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            if (baseView.getClass().getSimpleName().equals(key)) {
                it.remove();
            }
        }
    }


    /**
     * Same matching rule as removeMessageCallback, applied to the chat callback map.
     */
    public void removeChatCallback(BaseView baseView) {
        Iterator it = chatCallbackMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String key = (String) entry.getKey();
            if (baseView.getClass().getSimpleName().equals(key)) {
                it.remove();
            }
        }
    }


    /**
     * Only logs. No logout, state change or page notice happens here.
     */
    @Override
    public void onForceOffline() {
        Log.i(logTag, "onForceOffline");
    }

    /**
     * Only logs. No new login is started from this method.
     */
    @Override
    public void onUserSigExpired() {
        //票据过期，需要重新登录
        Log.i(logTag, "onUserSigExpired");
    }

    /**
     * Each connection starts a fresh login with the application context, which replaces mContext.
     * IMStates becomes 295 right away, before the asynchronous login finishes.
     */
    @Override
    public void onConnected() {
        Log.i(logTag, "onConnected");
        ImManager.getInstance().login(App.getAppContext());
        IMStates = 295;
    }

    /**
     * Starts an asynchronous logout and then sets 296 at once. The logout success callback later
     * sets 296 again.
     */
    @Override
    public void onDisconnected(int code, String desc) {
        logout();
        IMStates = 296;
        Log.i(logTag, "onDisconnected");
    }

    /**
     * Only logged; nothing here reacts to Wi-Fi that needs authentication.
     */
    @Override
    public void onWifiNeedAuth(String name) {
        Log.i(logTag, "onWifiNeedAuth");
    }

    /**
     * Group tip events are only logged.
     */
    @Override
    public void onGroupTipsEvent(TIMGroupTipsElem elem) {
        Log.i(logTag, "onGroupTipsEvent");
    }

    /**
     * Only logs.
     */
    @Override
    public void onRefresh() {
        Log.i(logTag, "onRefresh");
    }

    /**
     * Conversation refreshes are ignored.
     */
    @Override
    public void onRefreshConversation(List<TIMConversation> conversations) {
    }


    /**
     * Every element of every message is checked, and only text elements are parsed. A message that
     * carries two text elements is therefore dispatched twice. Returning false leaves the event
     * unconsumed, so other registered message listeners still receive it.
     */
    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage msg : list) {
            for (int i = 0; i < msg.getElementCount(); ++i) {
                //会话ID
                String nowGroupId = msg.getConversation().getPeer();
                //获取消息内容
                TIMElem elem = msg.getElement(i);
                //只处理文本内容
                if (elem.getType() == TIMElemType.Text) {
                    // The conversation peer is passed on as the group id. Branches compare it with
                    // "999" and with the current room id to decide whether to act.
                    parseSessionMessage(elem, nowGroupId);
                }
            }
        }
        return false;
    }

    /**
     * 解析接收到的来自服务端的消息
     *
     * @param elem         后台发送的消息体
     * @param groupid      消息所在会话的ID
     */
    private void parseSessionMessage(TIMElem elem, String groupid) {
        //将消息的json字符串转成消息实体类
        TIMTextElem textElem = (TIMTextElem) elem;
        // The text is expected to be a JSON object with a string "type" field, for example
        // {"type":"send_chat",...}.
        String content = textElem.getText();
        Log.i(logTag, content);
        /*
        * 解析聊天消息里的type
        * */
        Gson jsonParser = GsonUtils.getGson();
        // First pass: reads only the common type field so the switch below can pick the full
        // message class.
        ObserveBaseMessage baseMessage;
        try {
            // Malformed JSON makes Gson throw, and the exception is caught below. Gson returns
            // null for empty input, and the null check that follows handles that case.
            baseMessage = jsonParser.fromJson(content, ObserveBaseMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // A message with no type is dropped without any callback being called.
        if (baseMessage == null || baseMessage.getType() == null) {
            return;
        }
        String typeValue = baseMessage.getType();
        Log.d("parseSessionMessage()", content + "=typeValue");
        // Every branch parses the full content again into its own message class, so fields outside
        // the base type are read per branch. A parse failure inside a branch returns silently and
        // drops only that message. A base parse failure or a missing type also drops the
        // message silently.
        switch (typeValue) {
            // Delivered only to chat-page callbacks. Every callback receives the same parsed
            // object.
            case "lucky_bag": //福袋消息类型
                LuckyBagMessage luckyBagMessage;
                try {
                    Log.d("parseSession()333", content + "=typeValue");
                    luckyBagMessage = jsonParser.fromJson(content, LuckyBagMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Each chat callback is looked up again by its key. All of them get the same
                // message, in HashMap iteration order, which follows no set sequence.
                for (String key : chatCallbackMap.keySet()) {
                    iChatMessageCallback messageCallback = chatCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.luckyBagMessage(luckyBagMessage);
                    }
                }
                break;
            // System messages go only to room-page callbacks, with no group filter.
            case "system_msg"://系统消息类型
                SystemMessageEntity systemMessageEntity;
                try {
                    systemMessageEntity = jsonParser.fromJson(content, SystemMessageEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                for (String key : messageCallbackMap.keySet()) {
                    iMessageCallback messageCallback = messageCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.systemMessage(systemMessageEntity);
                    }
                }
                break;
            // Builds a type-1 floating window whose text includes the coin amount. For example, a
            // coin value of 100 gives "成功充值了100金币". The data, from_account and detail objects are
            // read without checks, so they must all be present.
            case "recharge"://充值提示类型
                ChatTextMessage text;
                try {
                    text = jsonParser.fromJson(content, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                FloatWindowBean floatWindowBean = new FloatWindowBean();
                floatWindowBean.floatType = 1;
                floatWindowBean.fromUserAvatarUrl = text.getData().getFrom_account().getUser_avatar();
                floatWindowBean.fromUserNickName = text.getData().getFrom_account().getUser_nickname();
                floatWindowBean.content = "成功充值了" + text.getData().getDetail().getCoin() + "金币";
                FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean);
                break;
            // Gift messages take one of two routes by group. Group "999" shows a floating window
            // and posts an event. The current room forwards the message to room-page callbacks.
            // Gifts from any other group are ignored.
            case "send_gift"://礼物消息类型
                SendGiftMessage sendGiftMessage;
                try {
                    sendGiftMessage = jsonParser.fromJson(content, SendGiftMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // Broadcast route: a type-3 window is shown and posted as event 998, then the
                // method returns, so room callbacks never see broadcast gifts.
                if (groupid.equals("999")) {
                    FloatWindowBean floatWindowBean1 = new FloatWindowBean();
                    floatWindowBean1.floatType = 3;
                    floatWindowBean1.fromUserAvatarUrl = sendGiftMessage.getData().getFrom_account().getUser_avatar();
                    floatWindowBean1.fromUserNickName = sendGiftMessage.getData().getFrom_account().getUser_nickname();
                    // Only the first recipient is shown, so to_account must hold at least one
                    // entry.
                    floatWindowBean1.toUserAvatarUrl = sendGiftMessage.getData().getTo_account().get(0).getUser_avatar();
                    floatWindowBean1.toUserNickName = "赠予 " + sendGiftMessage.getData().getTo_account().get(0).getUser_nickname();
                    floatWindowBean1.giftLog = sendGiftMessage.getData().getGift().getLogo();
                    floatWindowBean1.content = "*" + sendGiftMessage.getData().getGift().getNum();
                    floatWindowBean1.giftSvg = sendGiftMessage.getData().getGift().getSvga();
                    floatWindowBean1.roomId = sendGiftMessage.getData().getRoom().getRoom_id();
                    FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean1);
                    EventBusUtil.post(new MessageEvent(998, floatWindowBean1));
                    return;
                }
                //判断消息所在群组是否为当前房间，是的话执行
                if (groupid.equals(RoomBaseNew.getInstance().getRoomId())) {
                for (String key : messageCallbackMap.keySet()) {
                    iMessageCallback messageCallback = messageCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.giftMessage(sendGiftMessage);
                    }
                }
               }
               break;
            // Bulk backpack gifts go to room-page callbacks with no group filter.
            case "screen_bag_all_send": //全部赠送背包礼物消息类型
                SendBagGiftMessage sendBagGiftMessage;
                try {
                    sendBagGiftMessage = jsonParser.fromJson(content, SendBagGiftMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                for (String key : messageCallbackMap.keySet()) {
                    iMessageCallback messageCallback = messageCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.allSendBagGiftMessage(sendBagGiftMessage);
                    }
                }
                break;
            // Red packets are parsed into the same class as send_chat messages but are delivered
            // through redPacdketMessage.
            case "receive_redbag"://红包消息类型
                SessionMessageEntity redMessage;
                try {
                    redMessage = jsonParser.fromJson(content, SessionMessageEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                for (String key : messageCallbackMap.keySet()) {
                    iMessageCallback messageCallback = messageCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.redPacdketMessage(redMessage);
                    }
                }
                break;
            // Chat messages go to room-page callbacks with no group filter.
            case "send_chat"://会话消息类型
                SessionMessageEntity messageEntity;
                try {
                    messageEntity = jsonParser.fromJson(content, SessionMessageEntity.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                for (String key : messageCallbackMap.keySet()) {
                    iMessageCallback messageCallback = messageCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.sessionMessage(messageEntity);
                    }
                }
                break;
            // The group check runs before parsing, so mic changes from other rooms cost no JSON
            // work.
            case "microphone_change":  //麦位改变
                if (!groupid.equals(RoomBaseNew.getInstance().getRoomId())) {
                    return;
                }
                // The parsed microphone list is handed to VideoMicManager, which rebuilds the mic
                // data from it.
                VideoMicChangeMessage result;
                try {
                    result = jsonParser.fromJson(content, VideoMicChangeMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                //重新获取麦位信息数据，对数据进行处理
                VideoMicManager.getInstance().updateMicData(result.getData().getMicrophone());
                break;
            // The message is posted on the event bus as code 111262 and also delivered to every
            // chat callback, so both routes get the same object.
            case "recharge_welfare": //福利局充值成功  RechargeWelFareMessage
                RechargeWelFareMessage rechargeWelFareMessage;
                try {
                    rechargeWelFareMessage = jsonParser.fromJson(content, RechargeWelFareMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }

                MessageEvent messageEvent = new MessageEvent<>(111262);
                messageEvent.setData(rechargeWelFareMessage);
                EventBusUtil.post(messageEvent);
                for (String key : chatCallbackMap.keySet()) {
                    iChatMessageCallback messageCallback = chatCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.rechargewelfare(rechargeWelFareMessage);
                    }
                }
                break;
            // Applies only to the current room. VideoMicManager is always updated. micOpen fires
            // only when a listener is set, the target account exists and its user id equals the
            // current user's id.
            case "open_microphone": //开麦通知
                OpenMicrophone openMicrophone;
                if (!groupid.equals(RoomBaseNew.getInstance().getRoomId())) {
                    return;
                }
                try {
                    openMicrophone = jsonParser.fromJson(content, OpenMicrophone.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                //重新获取麦位信息数据，对数据进行处理
                VideoMicManager.getInstance().openMicrophone(openMicrophone);
                // equals is called on the target's user id, so that id must be present whenever
                // to_account is present.
                if (singlePlayerLiveVideoCallback != null && openMicrophone.getData().getTo_account() != null && openMicrophone.getData().getTo_account().getUser_id().equals(UserManager.getInstance().getUserId()))//是否是当前用户
                    singlePlayerLiveVideoCallback.micOpen(openMicrophone);
                break;
            // Applies only to the current room. The parsed request is passed to VideoMicManager,
            // and no page callback runs.
            case "apply_microphone": //用户申请上麦通知
                ApplyMicrophone applyMicrophone;
                if (!groupid.equals(RoomBaseNew.getInstance().getRoomId())) {
                    return;
                }
                try {
                    applyMicrophone = jsonParser.fromJson(content, ApplyMicrophone.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return;
                }
                //重新获取麦位信息数据，对数据进行处理
                VideoMicManager.getInstance().applyMicrophone(applyMicrophone);
                break;
            // setBigGift marks the gift as giftType 1 and only posts an event; no window is shown
            // here.
            case "egg_big":  //大蛋 直播间飘json
                setBigGift(content, jsonParser, 1);
                break;
            // Marked as giftType 2. The content is then parsed again as a text message for the
            // chat callbacks. A parse failure inside setBigGift only ends setBigGift, so the text
            // delivery still runs.
            case "egg_rare":  //稀有蛋 直播间飘json
                setBigGift(content, jsonParser, 2);
                ChatTextMessage ma;
                try {
                    ma = jsonParser.fromJson(content, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                for (String key : chatCallbackMap.keySet()) {
                    iChatMessageCallback messageCallback = chatCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.textMessage(ma);
                    }
                }
                break;
            // Video-call request. Inside a room, a minimised room is left through the API before
            // the connect page opens, and the message always goes to chat callbacks. Outside any
            // room, the connect page opens directly.
            case "apply_camera": //申请视频通话
                ChatTextMessage applyCameraMsg;
                try {
                    applyCameraMsg = jsonParser.fromJson(content, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // A non-null room id means the user is in a room. If that room is not minimised,
                // no connect page is launched and only the chat callbacks are told.
                if (RoomBaseNew.getInstance().getRoomId() != null) {
                    if (RoomBaseNew.getInstance().isMini()) {
                        //退出当前房间
                        ApiFactory.getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                            @Override
                            public void success() {
                                // Runs only after the server confirms the leave. It restarts the
                                // heartbeat with "0", stops publishing, logs out of the live room,
                                // clears the minimised flag and room id, and posts event 11114
                                // before opening the connect page.
                                HeartbeatManager.stopHeartbeat();
                                //开启心跳
                                HeartbeatManager.startHeartbeat("0");
                                //结束推流
                                ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                                ZGManager.getInstance().loginOutRoom();
                                RoomBaseNew.getInstance().setMinimize(false);
                                RoomBaseNew.getInstance().setRoomId();
                                EventBusUtil.post(new MessageEvent(11114));
                                Intent intent = new Intent(mContext, SingleConnectActivity.class);
                                intent.putExtra("CAMERA_ID", "" + applyCameraMsg.getData().getCamera_id());
                                int type;
                                // Picks the role and which account the page shows. For example, if
                                // the current user is "42" and from_account is "42", the type is
                                // 111 and the page shows to_account's nickname, avatar and entered
                                // room. Any other sender gives 112 and shows from_account instead.
                                if (UserManager.getInstance().getUserId().equals(applyCameraMsg.getData().getFrom_account().getUser_id())) {//主叫方
                                    type = 111;
                                } else {//被叫方
                                    type = 112;
                                }
                                intent.putExtra("CONNECT_TYPE", type);
                                if (type == 111) {
                                    intent.putExtra("0x023", applyCameraMsg.getData().getTo_account().getUser_nickname());
                                    intent.putExtra("0x024", applyCameraMsg.getData().getTo_account().getUser_avatar());
                                    intent.putExtra("room_id", applyCameraMsg.getData().getTo_account().getUser_enter_room_id());
                                } else {
                                    intent.putExtra("0x023", applyCameraMsg.getData().getFrom_account().getUser_nickname());
                                    intent.putExtra("0x024", applyCameraMsg.getData().getFrom_account().getUser_avatar());
                                    intent.putExtra("room_id", applyCameraMsg.getData().getFrom_account().getUser_enter_room_id());
                                }
                                intent.putExtra("TIME_OUT", applyCameraMsg.getData().getTimeout());
                                // mContext may be the application context set by onConnected.
                                // Starting an activity from a non-activity context requires
                                // FLAG_ACTIVITY_NEW_TASK.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                        });
                    }
                    for (String key : chatCallbackMap.keySet()) {
                        iChatMessageCallback messageCallback = chatCallbackMap.get(key);
                        if (messageCallback != null) {
                            messageCallback.textMessage(applyCameraMsg);
                        }
                    }
                    // This break leaves the outer switch, so the in-room path never reaches the
                    // direct launch below.
                    break;
                }
                //不在房间内，直接打开连线页面
                Intent cameraIntent = new Intent(mContext, SingleConnectActivity.class);
                cameraIntent.putExtra("CAMERA_ID", "" + applyCameraMsg.getData().getCamera_id());
                int connectType;
                if (UserManager.getInstance().getUserId().equals(applyCameraMsg.getData().getFrom_account().getUser_id())) {//主叫方
                    connectType = 111;
                } else {//被叫方
                    connectType = 112;
                }
                cameraIntent.putExtra("CONNECT_TYPE", connectType);
                if (connectType == 111) {
                    cameraIntent.putExtra("0x023", applyCameraMsg.getData().getTo_account().getUser_nickname());
                    cameraIntent.putExtra("0x024", applyCameraMsg.getData().getTo_account().getUser_avatar());
                    cameraIntent.putExtra("room_id", applyCameraMsg.getData().getTo_account().getUser_enter_room_id());
                } else {
                    cameraIntent.putExtra("0x023", applyCameraMsg.getData().getFrom_account().getUser_nickname());
                    cameraIntent.putExtra("0x024", applyCameraMsg.getData().getFrom_account().getUser_avatar());
                    cameraIntent.putExtra("room_id", applyCameraMsg.getData().getFrom_account().getUser_enter_room_id());
                }
                cameraIntent.putExtra("TIME_OUT", applyCameraMsg.getData().getTimeout());
                cameraIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(cameraIntent);
                break;
            // Call accepted. If the connect page is in the stack, it is started again with
            // CONNECT_TYPE 113. Otherwise finishActivity is called for it. In both cases the
            // one-to-one chat page opens and pinging starts.
            case "receive_camera": //对方同意通话
                ChatTextMessage message;
                try {
                    message = jsonParser.fromJson(content, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                //SingleConnectActivity存活时通知其进入聊天，否则关闭它，然后开启聊天页面
                if (ActivityUtils.isActivityExistsInStack(SingleConnectActivity.class)) {
                    Intent intent = new Intent(mContext, SingleConnectActivity.class);
                    intent.putExtra("CONNECT_TYPE", 113);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                } else {
                    ActivityUtils.finishActivity(SingleConnectActivity.class);
                }
                Intent intent = new Intent(mContext, OneToOneChatActivity.class);
                intent.putExtra("room_id", message.getData().getRoom_id());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                // Pings start after the chat page launch, using the room id and heartbeat value
                // from the message.
                HeartbeatManager.startPing(message.getData().getRoom_id(), message.getData().getHeartbeat());
                break;
            // Closes the connect page only if it is in the activity stack; otherwise nothing
            // happens.
            case "cancel_camera"://对方取消通话
                if (ActivityUtils.isActivityExistsInStack(SingleConnectActivity.class)) {
                    ActivityUtils.finishActivity(SingleConnectActivity.class);
                }
                break;
            // Same handling as cancel_camera: the connect page is closed if present.
            case "refuse_camera"://对方拒绝通话
                if (ActivityUtils.isActivityExistsInStack(SingleConnectActivity.class)) {
                    ActivityUtils.finishActivity(SingleConnectActivity.class);
                }
                break;
            // IMStates is set to 297 before parsing, so a parse failure still leaves 297.
            case "login_success"://登录成功
                LogUtils.log("登录成功");
                IMStates = 297;
                ChatTextMessage login_msg;
                try {
                    login_msg = jsonParser.fromJson(content, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (login_msg != null) {
                    // The top activity is only logged and plays no part in the checks below.
                    String topActivity=String.valueOf(ActivityUtils.getTopActivity());
                    Log.d("parseSessionMessage()",topActivity+"=topActivity");
                    // Event 131412 is posted at most once, because of the else-if chain, and only
                    // if one of the three live activities is in the stack.
                    if (ActivityUtils.isActivityExistsInStack(SinglePlayerLiveVideoActivity.class)){
                        EventBusUtil.post(new MessageEvent(131412));
                    }else if (ActivityUtils.isActivityExistsInStack(MultiPlayerAudioLiveActivity.class)){
                        EventBusUtil.post(new MessageEvent(131412));
                    }else if (ActivityUtils.isActivityExistsInStack(SpeedAudioLiveActivity.class)){
                        EventBusUtil.post(new MessageEvent(131412));
                    }
                }
                break;
            // Posts event 111263 without parsing anything beyond the type.
            case "refresh_gifts"://礼物更新
                EventBusUtil.post(new MessageEvent(111263));
                break;
            // Screen-wide notices are parsed as ChatGiftMessage and sent on by data.module. The
            // module must be non-null, because a switch on a null String throws
            // NullPointerException.
            case "screen":
                ChatGiftMessage message1;
                try {
                    message1 = jsonParser.fromJson(content, ChatGiftMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                Log.d("module1", message1.getData().getModule() + "=module");

                switch (message1.getData().getModule()) {
                    // Unlike the top-level recharge type, the window text comes straight from the
                    // server's content field.
                    case "recharge":
                        FloatWindowBean floatWindowBean00 = new FloatWindowBean();
                        floatWindowBean00.floatType = 1;
                        floatWindowBean00.fromUserAvatarUrl = message1.getData().getFrom_account().getUser_avatar();
                        floatWindowBean00.fromUserNickName = message1.getData().getFrom_account().getUser_nickname();
                        floatWindowBean00.content = message1.getData().getContent();
                        FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean00);
                        break;

                    // Builds one type-3 window per recipient, so three recipients give three
                    // windows. The gift logo comes from the message, or from the local gift table
                    // looked up by gift id when the message logo is null or empty.
                    case "gift":
                        List<SendGiftMessage.DataBean.ToAccountBean> giftToAccounts = message1.getData().getTo_account();
                        List<FloatWindowBean> beans = new ArrayList<>();
                        for (int i = 0; i < giftToAccounts.size(); i++) {
                            FloatWindowBean floatWindowBean1 = new FloatWindowBean();
                            floatWindowBean1.floatType = 3;
                            floatWindowBean1.fromUserAvatarUrl = message1.getData().getFrom_account().getUser_avatar();
                            floatWindowBean1.fromUserNickName = message1.getData().getFrom_account().getUser_nickname();
                            floatWindowBean1.toUserAvatarUrl = message1.getData().getTo_account().get(i).getUser_avatar();
                            floatWindowBean1.toUserNickName = "赠予 " + message1.getData().getTo_account().get(i).getUser_nickname();
                            if (message1.getData().getGift().getLogo() != null && !TextUtils.isEmpty(message1.getData().getGift().getLogo())) {
                                floatWindowBean1.giftLog = message1.getData().getGift().getLogo();
                            } else {
                                floatWindowBean1.giftLog = new GiftsMessageListDataCurson(App.getAppContext().getApplicationContext())
                                        .selectGift(String.valueOf(message1.getData().getGift().getId())).getLogo();
                            }
                            floatWindowBean1.content = "*" + message1.getData().getGift().getNum();
                            floatWindowBean1.giftSvg = message1.getData().getGift().getSvga();
                            floatWindowBean1.roomId = message1.getData().getRoom().getRoom_id();
                            beans.add(floatWindowBean1);
                        }

                        // Every bean gets its own task, set up with a 6500 ms value and queued
                        // through FloatWindowScheduler instead of being shown at once.
                        for (FloatWindowBean bean : beans) {
                            FloatWindowTask task = new FloatWindowTask();
                            task.setup(App.getAppContext().getApplicationContext(), bean, 6500L);
                            FloatWindowScheduler.scheduleTask(bean, task);
                        }
                        break;


                    // Uses type 6 and adds "的福袋开出" after the recipient's name. The count comes
                    // from gift_num instead of num, and no svga or room id is set.
                    case "lucky_bag":
                        List<SendGiftMessage.DataBean.ToAccountBean> luckyBagToAccounts = message1.getData().getTo_account();
                        List<FloatWindowBean> beans1 = new ArrayList<>();
                        for (int i = 0; i < luckyBagToAccounts.size(); i++) {
                            FloatWindowBean floatWindowBean3 = new FloatWindowBean();
                            floatWindowBean3.floatType = 6;
                            floatWindowBean3.fromUserAvatarUrl = message1.getData().getFrom_account().getUser_avatar();
                            floatWindowBean3.fromUserNickName = message1.getData().getFrom_account().getUser_nickname();
                            floatWindowBean3.toUserAvatarUrl = message1.getData().getTo_account().get(i).getUser_avatar();
                            floatWindowBean3.toUserNickName = "赠予 " + message1.getData().getTo_account().get(i).getUser_nickname()+"的福袋开出";
                            if (message1.getData().getGift().getLogo() != null && !TextUtils.isEmpty(message1.getData().getGift().getLogo())){
                                floatWindowBean3.giftLog = message1.getData().getGift().getLogo();
                            }else {
                                floatWindowBean3.giftLog = new GiftsMessageListDataCurson(App.getAppContext().getApplicationContext())
                                        .selectGift(String.valueOf(message1.getData().getGift().getId())).getLogo();
                            }

                            floatWindowBean3.content = "*" + message1.getData().getGift().getGift_num();
                            beans1.add(floatWindowBean3);
                        }
                        for (FloatWindowBean bean : beans1) {
                            FloatWindowTask task = new FloatWindowTask();
                            task.setup(App.getAppContext().getApplicationContext(), bean, 6500L);
                            FloatWindowScheduler.scheduleTask(bean, task);
                        }

                        break;

                    // Uses type 5 with the plain recipient nickname and the server's content. The
                    // room id is set, and no gift logo is set.
                    case "bag":
                        List<SendGiftMessage.DataBean.ToAccountBean> bagToAccounts = message1.getData().getTo_account();
                        List<FloatWindowBean> beans2 = new ArrayList<>();
                        for (int i = 0; i < bagToAccounts.size(); i++) {
                            FloatWindowBean floatWindowBean3 = new FloatWindowBean();
                            floatWindowBean3.floatType = 5;
                            floatWindowBean3.fromUserAvatarUrl = message1.getData().getFrom_account().getUser_avatar();
                            floatWindowBean3.fromUserNickName = message1.getData().getFrom_account().getUser_nickname();
                            floatWindowBean3.toUserNickName = message1.getData().getTo_account().get(i).getUser_nickname();
                            floatWindowBean3.toUserAvatarUrl = message1.getData().getTo_account().get(i).getUser_avatar();
                            floatWindowBean3.content = message1.getData().getContent();
                            floatWindowBean3.roomId = message1.getData().getRoom().getRoom_id();
                            beans2.add(floatWindowBean3);
                        }
                        for (FloatWindowBean bean : beans2) {
                            FloatWindowTask task = new FloatWindowTask();
                            task.setup(App.getAppContext().getApplicationContext(), bean, 6500L);
                            FloatWindowScheduler.scheduleTask(bean, task);
                        }
                        break;

                    // Both modules show a type-2 window at once through FloatWindowManager. num is
                    // parsed only when present, and a non-numeric value throws
                    // NumberFormatException, which nothing here catches.
                    case "egg_gift":
                    case "egg":
                        FloatWindowBean floatWindowBean30 = new FloatWindowBean();
                        floatWindowBean30.floatType = 2;
                        floatWindowBean30.fromUserAvatarUrl = message1.getData().getFrom_account().getUser_avatar();
                        floatWindowBean30.fromUserNickName = message1.getData().getFrom_account().getUser_nickname();
                        floatWindowBean30.content = message1.getData().getContent();
                        floatWindowBean30.name = message1.getData().getGift().getName();
                        if (message1.getData().getGift().getNum() != null)
                            floatWindowBean30.num = Integer.parseInt(message1.getData().getGift().getNum());

                        if (message1.getData().getGift().getLogo() != null && !TextUtils.isEmpty(message1.getData().getGift().getLogo())){
                            floatWindowBean30.giftLog = message1.getData().getGift().getLogo();
                        }else {
                            floatWindowBean30.giftLog = new GiftsMessageListDataCurson(App.getAppContext().getApplicationContext())
                                    .selectGift(String.valueOf(message1.getData().getGift().getId())).getLogo();
                        }
                        FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean30);
                        break;
                    // Shows a type-7 window at once, then posts a second type-7 bean with giftType
                    // 2 as event 125638. reward_gift_num is parsed with no null check, so it must
                    // be a numeric string.
                    case "tree"://小树
                        FloatWindowBean floatWindowBean34 = new FloatWindowBean();
                        floatWindowBean34.floatType = 7;
                        floatWindowBean34.fromUserAvatarUrl = message1.getData().getFrom_account().getUser_avatar();
                        floatWindowBean34.fromUserNickName = message1.getData().getFrom_account().getUser_nickname();
                        floatWindowBean34.content = message1.getData().getContent();
                        floatWindowBean34.name = message1.getData().getGift().getName();
                        floatWindowBean34.num = Integer.parseInt(message1.getData().getGift().getReward_gift_num());

                        if (message1.getData().getGift().getLogo() != null && !TextUtils.isEmpty(message1.getData().getGift().getLogo())){
                            floatWindowBean34.giftLog = message1.getData().getGift().getLogo();
                        }else {
                            floatWindowBean34.giftLog = new GiftsMessageListDataCurson(App.getAppContext().getApplicationContext())
                                    .selectGift(String.valueOf(message1.getData().getGift().getId())).getLogo();
                        }
                        FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean34);

                        // The content is parsed again into a new object with the same values as
                        // message1. Here the logo is taken as given, with no local-table fallback.
                        ChatGiftMessage message2;
                        try {
                            message2 = jsonParser.fromJson(content, ChatGiftMessage.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        FloatWindowBean floatWindowBean35 = new FloatWindowBean();
                        floatWindowBean35.floatType = 7;
                        floatWindowBean35.giftType = 2;
                        floatWindowBean35.fromUserAvatarUrl = message2.getData().getFrom_account().getUser_avatar();
                        floatWindowBean35.fromUserNickName = message2.getData().getFrom_account().getUser_nickname();
                        floatWindowBean35.giftLog = message2.getData().getGift().getLogo();
                        floatWindowBean35.content = message2.getData().getContent();
                        floatWindowBean35.name = message2.getData().getGift().getName();
                        floatWindowBean35.num = Integer.parseInt(message1.getData().getGift().getReward_gift_num());
                        EventBusUtil.post(new MessageEvent(125638, floatWindowBean35));
                        break;
                    // Unread counts go only to chat-page callbacks and create no window.
                    case "unread_msg_num"://用户消息未读数
                        UnReadMsgNumMessage unReadMsgNumMessage;
                        try {
                            unReadMsgNumMessage = jsonParser.fromJson(content, UnReadMsgNumMessage.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        for (String key : chatCallbackMap.keySet()) {
                            iChatMessageCallback messageCallback = chatCallbackMap.get(key);
                            if (messageCallback != null) {
                                messageCallback.unreadMsgNum(unReadMsgNumMessage);
                            }
                        }
                        break;

                        // Any other module becomes a type-4 window that shows the server's content
                        // with the sender's avatar and nickname.
                        default:
                        FloatWindowBean floatWindowBean0 = new FloatWindowBean();
                        floatWindowBean0.floatType = 4;
                        floatWindowBean0.fromUserAvatarUrl = message1.getData().getFrom_account().getUser_avatar();
                        floatWindowBean0.fromUserNickName = message1.getData().getFrom_account().getUser_nickname();
                        floatWindowBean0.content = message1.getData().getContent();
                        FloatWindowManager.getInstance().sendFloat(mContext, floatWindowBean0);
                        break;

                }


                break;


            // Any unrecognised top-level type is treated as a plain text message and passed to
            // every chat-page callback.
            default:
                Log.d("parseSession()111", content + "=typeValue");
                ChatTextMessage t;
                try {
                    t = jsonParser.fromJson(content, ChatTextMessage.class);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                for (String key : chatCallbackMap.keySet()) {
                    iChatMessageCallback messageCallback = chatCallbackMap.get(key);
                    if (messageCallback != null) {
                        messageCallback.textMessage(t);
                    }
                }
                break;
        }
    }

    /**
     * Parses the content as ChatGiftMessage and builds a type-2 bean with the giftType chosen by
     * the caller: 1 for egg_big, 2 for egg_rare. It posts the bean as event 103108 instead of
     * showing a window. num is parsed only when present, and a parse failure simply returns.
     */
    private void setBigGift(String content, Gson jsonParser, int type) {

        ChatGiftMessage message;
        try {
            message = jsonParser.fromJson(content, ChatGiftMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        FloatWindowBean floatWindowBean1 = new FloatWindowBean();
        floatWindowBean1.floatType = 2;
        floatWindowBean1.giftType = type;
        floatWindowBean1.fromUserAvatarUrl = message.getData().getFrom_account().getUser_avatar();
        floatWindowBean1.fromUserNickName = message.getData().getFrom_account().getUser_nickname();
        floatWindowBean1.giftLog = message.getData().getGift().getLogo();
        floatWindowBean1.content = message.getData().getContent();
        if (message.getData().getGift().getNum() != null)
            floatWindowBean1.num = Integer.parseInt(message.getData().getGift().getNum());
        floatWindowBean1.name = message.getData().getGift().getName();
        EventBusUtil.post(new MessageEvent(103108, floatWindowBean1));
    }


    /**
     * Asynchronous. Errors are ignored, and only success sets IMStates to 296. onDisconnected
     * calls this method too.
     */
    public void logout() {
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                IMStates = 296;
            }
        });
    }

    /**
     * Returns the last code stored in IMStates.
     */
    public int getIMStates() {
        return IMStates;
    }

    /**
     * Callback for the single-player live page. Its micOpen fires only for the current user's own
     * open_microphone message.
     */
    public interface SinglePlayerLiveVideoCallback {//单人视频回调接口
        void micOpen(OpenMicrophone openMicrophone);
    }
}
