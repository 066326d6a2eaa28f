package com.live.jk.net;
import com.live.jk.baselibrary.net.observer.BaseEntityObserver;
import com.live.jk.baselibrary.net.observer.BaseLablebserver;
import com.live.jk.baselibrary.net.observer.BaseListObserver;
import com.live.jk.baselibrary.net.observer.BaseObserver;
import com.live.jk.baselibrary.net.rx.TransformerUtil;
import com.live.jk.broadcaster.entity.ECloseListType;
import com.live.jk.broadcaster.entity.RecommedBean;
import com.live.jk.broadcaster.entity.SkillBean;
import com.live.jk.home.entity.ApplyUpSeatBean;
import com.live.jk.home.entity.DataRequest;
import com.live.jk.home.entity.GiftFlowBean;
import com.live.jk.home.entity.RoomUserLabelBean;
import com.live.jk.home.entity.UpSeatListBean;
import com.live.jk.message.entity.contact.CoinBean;
import com.live.jk.message.entity.contact.RedPacketBean;
import com.live.jk.message.entity.contact.SendCheckBean;
import com.live.jk.message.entity.message.ServiceMessage;
import com.live.jk.mine.entity.CommonBean;
import com.live.jk.mine.entity.LevelResponse;
import com.live.jk.mine.entity.PayAccount;
import com.live.jk.mine.entity.WithdrawConfig;
import com.live.jk.mine.entity.WithdrawRecord;
import com.live.jk.net.response.CloseResponse;
import com.live.jk.net.response.EnterRoomResponse;
import com.live.jk.net.response.UserStatusResponse;
import com.live.jk.net.response.WalletResponse;
import com.live.jk.net.service.AppURL;
import com.live.jk.room.entity.LableBgBean;
import com.live.jk.room.entity.RoomHeartBean;
import com.live.jk.room.entity.RoomLableBean;
import com.live.jk.room.entity.RowsBean;
import com.live.jk.room.entity.StepCheckBean;

import java.util.HashMap;

/**
 * Builds and starts this app's HTTP requests. Each public method subscribes the given observer and
 * returns nothing, so results and errors reach the caller only through that observer. Signed
 * requests all follow the pattern laid out in heatBeat.
 */
public class ApiFactory {
    /**
     * 广播心跳
     *
     * @param roomId
     */
    public void heatBeat(String roomId, BaseObserver observer) {
        // Signed requests put every business parameter into this map under its DataRequest key.
        // The sign is computed from this map only, so each value must equal what is passed to the
        // matching Retrofit call.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, roomId);
        // currentime and random are read once and reused for both the sign and the request.
        // Calling AppURL again for the request would send values other than the ones that were
        // signed.
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        // The argument order here is URL, random, currentime, map, while the Retrofit calls take
        // sign, currentime, random. The two orders differ, so keep each as it stands.
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getCameraHeartBeatUrl(), random, currentime, map);

