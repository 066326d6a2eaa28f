package com.live.jk.net;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.live.jk.home.entity.SecretFriendResponse;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.CreateRoomResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.GetWeiboUserInfoResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.ZegoConfigResponse;
import com.live.jk.net.response.ZegoTokenResponse;
import com.live.jk.net.service.AppURL;
import com.live.jk.single.entity.SingleEnterRoomResponse;

import java.util.HashMap;
import java.util.Map;
import unnamed.DownloadObserver;

/**
 * 获取接口类实例
 *
 */
public class ApiFactory {

    /**
     * Every method that sends a serialized string follows one order. It puts the request
     * parameters in a map, reads one time and one nonce, and builds the string from the endpoint
     * URL, nonce, time and map. It then sends the parameters with that string, time and nonce.
     * Because both the string and the request use the same time and nonce, neither may be read a
     * second time between those steps.
     */
    public void getWXPayOrder(String id, String room_id, BaseEntityObserver<WXPayOrderResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        // The map keys come from DataRequest, and the values are the same id and room_id passed to
        // getWXPayOrder below. A parameter sent in the request but missing from the map is left
        // out of the serialized string.
        stringIntegerHashMap.put(DataRequest.id,id);
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        // This time is read only once and goes both into the serialized string and into the
        // request.
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserWxPayUrl(),noceStr,time,stringIntegerHashMap);
        // Nothing is sent until subscribe. The response and any error reach the observer passed
        // in.
        getRetrofit().getWXPayOrder(id,room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Unlike getWXPayOrder, this sends only id, room_id and type, with no time, nonce or
     * serialized string.
     */
    public void getWebPayOrder(String id, String room_id,String type, BaseObserver observer) {
        getRetrofit().getWebPayOrder(id,room_id,type)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getZegoConfig( BaseEntityObserver<ZegoConfigResponse> observer) {
        // There are no request parameters, so the serialized string is built from the URL, nonce
        // and time with an empty map.
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getZeGoConfigUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getZegoConfig(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This is the same empty-map pattern as getZegoConfig, but the string is built from the
     * access-token URL.
     */
    public void getZegoToken( BaseEntityObserver<ZegoTokenResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getZeGoAccessTokenUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getZegoToken(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getHomeBannerList(int category_id, BaseListObserver<HomeBannerResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        // The map holds category_id boxed as an Integer, while the request receives the int.
        stringIntegerHashMap.put(DataRequest.category_id,category_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexSlideShowUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getHomeBannerList(category_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The serialized string comes from getIndexRoomListUrl, the same URL getHomeRoomList uses.
     * This method sends room_label where that one sends keyword.
     */
    public void getHomeIndexRoomList(int page, String room_label, BaseEntityListObserver<HomeRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.page,page);
        stringIntegerHashMap.put(DataRequest.room_label,room_label);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexRoomListUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getHomeIndexRoomList(page,room_label,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getPersonRoomRecommendList( BaseLablebserver<PersonRoomRecommendResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexPersonRoomRecommendUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getPersonRoomRecommendList(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getSecretFriendList(int page, BaseEntityListObserver<SecretFriendResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        // In this paged overload the map stores page under DataRequest.p, not DataRequest.page.
        stringIntegerHashMap.put(DataRequest.p,page);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSecretFriendCircleUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getSecretFriendList(page,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This overload sends no page, so the map stays empty and the string covers only the URL,
     * nonce and time.
     */
    public void getSecretFriendList(BaseEntityListObserver<SecretFriendResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSecretFriendCircleUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getSecretFriendList(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This is the keyword variant of getHomeIndexRoomList. It uses the same list URL and pairs
     * keyword with page.
     */
    public void getHomeRoomList(int page, String keyword, BaseEntityListObserver<HomeRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.page,page);
        stringIntegerHashMap.put(DataRequest.keyword,keyword);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexRoomListUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getHomeRoomList(page,keyword,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The map holds page and value, and the call takes them in the order page, value.
     */
    public void searchUser(String value, int page,  BaseEntityListObserver<SearchUserResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.page,page);
        stringIntegerHashMap.put(DataRequest.value,value);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserUserSearchUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().searchUser(page,value,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * The string is built from the room detail list URL, and the call is getRoomDetailList. The
     * map holds room_id, value, type and page, the same four values the call sends.
     */
    public void getRoomManagerList(String room_id,String value,String type, int page,
                                  BaseEntityListObserver<SearchUserResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        stringIntegerHashMap.put(DataRequest.value,value);
        stringIntegerHashMap.put(DataRequest.type,type);
        stringIntegerHashMap.put(DataRequest.page,page);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomDetailListUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getRoomDetailList(room_id,value,type,page,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    public void checkCreateRoom(BaseEntityObserver<CheckCreateResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomCheckOpenRoomUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().checkCreateRoom(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * All eight room fields go into the map and into createRoom in one fixed order. Adding a field
     * means adding it in both places.
     */
    public void createRoom(String room_name, String room_label, String room_cover, String room_category,
                           String room_notice_word, String room_type, String room_background,String room_auth_key,
                           BaseEntityObserver<CreateRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_name,room_name);
        stringIntegerHashMap.put(DataRequest.room_label,room_label);
        stringIntegerHashMap.put(DataRequest.room_cover,room_cover);
        stringIntegerHashMap.put(DataRequest.room_category,room_category);
        stringIntegerHashMap.put(DataRequest.room_notice_word,room_notice_word);
        stringIntegerHashMap.put(DataRequest.room_type,room_type);
        stringIntegerHashMap.put(DataRequest.room_background,room_background);
        // room_auth_key is the same key that the password overload of enterRoom uses.
        stringIntegerHashMap.put(DataRequest.room_auth_key,room_auth_key);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomCreateRoomUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().createRoom(room_name,room_label,room_cover,room_category,room_notice_word,room_type,room_background,room_auth_key,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The four enter methods all build the string from getLiveRoomEnterRoomUrl. They differ only
     * in the extra parameters they send with room_id.
     */
    public void enterRoom(String room_id, BaseEntityObserver<EnterRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomEnterRoomUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().enterRoom(room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This sends is_send_im and source along with room_id, and all three are in the map.
     */
    public void enterRoomJoinChat(String room_id,String is_send_im,String source, BaseEntityObserver<EnterRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        stringIntegerHashMap.put(DataRequest.is_send_im,is_send_im);
        stringIntegerHashMap.put(DataRequest.source,source);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomEnterRoomUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().enterRoomJoinChat(room_id,is_send_im,source,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * This is like enterRoomJoinChat but without source.
     */
    public void enterRoomIm(String room_id,String is_send_im, BaseEntityObserver<EnterRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        stringIntegerHashMap.put(DataRequest.is_send_im,is_send_im);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomEnterRoomUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().enterRoomIm(room_id,is_send_im,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * One-to-one entry uses getCameraEnterUrl and returns SingleEnterRoomResponse rather than
     * EnterRoomResponse.
     */
    public void enterOneToOneRoom(String room_id, BaseEntityObserver<SingleEnterRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraEnterUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().enterOneToOneRoom(room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This overload sends the password under DataRequest.room_auth_key in the map, the key
     * createRoom uses for its room_auth_key.
     */
    public void enterRoom(String room_id, String password, BaseEntityObserver<EnterRoomResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        stringIntegerHashMap.put(DataRequest.room_auth_key,password);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomEnterRoomUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().enterRoom(room_id,password,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The observer is a raw BaseObserver, so the response type is not fixed here.
     */
    public void getRoomMicDetail(String room_id, BaseObserver observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomMicrophoneUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getRoomMicDetail(room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getRoomDetail(String room_id, BaseEntityObserver<RoomDetailResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomDetailUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getRoomDetail(room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This goes through getWeiboRetrofit, not getRetrofit. It sends only accessToken and uid, with
     * no time, nonce or serialized string, and reports to a DownloadObserver.
     */
    public void getWeiboUserInfo(String accessToken, String uid, DownloadObserver<GetWeiboUserInfoResponse> observer) {
        getWeiboRetrofit().getUserInfo(accessToken,uid)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The gift list has no parameters, so an empty map is serialized with the gift list URL.
     */
    public void getGiftList(BaseListObserver<GiftResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomGiftListUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getGiftList(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This is the same empty-map pattern as getGiftList, but built from the bag gift list URL.
     */
    public void getBagGiftList(BaseListObserver<GiftResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomGiftBagListUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getBagGiftList(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * The lucky bag list sends no parameters and no time, nonce or serialized string.
     */
    public void getLuckyBagGiftList(BaseListObserver<GiftResponse> observer) {
        getRetrofit().getLuckyBagGiftList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Single send takes one user_id. sendBatchGift takes user_ids as one String instead.
     */
    public void sendGift(String gift_id, String num, String user_id,
                         String room_id, BaseEntityObserver<ValueResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.gift_id,gift_id);
        stringIntegerHashMap.put(DataRequest.num,num);
        stringIntegerHashMap.put(DataRequest.user_id,user_id);
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSendGiftUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().sendGift(gift_id,num,user_id,room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The batch form builds its string from a separate batch URL and calls batchSendGift. Its map
     * keys match sendGift, except user_ids replaces user_id.
     */
    public void sendBatchGift(String gift_id, String num, String user_ids,
                        String room_id, BaseEntityObserver<ValueResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.gift_id,gift_id);
        stringIntegerHashMap.put(DataRequest.num,num);
        stringIntegerHashMap.put(DataRequest.user_ids,user_ids);
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomBatchSendGiftUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().batchSendGift(gift_id,num,user_ids,room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * The string is built from the lucky gift URL, and the call is batchSendLuckyBagGift.
     */
    public void sendLuckyGift(String gift_id, String num, String user_ids,
                              String room_id, BaseEntityObserver<ValueResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.type,gift_id);
        stringIntegerHashMap.put(DataRequest.num,num);
        stringIntegerHashMap.put(DataRequest.user_ids,user_ids);
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSendLuckyGiftUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().batchSendLuckyBagGift(gift_id,num,user_ids,room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * In the map the gift_id argument is stored under DataRequest.bag_id, while the call below
     * takes gift_id by position.
     */
    public void sendBagGift(String gift_id, String num, String user_id,
                            String room_id, BaseEntityObserver<ValueResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        // The bag methods key this value as bag_id, unlike sendGift, which uses gift_id.
        stringIntegerHashMap.put(DataRequest.bag_id,gift_id);
        stringIntegerHashMap.put(DataRequest.num,num);
        stringIntegerHashMap.put(DataRequest.user_id,user_id);
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSendBagGiftUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().sendBagGift(gift_id,num,user_id,room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * This is the batch form of sendBagGift. It keeps the bag_id key, uses user_ids, and builds
     * its string from the batch bag URL.
     */
    public void sendBatchBagGift(String gift_id, String num, String user_ids,
                                 String room_id, BaseEntityObserver<ValueResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.bag_id,gift_id);
        stringIntegerHashMap.put(DataRequest.num,num);
        stringIntegerHashMap.put(DataRequest.user_ids,user_ids);
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomBatchSendBagGiftUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().sendBatchBagGift(gift_id,num,user_ids,room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


}
