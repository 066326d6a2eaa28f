package com.live.jk.net;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.broadcaster.entity.EBroadcasterType;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.message.entity.contact.EContactType;
import com.live.jk.mine.entity.EWalletDetailType;
import com.live.jk.net.interceptor.HeadInterceptor;
import com.live.jk.net.response.BagResponse;
import com.live.jk.net.response.BroadcasterResponse;
import com.live.jk.net.response.CloseResponse;
import com.live.jk.net.response.ContactResponse;
import com.live.jk.net.response.LoginResponse;
import com.live.jk.net.response.PayConfigResponse;
import com.live.jk.net.response.PersonalResponse;
import com.live.jk.net.response.UserInfoResponse;
import com.live.jk.net.response.WalletDetailResponse;
import com.live.jk.net.response.WalletResponse;
import com.live.jk.net.service.ApiService;
import com.live.jk.net.service.AppURL;
import com.live.jk.net.service.WeiboApiService;
import com.live.jk.net.service.WxApiService;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.LogConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import unnamed.InviteCodeManager;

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
    public static int TIMEOUT_SECOND = 15;
    private static final String WEIBO_URL = "https://api.weibo.com/";
    private static final String WX_URL = "https://api.weixin.qq.com/sns/";
    private static volatile ApiFactory instance;
    private Gson gson = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    public static ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    private ApiFactory() {}

    private OkHttpClient.Builder getClientBuilder(boolean showLog) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (showLog) {//添加公共参数
            builder.addInterceptor(new HeadInterceptor());
            //设置超时
            builder.connectTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS);
            builder.readTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS);
            builder.writeTimeout(TIMEOUT_SECOND, TimeUnit.SECONDS);
        }

        if (LogConfig.isLogEnabled()) {//添加OkHttp的日志拦截器
            HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
            logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logInterceptor);
        }
        return builder;
    }

    private ApiService getRetrofit() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getClientBuilder(true).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    private ApiService getDownloadRetrofit() {

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(getClientBuilder(false).build())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(ApiService.class);
    }

    private WxApiService getWxRetrofit() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(WX_URL)
                .client(getClientBuilder(false).build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();

        return retrofit.create(WxApiService.class);
    }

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
        getRetrofit()
                .getVerCode(phone, type)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 根据验证码登录
     */
    public void loginByVerCode(String phone, String code, BaseEntityObserver<LoginResponse> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.phone, phone);
        map.put(DataRequest.type, code);
        map.put(DataRequest.invite_code, InviteCodeManager.getInstance().getInviteCode());
        String currentTime = AppURL.getCurrentime();
        String randomCode = AppURL.getRandomParamsBody();
        String signature = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveLoginLogin(), randomCode, currentTime, map);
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
        String broadcastType = type == EBroadcasterType.BROADCASTER_NEW ? "is_new" : "is_recommend";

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
        String type = "";
        if (eContactType == EContactType.CONTACT_ATTENTION) {
            type = "attention";
        } else if (eContactType == EContactType.CONTACT_FANS) {
            type = "fans";
        } else {
            type = "friend";
        }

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
        getRetrofit()
                .getUserInfo()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取个人所有信息
     */

    public void getUserInfo(BaseEntityObserver<UserInfoResponse> observer, String id) {
        getRetrofit()
                .getUserInfo(id)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 背包
     */
    public void getBagList(int page, BaseEntityListObserver<BagResponse> observer) {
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

}