        // Subscribing starts the request. Without subscribe nothing is sent.
        getRetrofit().heatBeatChat(roomId, sign, currentime, random).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 背景皮肤
     */
    public void lableBackground(int treeId, BaseEntityObserver<LableBgBean> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        // treeId is boxed to Integer in the map while the request takes the int, so both carry the
        // same number.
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
        // Unsigned: only userId is sent, with no sign, currentime or random.
        getRetrofit().getAccount(userId).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 申请提现直播
     */
    public void applyWithDrawLive(int way, String category, String type, String account,
                                  String realname, String liveDot, String codeValue, BaseObserver observer) {
        // Seven fields are signed. The Retrofit call takes them in this same order, followed by
        // sign, currentime and random. Live and invite withdrawals both sign against
        // getWithdrawPayOutUrl.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.way, way);
        map.put(DataRequest.category, category);
        map.put(DataRequest.type, type);
        map.put(DataRequest.account, account);
        map.put(DataRequest.realname, realname);
        // liveDot is the only field that differs from applyWithDrawInvite, which signs inviteDot
        // in this slot.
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
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.way, way);
        map.put(DataRequest.category, category);
        map.put(DataRequest.type, type);
        map.put(DataRequest.account, account);
        map.put(DataRequest.realname, realname);
        // inviteDot takes the place liveDot has in applyWithDrawLive. The other signed fields are
        // the same.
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
        // The config key is fixed to "withdraw", whereas getCommonSystemConfig passes a
        // caller-chosen key to its own call.
        getRetrofit().getWithdrawConfig("withdraw").compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取通用系统配置
     */
    public void getCommonSystemConfig(String key, BaseEntityObserver<CommonBean> observer) {
        getRetrofit().getCommonConfig(key).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取提现列表
     */
    public void getWithdrawRecord(int p, BaseEntityObserver<WithdrawRecord> observer) {
        // p is passed straight through as the page. No bound is checked here, and the request is
        // unsigned.
        getRetrofit().getWithdraw(p).compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 获取直播间标签
     */
    public void roomLable(BaseLablebserver<RoomLableBean> observer) {
        // Unsigned and without parameters. The observer type is BaseLablebserver rather than
        // BaseEntityObserver.
        getRetrofit().roomLableResponse()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 发送文件消息
     */
    public void sendFileMsg(String user_id, String content, String type, String module, BaseObserver observer) {
        // All four fields are signed, and sendFileMsg takes them in the same order before sign,
        // currentime and random.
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
        getRetrofit().getServiceList(user_id)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }
    /**
     * 我的钱包个人财富
     */
    public void getPurse(String user_id, BaseEntityObserver<WalletResponse> observer) {
        getRetrofit().getPurse(user_id)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 关注 取关
     */
    public void setCollectionRoom(String action, String type, String id, BaseObserver observer) {
        // HashMap keeps no insertion order, so the order of these puts does not decide how the map
        // is serialized.
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.action, action);
        // id is signed under the dataid key but is passed to setCollection as the third argument,
        // after type.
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
        // This overload sends only type and type_id, unsigned. The overload below adds
        // current_time, begin_time and page.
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
        // These five strings go straight into the request unsigned, with no parsing or range check
        // here.
        getRetrofit().getRoomGiftFlow(type, type_id,current_time,begin_time,page)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }


    /**
     * 个人主页用户状态
     */
    public void getUserStatus( BaseEntityObserver<UserStatusResponse> observer) {
        // Unsigned and without parameters. The user is not named in the request itself.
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
        HashMap<Object, Object> map = new HashMap<>();
        // The red packet id is signed under redbag_id, the same key receiveRedPecket uses.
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
        // coin stays a String in both the map and the request, so no number formatting happens
        // here.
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
        // Unsigned and without parameters. This is the check that is run separately from
        // sendRedPacket.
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
        HashMap<Object, Object> map = new HashMap<>();
        // Signed under the same redbag_id key as getRedPacketInfo. The observer is a raw
        // BaseEntityObserver, so no response type is fixed here.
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
        // Unsigned and without parameters.
        getRetrofit().roomRecommend()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }

    /**
     * 申请上麦
     */
    public void applayUpSeat(String roomid, BaseEntityObserver<ApplyUpSeatBean> observer) {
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
        HashMap<Object, Object> map = new HashMap<>();
        map.put(DataRequest.room_id, room_id);
        // p is signed as an Integer and sent as an int, so a page of 0 or a negative value reaches
        // the request unchanged.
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
        HashMap<Object, Object> map = new HashMap<>();
        // Both the room and the user being placed on the seat are signed, in the same order
        // setHostUpSeat takes them.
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
        // Unsigned and without parameters.
        getRetrofit().cancelAccount()
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
    /**
     * 直播间步骤校验
     */
    public void roomStepCheckout(int step, String room_id, BaseEntityObserver<StepCheckBean> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        // step is signed as an Integer and sent as the same int. No range is checked here.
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
        HashMap<Object, Object> map = new HashMap<>();
        // The observer is a raw BaseEntityObserver, so no response type is fixed for this call.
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
        // Both ids are signed. voiceCpSelect takes user_id before room_id, the reverse of the put
        // order, which has no effect on the map.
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
        HashMap<Object, Object> map = new HashMap<>();
        // The response is read as EnterRoomResponse.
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
        HashMap<Object, Object> map = new HashMap<>();
        // Only room_id is signed and sent. The raw observer leaves the response type open.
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
        // "day" is the fallback: any type not matched below, including null, sends "day".
        // Comparing enum constants with == does not throw on null.
        String st = "day";
        if (type == ECloseListType.CLOSE_LIST_TYPE_WEEK) {
            st = "week";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_TOTAL) {
            st = "total";
        } else if (type == ECloseListType.CLOSE_LIST_TYPE_CURRENT) {
            // CLOSE_LIST_TYPE_CURRENT maps to the literal "this".
            st = "this";
        }else if (type == ECloseListType.CLOSE_LIST_TYPE_MONTH) {
            st = "month";
        }
        HashMap<Object, Object> map = new HashMap<>();
        // The mapped string, not the enum, is both signed and sent.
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
        // This is the same enum-to-string mapping as rankContributionList. Change both together,
        // or the two rankings will send different strings for the same type.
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
        // The mapped string is signed under the type key, and the same string goes to
        // rankRichList.
        map.put(DataRequest.type, st);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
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
        HashMap<Object, Object> map = new HashMap<>();
        // Only room_id is signed. The response arrives through a BaseLablebserver.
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
        // Unsigned and without parameters.
        getRetrofit().roomLatestWinning().compose(TransformerUtil.applySchedulers())
                .subscribe(observer);

    }

    /**
     * 获取房间内标签
     * @param roomid
     * @param observer
     */
    public void getRoomUserLabel(String roomid, BaseLablebserver<RoomUserLabelBean> observer) {
        HashMap<Object, Object> map = new HashMap<>();
        // The room id is signed under room_id, and the same value is passed to getRoomUserLabel.
        map.put(DataRequest.room_id, roomid);
        final String currentime = AppURL.getCurrentime();
        final String random = AppURL.getRandomParamsBody();
        final String sign = AppURL.getParamsSerializeString(AppURL.getInstans().getLiveRoomGetRoomUserLabelUrl(),
                random, currentime, map);
        getRetrofit().getRoomUserLabel(roomid, sign, currentime, random)
                .compose(TransformerUtil.applySchedulers())
                .subscribe(observer);
    }
}
