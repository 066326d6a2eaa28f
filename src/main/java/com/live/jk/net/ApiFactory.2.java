package com.live.jk.net;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.net.response.AliPayOrderResponse;
import com.live.jk.net.response.BeforeUrlResponse;
import com.live.jk.net.response.BlackResponse;
import com.live.jk.net.response.CertifyResponse;
import com.live.jk.net.response.CosConfigResponse;
import com.live.jk.net.response.DiamondToMoneyRecordResponse;
import com.live.jk.net.response.DiamondToMoneyResponse;
import com.live.jk.net.response.EditResponse;
import com.live.jk.net.response.ImConfigResponse;
import com.live.jk.net.response.InviteDetailResponse;
import com.live.jk.net.response.InviteResponse;
import com.live.jk.net.response.MessageNotificationResponse;
import com.live.jk.net.response.MessageSessionResponse;
import com.live.jk.net.response.PayComboResponse;
import com.live.jk.net.response.TempCredentialsResponse;
import com.live.jk.net.response.UploadVideoImgResponse;
import com.live.jk.net.service.AppURL;
import com.live.jk.platforms.wechat.WxAccessToken;
import com.live.jk.platforms.wechat.WxUserInfo;

import java.util.HashMap;
import unnamed.DownloadObserver;

/**
 * Network entry points for the app. Each method starts one request and returns nothing; the result
 * reaches the caller only through the observer it passes in. Most methods follow the same steps:
 * put the request fields in a map, take one timestamp and one random value, compute sign over the
 * endpoint URL, the random value, the timestamp and the map, then send the fields together with
 * sign, time and rand.
 */
public class ApiFactory {

    /**
     * This endpoint sends no fields, so the map stays empty, but the signature still covers the
     * URL, rand and time.
     */
    public void getInvite(BaseEntityObserver<InviteResponse> baseEntityObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        // Read time and rand once and reuse them for both the signature and the request. Reading
        // them again for the request would send values the signature was not computed from.
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        // The signature is tied to this URL. A method that calls a different endpoint needs that
        // endpoint's URL here as well.
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserInviteDotUrl(), rand, time, params);
        // The request goes out on subscribe. Calling this method again sends a new request with a
        // new time and rand.
        getRetrofit()
                .getInvite(sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityObserver);
    }
    public void getInviteDetail(int page, BaseEntityListObserver<InviteDetailResponse> baseListObserver) {
        HashMap<Object, Object> params = new HashMap<>();
        // The page goes into the map as an Integer, and the same page is sent below. Both must
        // come from the one argument so the signature covers the value that is sent.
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
     * Same signing steps as getInvite, with an empty map.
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
     * The id is both signed and sent, so it has to be passed unchanged to both.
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
        HashMap<Object, Object> params = new HashMap<>();
        String time = AppURL.getCurrentime();
        String rand = AppURL.getRandomParamsBody();
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getAnchorGetAnchorLabelUrl(), rand, time, params);
        getRetrofit()
                .getLabelList(sign, time, rand)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseEntityListObserver);
    }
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
     * Every field here is a String, so swapping two arguments in the call below still compiles.
     * The order of that call must match the service method's parameters. The order of the puts
     * does not matter, because HashMap keeps no order.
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
        // Every value sent in the call below must also be put in this map; anything missing from
        // it is sent without being covered by the signature. HashMap accepts null values, so a
        // null argument reaches both the signer and the request unchanged.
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
        String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserAddCertifyUrl(), rand, time, params);
        // height comes before weight here, which is the reverse of edit, so the two calls cannot
        // be copied across without reordering.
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
     * Unlike certify, this sends avatar and leaves out images, video and card. weight comes before
     * height in the call below.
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
        // Keep this map in step with the call below: a field added there but not here goes out
        // unsigned.
        HashMap<Object, Object> params = new HashMap<>();
        params.put(DataRequest.user_nickname, nickname);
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
     * Both phone and value are signed and sent. This method names the random value rad, but it
     * plays the same role as rand elsewhere.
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
     * The fileName is signed and sent as given, so any change to it must be made before the put.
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
     * url and type are both signed. The call below must pass them in that same order.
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
     * Same signing steps as diamondToMoney, with a single id.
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
     * ids is signed and sent as one string. Any joining or formatting happens before this method
     * is called.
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
     * userId and page are both signed and sent.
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
     * Only the user id is signed.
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
     * Paged like getInviteDetail. The page value is signed and sent.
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
     * Takes no arguments, so the map is empty and the signature covers only the URL, rand and
     * time.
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
     * content is signed exactly as it is passed. Trimming or any other change to the text has to
     * happen before the put, or the signature and the sent text will differ.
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
     * userId and autoId are signed and sent in this order.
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
     * The code comes from the caller unchanged, and the result arrives on a DownloadObserver
     * rather than one of the Base observers.
     */
    public void getWxAccessToken(String code, DownloadObserver<WxAccessToken> observer) {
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
     * Also unsigned. accessToken and openId are passed straight through, in that order.
     */
    public void getWxUserInfo(String accessToken, String openId, DownloadObserver<WxUserInfo> observer) {
        getWxRetrofit()
                .getWxUserInfo(
                        accessToken,
                        openId
                )
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * Paged like the other list calls. The page is signed and sent.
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
     * attention and cancelAttention share the same shape and differ only in the URL and the
     * service method. Keep the two in step when either one changes.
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
     * This request carries no sign, time or rand and takes no parameters, so nothing in it depends
     * on the clock or on a random value.
     */
    public void getPayComboList(BaseListObserver<PayComboResponse> baseObserver) {
        getRetrofit()
                .getPayComboList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(baseObserver);
    }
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

}
