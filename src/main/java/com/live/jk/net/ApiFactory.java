/*
 * Wraps the app's server calls behind one lazily created singleton. Each public method gathers its
 * arguments and gets an RxJava Observable from a Retrofit service, then subscribes a
 * caller-supplied observer to it. Most methods put the values they send into a map and take a
 * timestamp and a random string from AppURL. They pass both, with an endpoint name from AppURL, to
 * getParamsSerializeString and send the resulting string along with the time and the random
 * string. A smaller set calls the service with no such string at all. Four private builders
 * (getRetrofit, getDownloadRetrofit, getWxRetrofit, getWeiboRetrofit) make a new Retrofit on every
 * call; each chain composes TransformerUtil.applySchedulers and starts the request by subscribing,
 * so every method returns at once and reports only through its observer.
 */
package com.live.jk.net;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.entity.RecommedBean;
import com.live.jk.broadcaster.entity.SkillBean;
import com.live.jk.find.FindVoiceGetOptionBean;
import com.live.jk.find.FindVoiceOptionBean;
import com.live.jk.home.entity.ApplyUpSeatBean;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.CloseRoomResponse;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.ManureLogBean;
import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.entity.NearLogBean;
import com.live.jk.home.entity.OnlineBean;
import com.live.jk.home.entity.PersonRoomRecommendResponse;
import com.live.jk.home.entity.PlatFormUserBean;
import com.live.jk.home.entity.Protocol;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.entity.SecretFriendResponse;
import com.live.jk.home.entity.SpreadManureBean;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.home.entity.UpdateVersionBean;
import com.live.jk.home.entity.VoiceSignGetOptionBean;
import com.live.jk.home.entity.WelFareBuyAliBean;
import com.live.jk.home.entity.WelFareBuyBean;
import com.live.jk.home.entity.WelFareIndexBean;
import com.live.jk.home.entity.WelFareRecordsBean;
import com.live.jk.manager.room.RoomBaseNew;
import com.live.jk.manager.zego.ZGManager;
import com.live.jk.message.entity.contact.CoinBean;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.message.entity.contact.RedPacketBean;
import com.live.jk.message.entity.contact.SendCheckBean;
import com.live.jk.message.entity.message.ServiceMessage;
import com.live.jk.mine.entity.CommonBean;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.mine.entity.GoodsBuyBean;
import com.live.jk.mine.entity.LevelResponse;
import com.live.jk.mine.entity.PayAccount;
import com.live.jk.mine.entity.SetConfigResponse;
import com.live.jk.mine.entity.UserBubbleBean;
import com.live.jk.mine.entity.UserCarBean;
import com.live.jk.mine.entity.UserHeadWearBean;
import com.live.jk.mine.entity.WithdrawConfig;
import com.live.jk.mine.entity.WithdrawRecord;
import com.live.jk.name_auth.entity.IdentityResponse;
import com.live.jk.net.interceptor.HeadInterceptor;
import com.live.jk.net.response.AgreementResponse;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.BagResponse;
import com.live.jk.net.response.BeforeUrlResponse;
import com.live.jk.net.response.BlackResponse;
import com.live.jk.net.response.BroadcasterResponse;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.CheckCreateResponse;
import com.live.jk.net.response.CloseResponse;
import com.live.jk.net.response.ContactResponse;
import com.live.jk.net.response.CosConfigResponse;
import com.live.jk.net.response.CreateRoomResponse;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;
import com.live.jk.net.response.EditResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.GetShareBackgroundResponse;
import com.live.jk.net.response.GetWeiboUserInfoResponse;
import com.live.jk.net.response.GiftResponse;
import com.live.jk.net.response.HomeBannerResponse;
import com.live.jk.net.response.HomeRoomResponse;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.InteractionBean;
import com.live.jk.net.response.InteractionResponse;
import com.live.jk.net.response.InviteDetailResponse;
import com.live.jk.net.response.InviteResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.net.response.MessageNotificationResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.net.response.MyCoinDotResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.PayConfigResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.net.response.RoomBackgroundResponse;
import com.live.jk.net.response.RoomDetailResponse;
import com.live.jk.net.response.RoomUserInfoResponse;
import com.live.jk.net.response.SearchUserResponse;
import com.live.jk.net.response.TempCredentialsResponse;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.UserStatusResponse;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.net.response.WXPayOrderResponse;
import com.live.jk.net.response.WalletDetailResponse;
import com.live.jk.net.response.WalletResponse;
import com.live.jk.net.response.ZegoConfigResponse;
import com.live.jk.net.response.ZegoResponse;
import com.live.jk.net.response.ZegoTokenResponse;
import com.live.jk.net.service.ApiService;
import com.live.jk.net.service.AppURL;
import com.live.jk.net.service.WeiboApiService;
import com.live.jk.net.service.WxApiService;
import com.live.jk.platforms.wechat.WxAccessToken;
import com.live.jk.platforms.wechat.WxUserInfo;
import com.live.jk.room.entity.ExplodeGiftBean;
import com.live.jk.room.entity.LableBgBean;
import com.live.jk.room.entity.PriceListBean;
import com.live.jk.room.entity.RoomHeartBean;
import com.live.jk.room.entity.RoomLableBean;
import com.live.jk.room.entity.RowsBean;
import com.live.jk.room.entity.StepCheckBean;
import com.live.jk.room.entity.UserManureBean;
import com.live.jk.room.entity.WaterCoinBean;
import com.live.jk.single.entity.ApplyConnect;
import com.live.jk.single.entity.PhoneRecordBean;
import com.live.jk.single.entity.SingleConnect;
import com.live.jk.single.entity.SingleEnterRoomResponse;
import com.live.jk.smashEgg.entity.EggHomeBean;
import com.live.jk.smashEgg.entity.GiftBean;
import com.live.jk.smashEgg.entity.GiftRecordBean;
import com.live.jk.widget.entity.ComboBean;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observer;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.LogConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.InviteCodeManager;
import unnamed.EventBusUtil;
import unnamed.HeartbeatManager;
import unnamed.MessageEvent;

/**
 * The only instance field is the Gson shared by three of the builders. Public methods therefore
 * touch one another only through the static managers some of them use (HeartbeatManager,
 * RoomBaseNew, ZGManager) and where one calls another, as videoToUser calls leaveRoom.
 */
public class ApiFactory {
    private static final int PAGE_SIZE = 10;
    public static final String BASE_URL = "http://live-server.example/api/";
    private static final String BASE_URL_WEBVIEW = "http://live-server.example/";
    public static final String HEARWEAR_URL = "http://live-server.example//index/index/nationalday";
    public static final String INTRODUCE = "http://live-server.example//index/index/play_introduce";
    
    private static final int MAX_PAGE_SIZE = 100;
    public static final String PLAY_INTRODUCTOR = "http://live-server.example//index/index/agreement?title=\u7838\u86cb\u73a9\u6cd5";
    public static final String PRIVACY = "http://live-server.example//index/index/agreement?title=\u9690\u79c1\u6743\u653f\u7b56";
    public static final String PROTOCOL = "http://live-server.example//index/index/agreement?title=\u7528\u6237\u6ce8\u518c\u534f\u8bae";
    public static final String SPECIAL_URL = "http://live-server.example/index/index/welfare";
    /**
     * getClientBuilder(true) reads this each time it runs, and getRetrofit builds a new client for
     * every request. Assigning a new value therefore changes the connect, read and write timeouts
     * of the next main-API call; clients built with showLog false never read it.
     */
    public static int TIMEOUT_SECOND = 15;
    /**
     * Used as-is by getWeiboRetrofit. Unlike the other bases, the jk.base_url property never
     * replaces it.
     */
    private static final String WEIBO_URL = "https://api.weibo.com/";
    /**
     * Fallback for getWxRetrofit when jk.base_url is unset. It contains no "/api/", so the replace
     * step there leaves it unchanged.
     */
    private static final String WX_URL = "https://api.weixin.qq.com/sns/";
    /**
     * volatile so that a thread passing the unlocked null check in getInstance sees a fully built
     * object, which double-checked locking needs under the Java memory model.
     */
    private static volatile ApiFactory instance;
    private Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * The first call creates the instance; later calls return it without taking the lock.
     */
    public static ApiFactory getInstance() {
        // This unlocked check lets every call after the first skip synchronization.
        if (instance == null) {
            synchronized (ApiFactory.class) {
                // The second check, inside the lock, stops two threads that both saw null from
                // each creating an object; only the first thread to enter assigns it.
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Private, so getInstance is the only way to reach the object.
     */
    private ApiFactory() {}

    /**
     * Returns a new OkHttp builder on every call. With showLog true it adds HeadInterceptor and
     * sets all three timeouts to TIMEOUT_SECOND (15 by default). With false none of these are
     * added, so those clients keep OkHttp's own default timeouts. Logging is decided by LogConfig
     * alone, whatever showLog is.
     */
    private OkHttpClient.Builder getClientBuilder(boolean showLog) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (showLog) {//添加公共参数
            // Application interceptors run in the order they are added, so the logging interceptor
            // added below sees requests after HeadInterceptor has changed them.
            builder.addInterceptor(new HeadInterceptor());
            //设置超时
            builder.connectTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS);
            builder.readTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS);
            builder.writeTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS);
        }

