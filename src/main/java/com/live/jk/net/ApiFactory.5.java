package com.live.jk.net;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.Protocol;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.net.response.AgreementResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.net.response.ZegoResponse;
import com.live.jk.net.service.AppURL;
import com.live.jk.single.entity.ApplyConnect;
import com.live.jk.single.entity.PhoneRecordBean;
import com.live.jk.single.entity.SingleConnect;

import java.util.HashMap;
import java.util.Map;
import unnamed.EventBus;
import unnamed.HeartbeatManager;
import unnamed.MessageEvent;

/**
 * Each public method wraps one server endpoint and returns nothing; results reach the caller only
 * through the observer it passes in. Most methods follow the same recipe. They put the request
 * fields into a map, read a timestamp and a random value, and serialize the endpoint path, random
 * value, timestamp and map into a data string. They then pass the raw fields plus data, timestamp
 * and random value to the retrofit call, and compose applySchedulers before subscribing the
 * observer. Because the timestamp and random value are read fresh on every call, no two calls
 * produce the same data string.
 */
public class ApiFactory {

    /**
     * Keep the map and the call arguments in step. Every field passed to the retrofit call has the
     * same key and value in the map, so adding, dropping or renaming a field means changing both
     * places.
     */
    public void hostSeatDown(String room_id, String user_id, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, room_id);
        hashMap.put(DataRequest.user_id, user_id);
        // The timestamp and random value are read once, and the same strings go into both the data
        // string and the retrofit call. Reading either again between the two would make them
        // differ.
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomDownHostSeatUrl(), random, currentime, hashMap);

        getRetrofit().hostSeatDown(room_id, user_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This overload omits user_id and goes through hoseSeatDown rather than hostSeatDown. It still
     * signs against the same down-host-seat path as the overload above.
     */
    public void hostSeatDown(String room_id, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, room_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomDownHostSeatUrl(), random, currentime, hashMap);

        getRetrofit().hoseSeatDown(room_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void noticeSet(String roomId, String msg, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, roomId);
        hashMap.put(DataRequest.room_notice_word, msg);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSetRoomUrl(), random, currentime, hashMap);
        // The notice text goes both into the signed map and as its own argument, so it is
        // serialized as given, with no trimming.
        getRetrofit().setRoomNotice(roomId, msg, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getOnline(String id, int page, BaseEntityListObserver<OnlineBean> observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, id);
        // page is boxed to an Integer in the map while the call receives the int itself. A page of
        // 3 therefore appears as 3 in both.
        hashMap.put(DataRequest.page, page);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomOnLineUserUrl(), random, currentime, hashMap);
        getRetrofit().getOnline(id, page, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getProtocol(BaseEntityObserver<Protocol> observer) {
        // The map is empty, yet the request is still signed with the path, random value and
        // timestamp, so data is never skipped.
        HashMap<Object, Object> hashMap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveLoginAgreementUrl(), random, currentime, hashMap);

        getRetrofit().getProtocol(data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getZgConfig(BaseEntityObserver<ZegoResponse> observer) {
        // Sends no timestamp, random value or data string, unlike the signed calls in this class.
        getRetrofit().getZgConfig()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getInteration(BaseEntityObserver<InteractionResponse> observer) {
        // The arguments are fixed at 0, 100 and "Y" and the caller cannot change them. The request
        // is sent unsigned.
        getRetrofit().getInteraction(0, 100, "Y")
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * @param roomId 房间id
     */
    public void interaction(String userId, String roomId, BaseEntityObserver<InteractionBean> baseEntityObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // userId must not be null, because trim is called on it before it goes into the map.
        hashMap.put(DataRequest.id, userId.trim());
        hashMap.put(DataRequest.room_id, roomId);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomInteractionUrl(), random, currentime, hashMap);

        getRetrofit().interaction(userId, roomId, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    //离开房间

    public void leaveRoom(String roomId, BaseObserver baseEntityObserver) {
        // The heartbeat is stopped and restarted with "0" before the leave request is sent. This
        // happens regardless of the request's outcome, so the heartbeat changes even if the leave
        // later fails.
        HeartbeatManager.stopHeartbeat();
        HeartbeatManager.startHeartbeat("0");
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, roomId);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomLeaveRoomUrl(), random, currentime, hashMap);

        getRetrofit().leaveRoom(roomId, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    public void getAgreement(Map<String, String> map, BaseEntityObserver<AgreementResponse> observer) {
        // The caller's map is passed straight through, with no timestamp, random value or data
        // string added here.
        getRetrofit().getAgreement(map)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * 主播主动找粉丝
     */
    public void anchorSendMsg(String userId, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.user_id, userId);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveSendMsgAnchorSendMsgUrl(),
                random, currentime, hashMap);

        getRetrofit().anchorSendMsg(userId, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 锁麦
     */
    public void blockMic(String roomId, int seat, String on, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, roomId);
        // seat is stored as an Integer in the map, and the on argument is sent under the action
        // key.
        hashMap.put(DataRequest.seat, seat);
        hashMap.put(DataRequest.action, on);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomLockSeatUrl(), random, currentime, hashMap);
        getRetrofit().blockSeat(roomId, seat, on, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * 倒计时
     */
    public void countDown(String time, int seat, String roomId, String action, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // The map is filled in a different order from the call's arguments (time, seat, roomId,
        // action). The map is a HashMap, so insertion order has no effect here.
        hashMap.put(DataRequest.time, time);
        hashMap.put(DataRequest.seat, seat);
        hashMap.put(DataRequest.action, action);
        hashMap.put(DataRequest.room_id, roomId);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomCountDownUrl(), random, currentime, hashMap);
        getRetrofit().countDown(time,seat,roomId,action,data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * 亲密值清零
     */

    public void clearSweet(String roomId, String userId, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, roomId);
        hashMap.put(DataRequest.user_id, userId);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomClearSweetUrl(), random, currentime, hashMap);
        // The method is named clearSweet, but the retrofit call is clearLove with the clear-sweet
        // path; both sides carry room_id and user_id.
        getRetrofit().clearLove(roomId, userId, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 单聊 连麦
     */
    public void videoToUser(String type, String user_id, BaseEntityObserver<SingleConnect> observer) {
        // Only a null room id skips the leave step; any non-null value, including an empty one,
        // goes through leaveRoom.
        if (RoomBaseNew.getInstance().getRoomId() != null) {
            // If a room id is still set, the room is left first. The camera apply request is sent
            // only from the leave call's success callback, so it never goes out before the leave
            // has reported success. The caller's observer is subscribed only to the apply request,
            // so it receives nothing unless the leave succeeds.
            getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                public void success() {
                    // All local room teardown runs before the apply request is built. The
                    // heartbeat is reset, publishing is stopped and the room is logged out before
                    // RoomBaseNew is reset and the event is posted.
                    HeartbeatManager.stopHeartbeat();
                    HeartbeatManager.startHeartbeat("0");
                    ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                    ZGManager.getInstance().loginOutRoom();
                    RoomBaseNew.getInstance().setMinimize(false);
                    RoomBaseNew.getInstance().setRoomId();
                    EventBus.post(new MessageEvent(11114));

                    HashMap<Object, Object> hashMap = new HashMap<>();
                    // The user id is sent under to_user_id and the type under room_category; the
                    // call receives them as type first, then user_id.
                    hashMap.put(DataRequest.to_user_id, user_id);
                    hashMap.put(DataRequest.room_category, type);
                    String currentime = AppURL.getCurrentime();
                    String random = AppURL.getRandomParamsBody();
                    String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraApplyUrl(), random, currentime, hashMap);
                    getRetrofit().cameraApply(type, user_id, data, currentime, random)
                            .compose(TransformerUtil.applySchedulers())
                            .subscribe(observer);
                }
            });
        } else {
            // When no room id is set, this sends the same apply request as the success branch
            // above, without leaving first. Keep the two blocks identical when changing fields.
            HashMap<Object, Object> hashMap = new HashMap<>();
            hashMap.put(DataRequest.to_user_id, user_id);
            hashMap.put(DataRequest.room_category, type);
            String currentime = AppURL.getCurrentime();
            String random = AppURL.getRandomParamsBody();
            String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraApplyUrl(), random, currentime, hashMap);
            getRetrofit().cameraApply(type, user_id, data, currentime, random)
                    .compose(TransformerUtil.applySchedulers())
                    .subscribe(observer);
        }
    }

    /**
     * 拒绝单聊连麦
     */
    public void refuse(String camera_id, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.camera_id, camera_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraRefuseUrl(), random, currentime, hashMap);
        getRetrofit().refuseCamera(camera_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 取消单聊连麦
     */
    public void cancel(String camera_id, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.camera_id, camera_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraCancelUrl(), random, currentime, hashMap);
        getRetrofit().cancelCall(camera_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 接受单聊连麦
     */
    public void applyCamera(String camera_id, BaseEntityObserver<ApplyConnect> observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.camera_id, camera_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraReceiveUrl(), random, currentime, hashMap);
        getRetrofit().receiveApply(camera_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 删除 一对一单聊 内容
     */
    public void deleteMsg(String id, BaseObserver baseObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // The id is sent under the id key against the delete-dialog path.
        hashMap.put(DataRequest.id, id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveSendMsgDeleteDialogUrl(), random, currentime, hashMap);
        getRetrofit().deleteDialog(id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * 获取连麦通话记录
     */
    public void getPhoneRecordList(BaseEntityListObserver<PhoneRecordBean> baseEntityObserver) {
        // Sends no parameters and no signature; the list is delivered through the list observer.
        getRetrofit().getPhoneRecordList().compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    /**
     * 删除连麦通话记录
     */
    public void deleteCall(String user_id, BaseObserver baseObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // The user_id parameter is sent under the id key, not user_id.
        hashMap.put(DataRequest.id, user_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraDelCallUrl(), random, currentime, hashMap);
        getRetrofit().deleteCall(user_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * 结束单聊连麦
     */
    public void finishCall(String camera_id, BaseObserver baseObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.camera_id, camera_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraFinishUrl(), random, currentime, hashMap);
        getRetrofit().finishCall(camera_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * 提交实名认证资料
     */
    public void submitIdentity(String user_type, String realName
            , String id_card, String top_file
            , String after_file, String hard_file, BaseObserver baseObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.user_type, user_type);
        hashMap.put(DataRequest.realname, realName);
        hashMap.put(DataRequest.id_card, id_card);
        // All three file fields are passed as strings exactly as given, together with the user
        // type, name and ID card number.
        hashMap.put(DataRequest.top_file, top_file);
        hashMap.put(DataRequest.after_file, after_file);
        hashMap.put(DataRequest.hard_file, hard_file);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserSubIdentityUrl(), random, currentime, hashMap);
        getRetrofit().submitIdentity(user_type, realName, id_card, top_file, after_file, hard_file, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * 获取实名认证资料
     */
    public void getIdentity(BaseEntityObserver<IdentityResponse> baseEntityObserver) {
        // As with getProtocol, an empty map is still serialized and signed.
        HashMap<Object, Object> hashMap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetIdentityUrl(), random, currentime, hashMap);
        getRetrofit().getIdentityResponse(data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    public void sendOneToOneMsg(String msg, String user_id, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.user_id, user_id);
        hashMap.put(DataRequest.content, msg);
        // module is fixed at "camera" in both the map and the call, and the two must stay equal.
        hashMap.put(DataRequest.module, "camera");
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveSendMsgSendTextMsgUrl(), random, currentime, hashMap);
        getRetrofit().sendTextMsg(user_id, msg, "camera", data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 搜索用户
     */
    public void searchUser(int page, String searchType, BaseEntityListObserver<SearchUserResponse> observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.page, page);
        // value and follow are fixed at "" and 0 in both the map and the call, so any change must
        // be made in both places.
        hashMap.put(DataRequest.value, "");
        hashMap.put(DataRequest.follow, 0);
        hashMap.put(DataRequest.search_type, searchType);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserUserSearchUrl(), random, currentime, hashMap);
        // The arguments are in the order page, value, follow, searchType, matching the literals
        // put in the map above.
        getRetrofit().searchUser(page, "", 0, searchType, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 短信发送
     * @param type 验证类型
     */
    public void reBindPhoneSms(String phone, String type, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.phone, phone);
        // The type parameter is sent under the type key alongside the phone number. Its value is
        // passed through unchanged.
        hashMap.put(DataRequest.type, type);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserSendSmsUrl(), random, currentime, hashMap);
        getRetrofit().sendSmsPhone(phone,type,data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 短信验证
     */
    public void rebindVerify(String type, String phone, String value, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.phone, phone);
        hashMap.put(DataRequest.type, type);
        // The code entered by the user goes under the value key, next to the same phone and type
        // used when the SMS was requested.
        hashMap.put(DataRequest.value, value);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserSmsVerifyUrl(), random, currentime, hashMap);
        getRetrofit().verifySmsPhone(type,phone,value,data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /** 修改单聊配置
     * @param status 状态
     */
    public void changeConfig(String status, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // This uses the same save-config path as setCoinConfig. Each of the two calls sends only
        // its own field, status here.
        hashMap.put(DataRequest.status, status);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraSaveConfigUrl(), random, currentime, hashMap);
        getRetrofit().changeConfig(status,data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /** 修改金币配置
     * @param coin 金币
     */
    public void setCoinConfig(int coin, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // This uses the same save-config path as changeConfig and sends only coin, boxed to an
        // Integer in the map.
        hashMap.put(DataRequest.coin, coin);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraSaveConfigUrl(), random, currentime, hashMap);
        getRetrofit().changeCoinConfig(coin,data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取金币和状态配置
     */
    public void getCoinConfig(BaseEntityObserver<SetConfigResponse> baseEntityObserver) {
        // Reads the coin and status configuration without signing, unlike the two save calls
        // above.
        getRetrofit().getConfig().compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    public void timeout(String camera_id, BaseObserver baseObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // Like refuse, cancel, applyCamera and finishCall, this sends only camera_id, signed
        // against its own path.
        hashMap.put(DataRequest.camera_id, camera_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraTimeOutUrl(), random, currentime, hashMap);
        getRetrofit().timeout(camera_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * 注销接口
     */
    public void logout( BaseObserver observer) {
        // No fields are sent, but the request still carries a data string built from the logout
        // path, random value and timestamp.
        HashMap<Object, Object> hashMap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserLogoutUrl(), random, currentime, hashMap);
        getRetrofit().logout( data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
}
