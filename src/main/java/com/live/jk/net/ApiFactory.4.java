package com.live.jk.net;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.net.response.GetShareBackgroundResponse;
import com.live.jk.net.response.MyCoinDotResponse;
import com.live.jk.net.response.RoomBackgroundResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.net.service.AppURL;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;

import java.util.HashMap;
import okhttp3.ResponseBody;
import unnamed.DownloadObserver;

/**
 * This class builds and sends signed API requests. Every signed method follows the same steps. It
 * puts each request parameter into the map, takes one timestamp and one random string, and signs
 * the endpoint URL with them and the map. It then passes the same parameters, the signature, the
 * timestamp and the random string to the request. The timestamp and random string sent must be the
 * exact values used for signing. The map must hold the same values the request sends, or the
 * signature no longer matches what goes out. Each method subscribes at once and returns nothing,
 * so results and errors reach the caller only through the observer.
 */
public class ApiFactory {

    /**
     * 获取用户金币币点
     */
    public void getMyCoinDot(BaseEntityObserver<MyCoinDotResponse> observer) {
        // An empty map is still signed. The signature then covers only the URL, the random string
        // and the timestamp.
        HashMap<Object, Object> map = new HashMap<>();
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetCoinDotUrl(), formatRandomString, time, map);
        getRetrofit().getMyCoinDot(signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 房间消息发送
     */
    public void sendRoomMsg(String roomId, String msg, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.msg, msg);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSendMsgUrl(), formatRandomString, time, map);
        getRetrofit().sendRoomMsg(roomId, msg, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 分享背景
     */
    public void getShareBackground(BaseEntityObserver<GetShareBackgroundResponse> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomShareBackGroundUrl(), formatRandomString, time, map);
        getRetrofit().getShareBackground(signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 下载文件
     */
    public void download(String url, DownloadObserver<ResponseBody> observer) {
        // Downloads are not signed. The URL goes straight to the download client with no timestamp
        // or random string.
        getDownloadRetrofit().download(url).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }


    /**
     * 登录时系统信息发送
     */
    public void systemMsg(BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        // The message is a fixed value. The same variable goes into the map and into the request,
        // so the signed value and the sent value always agree.
        String msg = "123";
        map.put(DataRequest.msg, msg);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveLoginSendSystemMsgUrl(), formatRandomString, time, map);
        getRetrofit().systemMsg(msg, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }


    /**
     * 获取房间背景图片
     */
    public void getRoomBackground(BaseEntityObserver<RoomBackgroundResponse> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomBackGroundUrl(), formatRandomString, time, map);
        getRetrofit().getRoomBackground(signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 申请上麦
     */
    public void applyMicrophone(String roomId, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        // Only the room id is signed when applying for the mic.
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomApplyMicophoneUrl(), formatRandomString, time, map);
        getRetrofit().applyMicrophone(roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 根据类型，上下麦
     */
    public void micControl(String roomId, String type, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        // type is signed with the room id and sent as the second argument.
        map.put(DataRequest.type, type);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomUserMicophoneUrl(), formatRandomString, time, map);
        getRetrofit().micControl(roomId, type, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 获取房间用户个人信息
     */
    public void getRoomUserInfo(String roomId, String userId, BaseEntityObserver<RoomUserInfoResponse> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        // Both the room id and the user id are signed for the user card request.
        map.put(DataRequest.user_id, userId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomUserCardUrl(), formatRandomString, time, map);
        getRetrofit().getRoomUserInfo(roomId, userId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }


    /**
     * 管理员麦上操作
     */
    public void adminMicControl(String userId, String operateId, String type, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        // operateId is signed under the room id key, so callers must pass the room id here.
        map.put(DataRequest.room_id, operateId);
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.type, type);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomAdminMicrophoneUrl(), formatRandomString, time, map);
        getRetrofit().adminMicControl(userId, operateId, type, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 操作房间禁言
     */
    public void operateRoomBannedMsg(String userId, String type, String operateId, BaseObserver observer) {
        // The parameters here come in the order userId, type, operateId. adminMicControl takes
        // operateId before type, so mixing the two up sends the wrong values with no compile
        // error.
        HashMap<Object, Object> map = new HashMap<>();
        // operateId is signed as the room id, the same as in adminMicControl.
        map.put(DataRequest.room_id, operateId);
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.type, type);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomOperateRoomBannedMsgUrl(), formatRandomString, time, map);
        getRetrofit().operateRoomBannedMsg(userId, type, operateId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 操作房间管理员
     */
    public void operateRoomAdmin(String userId, String roomId, String type, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.type, type);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomOperateRoomAdminUrl(), formatRandomString, time, map);
        getRetrofit().operateRoomAdmin(userId, roomId, type, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 踢出房间
     */
    public void kick(String roomId, String userId, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.user_id, userId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomKickUrl(), formatRandomString, time, map);
        getRetrofit().kick(roomId, userId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 踢出房间(带操作类型)
     */
    public void kick(String roomId, String action, String userId, BaseObserver observer) {
        // This overload signs against the same kick URL as the shorter one. The only difference is
        // the extra action key.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.action, action);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomKickUrl(), formatRandomString, time, map);
        // The order here is roomId, action, userId, as in this method's own signature.
        getRetrofit().kick(roomId, action, userId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 直播设置
     */
    public void setRoom(String operateId, String roomName, String background, boolean openSweet, String welcome, String pwd, BaseObserver observer) {
        // The boolean is turned into "1" or "0" before it is sent, so true is sent as "1".
        String isOpenSweet = (openSweet ? "1" : "0");
        // pwd must not be null, because isEmpty() is called on it. An empty pwd sends the flag "N"
        // and any other value sends "Y", so "" goes out as "N" and "1234" as "Y".
        String openPwd = (pwd.isEmpty() ? "N" : "Y");

        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, operateId);
        map.put(DataRequest.room_name, roomName);
        map.put(DataRequest.room_background, background);
        map.put(DataRequest.is_open_sweet, openSweet);
        map.put(DataRequest.room_welcome_word, welcome);
        map.put(DataRequest.room_auth_key, pwd);
        map.put(DataRequest.room_auth_flg, openPwd);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSetRoomUrl(), formatRandomString, time, map);
        getRetrofit().setRoom(operateId, roomName, background, isOpenSweet, welcome, openPwd, pwd, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * This sets the room's label and cover as well as the other room settings. It signs against
     * the same set-room URL as the shorter overload, and the two extra keys are part of the signed
     * map.
     */
    public void setRoom(String roomId, String roomName, String roomLabel, String roomCover, String background, boolean openSweet, String welcome, String pwd, BaseObserver observer) {
        // This overload uses the same conversions as the shorter one. true becomes "1", an empty
        // pwd becomes "N", and pwd must not be null.
        String isOpenSweet = (openSweet ? "1" : "0");
        String openPwd = (pwd.isEmpty() ? "N" : "Y");

        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.room_name, roomName);
        map.put(DataRequest.room_label, roomLabel);
        map.put(DataRequest.room_cover, roomCover);
        map.put(DataRequest.room_background, background);
        map.put(DataRequest.is_open_sweet, isOpenSweet);
        map.put(DataRequest.room_welcome_word, welcome);
        map.put(DataRequest.room_auth_key, pwd);
        map.put(DataRequest.room_auth_flg, openPwd);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSetRoomUrl(), formatRandomString, time, map);
        getRetrofit().setRoom(roomId, roomName, roomLabel, roomCover, background, isOpenSweet, welcome, openPwd, pwd, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 获取黑名单列表
     */
    public void getBlackList(int page, String roomId, BaseEntityListObserver<SearchUserResponse> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        // The page number is signed along with the room id, so each page request gets its own
        // signature.
        map.put(DataRequest.page, page);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomBlackListUrl(), formatRandomString, time, map);
        getRetrofit().getBlackList(page, roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 直播间管理员列表
     */
    public void getAdminList(int page, String roomId, BaseEntityListObserver<SearchUserResponse> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.page, page);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomAdminListUrl(), formatRandomString, time, map);
        getRetrofit().getAdminList(page, roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 绑定账号
     */
    public void bindAccount(String type, String value, String userId, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, type);
        map.put(DataRequest.value, value);
        // userId is signed under the unid key, and it is passed third to the request.
        map.put(DataRequest.unid, userId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserBindAccountUrl(), formatRandomString, time, map);
        getRetrofit().bindAccount(type, value, userId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 管理员操作(拉黑)
     */
    public void blackAccount(String id, String type, String roomId, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, type);
        // id is signed as the user id.
        map.put(DataRequest.user_id, id);
        map.put(DataRequest.room_id, roomId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomOperateRoomBlackUrl(), formatRandomString, time, map);
        getRetrofit().blackAccount(id, type, roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 关闭直播
     */
    public void closeRoom(String roomId, BaseEntityObserver<CloseRoomResponse> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        // Closing the room signs only the room id, and the observer receives a CloseRoomResponse.
        map.put(DataRequest.room_id, roomId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomCloseRoomUrl(), formatRandomString, time, map);
        getRetrofit().closeRoom(roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 砸蛋
     */
    public void smashEgg(int num, int mode, BaseEntityObserver<GiftBean> observer) {
        // num and mode are boxed into the map as Integers and sent as ints. Both must hold the
        // same values in the map and in the call.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.num, num);
        map.put(DataRequest.mode, mode);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomBreakUpEggUrl(), formatRandomString, time, map);
        getRetrofit().smashEgg(num, mode, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 购买锤子
     */
    public void purchaseHammer(int num, String roomId, int mode, BaseObserver observer) {
        // The parameters keep the order num, roomId, mode both in the map and in the call.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.num, num);
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.mode, mode);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomBuyEggNumUrl(), formatRandomString, time, map);
        getRetrofit().purchaseHammer(num, roomId, mode, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 砸蛋主页
     */
    public void eggDetail(BaseEntityObserver<EggHomeBean> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomEggDetailUrl(), formatRandomString, time, map);
        getRetrofit().eggDetail(signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 砸蛋配置
     */
    public void eggConfig(int eggConfig, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        // The value is signed under the egg_config key and sent through configEgg.
        map.put(DataRequest.egg_config, eggConfig);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSetEggConfigUrl(), formatRandomString, time, map);
        getRetrofit().configEgg(eggConfig, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 砸蛋记录
     */
    public void eggRecord(int page, int mode, BaseEntityListObserver<GiftRecordBean> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.page, page);
        map.put(DataRequest.mode, mode);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomEggWinningLogUrl(), formatRandomString, time, map);
        getRetrofit().aggRecord(page, mode, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 上麦
     */
    public void seatUp(String roomId, String position, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        // The seat position is signed under the seat_num key and sent as the second argument.
        map.put(DataRequest.seat_num, position);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomUpSeatUrl(), formatRandomString, time, map);
        getRetrofit().upSeat(roomId, position, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 邀请上麦
     */
    public void inViteSeatUp(String userId, String roomId, String position, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.user_id, userId);
        // Inviting someone signs the room, the invited user and the seat, and all three are sent
        // in the order userId, roomId, position.
        map.put(DataRequest.seat_num, position);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomInviteUpSeatUrl(), formatRandomString, time, map);
        getRetrofit().inviteSeatUp(userId, roomId, position, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 下麦
     */
    public void seatDown(String roomId, String position, BaseObserver observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        // Leaving a seat signs the same two keys as taking one, but against the down-seat URL.
        map.put(DataRequest.seat_num, position);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomDownSeatUrl(), formatRandomString, time, map);
        getRetrofit().downSeat(roomId, position, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 主持上麦
     */
    public void hostSeatUp(String roomId, BaseObserver observer) {
        // The host seat needs no seat number, so only the room id is signed.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomUpHostSeatUrl(), formatRandomString, time, map);
        getRetrofit().hostSeat(roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

}
