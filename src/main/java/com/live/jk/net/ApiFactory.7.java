package com.live.jk.net;

import com.live.jk.baselibrary.net.observer.BaseEntityListObserver;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.find.FindVoiceGetOptionBean;
import com.live.jk.find.FindVoiceOptionBean;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.home.entity.GoodGetGoodsBean;
import com.live.jk.home.entity.LiveRoomMsgLogBean;
import com.live.jk.home.entity.ManureLogBean;
import com.live.jk.home.entity.MorePartyJoinBean;
import com.live.jk.home.entity.MusicBean;
import com.live.jk.home.entity.NearLogBean;
import com.live.jk.home.entity.PlatFormUserBean;
import com.live.jk.home.entity.SpreadManureBean;
import com.live.jk.home.entity.SystemGiftListBean;
import com.live.jk.home.entity.UpdateVersionBean;
import com.live.jk.home.entity.VoiceSignGetOptionBean;
import com.live.jk.home.entity.WelFareBuyAliBean;
import com.live.jk.home.entity.WelFareBuyBean;
import com.live.jk.home.entity.WelFareIndexBean;
import com.live.jk.home.entity.WelFareRecordsBean;
import com.live.jk.mine.entity.GoodsBuyBean;
import com.live.jk.mine.entity.UserBubbleBean;
import com.live.jk.mine.entity.UserCarBean;
import com.live.jk.mine.entity.UserHeadWearBean;
import com.live.jk.net.response.ValueResponse;
import com.live.jk.net.service.AppURL;
import com.live.jk.room.entity.ExplodeGiftBean;
import com.live.jk.room.entity.PriceListBean;
import com.live.jk.room.entity.UserManureBean;
import com.live.jk.room.entity.WaterCoinBean;
import com.live.jk.widget.entity.ComboBean;

import java.util.HashMap;
import unnamed.DownloadObserver;

/**
 * Wrapper over the Retrofit service where each public method starts one request and hands the
 * result only to the observer passed in. Nothing is returned to the caller. The signed calls
 * follow one order: collect the parameters in a map, take one timestamp and one random body, build
 * the signature string from URL, random body, time and map, then send all of them together.
 */
public class ApiFactory {

    /**
     * Both arguments are signed and also passed to the service in the same order. The combined
     * recipient string is signed under the user_id key, not under its parameter name.
     */
    public void getSendAllBagGift(String roomId, String to_user_ids_all,
                                   BaseEntityObserver<ValueResponse> observer) {
        HashMap<Object, Object> rmap = new HashMap<>();
        rmap.put(DataRequest.room_id, roomId);
        rmap.put(DataRequest.user_id, to_user_ids_all);
        // Read the time and the random body exactly once per call. The same two values feed both
        // the signature string and the request. Fetching either one again would let the signed
        // values differ from the ones actually sent.
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        // The URL passed to the signer names the endpoint being signed. It must stay paired with
        // the service method called below, because nothing ties the two together except this code.
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomSendAllBagGiftUrl(),
                randomParamsBody, currentime, rmap);
        // The shared scheduler transform is applied before subscribe, so the observer only ever
        // sees the stream after that setup.
        getRetrofit().getSendAllBagGift(roomId, to_user_ids_all, param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    public void getUpdateVersion(BaseEntityObserver<UpdateVersionBean> observer) {
        // An empty map still goes through signing, so a parameterless endpoint still carries a
        // signature built from its URL, the random body and the time alone.
        HashMap<Object, Object> rmap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getIndexVersionUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getUpdateVersion(param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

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
     * id is signed under to_user_id and action under type. The service call takes them as id then
     * action, and the map keys must keep naming the same values.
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
        HashMap<Object, Object> rmap = new HashMap<>();
        String currentime = AppURL.getCurrentime();
        String randomParamsBody = AppURL.getRandomParamsBody();
        String param = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveUserClearSystemUnreadUrl(),
                randomParamsBody, currentime, rmap);
        getRetrofit().getClearSystemUnread(param, currentime, randomParamsBody)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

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
     * The head wear, car, bubble, wave and effect buy methods share one shape. Each passes id, num
     * and priceid as strings under the matching keys, and they differ only in the signing URL and
     * the service call. Editing the keys in one leaves the others unchanged.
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
     * These getters build no map, time, random body or signature. The service method takes no
     * arguments, so nothing from this class is added to the request.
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



    public void getWelFareIndexList(BaseEntityObserver<WelFareIndexBean> observer) {
        getRetrofit().getWelFareIndexList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * subsidyId is signed under the id key, and paytype goes in unchanged under paytype. Both are
     * then passed to the service in that order.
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
     * This signs against the same welfare buy URL and keys as getWelFareBuy. Only the service
     * method and the response type differ, so a change to the signed keys must be made in both.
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

    public void getWelFareRecordsList(BaseEntityObserver<WelFareRecordsBean> observer) {
        getRetrofit().getWelFareRecordsList()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    // 浇水、撒化肥相关接口
    public void getTusermanure(BaseEntityObserver<UserManureBean> observer) {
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
     * The room id is signed under roomId while the parameter is named room_id. The signed key and
     * the sent argument must still carry the same value.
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
     * manureId is signed under the type key, and room_id under roomId. The service call receives
     * them in the same order as the map is filled.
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
     * page is signed under the page key and also passed as the first service argument. The
     * observer receives the result as a list of ManureLogBean.DataBean.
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

    public void getNearlog( BaseLablebserver<NearLogBean> observer) {
        getRetrofit().getNearlog()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    public void heartBeat(String room_id, BaseEntityObserver<ComboBean> observer) {

    }

    public void musicList(String user_id, DownloadObserver<MusicBean> observer) {

    }

    public void getLiveRoomMsgLog(String roomID, BaseEntityObserver<LiveRoomMsgLogBean> observer) {

    }
}