        // When LogConfig enables it, BODY level logs headers and full bodies of every request and
        // response. This includes downloads, because getDownloadRetrofit uses this builder too.
        if (LogConfig.isLogEnabled()) {//添加OkHttp的日志拦截器
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }
        return builder;
    }

    private ApiService getRetrofit() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jk.base_url", BASE_URL))
                .client(getClientBuilder(true).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        // create returns a dynamic proxy whose methods map to the annotated declarations in
        // ApiService.
        return retrofit.create(ApiService.class);
    }

    /**
     * Same interface and base URL as getRetrofit, but with no converter factory and a client built
     * with showLog false, so there is no HeadInterceptor and no TIMEOUT_SECOND timeout. Without a
     * converter, Retrofit can only return its built-in types such as ResponseBody, which is what
     * download relies on.
     */
    private ApiService getDownloadRetrofit() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jk.base_url", BASE_URL))
                .client(getClientBuilder(false).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    /**
     * Uses a client without HeadInterceptor, like the download path, but adds the Gson converter
     * so the WeChat responses parse into WxAccessToken and WxUserInfo.
     */
    private WxApiService getWxRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("jk.base_url", WX_URL).replace("/api/", "/sns/"))
                .client(getClientBuilder(false).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(WxApiService.class);
    }

    /**
     * Fixed WEIBO_URL base with the Gson converter and a client without HeadInterceptor or
     * TIMEOUT_SECOND timeouts.
     */
    private WeiboApiService getWeiboRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WEIBO_URL)
                .client(getClientBuilder(false).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(WeiboApiService.class);
    }

    /**
     * 获取验证码
     */
    public void getVerCode(String phone, String type, BaseObserver observer) {
        // Sends phone and type with no serialized string, time or random string, unlike most
        // methods below.
        getRetrofit()
                .getVerCode(phone, type)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 根据验证码登录
     */
    public void loginByVerCode(String phone, String code, BaseEntityObserver<LoginResponse> observer) {
        // Starts the pattern used throughout. The map lists the same values the ApiService call
        // sends, AppURL supplies a timestamp and a random string, and getParamsSerializeString
        // combines endpoint, random string, time and map. Its result is passed as the call's
        // signature argument, so a new request parameter has to be added to both the map and the
        // call.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.phone, phone);
        // The verification code goes into the map under the type key, while the call passes it as
        // its code argument.
        map.put(DataRequest.type, code);
        // getInviteCode is called here and again in the call below. If the stored code changed
        // between the two reads, the value in the map and the value sent would differ.
        map.put(DataRequest.invite_code, InviteCodeManager.getInstance().getInviteCode());
        // The time and random string used for the serialized string are the same ones sent as
        // separate arguments. Both must come from these locals, not from fresh AppURL calls.
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveLoginLogin(), randomCode, currentTime, map);
        // Nothing goes over the network until subscribe. applySchedulers is composed before it, so
        // the observer gets results through TransformerUtil's schedulers.
        getRetrofit()
                .loginByVerCode(phone, code, InviteCodeManager.getInstance().getInviteCode(), signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * 自动登录
     */
    public void autoLogin(String type, String value,
                          String userNickname, String userAvatar,
                          String inviteCode, String unid, BaseEntityObserver<LoginResponse> observer) {

        // Puts all six fields into the map against the auto-login endpoint. HashMap accepts null
        // values, so a missing nickname or avatar stays in the map as null, and how that is
        // serialized is decided by getParamsSerializeString.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, type);
        map.put(DataRequest.value, value);
        map.put(DataRequest.user_nickname, userNickname);
        map.put(DataRequest.user_avatar, userAvatar);
        map.put(DataRequest.invite_code, inviteCode);
        map.put(DataRequest.unid, unid);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveLoginAutoLogin(), randomCode, currentTime, map);

        getRetrofit()
                .autoLogin(type, value, userNickname, userAvatar, inviteCode, unid, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取主播列表
     */
    public void getBroadcasterList(EBroadcasterType type, int page, String nickname, BaseEntityListObserver<BroadcasterResponse> observer) {
        // Only BROADCASTER_NEW gives "is_new". Any other value, null included, gives
        // "is_recommend", because the comparison is by reference and null never matches.
        String broadcastType = type == EBroadcasterType.BROADCASTER_NEW ? "is_new" : "is_recommend";

        // page goes in boxed as an Integer; the nickname search text goes under the generic value
        // key.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.page, page);
        map.put(DataRequest.value, nickname);
        map.put(DataRequest.type, broadcastType);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorAnchorListUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getBroadcasterList(broadcastType, page, nickname, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取个人主页数据
     */
    public void getPersonalData(String userId, BaseEntityObserver<PersonalResponse> observer) {


        // The one signed value is user_id, against the anchor home-page endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, userId);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorHomePageUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getPersonalData(userId, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取亲密贡献
     */
    public void getCloseList(String userId, ECloseListType type, BaseListObserver<CloseResponse> observer) {

        // Maps the enum to the word sent as type: WEEK gives "week", TOTAL "total", CURRENT "this"
        // and MONTH "month". Anything else, null included, falls to "day".
        String type_n = null;
        if (type == ECloseListType.CLOSE_LIST_TYPE_WEEK) {
            type_n = "week";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_TOTAL) {
            type_n = "total";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_CURRENT) {
            type_n = "this";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_MONTH) {
            type_n = "month";
        } else {
            type_n = "day";
        }

        // type_n cannot be null past the chain above, so the map and the call always carry one of
        // the five words.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.type, type_n);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorAffinityUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getCloseList(userId, type_n, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 贡献榜
     */
    public void getContributeList(int page, String room_id, ECloseListType type, BaseListObserver<BillBoardBean> observer) {
        // Only WEEK, TOTAL and CURRENT have their own words here. Every other value, MONTH and
        // null included, is sent as "day".
        String type_n = null;
        if (type == ECloseListType.CLOSE_LIST_TYPE_WEEK) {
            type_n = "week";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_TOTAL) {
            type_n = "total";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_CURRENT) {
            type_n = "this";
        } else {
            type_n = "day";
        }

        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        map.put(DataRequest.page, page);
        map.put(DataRequest.type, type_n);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        // room_id, page and type are signed, the same three values passed to getContribute.
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomContributeUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getContribute(page, room_id, type_n, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 贡献排行
     */
    public void getContributeRanking(int page, String room_id, ECloseListType type, BaseListObserver<BillBoardBean> observer) {

        // Same mapping as getContributeList, so MONTH also becomes "day". The two methods differ
        // only in the endpoint signed and the ApiService method called.
        String type_n = null;
        if (type == ECloseListType.CLOSE_LIST_TYPE_WEEK) {
            type_n = "week";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_TOTAL) {
            type_n = "total";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_CURRENT) {
            type_n = "this";
        } else {
            type_n = "day";
        }

        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        map.put(DataRequest.page, page);
        map.put(DataRequest.type, type_n);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomContributeRankingUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getContributeRanking(page, room_id, type_n, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 房间富豪榜
     */

    public void getRoomRichRanking(int page, String room_id, ECloseListType type, BaseListObserver<BillBoardBean> observer) {

        // Same mapping and map shape again, signed against the room rich-ranking endpoint.
        String type_n = null;
        if (type == ECloseListType.CLOSE_LIST_TYPE_WEEK) {
            type_n = "week";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_TOTAL) {
            type_n = "total";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_CURRENT) {
            type_n = "this";
        } else {
            type_n = "day";
        }

        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        map.put(DataRequest.page, page);
        map.put(DataRequest.type, type_n);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRichRankingUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getRoomRichRanking(page, room_id, type_n, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * 添加到黑名单
     */

    public void addToBlackList(String userId, BaseObserver observer) {
        // addToBlackList and removeFromBlackList share the blacklist endpoint and
        // ApiService.blacklist. The fixed type string, "add" here and "del" below, is what tells
        // the two operations apart.
        String type = "add";
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.type, type);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserOperateUserBlackUrl(), randomCode, currentTime, map);

        getRetrofit()
                .blacklist(userId, type, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 从黑名单中删除
     */
    public void removeFromBlackList(String userId, BaseObserver observer) {
        // Identical to addToBlackList except that type is "del".
        String type = "del";
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.type, type);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserOperateUserBlackUrl(), randomCode, currentTime, map);

        getRetrofit()
                .blacklist(userId, type, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 举报
     */

    public void personalReport(String user_id, String type, String content, BaseObserver observer) {
        // Three values go into the map. ApiService.report takes a second argument, passed as null
        // here, which is not in the map.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, user_id);
        map.put(DataRequest.type, type);
        map.put(DataRequest.content, content);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserReportUrl(), randomCode, currentTime, map);

        getRetrofit()
                .report(user_id, null, type, content, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 意见反馈
     */
    public void feedback(String content, String user_link, String images, BaseObserver observer) {
        // content, user_link and images go into the map and are sent as given. images is a single
        // string, so several images must be joined into it by the caller.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.content, content);
        map.put(DataRequest.user_link, user_link);
        map.put(DataRequest.images, images);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserFeedBackUrl(), randomCode, currentTime, map);

        getRetrofit()
                .feedback(content, user_link, images, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 通知列表
     */
    public void getMessageList(int page, BaseEntityObserver<MessageResponse> observer) {
        // Only the page is signed, against the message endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.page, page);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getMessageUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getMessageList(page, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 礼物通知列表
     */
    public void getMessageGiftList(int page, BaseEntityListObserver<MessageGiftResponse> observer) {
        // Same page-only shape as getMessageList, signed with the user gift-log endpoint and
        // delivered through a list observer.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.page, page);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGiftLogUrl(), randomCode, currentTime, map);

        getRetrofit()
                .getMessageGiftList(page, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 通讯录列表
     */
    public void getContactList(String user_name, EContactType eContactType, int page, BaseEntityListObserver<ContactResponse> observer) {
        // CONTACT_ATTENTION gives "attention", CONTACT_FANS "fans", and anything else, null
        // included, "friend". The initial "" is always overwritten before use.
        String type = "";
        if (eContactType == EContactType.CONTACT_ATTENTION) {
            type = "attention";
        } else if (eContactType == EContactType.CONTACT_FANS) {
            type = "fans";
        } else {
            type = "friend";
        }

        // The search name goes into the map under user_nickname, next to page and type.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.page, page);
        map.put(DataRequest.user_nickname, user_name);
        map.put(DataRequest.type, type);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserAddressListUrl(), randomCode, currentTime, map);
        getRetrofit()
                .getContactList(user_name, type, page, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * 获取个人所有信息
     */

    public void getUserInfo(BaseEntityObserver<UserInfoResponse> observer) {
        // No serialized string at all; ApiService.getUserInfo is called with no arguments.
        getRetrofit()
                .getUserInfo()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取个人所有信息
     */

    public void getUserInfo(BaseEntityObserver<UserInfoResponse> observer, String id) {
        // Overload taking an id, also sent without a serialized string. Here the observer comes
        // before the id in the parameter list, unlike most methods in this class.
        getRetrofit()
                .getUserInfo(id)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 背包
     */
    public void getBagList(int page, BaseEntityListObserver<BagResponse> observer) {
        // Only the page is signed, against the bag endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.page, page);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetBagUrl(), randomCode, currentTime, map);
        getRetrofit()
                .getBagList(page, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 钱包
     */
    public void getWallet(BaseEntityObserver<WalletResponse> observer) {
        // The map is empty but still passed, so the serialized string covers only endpoint, random
        // string and time. The same holds for every later method that builds an empty map.
        HashMap<Object, Object> map = new HashMap<>();
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetBurseUrl(), randomCode, currentTime, map);
        getRetrofit()
                .getWallet(signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取充值配置
     */
    public void getPayConfig(BaseEntityObserver<PayConfigResponse> observer) {
        // Empty-map request against the pay-config endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetPayConfigUrl(), randomCode, currentTime, map);
        getRetrofit()
                .getPayConfig(signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 明细
     */
    public void getWalletDetail(EWalletDetailType type, int page, BaseEntityListObserver<WalletDetailResponse> observer) {
        // WALLET_DETAIL_DIAMOND_TYPE gives "dot", WALLET_DETAIL_BAG_TYP gives "bag", and every
        // other value, null included, gives "coin".
        String type_n = null;
        if (type == EWalletDetailType.WALLET_DETAIL_DIAMOND_TYPE) {
            type_n = "dot";
        } else if (type == EWalletDetailType.WALLET_DETAIL_BAG_TYP) {
            type_n = "bag";
        } else {
            type_n = "coin";
        }

        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, type_n);
        map.put(DataRequest.page, page);
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserDetailUrl(), randomCode, currentTime, map);
        getRetrofit()
                .getWalletDetailList(type_n, page, signature, currentTime, randomCode)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * Empty-map request. From here the locals are named time, rand and sign, but the steps are the
     * same.
     */
    public void getInvite(BaseEntityObserver<InviteResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserInviteDotUrl(), rand, time, params);
        getRetrofit()
                .getInvite(sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Only the page is signed, against the invite-detail endpoint.
     */
    public void getInviteDetail(int page, BaseEntityListObserver<InviteDetailResponse> baseListObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.page, page);
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserInviteDotDetailUrl(), rand, time, params);
        getRetrofit()
                .getInviteDetailList(page, sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseListObserver);
    }
    /**
     * Empty-map request against the dot-to-coin combo endpoint.
     */
    public void getComboList(BaseEntityObserver<ComboListResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserDotToCoinComboUrl(), rand, time, params);
        getRetrofit()
                .getComboList(sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * The chosen combo id is the only value in the map, and the same id is the call's first
     * argument.
     */
    public void diamondToMoney(String id, BaseEntityObserver<DiamondToMoneyResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.id, id);
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserDotToCoinUrl(), rand, time, params);
        getRetrofit()
                .diamondToMoney(id, sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Only the page is signed, against the dot-to-coin log endpoint.
     */
    public void getDiamondToMoneyRecordList(int page, BaseEntityListObserver<DiamondToMoneyRecordResponse> baseListObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.page, page);
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserDotToCoinLogUrl(), rand, time, params);
        getRetrofit()
                .getDiamondToMoneyRecordList(page, sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseListObserver);
    }
    //标签列表
    public void getLabelList(LabelListObserver<String> baseEntityListObserver) {
        // Empty-map request against the anchor label endpoint; results arrive through a
        // LabelListObserver<String>.
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorGetAnchorLabelUrl(), rand, time, params);
        getRetrofit()
                .getLabelList(sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityListObserver);
    }
    /**
     * Empty-map request against the anchor-info endpoint.
     */
    public void getEdit(BaseEntityObserver<EditResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorGetAnchorInfoUrl(), rand, time, params);
        getRetrofit()
                .getEdit(sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Fourteen profile values go into the map and into the call. Several parameter names differ
     * from their keys: selectTagString goes under anchor_label, hometown under user_province,
     * selectUrlString under images, videoUrl under video and phoneCard under card.
     */
    public void certify(
            String nickname,
            String gender,
            String birth,
            String constellation,
            String city,
            String intro,
            String selectTagString,
            String selectUrlString,
            String videoUrl,
            String height,
            String weight,
            String phone,
            String phoneCard,
            String hometown, BaseObserver loginObserver) {
        // HashMap keeps no insertion order, so these puts can be reordered without changing what
        // the map holds.
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_nickname, nickname);
        params.put(DataRequest.user_gender, gender);
        params.put(DataRequest.user_birth, birth);
        params.put(DataRequest.user_constellation, constellation);
        params.put(DataRequest.user_city, city);
        params.put(DataRequest.user_intro, intro);
        params.put(DataRequest.anchor_label, selectTagString);
        params.put(DataRequest.user_province, hometown);
        params.put(DataRequest.images, selectUrlString);
        params.put(DataRequest.video, videoUrl);
        params.put(DataRequest.phone, phone);
        params.put(DataRequest.card, phoneCard);
        params.put(DataRequest.user_weight, weight);
        params.put(DataRequest.user_height, height);
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        // Signed against the add-certify endpoint. The same fourteen values then go to certify in
        // parameter order, followed by sign, time and rand.
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserAddCertifyUrl(), rand, time, params);
        getRetrofit()
                .certify(
                        nickname,
                        gender,
                        birth,
                        constellation,
                        city,
                        intro,
                        selectTagString,
                        selectUrlString,
                        videoUrl,
                        height,
                        weight,
                        phone,
                        phoneCard,
                        hometown,
                        sign,
                        time,
                        rand
                )
                .compose(TransformerUtil.applySchedulers())
                .subscribe(loginObserver);
    }
    /**
     * Like certify, but with avatar and without images, video or card: twelve profile values in
     * all.
     */
    public void edit(
            String nickname,
            String avatar,
            String gender,
            String birth,
            String constellation,
            String city,
            String intro,
            String selectTagString,
            String hometown,
            String phone,
            String weight,
            String height,
            BaseObserver loginObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_nickname, nickname);
        // avatar is signed under user_avatar; certify has no avatar field.
        params.put(DataRequest.user_avatar, avatar);
        params.put(DataRequest.user_gender, gender);
        params.put(DataRequest.user_birth, birth);
        params.put(DataRequest.user_constellation, constellation);
        params.put(DataRequest.user_city, city);
        params.put(DataRequest.user_intro, intro);
        params.put(DataRequest.anchor_label, selectTagString);
        params.put(DataRequest.user_province, hometown);
        params.put(DataRequest.phone, phone);
        params.put(DataRequest.user_weight, weight);
        params.put(DataRequest.user_height, height);
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        // Signed against the anchor update endpoint, not the certify one.
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorUpdateAnchorInfoUrl(), rand, time, params);
        getRetrofit()
                .edit(
                        nickname,
                        avatar,
                        gender,
                        birth,
                        constellation,
                        city,
                        intro,
                        selectTagString,
                        hometown,
                        phone,
                        weight,
                        height,
                        sign,
                        time,
                        rand
                )
                .compose(TransformerUtil.applySchedulers())
                .subscribe(loginObserver);
    }
    /**
     * Empty-map request against the certify-info endpoint.
     */
    public void getCertify(BaseEntityObserver<CertifyResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetCertifyInfoUrl(), rand, time, params);
        getRetrofit()
                .getCertify(sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * phone and value go into the map and the same pair is sent. From here the random-string local
     * is named rad.
     */
    public void bindingPhone(String phone, String value, BaseObserver baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.phone, phone);
        params.put(DataRequest.value, value);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveLoginBindVerifyUrl(), rad, time, params);
        getRetrofit()
                .bindingPhone(phone, value, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * The file name is the only signed value, sent to the endpoint from getLiveUserGetBeforeUrl.
     */
    public void getBeforeUrl(String fileName, BaseEntityObserver<BeforeUrlResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.file_name, fileName);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetBeforeUrl(), rad, time, params);
        getRetrofit()
                .getBeforeUrl(fileName, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Empty-map request against the temporary-credentials endpoint.
     */
    public void getTempCredentials(BaseEntityObserver<TempCredentialsResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetTempCredentialsUrl(), rad, time, params);
        getRetrofit()
                .getTempCredentials(sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Empty-map request against the endpoint from getLiveUserGetCosConfigUrl.
     */
    public void getCosConfig(BaseEntityObserver<CosConfigResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetCosConfigUrl(), rad, time, params);
        getRetrofit()
                .getCosConfig(sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * url and type are both in the map and passed to the call in the same order.
     */
    public void uploadVideoImg(String url, String type, BaseEntityObserver<UploadVideoImgResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.url, url);
        params.put(DataRequest.type, type);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorUploadVideoImgUrl(), rad, time, params);
        getRetrofit()
                .uploadVideoImg(url, type,sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Only the id is signed, against the delete endpoint.
     */
    public void deleteVideoImg(String id, BaseObserver baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.id, id);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorDeleteVideoImgUrl(), rad, time, params);
        getRetrofit()
                .deleteVideoImg(id, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * The ids string goes into the map under the up key and is sent as the single ids argument.
     * Any ordering is whatever the caller encoded in that string.
     */
    public void rankVideoImg(String ids, BaseObserver baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.up, ids);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorRankVideoImgUrl(), rad, time, params);
        getRetrofit()
                .rankVideoImg(ids, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * user_id and page are signed against the message-detail endpoint.
     */
    public void getSessionDetail(String userId, int page, BaseEntityListObserver<MessageSessionResponse> baseListObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_id, userId);
        params.put(DataRequest.page, page);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserMessageDetailUrl(), rad, time, params);
        getRetrofit()
                .getSessionDetail(userId, page, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseListObserver);
    }
    /**
     * Uses the same endpoint, getLiveUserClearUnreadUrl, as getClearUnread further down; the two
     * differ in observer type.
     */
    public void clearSessionUnread(String userId, BaseObserver baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_id, userId);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserClearUnreadUrl(), rad, time, params);
        getRetrofit()
                .clearSessionUnread(userId, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Only the page is signed, against the system-message detail endpoint.
     */
    public void getNotificationDetail(int page, BaseEntityListObserver<MessageNotificationResponse> baseEntityListObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.page, page);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserSystemMessageDetailUrl(), rad, time, params);
        getRetrofit()
                .getNotificationDetail(page, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityListObserver);
    }
    /**
     * Same endpoint as getClearSystemUnread below, but with a BaseObserver instead of a typed
     * entity observer.
     */
    public void clearNotificationUnread(BaseObserver baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserClearSystemUnreadUrl(), rad, time, params);
        getRetrofit()
                .clearNotificationUnread(sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * Empty-map request against the IM config endpoint.
     */
    public void getImConfig(BaseEntityObserver<ImConfigResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetImConfigUrl(), rad, time, params);
        getRetrofit()
                .getImConfig(sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    /**
     * user_id and content are signed against the send-message endpoint. sendOneToOneMsg uses a
     * different endpoint and adds a module value.
     */
    public void sendTextMsg(String userId, String content, BaseObserver baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_id, userId);
        params.put(DataRequest.content, content);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveSendMsgSendMsgUrl(), rad, time, params);
        getRetrofit()
                .sendTextMsg(userId, content, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * auto_id goes into the map next to user_id and is sent to sendAutoMsg.
     */
    public void sendAutoMsg(String userId, String autoId, BaseObserver baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_id, userId);
        params.put(DataRequest.auto_id, autoId);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveSendMsgSendAutoUrl(), rad, time, params);
        getRetrofit()
                .sendAutoMsg(userId, autoId, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * This goes through getWxRetrofit instead of getRetrofit and carries no sign, time or rand.
     * The code comes from the caller unchanged, and the result arrives on an Observer
     * rather than one of the Base observers.
     */
    public void getWxAccessToken(String code, Observer<WxAccessToken> observer) {
        // The first two arguments are fixed literals and only code varies; getWxRetrofit decides
        // which host receives them.
        getWxRetrofit()
                .getWxAccessToken(
                        "YOUR_WX_APP_ID",
                        "YOUR_WX_APP_SECRET",
                        code
                )
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * Passes the token and open id straight through, unsigned, to the same WeChat service.
     */
    public void getWxUserInfo(String accessToken, String openId, Observer<WxUserInfo> observer) {
        getWxRetrofit()
                .getWxUserInfo(
                        accessToken,
                        openId
                )
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * Only the page is signed, against the user blacklist endpoint. An overload taking roomId
     * further down uses a room blacklist endpoint and a different result type.
     */
    public void getBlackList(int page, BaseEntityListObserver<BlackResponse> baseListObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.page, page);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserBlackListUrl(), rad, time, params);
        getRetrofit()
                .getBlackList(page, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseListObserver);
    }
    /**
     * attention and cancelAttention each sign a single user_id, but against different endpoints.
     */
    public void attention(String userId, BaseObserver baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_id, userId);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserAttentionUrl(), rad, time, params);
        getRetrofit()
                .attention(userId, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * Counterpart of attention, signed against the cancel-attention endpoint.
     */
    public void cancelAttention(String userId, BaseObserver baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_id, userId);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserCancelAttentionUrl(), rad, time, params);
        getRetrofit()
                .cancelAttention(userId, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * No serialized string and no arguments reach the service.
     */
    public void getPayComboList(BaseListObserver<PayComboResponse> baseObserver) {
        getRetrofit()
                .getPayComboList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
    /**
     * The first parameter is signed under id and the second under room_id, and the call takes them
     * in that same order.
     */
    public void getAliPayOrder(String userId, String id, BaseEntityObserver<AliPayOrderResponse> baseObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.id, userId);
        params.put(DataRequest.room_id, id);
        String time = AppURL.getCurrentime();
        String rad = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserAliPayUrl(), rad, time, params);
        getRetrofit()
                .getAliPayOrder(userId, id, sign, time, rad)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }

    /**
     * 获取接口类实例
     *
     */
    public void getWXPayOrder(String id, String room_id, BaseEntityObserver<WXPayOrderResponse> observer) {
        // Same id and room_id pair as getAliPayOrder, signed against the WeChat pay endpoint. The
        // locals are named noceStr for the random string and sio for the serialized string, but
        // they play the same roles.
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.id,id);
        stringIntegerHashMap.put(DataRequest.room_id,room_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserWxPayUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getWXPayOrder(id,room_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Sent without a serialized string; id, room_id and type go straight to getWebPayOrder.
     */
    public void getWebPayOrder(String id, String room_id,String type, BaseObserver observer) {
        getRetrofit().getWebPayOrder(id,room_id,type)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Empty-map request against getZeGoConfigUrl.
     */
    public void getZegoConfig( BaseEntityObserver<ZegoConfigResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getZeGoConfigUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getZegoConfig(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Empty-map request against getZeGoAccessTokenUrl.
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

    /**
     * category_id is signed as a boxed Integer and sent as an int.
     */
    public void getHomeBannerList(int category_id, BaseListObserver<HomeBannerResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.category_id,category_id);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexSlideShowUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getHomeBannerList(category_id,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Shares getIndexRoomListUrl with getHomeRoomList. This one signs room_label where that one
     * signs keyword.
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

    /**
     * Empty-map request; results arrive through a BaseLablebserver.
     */
    public void getPersonRoomRecommendList( BaseLablebserver<PersonRoomRecommendResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexPersonRoomRecommendUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getPersonRoomRecommendList(sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * The page goes into the map under the p key rather than page; the call still receives it as
     * its first argument.
     */
    public void getSecretFriendList(int page, BaseEntityListObserver<SecretFriendResponse> observer) {
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        stringIntegerHashMap.put(DataRequest.p,page);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSecretFriendCircleUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().getSecretFriendList(page,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same endpoint with an empty map and no page argument.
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
     * page and keyword are signed against the same room-list endpoint as getHomeIndexRoomList.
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
     * The call passes page before value, the reverse of this method's parameter order; the map
     * holds both either way.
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
     * Four values (room_id, value, type, page) are signed against the room detail-list endpoint
     * and sent to ApiService.getRoomDetailList in that order.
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
    /**
     * Empty-map request against the check-open-room endpoint.
     */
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
     * Eight String room settings are signed against the create-room endpoint and passed to
     * createRoom in parameter order.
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
        stringIntegerHashMap.put(DataRequest.room_auth_key,room_auth_key);
        String time = AppURL.getCurrentime();
        String noceStr = AppURL.getRandomParamsBody();
        String sio = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomCreateRoomUrl(),noceStr,time,stringIntegerHashMap);
        getRetrofit().createRoom(room_name,room_label,room_cover,room_category,room_notice_word,room_type,room_background,room_auth_key,sio,time,noceStr)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * All four enter variants sign against getLiveRoomEnterRoomUrl. They differ in which of
     * room_id, is_send_im, source and room_auth_key they include; this one sends room_id alone.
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
     * room_id, is_send_im and source are signed and sent.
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
     * Same as enterRoomJoinChat without source.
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
     * Signs room_id against the camera-enter endpoint, not the live-room one, and returns a
     * SingleEnterRoomResponse.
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
     * The password goes into the map under room_auth_key and is passed as the call's second
     * argument.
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
     * room_id is signed against the room microphone endpoint; the result reaches an untyped
     * BaseObserver.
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

    /**
     * room_id is signed against the room-detail endpoint.
     */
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
     * no time, nonce or serialized string, and reports to an Observer.
     */
    public void getWeiboUserInfo(String accessToken, String uid, Observer<GetWeiboUserInfoResponse> observer) {
        getWeiboRetrofit().getUserInfo(accessToken,uid)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Empty-map request against the gift-list endpoint.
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
     * Same shape as getGiftList, signed with the bag gift-list endpoint.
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
     * No serialized string and no arguments.
     */
    public void getLuckyBagGiftList(BaseListObserver<GiftResponse> observer) {
        getRetrofit().getLuckyBagGiftList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * gift_id, num, user_id and room_id are all Strings, so num is sent as text, e.g. "10".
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
     * Batch form: user_ids is one string naming every recipient and goes under user_ids rather
     * than user_id.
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


    public void sendLuckyGift(String gift_id, String num, String user_ids,
                              String room_id, BaseEntityObserver<ValueResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        // The value passed as gift_id goes into the map under the type key, and is also the first
        // argument of batchSendLuckyBagGift.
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

    public void sendBagGift(String gift_id, String num, String user_id,
                            String room_id, BaseEntityObserver<ValueResponse> observer) {
        // 创建map
        Map<Object,Object> stringIntegerHashMap = new HashMap<>();
        // The bag item id, passed in as gift_id, goes into the map under bag_id.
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
     * Batch form of sendBagGift: bag_id together with user_ids.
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

    /**
     * 获取用户金币币点
     */
    public void getMyCoinDot(BaseEntityObserver<MyCoinDotResponse> observer) {
        // Empty-map request against the coin-dot endpoint. The whole chain sits on one line but
        // runs the same steps as the multi-line calls.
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
        // room_id and msg are signed against the room send-message endpoint.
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
        // Empty-map request against the share-background endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomShareBackGroundUrl(), formatRandomString, time, map);
        getRetrofit().getShareBackground(signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 下载文件
     */
    public void download(String url, Observer<ResponseBody> observer) {
        // Uses the client without converter or HeadInterceptor and hands url to
        // ApiService.download as given. The observer gets the raw ResponseBody, which under OkHttp
        // rules must be consumed or closed to release the connection.
        getDownloadRetrofit().download(url).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }


    /**
     * 登录时系统信息发送
     */
    public void systemMsg(BaseObserver observer) {
        // Sends the fixed msg value "123", which goes into the map like any other field.
        HashMap<Object, Object> map = new HashMap<>();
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
        // Empty-map request against the room-background endpoint; lableBackground below uses the
        // same endpoint with a tree value.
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
        // Only room_id is signed, against the apply-microphone endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomApplyMicophoneUrl(), formatRandomString, time, map);
        getRetrofit().applyMicrophone(roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 根据类型，上下麦
     */
    public void micControl(String roomId, String type, BaseObserver observer) {
        // type selects the operation and goes into the map alongside room_id.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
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
        // room_id and user_id are signed against the user-card endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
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
        // operateId goes into the map as room_id; the call takes userId, operateId and type in
        // that order.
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
        // Same key mapping as adminMicControl, but here the call order is userId, type, operateId.
        HashMap<Object, Object> map = new HashMap<>();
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
        // roomId, userId and type are signed against the operate-room-admin endpoint.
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
        // Two-value kick. The overload below adds action under its own key and uses the same
        // endpoint.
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
        // action is signed as its own key; the call order is roomId, action, userId.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.user_id, userId);
        map.put(DataRequest.action, action);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomKickUrl(), formatRandomString, time, map);
        getRetrofit().kick(roomId, action, userId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 直播设置
     */
    public void setRoom(String operateId, String roomName, String background, boolean openSweet, String welcome, String pwd, BaseObserver observer) {
        // openSweet is sent as "1" for true and "0" for false.
        String isOpenSweet = (openSweet ? "1" : "0");
        // pwd must not be null, since isEmpty is called on it. An empty string gives "N" and any
        // other value, e.g. "1234", gives "Y"; both the flag and the raw pwd are signed and sent.
        String openPwd = (pwd.isEmpty() ? "N" : "Y");

        // The room id arrives as operateId and is signed as room_id.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, operateId);
        map.put(DataRequest.room_name, roomName);
        map.put(DataRequest.room_background, background);
        map.put(DataRequest.is_open_sweet, isOpenSweet);
        map.put(DataRequest.room_welcome_word, welcome);
        map.put(DataRequest.room_auth_key, pwd);
        map.put(DataRequest.room_auth_flg, openPwd);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSetRoomUrl(), formatRandomString, time, map);
        getRetrofit().setRoom(operateId, roomName, background, isOpenSweet, welcome, openPwd, pwd, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * Adds roomLabel and roomCover to the overload above. It uses the same endpoint and the same
     * "1"/"0" and "Y"/"N" rules, so it also needs a non-null pwd.
     */
    public void setRoom(String roomId, String roomName, String roomLabel, String roomCover, String background, boolean openSweet, String welcome, String pwd, BaseObserver observer) {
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
        // Room blacklist: room_id and page against the room blacklist endpoint, with results as
        // SearchUserResponse.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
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
        // room_id and page are signed against the room admin-list endpoint.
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
        // userId goes into the map under unid, not user_id.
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
        // id goes in as user_id, with type and room_id, against the operate-room-black endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, type);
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
        // room_id is signed against the close-room endpoint; the observer receives a
        // CloseRoomResponse.
        HashMap<Object, Object> map = new HashMap<>();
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
        // num and mode are ints that go into the map boxed; for example num 10 and mode 1 become
        // two Integer entries.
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
        // num, room_id and mode are signed against the buy-egg-num endpoint.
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
        // Empty-map request against the egg-detail endpoint.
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
        // eggConfig is an int, signed under egg_config and sent to configEgg.
        HashMap<Object, Object> map = new HashMap<>();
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
        // page and mode are signed, then sent to the service method named aggRecord.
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
        // position is a String and goes into the map under seat_num.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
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
        // Adds user_id to the seat-up fields and signs against the invite-up-seat endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        map.put(DataRequest.user_id, userId);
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
        // Same fields as seatUp, signed against the down-seat endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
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
        // Only room_id is signed; no seat number is sent here.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        String time = AppURL.getCurrentime();
        String formatRandomString = AppURL.getRandomParamsBody();
        String signString = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomUpHostSeatUrl(), formatRandomString, time, map);
        getRetrofit().hostSeat(roomId, signString, time, formatRandomString).compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * Signs room_id and user_id against the down-host-seat endpoint and calls hostSeatDown.
     */
    public void hostSeatDown(String room_id, String user_id, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, room_id);
        hashMap.put(DataRequest.user_id, user_id);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomDownHostSeatUrl(), random, currentime, hashMap);

        getRetrofit().hostSeatDown(room_id, user_id, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Without user_id the endpoint is the same, but the call goes to a separate service method,
     * hoseSeatDown.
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

    /**
     * Signs only room_id and room_notice_word, against the set-room endpoint that both setRoom
     * overloads also use.
     */
    public void noticeSet(String roomId, String msg, BaseObserver observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, roomId);
        hashMap.put(DataRequest.room_notice_word, msg);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSetRoomUrl(), random, currentime, hashMap);
        getRetrofit().setRoomNotice(roomId, msg, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * id goes into the map as room_id, next to page.
     */
    public void getOnline(String id, int page, BaseEntityListObserver<OnlineBean> observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, id);
        hashMap.put(DataRequest.page, page);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomOnLineUserUrl(), random, currentime, hashMap);
        getRetrofit().getOnline(id, page, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Empty-map request against the login agreement endpoint.
     */
    public void getProtocol(BaseEntityObserver<Protocol> observer) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveLoginAgreementUrl(), random, currentime, hashMap);

        getRetrofit().getProtocol(data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * No serialized string and no arguments.
     */
    public void getZgConfig(BaseEntityObserver<ZegoResponse> observer) {
        getRetrofit().getZgConfig()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Sent without a serialized string; the three arguments 0, 100 and "Y" are fixed here.
     */
    public void getInteration(BaseEntityObserver<InteractionResponse> observer) {
        getRetrofit().getInteraction(0, 100, "Y")
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * @param roomId 房间id
     */
    public void interaction(String userId, String roomId, BaseEntityObserver<InteractionBean> baseEntityObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
        // userId is trimmed both in the map and in the call, so the two stay equal; " 42 " is
        // signed and sent as "42". A null userId throws NullPointerException before any request
        // goes out.
        hashMap.put(DataRequest.id, userId.trim());
        hashMap.put(DataRequest.room_id, roomId);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomInteractionUrl(), random, currentime, hashMap);

        getRetrofit().interaction(userId.trim(), roomId, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    //离开房间

    public void leaveRoom(String roomId, BaseObserver baseEntityObserver) {
        // The heartbeat is stopped and restarted with "0" before the leave request is sent, so
        // this happens whether or not that request later succeeds.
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

    /**
     * Sent without a serialized string; the caller's map goes to getAgreement as given.
     */
    public void getAgreement(Map<String, String> map, BaseEntityObserver<AgreementResponse> observer) {
        getRetrofit().getAgreement(map)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * 主播主动找粉丝
     */
    public void anchorSendMsg(String userId, BaseObserver observer) {
        // user_id is signed against the anchor send-message endpoint.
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
        // seat is an int under the seat key, and on goes under action.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, roomId);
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
        // time, seat, action and room_id are signed; the call order is time, seat, roomId, action.
        HashMap<Object, Object> hashMap = new HashMap<>();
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
        // room_id and user_id are signed against the clear-sweet endpoint and sent to clearLove.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.room_id, roomId);
        hashMap.put(DataRequest.user_id, userId);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomClearSweetUrl(), random, currentime, hashMap);
        getRetrofit().clearLove(roomId, userId, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 单聊 连麦
     */
    public void videoToUser(String type, String user_id, BaseEntityObserver<SingleConnect> observer) {
        // If a room id is still set, the user leaves that room before the camera request;
        // otherwise the request goes out at once.
        if (RoomBaseNew.getInstance().getRoomId() != null) {
            // getInstance() returns this same singleton, so this is a call on the current object.
            getInstance().leaveRoom(RoomBaseNew.getInstance().getRoomId(), new BaseObserver() {
                @Override
                public void success() {
                    // Runs after the leave callback fires; leaveRoom already restarted the
                    // heartbeat with "0", and this restarts it again.
                    HeartbeatManager.stopHeartbeat();
                    HeartbeatManager.startHeartbeat("0");
                    // Stops publishing and logs out of the ZGManager room before the room state in
                    // RoomBaseNew is reset.
                    ZGManager.getInstance().getZegoLiveRoom().stopPublishing();
                    ZGManager.getInstance().loginOutRoom();
                    RoomBaseNew.getInstance().setMinimize(false);
                    // Resets the room id through setRoomId() after clearing the minimize flag.
                    RoomBaseNew.getInstance().setRoomId();
                    // Posts a MessageEvent built with the code 11114 through EventBusUtil.
                    EventBusUtil.post(new MessageEvent(11114));

                    // The camera request is built only here, after the teardown. If success() is
                    // never called, the observer is never subscribed and gets no result.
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
            });
        } else {
            // Same camera request as in the callback: to_user_id and room_category signed against
            // the camera-apply endpoint, with the call taking type before user_id.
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
    public void refuse(String camera_id, Observer observer) {
        // Takes a raw Observer rather than a BaseObserver; camera_id is signed against the
        // camera-refuse endpoint.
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
        // camera_id is signed against the camera-cancel endpoint and sent to cancelCall.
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
        // camera_id is signed against the camera-receive endpoint; the observer gets an
        // ApplyConnect.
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
        // id is signed against the delete-dialog endpoint.
        HashMap<Object, Object> hashMap = new HashMap<>();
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
        // No serialized string and no arguments.
        getRetrofit().getPhoneRecordList().compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    /**
     * 删除连麦通话记录
     */
    public void deleteCall(String user_id, BaseObserver baseObserver) {
        // user_id goes into the map under the id key.
        HashMap<Object, Object> hashMap = new HashMap<>();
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
        // camera_id is signed against the camera-finish endpoint.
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
        // Six values are signed: realName under realname, and the three file strings under
        // top_file, after_file and hard_file.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.user_type, user_type);
        hashMap.put(DataRequest.realname, realName);
        hashMap.put(DataRequest.id_card, id_card);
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
        // Empty-map request against the get-identity endpoint.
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
        // module is the fixed string "camera", signed and sent; this overload of
        // ApiService.sendTextMsg takes module as its third argument.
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
        // value is always "" and follow always 0 here; both are signed and sent with page and
        // search_type.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.page, page);
        hashMap.put(DataRequest.value, "");
        hashMap.put(DataRequest.follow, 0);
        hashMap.put(DataRequest.search_type, searchType);
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserUserSearchUrl(), random, currentime, hashMap);
        getRetrofit().searchUser(page, "", 0, searchType, data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 短信发送
     * @param type 验证类型
     */
    public void reBindPhoneSms(String phone, String type, BaseObserver observer) {
        // phone and type are signed against the send-SMS endpoint.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.phone, phone);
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
        // type, phone and value are signed against the SMS-verify endpoint.
        HashMap<Object, Object> hashMap = new HashMap<>();
        hashMap.put(DataRequest.phone, phone);
        hashMap.put(DataRequest.type, type);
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
        // Only status is signed, against the camera save-config endpoint.
        HashMap<Object, Object> hashMap = new HashMap<>();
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
        // Same endpoint as changeConfig, but signs coin, as an Integer, instead of status.
        HashMap<Object, Object> hashMap = new HashMap<>();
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
        // No serialized string and no arguments; the result is a SetConfigResponse.
        getRetrofit().getConfig().compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }

    /**
     * camera_id is signed against the camera-timeout endpoint.
     */
    public void timeout(String camera_id, BaseObserver baseObserver) {
        HashMap<Object, Object> hashMap = new HashMap<>();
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
        // Empty-map request against the logout endpoint.
        HashMap<Object, Object> hashMap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String random = AppURL.getRandomParamsBody();
        String data = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserLogoutUrl(), random, currentime, hashMap);
        getRetrofit().logout( data, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 广播心跳
     *
     * @param roomId
     */
    public void heatBeat(String roomId, BaseObserver observer) {
        // Signs room_id against the camera heartbeat endpoint. heartBeat further down signs
        // against a different, user heartbeat endpoint and returns a ComboBean.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraHeartBeatUrl(), random, currentime, map);

        getRetrofit().heatBeatChat(roomId, sign, currentime, random).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 背景皮肤
     */
    public void lableBackground(int treeId, BaseEntityObserver<LableBgBean> observer) {
        // treeId goes under tree, signed against the room-background endpoint that
        // getRoomBackground also uses.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.tree, treeId);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomBackGroundUrl(), random, currentime, map);
        getRetrofit().getLableBackground(treeId, sign, currentime, random).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取自己的等级
     */
    public void getUserLevel(String type, BaseEntityObserver<LevelResponse> observer) {
        // Only type is signed, against the user-level endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, type);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserUserLevelUrl(), random, currentime, map);

        getRetrofit().getUserLevel(type, sign, currentime, random).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取可体现的收款帐号
     */
    public void getPayAccount(String userId, BaseEntityObserver<PayAccount> observer) {
        // Sent without a serialized string; userId goes to getAccount as given.
        getRetrofit().getAccount(userId).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 申请提现直播
     */
    public void applyWithDrawLive(int way, String category, String type, String account,
                                  String realname, String liveDot, String codeValue, BaseObserver observer) {
        // Seven values are signed: way is an int, liveDot keeps its own key and codeValue goes
        // under code_value.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.way, way);
        map.put(DataRequest.category, category);
        map.put(DataRequest.type, type);
        map.put(DataRequest.account, account);
        map.put(DataRequest.realname, realname);
        map.put(DataRequest.liveDot, liveDot);
        map.put(DataRequest.code_value, codeValue);

        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getWithdrawPayOutUrl(), random, currentime, map);

        getRetrofit().applyWithDrawLive(way, category, type,
                account, realname, liveDot, codeValue, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 邀请提现
     */
    public void applyWithDrawInvite(int way, String category, String type, String account,
                                    String realname, String inviteDot, String codeValue, BaseObserver observer) {
        // Same endpoint and shape as applyWithDrawLive, with inviteDot in place of liveDot.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.way, way);
        map.put(DataRequest.category, category);
        map.put(DataRequest.type, type);
        map.put(DataRequest.account, account);
        map.put(DataRequest.realname, realname);
        map.put(DataRequest.inviteDot, inviteDot);
        map.put(DataRequest.code_value, codeValue);

        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getWithdrawPayOutUrl(), random, currentime, map);

        getRetrofit().applyWithDrawInvite(way, category, type,
                account, realname, inviteDot, codeValue, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 获取可提现额度系统配置
     */
    public void getWithdrawSystemConfig(BaseEntityObserver<WithdrawConfig> observer) {
        // Sent without a serialized string; the key "withdraw" is fixed.
        getRetrofit().getWithdrawConfig("withdraw").compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取通用系统配置
     */
    public void getCommonSystemConfig(String key, BaseEntityObserver<CommonBean> observer) {
        // Sent without a serialized string; the caller's key is passed through unchanged.
        getRetrofit().getCommonConfig(key).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取提现列表
     */
    public void getWithdrawRecord(int p, BaseEntityObserver<WithdrawRecord> observer) {
        // Sent without a serialized string; p is the page number as given.
        getRetrofit().getWithdraw(p).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取直播间标签
     */
    public void roomLable(BaseLablebserver<RoomLableBean> observer) {
        // No serialized string and no arguments; results arrive as a BaseLablebserver list.
        getRetrofit().roomLableResponse()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 发送文件消息
     */
    public void sendFileMsg(String user_id, String content, String type, String module, BaseObserver observer) {
        // user_id, content, type and module are signed; unlike sendOneToOneMsg, the module comes
        // from the caller.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, user_id);
        map.put(DataRequest.content, content);
        map.put(DataRequest.type, type);
        map.put(DataRequest.module, module);

        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveSendMsgSendFileMsgUrl(),
                random, currentime, map);
        getRetrofit().sendFileMsg(user_id, content, type, module, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取在线客服列表
     */
    public void getServiceList(String user_id, BaseLablebserver<ServiceMessage> observer) {
        // Sent without a serialized string; user_id passes straight through.
        getRetrofit().getServiceList(user_id)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }
    /**
     * 我的钱包个人财富
     */
    public void getPurse(String user_id, BaseEntityObserver<WalletResponse> observer) {
        // Sent without a serialized string; returns a WalletResponse like getWallet, but from
        // getPurse with the user id.
        getRetrofit().getPurse(user_id)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 关注 取关
     */
    public void setCollectionRoom(String action, String type, String id, BaseObserver observer) {
        // id goes under dataid, with action and type, against the collection endpoint; the call
        // order is action, type, id.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.action, action);
        map.put(DataRequest.dataid, id);
        map.put(DataRequest.type, type);

        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserCollectionUrl(),
                random, currentime, map);
        getRetrofit().setCollection(action, type, id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers()).subscribe(observer);

    }
    /**
     * 直播间礼物流水
     */
    public void roomGiftLog(String type, String type_id, BaseEntityObserver<GiftFlowBean> observer) {
        // Sent without a serialized string; only type and type_id are passed.
        getRetrofit().getRoomGiftFlow(type, type_id)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * 直播间礼物流水（按时间段分页）
     * @param type
     * @param type_id
     * @param current_time
     * @param begin_time
     * @param page
     * @param observer
     */
    public void roomGiftLog(String type, String type_id, String current_time, String begin_time, String page, BaseEntityObserver<GiftFlowBean> observer) {
        // Unsigned overload that also passes current_time, begin_time and page, all as Strings.
        getRetrofit().getRoomGiftFlow(type, type_id,current_time,begin_time,page)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * 个人主页用户状态
     */
    public void getUserStatus( BaseEntityObserver<UserStatusResponse> observer) {
        // No serialized string and no arguments.
        getRetrofit().getUserStatus()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * 查看红包信息
     * @param id
     * @param observer
     */
    public void getRedPacketInfo(String id, BaseEntityObserver<RedPacketBean> observer) {
        // id goes into the map under redbag_id.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.redbag_id, id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getRedBagRedBagInfoUrl(),
                random, currentime, map);

        getRetrofit().getRedPacketInfo(id, sign, currentime,random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 发红包
     * @param user_id
     * @param coin
     * @param observer
     */
    public void sendRedPacket(String user_id, String coin, BaseEntityObserver<CoinBean> observer) {
        // coin is a String here and goes under coin, with user_id.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, user_id);
        map.put(DataRequest.coin, coin);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getRedBagSendRedBagUrl(),
                random, currentime, map);
        getRetrofit().sendRedPacket(user_id, coin, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 发送红包之前的校验
     * @param observer
     */
    public void sendRedCheck( BaseEntityObserver<SendCheckBean> observer) {
        // No serialized string and no arguments.
        getRetrofit().redPacketCheck()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 领红包
     * @param redbag_id
     * @param observer
     */
    public void receiveRedPecket(String redbag_id, BaseEntityObserver observer) {
        // redbag_id is signed against the receive-red-bag endpoint; the observer is a raw
        // BaseEntityObserver.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.redbag_id, redbag_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getRedBagReceiveRedBagUrl(),
                random, currentime, map);
        getRetrofit().receiveRedPecket(redbag_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * 技能列表
     */
    public void skillList(String userId, BaseEntityObserver<SkillBean> observer) {
        // user_id is signed against the anchor skill endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.user_id, userId);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorAnchorSkillUrl(),
                random, currentime, map);
        getRetrofit().skillList(userId, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * 推荐房间
     */
    public void roomRecommend( BaseEntityObserver<RecommedBean> observer) {
        // No serialized string and no arguments.
        getRetrofit().roomRecommend()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 申请上麦
     */
    public void applayUpSeat(String roomid, BaseEntityObserver<ApplyUpSeatBean> observer) {
        // room_id is signed against the voice-cp apply-seat-up endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomid);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomVoiceCpApplySeatUpUrl(),
                random, currentime, map);
        getRetrofit().applayUpSeat(roomid, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 申请上麦列表
     */
    public void applayUpSeatList(String room_id, int p, BaseEntityObserver<UpSeatListBean> observer) {
        // room_id and the page are signed, with the page under p.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        map.put(DataRequest.p, p);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomVoiceCpGetApplyListUrl(),
                random, currentime, map);
        getRetrofit().applaySeatList(room_id, p, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 主播抱人上麦
     */
    public void hostTakeUpSeat(String room_id, String user_id, BaseObserver observer) {
        // room_id and user_id are signed against the voice-cp pull-seat endpoint and sent to
        // setHostUpSeat.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        map.put(DataRequest.user_id, user_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomVoiceCpPullSeatUrl(),
                random, currentime, map);
        getRetrofit().setHostUpSeat(room_id, user_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * 注销账号
     */
    public void cancelAccount(BaseObserver observer) {
        // No serialized string and no arguments.
        getRetrofit().cancelAccount()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * 直播间步骤校验
     */
    public void roomStepCheckout(int step, String room_id, BaseEntityObserver<StepCheckBean> observer) {
        // step is an int, signed under step together with room_id.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.step, step);
        map.put(DataRequest.room_id, room_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomVoiceCpStepCheckOutUrl(),
                random, currentime, map);
        getRetrofit().roomStepCheckout(step, room_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 取消申请上麦
     * @param room_id
     * @param observer
     */
    public void cancelApply(String room_id, BaseEntityObserver observer) {
        // room_id is signed against the voice-cp cancel-apply endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomVoiceCpCancelApplyUrl(),
                random, currentime, map);
        getRetrofit().cancelApply(room_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 当前用户是否可以人选人上麦
     * @param user_id
     * @param room_id
     * @param observer
     */
    public void voiceCpSelect(String user_id, String room_id, BaseEntityObserver observer) {
        // room_id and user_id are signed; the call takes user_id first, then room_id.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        map.put(DataRequest.user_id, user_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomVoiceCpSelectUrl(),
                random, currentime, map);
        getRetrofit().voiceCpSelect(user_id, room_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }
    /**
     * 重连直播间
     * @param room_id
     * @param observer
     */
    public void reconnect(String room_id, BaseEntityObserver<EnterRoomResponse> observer) {
        // room_id is signed against the reconnect endpoint; the observer gets an
        // EnterRoomResponse, the same type the enter methods return.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRecounnectUrl(),
                random, currentime, map);
        getRetrofit().reconnect( room_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 踢出直播
     * @param room_id
     * @param observer
     */
    public void roomKickHost(String room_id, BaseEntityObserver observer) {
        // room_id is signed against the kick-host endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomRoomUserKickHostUrl(),
                random, currentime, map);
        getRetrofit().roomKickHost( room_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }



    /**
     * 贡献排行
     *
     * @param type
     * @param observer
     */
    public void rankContributionList(ECloseListType type, BaseListObserver<CloseResponse> observer) {
        // st starts as "day" and is overwritten only for WEEK, TOTAL, CURRENT and MONTH, so null
        // and any other value stay "day".
        String st = "day";
        if (type == ECloseListType.CLOSE_LIST_TYPE_WEEK) {
            st = "week";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_TOTAL) {
            st = "total";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_CURRENT) {
            st = "this";
        }else if (type == ECloseListType.CLOSE_LIST_TYPE_MONTH) {
            st = "month";
        }
        // Only type is signed, against getLiveListRichListUrl.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, st);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveListRichListUrl(),
                random, currentime, map);
        getRetrofit().rankContributionList(st, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 土豪排行 富豪列表
     *
     * @param type
     * @param observer
     */
    public void rankRichList(ECloseListType type, BaseListObserver<CloseResponse> observer) {
        // Same mapping as rankContributionList, again with "day" as the default.
        String st = "day";
        if (type == ECloseListType.CLOSE_LIST_TYPE_WEEK) {
            st = "week";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_TOTAL) {
            st = "total";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_CURRENT) {
            st = "this";
        }else if (type == ECloseListType.CLOSE_LIST_TYPE_MONTH) {
            st = "month";
        }
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.type, st);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        // Signed against getLiveListContributionListUrl, while rankContributionList signs against
        // getLiveListRichListUrl.
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveListContributionListUrl(),
                random, currentime, map);
        getRetrofit().rankRichList(st, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers()).subscribe(observer);
    }

    /**
     * 获取房间麦序礼物流水
     * @param room_id
     * @param observer
     */
    public void roomSeatGiftList(String room_id, BaseLablebserver<RoomHeartBean> observer) {
        // room_id is signed against the seat gift-log endpoint; results arrive as a
        // BaseLablebserver list.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomGetRoomSeatGiftLogUrl(),
                random, currentime, map);
        getRetrofit().roomSeatGiftList(room_id, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * 获取最新中奖记录
     * @param observer
     */
    public void roomLatestWinning(BaseEntityObserver<RowsBean> observer) {
        // No serialized string and no arguments.
        getRetrofit().roomLatestWinning().compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * 获取房间内标签
     * @param roomid
     * @param observer
     */
    public void getRoomUserLabel(String roomid, BaseLablebserver<RoomUserLabelBean> observer) {
        // room_id is signed against the room user-label endpoint.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomid);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomGetRoomUserLabelUrl(),
                random, currentime, map);
        getRetrofit().getRoomUserLabel(roomid, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getSendAllBagGift(String roomId, String to_user_ids_all,
                                   BaseEntityObserver<ValueResponse> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.room_id, roomId);
        // The recipient list to_user_ids_all goes into the map under user_id, as one string.
        rmap.put(DataRequest.user_id, to_user_ids_all);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSendAllBagGiftUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getSendAllBagGift(roomId, to_user_ids_all, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Empty-map request against the version endpoint.
     */
    public void getUpdateVersion(BaseEntityObserver<UpdateVersionBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexVersionUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getUpdateVersion(param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Empty-map request against getVoiceSignGetOptionUrl, the same endpoint getVoiceSignOption
     * uses.
     */
    public void getFindVoiceGetOption(BaseLablebserver<FindVoiceGetOptionBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getVoiceSignGetOptionUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getFindVoiceGetOption(param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * page goes into the map under limit, not page.
     */
    public void getFindVoice(int page,BaseLablebserver<FindVoiceOptionBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.limit,page);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getVoiceSignFoundUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getFindVoice(page, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * id is an int under to_user_id, and action goes under type.
     */
    public void getVoiceSignLike(int id,String action,BaseEntityObserver observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.to_user_id,id);
        rmap.put(DataRequest.type,action);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getVoiceSignLikeUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getVoiceSignLike(id, action, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same endpoint as getFindVoiceGetOption; only the ApiService method and result type differ.
     */
    public void getVoiceSignOption(BaseLablebserver<VoiceSignGetOptionBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getVoiceSignGetOptionUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getVoiceSignOption(param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * url, duration and id are signed, with id under sign_id; duration and id are ints.
     */
    public void getVoiceSignPublish(String url,int duration,int id,BaseEntityObserver observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.url,url);
        rmap.put(DataRequest.duration,duration);
        rmap.put(DataRequest.sign_id,id);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getVoiceSignPublishUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getVoiceSignPublish(url, duration, id, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    // 获取平台成员
    public void getPlatFormUser(String type,int page,int num,BaseEntityListObserver<PlatFormUserBean> observer) {
        // type, p and num are signed, with the page under p.
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.type, type);
        rmap.put(DataRequest.p, page);
        rmap.put(DataRequest.num, num);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserGetPlatformUserUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getPlatFormUser(type, page, num, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    // 参加派对
    public void getLiveRoomJoinChat(BaseEntityObserver<MorePartyJoinBean> observer) {
        // Empty-map request against the join-chat endpoint.
        HashMap<Object, Object> rmap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomJoinChatUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getLiveRoomJoinChat(param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    // 清空 unread
    public void getClearSystemUnread(BaseEntityObserver<ClearSystemUnreadBean> observer) {
        // Same endpoint as clearNotificationUnread, but with a typed observer.
        HashMap<Object, Object> rmap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserClearSystemUnreadUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getClearSystemUnread(param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * to_user_id goes under user_id, against the same endpoint clearSessionUnread uses.
     */
    public void getClearUnread(String to_user_id,BaseEntityObserver<ClearSystemUnreadBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.user_id,to_user_id);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserClearUnreadUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getClearUnread(to_user_id, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    // 获取商品类

    public void getGoodGetGoods(String type, String category, BaseEntityObserver<GoodGetGoodsBean> observer) {
        // type and category are signed against the goods-list endpoint.
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.type, type);
        rmap.put(DataRequest.category, category);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getGoodsGetGoodsUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getGoodsGetGoods(type, category, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This and the four buy methods after it share one shape (id, num, priceid) and differ only in
     * the endpoint and ApiService method.
     */
    public void getGoodsBuyHeadWear(String id, String num, String priceid, BaseEntityObserver<GoodsBuyBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,id);
        rmap.put(DataRequest.num,num);
        rmap.put(DataRequest.priceid,priceid);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getGoodsBuyHeadWearUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getGoodsBuyHeadWear(id, num, priceid, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same shape, signed against the car purchase endpoint.
     */
    public void getGoodsBuyCar(String id, String num, String priceid, BaseEntityObserver<GoodsBuyBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,id);
        rmap.put(DataRequest.num,num);
        rmap.put(DataRequest.priceid,priceid);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getGoodsBuyCarUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getGoodsBuyCar(id, num, priceid, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same shape, signed against the bubble purchase endpoint.
     */
    public void getGoodsBuyBubble(String id, String num, String priceid, BaseEntityObserver<GoodsBuyBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,id);
        rmap.put(DataRequest.num,num);
        rmap.put(DataRequest.priceid,priceid);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getGoodsBuyBubbleUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getGoodsBuyBubble(id, num, priceid, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same shape, signed against the wave purchase endpoint.
     */
    public void getGoodsBuyWave(String id, String num, String priceid, BaseEntityObserver<GoodsBuyBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,id);
        rmap.put(DataRequest.num,num);
        rmap.put(DataRequest.priceid,priceid);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getGoodsBuyWaveUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getGoodsBuyWave(id, num, priceid, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Same shape, signed against the effect purchase endpoint.
     */
    public void getGoodsBuyEffect(String id, String num, String priceid, BaseEntityObserver<GoodsBuyBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,id);
        rmap.put(DataRequest.num,num);
        rmap.put(DataRequest.priceid,priceid);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getGoodsBuyEffectUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getGoodsBuyEffect(id, num, priceid, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * This and the four getters after it send no serialized string and take only an observer.
     */
    public void getLiveUSerGetHeadWear( BaseEntityObserver<UserHeadWearBean> observer) {
        getRetrofit().getLiveUSerGetHeadWear()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getLiveUSerGetCar( BaseEntityObserver<UserCarBean> observer) {
        getRetrofit().getLiveUSerGetCar()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getLiveUSerGetBubble( BaseEntityObserver<UserBubbleBean> observer) {
        getRetrofit().getLiveUSerGetBubble()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * UserBubbleBean is the result type for the bubble, wave and effect getters.
     */
    public void getLiveUSerGetWave( BaseEntityObserver<UserBubbleBean> observer) {
        getRetrofit().getLiveUSerGetWave()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getLiveUSerGetEffect( BaseEntityObserver<UserBubbleBean> observer) {
        getRetrofit().getLiveUSerGetEffect()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * id, type and action are signed against the use-goods endpoint.
     */
    public void getLiveUserUseGoods(String id, String type, String action,BaseEntityObserver observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,id);
        rmap.put(DataRequest.type,type);
        rmap.put(DataRequest.action,action);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserUseGoodsUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getLiveUserUseGoods(id, type, action, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }



    /**
     * No serialized string and no arguments.
     */
    public void getWelFareIndexList(BaseEntityObserver<WelFareIndexBean> observer) {
        getRetrofit().getWelFareIndexList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * subsidyId goes under id, with paytype. getWelFareBuyAli signs the same pair against the same
     * endpoint and differs only in result type.
     */
    public void getWelFareBuy(String subsidyId, String paytype,BaseEntityObserver<WelFareBuyBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,subsidyId);
        rmap.put(DataRequest.paytype,paytype);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getWelFareBuyUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getWelFareBuy(subsidyId, paytype, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * Same map and endpoint as getWelFareBuy; the service method returns a WelFareBuyAliBean
     * instead.
     */
    public void getWelFareBuyAli(String subsidyId, String paytype,BaseEntityObserver<WelFareBuyAliBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.id,subsidyId);
        rmap.put(DataRequest.paytype,paytype);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getWelFareBuyUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getWelFareBuyAli(subsidyId, paytype, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * No serialized string and no arguments.
     */
    public void getWelFareRecordsList(BaseEntityObserver<WelFareRecordsBean> observer) {
        getRetrofit().getWelFareRecordsList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    // 浇水、撒化肥相关接口
    public void getTusermanure(BaseEntityObserver<UserManureBean> observer) {
        // No serialized string and no arguments.
        getRetrofit().getTusermanure()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    public void getTusermanureList( BaseLablebserver<PriceListBean> observer) {
        getRetrofit().getTusermanureList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * manureId and room_id go under the keys manureId and roomId, camel-case where most methods
     * use room_id.
     */
    public void buyWater(String manureId, String room_id,BaseEntityObserver<WaterCoinBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.manureId, manureId);
        rmap.put(DataRequest.roomId, room_id);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getBuyWaterUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().buyWater(manureId, room_id, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    // 根据房间类型获取连续礼物列表

    public void getExplodeGift(String room_type,BaseLablebserver<ExplodeGiftBean> observer) {
        // room_type goes into the map under type, signed against getBuyWaterUrl, and is sent to
        // getExplodeGift.
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.type, room_type);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getBuyWaterUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getExplodeGift(room_type, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    public void getSystemGiftsList( BaseEntityObserver<SystemGiftListBean> observer) {
        getRetrofit().getSystemGiftsList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }


    /**
     * manureId goes into the map under type and room_id under roomId, signed against getManure.
     */
    public void getSpreadManure(String manureId, String room_id,BaseEntityObserver<SpreadManureBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.type, manureId);
        rmap.put(DataRequest.roomId, room_id);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getManure(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getSpreadManure(manureId, room_id, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }




    /**
     * page is signed against getManureLog; results arrive as ManureLogBean.DataBean items.
     */
    public void getManurelog(int page, BaseEntityListObserver<ManureLogBean.DataBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.page, page);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getManureLog(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getManurelog(page, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * No serialized string and no arguments.
     */
    public void getNearlog( BaseLablebserver<NearLogBean> observer) {
        getRetrofit().getNearlog()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * room_id is signed against the user heartbeat endpoint, a different one from the camera
     * endpoint used by heatBeat.
     */
    public void heartBeat(String room_id, BaseEntityObserver<ComboBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.room_id, room_id);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserHeartBeatUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().heartBeat(room_id, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * Takes a plain Observer<MusicBean>; type is signed against the music-list endpoint.
     */
    public void musicList(String type, Observer<MusicBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.type, type);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveMusicGetListUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().musicList(type, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * room_id is signed against the room message-log endpoint.
     */
    public void getLiveRoomMsgLog(String roomID, BaseEntityObserver<LiveRoomMsgLogBean> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.room_id, roomID);
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomGetMsgLogUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getLiveRoomMsgLog(roomID, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
}
