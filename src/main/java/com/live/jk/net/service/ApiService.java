/*
 * Declares the app's HTTP calls as a Retrofit interface: each method binds one server path, sends
 * its parameters as a URL-encoded form body and returns an RxJava Observable that performs the
 * request when subscribed, so nothing is sent until then and each subscription sends again. Most
 * calls end with the three signing fields described below; a smaller group sends only business
 * fields or nothing at all. Replies come wrapped in BaseResponse, BaseEntityResponse or
 * BaseLableponse, with lists nested in BaseListResponse or BaseEntityListResponse. Retrofit leaves
 * a null @Field value out of the body and writes ints with toString, and several paths are bound
 * by more than one method with different field sets.
 */
package com.live.jk.net.service;

import com.live.jk.baselibrary.net.response.BaseEntityListResponse;
import com.live.jk.baselibrary.net.response.BaseEntityResponse;
import com.live.jk.net.response.EmpObjectResponse;
import com.live.jk.baselibrary.net.response.BaseLableponse;
import com.live.jk.baselibrary.net.response.BaseListResponse;
import com.live.jk.baselibrary.net.response.BaseResponse;
import com.live.jk.baselibrary.net.response.MessageGiftResponse;
import com.live.jk.broadcaster.entity.RecommedBean;
import com.live.jk.broadcaster.entity.SkillBean;
import com.live.jk.find.FindVoiceGetOptionBean;
import com.live.jk.find.FindVoiceOptionBean;
import com.live.jk.home.entity.ApplyUpSeatBean;
import com.live.jk.home.entity.BillBoardBean;
import com.live.jk.home.entity.ClearSystemUnreadBean;
import com.live.jk.home.entity.CloseRoomResponse;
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
import com.live.jk.message.entity.contact.CoinBean;
import com.live.jk.message.entity.contact.RedPacketBean;
import com.live.jk.message.entity.contact.SendCheckBean;
import com.live.jk.message.entity.message.ServiceMessage;
import com.live.jk.mine.entity.CommonBean;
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
import com.live.jk.net.ComboListResponse;
import com.live.jk.net.LabelListResponse;
import com.live.jk.net.MessageResponse;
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

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths are relative to ApiFactory.BASE_URL. Signed calls also send sign
 * (AppURL.getParamsSerializeString), t (AppURL.getCurrentime) and r (AppURL.getRandomParamsBody).
 */
public interface ApiService {

    /**
     * Carries only phone and type, with no signing fields, and reads the reply as the bare
     * BaseResponse.
     */
    @FormUrlEncoded
    @POST("live_login/send_msg")
    Observable<BaseResponse> getVerCode(@Field("phone") String phone, @Field("type") String type);

    /**
     * Signed form of the login; phone and type go with invite_code, and a null invite_code is left
     * out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("live_login/login")
    Observable<BaseEntityResponse<LoginResponse>> loginByVerCode(@Field("phone") String phone,
            @Field("type") String type, @Field("invite_code") String invite_code,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Sends six identity fields before the signing trio; type, value and unid reappear in
     * bindAccount, so the two calls should be kept in step.
     */
    @FormUrlEncoded
    @POST("live_login/auto_login")
    Observable<BaseEntityResponse<LoginResponse>> autoLogin(@Field("type") String type,
            @Field("value") String value, @Field("user_nickname") String user_nickname,
            @Field("user_avatar") String user_avatar, @Field("invite_code") String invite_code,
            @Field("unid") String unid, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Paged by an int page, written as decimal text, so page 3 becomes the pair page=3; rows
     * arrive as BaseEntityListResponse inside the entity wrapper.
     */
    @FormUrlEncoded
    @POST("anchor/anchorList")
    Observable<BaseEntityResponse<BaseEntityListResponse<BroadcasterResponse>>> getBroadcasterList(@Field("type") String type,
            @Field("page") int page, @Field("value") String value, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Looks up one user by user_id and returns a single PersonalResponse rather than a list.
     */
    @FormUrlEncoded
    @POST("anchor/homepage")
    Observable<BaseEntityResponse<PersonalResponse>> getPersonalData(@Field("user_id") String user_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unpaged: no page field is sent, so the whole CloseResponse list comes back in one
     * BaseListResponse, keyed by user_id and type.
     */
    @FormUrlEncoded
    @POST("anchor/affinity")
    Observable<BaseEntityResponse<BaseListResponse<CloseResponse>>> getCloseList(@Field("user_id") String user_id,
            @Field("type") String type, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Three room ranking calls share this exact shape (page, room_id, type plus signing fields)
     * and differ only in path, so a change to one usually belongs in all three.
     */
    @FormUrlEncoded
    @POST("live_room/contribute")
    Observable<BaseEntityResponse<BaseListResponse<BillBoardBean>>> getContribute(@Field("page") int page,
            @Field("room_id") String room_id, @Field("type") String type, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same fields and BillBoardBean rows as getContribute; only the path differs.
     */
    @FormUrlEncoded
    @POST("live_room/contributionRanking")
    Observable<BaseEntityResponse<BaseListResponse<BillBoardBean>>> getContributeRanking(@Field("page") int page,
            @Field("room_id") String room_id, @Field("type") String type, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Third of the room ranking trio, again with identical fields and row type.
     */
    @FormUrlEncoded
    @POST("live_room/richRanking")
    Observable<BaseEntityResponse<BaseListResponse<BillBoardBean>>> getRoomRichRanking(@Field("page") int page,
            @Field("room_id") String room_id, @Field("type") String type, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Operates on a user across the app; the room-scoped equivalent is blackAccount under
     * live_room.
     */
    @FormUrlEncoded
    @POST("live_user/operate_user_black")
    Observable<BaseResponse> blacklist(@Field("user_id") String user_id, @Field("type") String type,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * A null room_id or content is omitted from the body, so the server sees only user_id, type
     * and the signing fields.
     */
    @FormUrlEncoded
    @POST("live_user/report")
    Observable<BaseResponse> report(@Field("user_id") String user_id,
            @Field("room_id") String room_id, @Field("type") String type,
            @Field("content") String content, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * images travels as one string field, so several images must be flattened into a single value
     * before the call.
     */
    @FormUrlEncoded
    @POST("live_user/feedback")
    Observable<BaseResponse> feedback(@Field("content") String content,
            @Field("user_link") String user_link, @Field("images") String images,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Returns a MessageResponse entity directly, not a list wrapper, even though it takes a page
     * number.
     */
    @FormUrlEncoded
    @POST("live_user/message_list")
    Observable<BaseEntityResponse<MessageResponse>> getMessageList(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Paged gift log whose row type, MessageGiftResponse, comes from the base library rather than
     * this app's response package.
     */
    @FormUrlEncoded
    @POST("live_user/gift_log")
    Observable<BaseEntityResponse<BaseEntityListResponse<MessageGiftResponse>>> getMessageGiftList(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Filters by user_nickname and type while paging; a null nickname drops that key from the
     * body.
     */
    @FormUrlEncoded
    @POST("live_user/address_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<ContactResponse>>> getContactList(@Field("user_nickname") String user_nickname,
            @Field("type") String type, @Field("page") int page, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    @POST("getUserInfo")
    Observable<BaseEntityResponse<UserInfoResponse>> getUserInfo();

    /**
     * Same path and return type as the no-argument overload, so the server can tell them apart
     * only by whether id is present.
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<BaseEntityResponse<UserInfoResponse>> getUserInfo(@Field("id") String id);

    /**
     * Paged list of bag items, signed like the other live_user calls.
     */
    @FormUrlEncoded
    @POST("live_user/get_bag")
    Observable<BaseEntityResponse<BaseEntityListResponse<BagResponse>>> getBagList(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Signed fetch of a WalletResponse; getPurse further down returns the same type from an
     * unsigned call keyed by user_id.
     */
    @FormUrlEncoded
    @POST("live_user/get_burse")
    Observable<BaseEntityResponse<WalletResponse>> getWallet(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns one PayConfigResponse.
     */
    @FormUrlEncoded
    @POST("live_user/get_pay_config")
    Observable<BaseEntityResponse<PayConfigResponse>> getPayConfig(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends type alongside the page number; each row is a WalletDetailResponse.
     */
    @FormUrlEncoded
    @POST("live_user/detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<WalletDetailResponse>>> getWalletDetailList(@Field("type") String type,
            @Field("page") int page, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends only the signing fields and returns one InviteResponse.
     */
    @FormUrlEncoded
    @POST("live_user/invite_dot")
    Observable<BaseEntityResponse<InviteResponse>> getInvite(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Paged list of InviteDetailResponse rows.
     */
    @FormUrlEncoded
    @POST("live_user/invite_dot_detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<InviteDetailResponse>>> getInviteDetailList(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Returns ComboListResponse from the net package, a different type from the ComboBean that
     * heartBeat returns.
     */
    @FormUrlEncoded
    @POST("live_user/dot_to_coin_combo")
    Observable<BaseEntityResponse<ComboListResponse>> getComboList(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * id is a string field, so a numeric combo id must be turned into text before the call.
     */
    @FormUrlEncoded
    @POST("live_user/dot_to_coin")
    Observable<BaseEntityResponse<DiamondToMoneyResponse>> diamondToMoney(@Field("id") String id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Paged list of DiamondToMoneyRecordResponse rows.
     */
    @FormUrlEncoded
    @POST("live_user/dot_to_coin_log")
    Observable<BaseEntityResponse<BaseEntityListResponse<DiamondToMoneyRecordResponse>>> getDiamondToMoneyRecordList(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * LabelListResponse is parameterised with String here, so each label is read as plain text.
     */
    @FormUrlEncoded
    @POST("anchor/get_anchor_label")
    Observable<BaseEntityResponse<LabelListResponse<String>>> getLabelList(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns one EditResponse.
     */
    @FormUrlEncoded
    @POST("anchor/get_anchor_info")
    Observable<BaseEntityResponse<EditResponse>> getEdit(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Fourteen business fields precede the signing trio, all strings, so numeric values such as
     * height and weight must already be formatted text.
     */
    @FormUrlEncoded
    @POST("live_user/add_certify")
    Observable<BaseResponse> certify(@Field("user_nickname") String user_nickname,
            @Field("user_gender") String user_gender, @Field("user_birth") String user_birth,
            @Field("user_constellation") String user_constellation,
            @Field("user_city") String user_city, @Field("user_intro") String user_intro,
            @Field("anchor_label") String anchor_label, @Field("images") String images,
            @Field("video") String video, @Field("user_height") String user_height,
            @Field("user_weight") String user_weight, @Field("phone") String phone,
            @Field("card") String card, @Field("user_province") String user_province,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Parameter order differs from certify: here province, phone, weight and height come last in
     * that order, so check positions when passing values between the two calls.
     */
    @FormUrlEncoded
    @POST("anchor/update_anchor_info")
    Observable<BaseResponse> edit(@Field("user_nickname") String user_nickname,
            @Field("user_avatar") String user_avatar, @Field("user_gender") String user_gender,
            @Field("user_birth") String user_birth,
            @Field("user_constellation") String user_constellation,
            @Field("user_city") String user_city, @Field("user_intro") String user_intro,
            @Field("anchor_label") String anchor_label, @Field("user_province") String user_province,
            @Field("phone") String phone, @Field("user_weight") String user_weight,
            @Field("user_height") String user_height, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns one CertifyResponse.
     */
    @FormUrlEncoded
    @POST("live_user/get_certify_info")
    Observable<BaseEntityResponse<CertifyResponse>> getCertify(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends value next to phone under live_login, whereas the SMS pair sendSmsPhone and
     * verifySmsPhone sits under live_user.
     */
    @FormUrlEncoded
    @POST("live_login/bind_verify")
    Observable<BaseResponse> bindingPhone(@Field("phone") String phone, @Field("value") String value,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * file_name is the only business field; the reply wraps a BeforeUrlResponse.
     */
    @FormUrlEncoded
    @POST("live_user/getBeforeUrl")
    Observable<BaseEntityResponse<BeforeUrlResponse>> getBeforeUrl(@Field("file_name") String file_name,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Signed, with no business fields; the payload type is TempCredentialsResponse.
     */
    @FormUrlEncoded
    @POST("live_user/getTempCredentials")
    Observable<BaseEntityResponse<TempCredentialsResponse>> getTempCredentials(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns one CosConfigResponse.
     */
    @FormUrlEncoded
    @POST("live_user/get_cos_config")
    Observable<BaseEntityResponse<CosConfigResponse>> getCosConfig(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends a url with a type and gets back an UploadVideoImgResponse carrying one id string.
     */
    @FormUrlEncoded
    @POST("anchor/upload_video_img")
    Observable<BaseEntityResponse<UploadVideoImgResponse>> uploadVideoImg(@Field("url") String url,
            @Field("type") String type, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Takes one id string and reads the bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("anchor/delete_video_img")
    Observable<BaseResponse> deleteVideoImg(@Field("id") String id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * up is a single string, so an ordering of several items must be encoded into it by the
     * caller.
     */
    @FormUrlEncoded
    @POST("anchor/rank_video_img")
    Observable<BaseResponse> rankVideoImg(@Field("up") String up, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Paged conversation with one user, identified by user_id.
     */
    @FormUrlEncoded
    @POST("live_user/message_detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<MessageSessionResponse>>> getSessionDetail(@Field("user_id") String user_id,
            @Field("page") int page, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Same path and fields as getClearUnread further down, which parses the reply as
     * ClearSystemUnreadBean instead of the bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("live_user/clear_unread")
    Observable<BaseResponse> clearSessionUnread(@Field("user_id") String user_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Paged list of MessageNotificationResponse rows.
     */
    @FormUrlEncoded
    @POST("live_user/system_message_detail")
    Observable<BaseEntityResponse<BaseEntityListResponse<MessageNotificationResponse>>> getNotificationDetail(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Same path as getClearSystemUnread, which reads the reply into ClearSystemUnreadBean rather
     * than BaseResponse.
     */
    @FormUrlEncoded
    @POST("live_user/clear_system_unread")
    Observable<BaseResponse> clearNotificationUnread(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns one ImConfigResponse.
     */
    @FormUrlEncoded
    @POST("live_user/get_im_config")
    Observable<BaseEntityResponse<ImConfigResponse>> getImConfig(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Four methods post to live_send_msg/send_msg: this one, the overload adding module,
     * sendFileMsg adding type and module, and sendAutoMsg sending auto_id instead of content.
     */
    @FormUrlEncoded
    @POST("live_send_msg/send_msg")
    Observable<BaseResponse> sendTextMsg(@Field("user_id") String user_id,
            @Field("content") String content, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends auto_id in place of content, so the server receives no content key from this call.
     */
    @FormUrlEncoded
    @POST("live_send_msg/send_msg")
    Observable<BaseResponse> sendAutoMsg(@Field("user_id") String user_id,
            @Field("auto_id") String auto_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Returns BlackResponse rows; the room-scoped getBlackList overload further down takes
     * room_id, posts to a different path and returns SearchUserResponse rows.
     */
    @FormUrlEncoded
    @POST("live_user/black_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<BlackResponse>>> getBlackList(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * One user_id plus the signing fields; cancelAttention below is its counterpart with the same
     * shape.
     */
    @FormUrlEncoded
    @POST("live_user/attention")
    Observable<BaseResponse> attention(@Field("user_id") String user_id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same shape as attention, on the cancel path.
     */
    @FormUrlEncoded
    @POST("live_user/cancel_attention")
    Observable<BaseResponse> cancelAttention(@Field("user_id") String user_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    @POST("getPayComboList")
    Observable<BaseEntityResponse<BaseListResponse<PayComboResponse>>> getPayComboList();

    /**
     * Sends the combo id and room_id; a null room_id is left out of the form.
     */
    @FormUrlEncoded
    @POST("live_user/ali_pay")
    Observable<BaseEntityResponse<AliPayOrderResponse>> getAliPayOrder(@Field("id") String id,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Same fields as getAliPayOrder; the reply's DataBean holds the order strings, with the JSON
     * key package bound to packageX.
     */
    @FormUrlEncoded
    @POST("live_user/wx_pay")
    Observable<BaseEntityResponse<WXPayOrderResponse>> getWXPayOrder(@Field("id") String id,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Unlike the two order calls above, this one carries no signing fields and adds type.
     */
    @FormUrlEncoded
    @POST("getWebPayOrder")
    Observable<BaseResponse> getWebPayOrder(@Field("id") String id, @Field("room_id") String room_id,
            @Field("type") String type);

    /**
     * Returns ZegoConfigResponse, whose appSign is a byte array, so with Gson's default mapping
     * the reply must hold that key as a JSON array of numbers.
     */
    @FormUrlEncoded
    @POST("ze_go/config")
    Observable<BaseEntityResponse<ZegoConfigResponse>> getZegoConfig(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Signed, with no business fields; the payload type declares no fields.
     */
    @FormUrlEncoded
    @POST("ze_go/access_token")
    Observable<BaseEntityResponse<ZegoTokenResponse>> getZegoToken(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * category_id is an int, sent as its decimal text.
     */
    @FormUrlEncoded
    @POST("index/slide_show")
    Observable<BaseEntityResponse<BaseListResponse<HomeBannerResponse>>> getHomeBannerList(@Field("category_id") int category_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Shares index/room_list with getHomeRoomList; this one filters with room_label, the other
     * with keyword.
     */
    @FormUrlEncoded
    @POST("index/room_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<HomeRoomResponse>>> getHomeIndexRoomList(@Field("page") int page,
            @Field("room_label") String room_label, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Reply is a BaseLableponse rather than the entity wrapper most calls use.
     */
    @FormUrlEncoded
    @POST("index/person_room_recommend")
    Observable<BaseLableponse<PersonRoomRecommendResponse>> getPersonRoomRecommendList(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Pages with the key p, not page; the overload below posts to the same path without any page
     * key.
     */
    @FormUrlEncoded
    @POST("live_room/secret_friend_circle")
    Observable<BaseEntityResponse<BaseEntityListResponse<SecretFriendResponse>>> getSecretFriendList(@Field("p") int p,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unpaged overload that omits p, so the server applies whatever it does when no page number is
     * given.
     */
    @FormUrlEncoded
    @POST("live_room/secret_friend_circle")
    Observable<BaseEntityResponse<BaseEntityListResponse<SecretFriendResponse>>> getSecretFriendList(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same path as getHomeIndexRoomList but filters by keyword instead of room_label.
     */
    @FormUrlEncoded
    @POST("index/room_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<HomeRoomResponse>>> getHomeRoomList(@Field("page") int page,
            @Field("keyword") String keyword, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * A second searchUser further down adds follow and search_type on the same path; Java tells
     * them apart by parameter count and types.
     */
    @FormUrlEncoded
    @POST("live_user/user_search")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> searchUser(@Field("page") int page,
            @Field("value") String value, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Rows reuse SearchUserResponse, the type the user search returns, and page comes after
     * room_id, value and type here.
     */
    @FormUrlEncoded
    @POST("live_room/room_detail_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> getRoomDetailList(@Field("room_id") String room_id,
            @Field("value") String value, @Field("type") String type, @Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns one CheckCreateResponse.
     */
    @FormUrlEncoded
    @POST("live_room/check_open_room")
    Observable<BaseEntityResponse<CheckCreateResponse>> checkCreateRoom(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Eight room fields, all strings, before the signing trio; a null room_auth_key is left out of
     * the body.
     */
    @FormUrlEncoded
    @POST("live_room/create_room")
    Observable<BaseEntityResponse<CreateRoomResponse>> createRoom(@Field("room_name") String room_name,
            @Field("room_label") String room_label, @Field("room_cover") String room_cover,
            @Field("room_category") String room_category,
            @Field("room_notice_word") String room_notice_word, @Field("room_type") String room_type,
            @Field("room_background") String room_background,
            @Field("room_auth_key") String room_auth_key, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Four methods post to live_room/enter_room: this bare one, the room_auth_key overload,
     * enterRoomIm adding is_send_im, and enterRoomJoinChat adding is_send_im and source; all
     * return EnterRoomResponse.
     */
    @FormUrlEncoded
    @POST("live_room/enter_room")
    Observable<BaseEntityResponse<EnterRoomResponse>> enterRoom(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * is_send_im and source are both strings placed between room_id and the signing fields.
     */
    @FormUrlEncoded
    @POST("live_room/enter_room")
    Observable<BaseEntityResponse<EnterRoomResponse>> enterRoomJoinChat(@Field("room_id") String room_id,
            @Field("is_send_im") String is_send_im, @Field("source") String source,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Sends is_send_im with room_id and no source key.
     */
    @FormUrlEncoded
    @POST("live_room/enter_room")
    Observable<BaseEntityResponse<EnterRoomResponse>> enterRoomIm(@Field("room_id") String room_id,
            @Field("is_send_im") String is_send_im, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Uses the camera/enter path and returns SingleEnterRoomResponse, not EnterRoomResponse.
     */
    @FormUrlEncoded
    @POST("camera/enter")
    Observable<BaseEntityResponse<SingleEnterRoomResponse>> enterOneToOneRoom(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Java tells the two enterRoom overloads apart only by parameter count (five here, four above,
     * all Strings), so dropping room_auth_key would clash with the other signature.
     */
    @FormUrlEncoded
    @POST("live_room/enter_room")
    Observable<BaseEntityResponse<EnterRoomResponse>> enterRoom(@Field("room_id") String room_id,
            @Field("room_auth_key") String room_auth_key, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Reply is read only as the bare BaseResponse, so no payload is parsed.
     */
    @FormUrlEncoded
    @POST("live_room/room_microphone")
    Observable<BaseResponse> getRoomMicDetail(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * One room_id in, one RoomDetailResponse out.
     */
    @FormUrlEncoded
    @POST("live_room/room_detail")
    Observable<BaseEntityResponse<RoomDetailResponse>> getRoomDetail(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unpaged GiftResponse list; getBagGiftList below returns the same row type from another path.
     */
    @FormUrlEncoded
    @POST("live_room/gift_list")
    Observable<BaseEntityResponse<BaseListResponse<GiftResponse>>> getGiftList(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same row type and fields as getGiftList, on the bag path.
     */
    @FormUrlEncoded
    @POST("live_room/gift_bag_list")
    Observable<BaseEntityResponse<BaseListResponse<GiftResponse>>> getBagGiftList(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    @POST("getLuckyBagGiftList")
    Observable<BaseEntityResponse<BaseListResponse<GiftResponse>>> getLuckyBagGiftList();

    /**
     * num is a string, so a count must be converted to text first; the reply's ValueResponse
     * carries one value string.
     */
    @FormUrlEncoded
    @POST("live_room/send_gift")
    Observable<BaseEntityResponse<ValueResponse>> sendGift(@Field("gift_id") String gift_id,
            @Field("num") String num, @Field("user_id") String user_id,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * user_ids is one string, so several recipients must be combined into it by the caller, unlike
     * sendGift's single user_id.
     */
    @FormUrlEncoded
    @POST("live_room/batch_send_gift")
    Observable<BaseEntityResponse<ValueResponse>> batchSendGift(@Field("gift_id") String gift_id,
            @Field("num") String num, @Field("user_ids") String user_ids,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends type in place of gift_id, with the same num, user_ids and room_id as batchSendGift.
     */
    @FormUrlEncoded
    @POST("live_room/luckyBag")
    Observable<BaseEntityResponse<ValueResponse>> batchSendLuckyBagGift(@Field("type") String type,
            @Field("num") String num, @Field("user_ids") String user_ids,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Takes bag_id rather than gift_id, with a single recipient.
     */
    @FormUrlEncoded
    @POST("live_room/send_bag_gift")
    Observable<BaseEntityResponse<ValueResponse>> sendBagGift(@Field("bag_id") String bag_id,
            @Field("num") String num, @Field("user_id") String user_id,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Batch form of sendBagGift: bag_id with a combined user_ids string.
     */
    @FormUrlEncoded
    @POST("live_room/batch_send_bag_gift")
    Observable<BaseEntityResponse<ValueResponse>> sendBatchBagGift(@Field("bag_id") String bag_id,
            @Field("num") String num, @Field("user_ids") String user_ids,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends only the signing fields and returns one MyCoinDotResponse.
     */
    @FormUrlEncoded
    @POST("live_user/get_coin_dot")
    Observable<BaseEntityResponse<MyCoinDotResponse>> getMyCoinDot(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * The text key here is msg, not content as in the private message calls.
     */
    @FormUrlEncoded
    @POST("live_room/send_msg")
    Observable<BaseResponse> sendRoomMsg(@Field("room_id") String room_id, @Field("msg") String msg,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns one GetShareBackgroundResponse.
     */
    @FormUrlEncoded
    @POST("live_room/share_background")
    Observable<BaseEntityResponse<GetShareBackgroundResponse>> getShareBackground(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    @Streaming
    @GET
    Observable<ResponseBody> download(@Url String url);

    /**
     * One msg string plus the signing fields, under live_login.
     */
    @FormUrlEncoded
    @POST("live_login/send_system_msg")
    Observable<BaseResponse> systemMsg(@Field("msg") String msg, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Shares live_room/room_background with getLableBackground, which adds tree and parses
     * LableBgBean instead.
     */
    @FormUrlEncoded
    @POST("live_room/room_background")
    Observable<BaseEntityResponse<RoomBackgroundResponse>> getRoomBackground(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * One room_id plus the signing fields; reply is the bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("live_room/apply_microphone")
    Observable<BaseResponse> applyMicrophone(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Sends room_id and type for the current user; adminMicControl below adds a target user_id.
     */
    @FormUrlEncoded
    @POST("live_room/user_microphone")
    Observable<BaseResponse> micControl(@Field("room_id") String room_id, @Field("type") String type,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Needs both room_id and user_id and returns one RoomUserInfoResponse.
     */
    @FormUrlEncoded
    @POST("live_room/user_card")
    Observable<BaseEntityResponse<RoomUserInfoResponse>> getRoomUserInfo(@Field("room_id") String room_id,
            @Field("user_id") String user_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Field order is user_id, room_id, type, whereas operateRoomBannedMsg puts type before
     * room_id, so positional arguments differ between these look-alike calls.
     */
    @FormUrlEncoded
    @POST("live_room/admin_microphone")
    Observable<BaseResponse> adminMicControl(@Field("user_id") String user_id,
            @Field("room_id") String room_id, @Field("type") String type, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Order here is user_id, type, room_id; blackAccount uses the same order.
     */
    @FormUrlEncoded
    @POST("live_room/operate_room_banned_msg")
    Observable<BaseResponse> operateRoomBannedMsg(@Field("user_id") String user_id,
            @Field("type") String type, @Field("room_id") String room_id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Order is user_id, room_id, type, matching adminMicControl.
     */
    @FormUrlEncoded
    @POST("live_room/operate_room_admin")
    Observable<BaseResponse> operateRoomAdmin(@Field("user_id") String user_id,
            @Field("room_id") String room_id, @Field("type") String type, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Two kick overloads share this path; this five-parameter one sends no action key.
     */
    @FormUrlEncoded
    @POST("live_room/kick")
    Observable<BaseResponse> kick(@Field("room_id") String room_id, @Field("user_id") String user_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Adds action between room_id and user_id, so argument positions shift relative to the
     * five-parameter overload.
     */
    @FormUrlEncoded
    @POST("live_room/kick")
    Observable<BaseResponse> kick(@Field("room_id") String room_id, @Field("action") String action,
            @Field("user_id") String user_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Three methods post to live_room/set_room: this ten-parameter one, the overload below, and
     * setRoomNotice sending only room_notice_word; any null argument is dropped from the body.
     */
    @FormUrlEncoded
    @POST("live_room/set_room")
    Observable<BaseResponse> setRoom(@Field("room_id") String room_id,
            @Field("room_name") String room_name, @Field("room_background") String room_background,
            @Field("is_open_sweet") String is_open_sweet,
            @Field("room_welcome_word") String room_welcome_word,
            @Field("room_auth_flg") String room_auth_flg,
            @Field("room_auth_key") String room_auth_key, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Twelve string parameters; it differs from the ten-parameter overload by room_label and
     * room_cover inserted after room_name.
     */
    @FormUrlEncoded
    @POST("live_room/set_room")
    Observable<BaseResponse> setRoom(@Field("room_id") String room_id,
            @Field("room_name") String room_name, @Field("room_label") String room_label,
            @Field("room_cover") String room_cover, @Field("room_background") String room_background,
            @Field("is_open_sweet") String is_open_sweet,
            @Field("room_welcome_word") String room_welcome_word,
            @Field("room_auth_flg") String room_auth_flg,
            @Field("room_auth_key") String room_auth_key, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Room-scoped overload: adds room_id, uses another path and returns SearchUserResponse rows
     * instead of BlackResponse.
     */
    @FormUrlEncoded
    @POST("live_room/room_black_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> getBlackList(@Field("page") int page,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Paged admin rows for one room, again as SearchUserResponse.
     */
    @FormUrlEncoded
    @POST("live_room/room_admin_list")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> getAdminList(@Field("page") int page,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * type, value and unid are the same keys autoLogin sends, without the nickname, avatar and
     * invite fields.
     */
    @FormUrlEncoded
    @POST("live_user/bind_account")
    Observable<BaseResponse> bindAccount(@Field("type") String type, @Field("value") String value,
            @Field("unid") String unid, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Room-scoped block on a user; the app-wide one is blacklist under live_user.
     */
    @FormUrlEncoded
    @POST("live_room/operate_room_black")
    Observable<BaseResponse> blackAccount(@Field("user_id") String user_id,
            @Field("type") String type, @Field("room_id") String room_id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Returns CloseRoomResponse from the home entity package.
     */
    @FormUrlEncoded
    @POST("live_room/close_room")
    Observable<BaseEntityResponse<CloseRoomResponse>> closeRoom(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * num and mode are ints written as decimal text; no room_id is sent, unlike purchaseHammer.
     */
    @FormUrlEncoded
    @POST("live_room/break_up_egg")
    Observable<BaseEntityResponse<GiftBean>> smashEgg(@Field("num") int num, @Field("mode") int mode,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * num and mode are ints with room_id between them.
     */
    @FormUrlEncoded
    @POST("live_room/buy_egg_num")
    Observable<BaseResponse> purchaseHammer(@Field("num") int num, @Field("room_id") String room_id,
            @Field("mode") int mode, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends only the signing fields and returns one EggHomeBean.
     */
    @FormUrlEncoded
    @POST("live_room/egg_detail")
    Observable<BaseEntityResponse<EggHomeBean>> eggDetail(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * egg_config is an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("live_room/set_egg_config")
    Observable<BaseResponse> configEgg(@Field("egg_config") int egg_config,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Paged by page and filtered by the int mode.
     */
    @FormUrlEncoded
    @POST("live_room/egg_winning_log")
    Observable<BaseEntityResponse<BaseEntityListResponse<GiftRecordBean>>> aggRecord(@Field("page") int page,
            @Field("mode") int mode, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * seat_num is a string here, while blockSeat and countDown send seat as an int; both end up as
     * the same decimal text.
     */
    @FormUrlEncoded
    @POST("live_room/up_seat")
    Observable<BaseResponse> upSeat(@Field("room_id") String room_id,
            @Field("seat_num") String seat_num, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Names the target user_id before room_id and seat_num.
     */
    @FormUrlEncoded
    @POST("live_room/invite_up_seat")
    Observable<BaseResponse> inviteSeatUp(@Field("user_id") String user_id,
            @Field("room_id") String room_id, @Field("seat_num") String seat_num,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Same fields as upSeat on the down path.
     */
    @FormUrlEncoded
    @POST("live_room/down_seat")
    Observable<BaseResponse> downSeat(@Field("room_id") String room_id,
            @Field("seat_num") String seat_num, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * One room_id plus the signing fields.
     */
    @FormUrlEncoded
    @POST("live_room/up_host_seat")
    Observable<BaseResponse> hostSeat(@Field("room_id") String room_id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * hostSeatDown and hoseSeatDown hit the same path; this one names a user_id, the other sends
     * only room_id.
     */
    @FormUrlEncoded
    @POST("live_room/down_host_seat")
    Observable<BaseResponse> hostSeatDown(@Field("room_id") String room_id,
            @Field("user_id") String user_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends no user_id, so the server applies its default target.
     */
    @FormUrlEncoded
    @POST("live_room/down_host_seat")
    Observable<BaseResponse> hoseSeatDown(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Sends only room_notice_word, so the other set_room keys are absent from this request.
     */
    @FormUrlEncoded
    @POST("live_room/set_room")
    Observable<BaseResponse> setRoomNotice(@Field("room_id") String room_id,
            @Field("room_notice_word") String room_notice_word, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * page follows room_id here instead of leading.
     */
    @FormUrlEncoded
    @POST("live_room/on_line_user")
    Observable<BaseEntityResponse<BaseEntityListResponse<OnlineBean>>> getOnline(@Field("room_id") String room_id,
            @Field("page") int page, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends only the signing fields and returns one Protocol.
     */
    @FormUrlEncoded
    @POST("live_login/agreement")
    Observable<BaseEntityResponse<Protocol>> getProtocol(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned and field-less; returns ZegoResponse, a different type from getZegoConfig's
     * ZegoConfigResponse.
     */
    @POST("getZgConfig")
    Observable<BaseEntityResponse<ZegoResponse>> getZgConfig();

    /**
     * Sends int page and limit plus is_screen with no signing fields.
     */
    @FormUrlEncoded
    @POST("getInteraction")
    Observable<BaseEntityResponse<InteractionResponse>> getInteraction(@Field("page") int page,
            @Field("limit") int limit, @Field("is_screen") String is_screen);

    /**
     * id and room_id plus the signing fields; returns one InteractionBean.
     */
    @FormUrlEncoded
    @POST("live_room/interaction")
    Observable<BaseEntityResponse<InteractionBean>> interaction(@Field("id") String id,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * One room_id plus the signing fields; reply is the bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("live_room/leave_room")
    Observable<BaseResponse> leaveRoom(@Field("room_id") String room_id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    @FormUrlEncoded
    @POST("getAgreement")
    Observable<BaseEntityResponse<AgreementResponse>> getAgreement(@FieldMap Map<String, String> map);

    /**
     * One user_id plus the signing fields.
     */
    @FormUrlEncoded
    @POST("live_send_msg/anchor_send_msg")
    Observable<BaseResponse> anchorSendMsg(@Field("user_id") String user_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * seat is an int and action a string.
     */
    @FormUrlEncoded
    @POST("live_room/lock_seat")
    Observable<BaseResponse> blockSeat(@Field("room_id") String room_id, @Field("seat") int seat,
            @Field("action") String action, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * time is sent as text, so a number must be formatted first; seat is an int.
     */
    @FormUrlEncoded
    @POST("live_room/countDown")
    Observable<BaseResponse> countDown(@Field("time") String time, @Field("seat") int seat,
            @Field("room_id") String room_id, @Field("action") String action,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Needs both room_id and user_id.
     */
    @FormUrlEncoded
    @POST("live_room/clearSweet")
    Observable<BaseResponse> clearLove(@Field("room_id") String room_id,
            @Field("user_id") String user_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Returns SingleConnect; refuseCamera, cancelCall, receiveApply, finishCall and timeout each
     * take a camera_id string.
     */
    @FormUrlEncoded
    @POST("camera/apply")
    Observable<BaseEntityResponse<SingleConnect>> cameraApply(@Field("room_category") String room_category,
            @Field("to_user_id") String to_user_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Reply parsed as EmpObjectResponse, unlike cancelCall's bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("camera/refuse")
    Observable<BaseEntityResponse<EmpObjectResponse>> refuseCamera(@Field("camera_id") String camera_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * One camera_id plus the signing fields; the reply is the bare BaseResponse.
     */
    @FormUrlEncoded
    @POST("camera/cancel")
    Observable<BaseResponse> cancelCall(@Field("camera_id") String camera_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Returns ApplyConnect for the given camera_id.
     */
    @FormUrlEncoded
    @POST("camera/receive")
    Observable<BaseEntityResponse<ApplyConnect>> receiveApply(@Field("camera_id") String camera_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * One id string plus the signing fields.
     */
    @FormUrlEncoded
    @POST("live_send_msg/delete_dialog")
    Observable<BaseResponse> deleteDialog(@Field("id") String id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned and field-less with a paged wrapper but no page parameter, so only the server's
     * default page can come back.
     */
    @POST("getPhoneRecordList")
    Observable<BaseEntityResponse<BaseEntityListResponse<PhoneRecordBean>>> getPhoneRecordList();

    /**
     * One id string under the camera path.
     */
    @FormUrlEncoded
    @POST("camera/del_call")
    Observable<BaseResponse> deleteCall(@Field("id") String id, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * One camera_id plus the signing fields.
     */
    @FormUrlEncoded
    @POST("camera/finish")
    Observable<BaseResponse> finishCall(@Field("camera_id") String camera_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * top_file, after_file and hard_file are plain form strings, not multipart parts, so this
     * request cannot carry file bytes itself.
     */
    @FormUrlEncoded
    @POST("live_user/sub_identity")
    Observable<BaseResponse> submitIdentity(@Field("user_type") String user_type,
            @Field("realname") String realname, @Field("id_card") String id_card,
            @Field("top_file") String top_file, @Field("after_file") String after_file,
            @Field("hard_file") String hard_file, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends only the signing fields and returns one IdentityResponse.
     */
    @FormUrlEncoded
    @POST("live_user/get_identity")
    Observable<BaseEntityResponse<IdentityResponse>> getIdentityResponse(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Six-parameter overload adding module after content; Java picks it over the five-parameter
     * sendTextMsg by parameter count.
     */
    @FormUrlEncoded
    @POST("live_send_msg/send_msg")
    Observable<BaseResponse> sendTextMsg(@Field("user_id") String user_id,
            @Field("content") String content, @Field("module") String module,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * follow is an int and search_type a string, both added to the earlier searchUser fields.
     */
    @FormUrlEncoded
    @POST("live_user/user_search")
    Observable<BaseEntityResponse<BaseEntityListResponse<SearchUserResponse>>> searchUser(@Field("page") int page,
            @Field("value") String value, @Field("follow") int follow,
            @Field("search_type") String search_type, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * phone comes before type here.
     */
    @FormUrlEncoded
    @POST("live_user/send_sms")
    Observable<BaseResponse> sendSmsPhone(@Field("phone") String phone, @Field("type") String type,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * type comes before phone here, the reverse of sendSmsPhone, so argument order must match each
     * signature.
     */
    @FormUrlEncoded
    @POST("live_user/sms_verify")
    Observable<BaseResponse> verifySmsPhone(@Field("type") String type, @Field("phone") String phone,
            @Field("value") String value, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Both this and changeCoinConfig post to camera/save_config; each sends just one setting,
     * status here and coin below.
     */
    @FormUrlEncoded
    @POST("camera/save_config")
    Observable<BaseResponse> changeConfig(@Field("status") String status, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * coin is an int written as decimal text.
     */
    @FormUrlEncoded
    @POST("camera/save_config")
    Observable<BaseResponse> changeCoinConfig(@Field("coin") int coin, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    @POST("getConfig")
    Observable<BaseEntityResponse<SetConfigResponse>> getConfig();

    /**
     * One camera_id plus the signing fields.
     */
    @FormUrlEncoded
    @POST("camera/timeout")
    Observable<BaseResponse> timeout(@Field("camera_id") String camera_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Sends nothing but the signing fields.
     */
    @FormUrlEncoded
    @POST("live_user/logout")
    Observable<BaseResponse> logout(@Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Posts to camera/heartbeat; heartBeat at the end uses live_user/heartbeat and returns
     * ComboBean instead.
     */
    @FormUrlEncoded
    @POST("camera/heartbeat")
    Observable<BaseResponse> heatBeatChat(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * tree is an int; same path as getRoomBackground.
     */
    @FormUrlEncoded
    @POST("live_room/room_background")
    Observable<BaseEntityResponse<LableBgBean>> getLableBackground(@Field("tree") int tree,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * type plus the signing fields; returns one LevelResponse.
     */
    @FormUrlEncoded
    @POST("live_user/user_level")
    Observable<BaseEntityResponse<LevelResponse>> getUserLevel(@Field("type") String type,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned, with only user_id.
     */
    @FormUrlEncoded
    @POST("getAccount")
    Observable<BaseEntityResponse<PayAccount>> getAccount(@Field("user_id") String user_id);

    /**
     * Shares Withdraw/payOut with applyWithDrawInvite; the only difference is the amount key,
     * liveDot here and inviteDot there.
     */
    @FormUrlEncoded
    @POST("Withdraw/payOut")
    Observable<BaseResponse> applyWithDrawLive(@Field("way") int way,
            @Field("category") String category, @Field("type") String type,
            @Field("account") String account, @Field("realname") String realname,
            @Field("liveDot") String liveDot, @Field("code_value") String code_value,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Same ten parameters as applyWithDrawLive with inviteDot in place of liveDot; both are
     * Strings in the same slot, so calling the wrong method sends the amount under the other key.
     */
    @FormUrlEncoded
    @POST("Withdraw/payOut")
    Observable<BaseResponse> applyWithDrawInvite(@Field("way") int way,
            @Field("category") String category, @Field("type") String type,
            @Field("account") String account, @Field("realname") String realname,
            @Field("inviteDot") String inviteDot, @Field("code_value") String code_value,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned, with a single key field.
     */
    @FormUrlEncoded
    @POST("getWithdrawConfig")
    Observable<BaseEntityResponse<WithdrawConfig>> getWithdrawConfig(@Field("key") String key);

    /**
     * Same one-key shape as getWithdrawConfig, returning CommonBean.
     */
    @FormUrlEncoded
    @POST("getCommonConfig")
    Observable<BaseEntityResponse<CommonBean>> getCommonConfig(@Field("key") String key);

    /**
     * p is an int page number; the reply is one WithdrawRecord entity.
     */
    @FormUrlEncoded
    @POST("getWithdraw")
    Observable<BaseEntityResponse<WithdrawRecord>> getWithdraw(@Field("p") int p);

    /**
     * Unsigned and field-less; the reply is a BaseLableponse.
     */
    @POST("roomLableResponse")
    Observable<BaseLableponse<RoomLableBean>> roomLableResponse();

    /**
     * Adds type and module to the send_msg fields; all are strings.
     */
    @FormUrlEncoded
    @POST("live_send_msg/send_msg")
    Observable<BaseResponse> sendFileMsg(@Field("user_id") String user_id,
            @Field("content") String content, @Field("type") String type,
            @Field("module") String module, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Unsigned, keyed by user_id; reply is a BaseLableponse.
     */
    @FormUrlEncoded
    @POST("getServiceList")
    Observable<BaseLableponse<ServiceMessage>> getServiceList(@Field("user_id") String user_id);

    /**
     * Unsigned counterpart of getWallet, returning the same WalletResponse type.
     */
    @FormUrlEncoded
    @POST("getPurse")
    Observable<BaseEntityResponse<WalletResponse>> getPurse(@Field("user_id") String user_id);

    /**
     * action, type and dataid are all strings.
     */
    @FormUrlEncoded
    @POST("live_user/collection")
    Observable<BaseResponse> setCollection(@Field("action") String action,
            @Field("type") String type, @Field("dataid") String dataid, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned, with type and type_id; the overload below adds time bounds and paging.
     */
    @FormUrlEncoded
    @POST("getRoomGiftFlow")
    Observable<BaseEntityResponse<GiftFlowBean>> getRoomGiftFlow(@Field("type") String type,
            @Field("type_id") String type_id);

    /**
     * page is a String here, unlike the int page most calls send.
     */
    @FormUrlEncoded
    @POST("getRoomGiftFlow")
    Observable<BaseEntityResponse<GiftFlowBean>> getRoomGiftFlow(@Field("type") String type,
            @Field("type_id") String type_id, @Field("current_time") String current_time,
            @Field("begin_time") String begin_time, @Field("page") String page);

    /**
     * Unsigned and field-less; the payload type declares no fields.
     */
    @POST("getUserStatus")
    Observable<BaseEntityResponse<UserStatusResponse>> getUserStatus();

    /**
     * One redbag_id plus the signing fields; returns RedPacketBean.
     */
    @FormUrlEncoded
    @POST("red_bag/redBagInfo")
    Observable<BaseEntityResponse<RedPacketBean>> getRedPacketInfo(@Field("redbag_id") String redbag_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * coin is a string; the reply is a CoinBean.
     */
    @FormUrlEncoded
    @POST("red_bag/send_redbag")
    Observable<BaseEntityResponse<CoinBean>> sendRedPacket(@Field("user_id") String user_id,
            @Field("coin") String coin, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Unsigned and field-less; returns SendCheckBean.
     */
    @POST("redPacketCheck")
    Observable<BaseEntityResponse<SendCheckBean>> redPacketCheck();

    /**
     * Payload typed as Object, so Gson yields maps, lists, strings, doubles or booleans instead of
     * a bean; a JSON number 5 arrives as the Double 5.0.
     */
    @FormUrlEncoded
    @POST("red_bag/receive_redbag")
    Observable<BaseEntityResponse<Object>> receiveRedPecket(@Field("redbag_id") String redbag_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * One user_id plus the signing fields; returns SkillBean.
     */
    @FormUrlEncoded
    @POST("anchor/anchor_skill")
    Observable<BaseEntityResponse<SkillBean>> skillList(@Field("user_id") String user_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned and field-less; returns RecommedBean.
     */
    @POST("roomRecommend")
    Observable<BaseEntityResponse<RecommedBean>> roomRecommend();

    /**
     * One room_id plus the signing fields; returns ApplyUpSeatBean.
     */
    @FormUrlEncoded
    @POST("live_room_voice_cp/apply_seat_up")
    Observable<BaseEntityResponse<ApplyUpSeatBean>> applayUpSeat(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Pages with the int key p, not page.
     */
    @FormUrlEncoded
    @POST("live_room_voice_cp/get_apply_list")
    Observable<BaseEntityResponse<UpSeatListBean>> applaySeatList(@Field("room_id") String room_id,
            @Field("p") int p, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Needs both room_id and the target user_id.
     */
    @FormUrlEncoded
    @POST("live_room_voice_cp/pull_seat")
    Observable<BaseResponse> setHostUpSeat(@Field("room_id") String room_id,
            @Field("user_id") String user_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Unsigned and field-less; the reply is the bare BaseResponse.
     */
    @POST("cancelAccount")
    Observable<BaseResponse> cancelAccount();

    /**
     * step is an int sent as decimal text.
     */
    @FormUrlEncoded
    @POST("live_room_voice_cp/step_checkout")
    Observable<BaseEntityResponse<StepCheckBean>> roomStepCheckout(@Field("step") int step,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Object payload, parsed into generic Gson values as with receiveRedPecket.
     */
    @FormUrlEncoded
    @POST("live_room_voice_cp/cancel_apply")
    Observable<BaseEntityResponse<Object>> cancelApply(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Needs user_id and room_id; Object payload.
     */
    @FormUrlEncoded
    @POST("live_room_voice_cp/select")
    Observable<BaseEntityResponse<Object>> voiceCpSelect(@Field("user_id") String user_id,
            @Field("room_id") String room_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Returns EnterRoomResponse, the same type the enter_room calls return.
     */
    @FormUrlEncoded
    @POST("live_room/reconnect")
    Observable<BaseEntityResponse<EnterRoomResponse>> reconnect(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * One room_id plus the signing fields; Object payload.
     */
    @FormUrlEncoded
    @POST("live_room/room_user_kick_host")
    Observable<BaseEntityResponse<Object>> roomKickHost(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unpaged, keyed only by type; rows are CloseResponse like getCloseList.
     */
    @FormUrlEncoded
    @POST("live_list/rich_list")
    Observable<BaseEntityResponse<BaseListResponse<CloseResponse>>> rankContributionList(@Field("type") String type,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Same shape and row type as rankContributionList, on the other live_list path.
     */
    @FormUrlEncoded
    @POST("live_list/contribution_list")
    Observable<BaseEntityResponse<BaseListResponse<CloseResponse>>> rankRichList(@Field("type") String type,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * One room_id; the reply is a BaseLableponse of RoomHeartBean.
     */
    @FormUrlEncoded
    @POST("live_room/get_room_seat_gift_log")
    Observable<BaseLableponse<RoomHeartBean>> roomSeatGiftList(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned and field-less; returns RowsBean.
     */
    @POST("roomLatestWinning")
    Observable<BaseEntityResponse<RowsBean>> roomLatestWinning();

    /**
     * One room_id; the reply is a BaseLableponse.
     */
    @FormUrlEncoded
    @POST("live_room/get_room_user_label")
    Observable<BaseLableponse<RoomUserLabelBean>> getRoomUserLabel(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Needs room_id and user_id; the reply's ValueResponse carries one string.
     */
    @FormUrlEncoded
    @POST("live_room/send_all_bag_gift")
    Observable<BaseEntityResponse<ValueResponse>> getSendAllBagGift(@Field("room_id") String room_id,
            @Field("user_id") String user_id, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Sends only the signing fields and returns UpdateVersionBean.
     */
    @FormUrlEncoded
    @POST("index/version")
    Observable<BaseEntityResponse<UpdateVersionBean>> getUpdateVersion(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same path as getVoiceSignOption, parsed into FindVoiceGetOptionBean instead of
     * VoiceSignGetOptionBean.
     */
    @FormUrlEncoded
    @POST("voice_sign/get_option")
    Observable<BaseLableponse<FindVoiceGetOptionBean>> getFindVoiceGetOption(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * limit is an int and the only business field.
     */
    @FormUrlEncoded
    @POST("voice_sign/found")
    Observable<BaseLableponse<FindVoiceOptionBean>> getFindVoice(@Field("limit") int limit,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * to_user_id is an int here, whereas the other calls send user ids as strings.
     */
    @FormUrlEncoded
    @POST("voice_sign/like")
    Observable<BaseEntityResponse<Object>> getVoiceSignLike(@Field("to_user_id") int to_user_id,
            @Field("type") String type, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Same path and fields as getFindVoiceGetOption with a different bean.
     */
    @FormUrlEncoded
    @POST("voice_sign/get_option")
    Observable<BaseLableponse<VoiceSignGetOptionBean>> getVoiceSignOption(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * duration and sign_id are ints; sign_id is its own key, distinct from the signing field sign.
     */
    @FormUrlEncoded
    @POST("voice_sign/publish")
    Observable<BaseEntityResponse<Object>> getVoiceSignPublish(@Field("url") String url,
            @Field("duration") int duration, @Field("sign_id") int sign_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Pages with p and num, both ints, after type.
     */
    @FormUrlEncoded
    @POST("live_user/get_platform_user")
    Observable<BaseEntityResponse<BaseEntityListResponse<PlatFormUserBean>>> getPlatFormUser(@Field("type") String type,
            @Field("p") int p, @Field("num") int num, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Sends only the signing fields and returns MorePartyJoinBean.
     */
    @FormUrlEncoded
    @POST("live_room/joinchat")
    Observable<BaseEntityResponse<MorePartyJoinBean>> getLiveRoomJoinChat(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same path as clearNotificationUnread, but the reply is read into ClearSystemUnreadBean.
     */
    @FormUrlEncoded
    @POST("live_user/clear_system_unread")
    Observable<BaseEntityResponse<ClearSystemUnreadBean>> getClearSystemUnread(@Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same path and fields as clearSessionUnread, with a typed reply.
     */
    @FormUrlEncoded
    @POST("live_user/clear_unread")
    Observable<BaseEntityResponse<ClearSystemUnreadBean>> getClearUnread(@Field("user_id") String user_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * type and category plus the signing fields.
     */
    @FormUrlEncoded
    @POST("goods/getGoods")
    Observable<BaseEntityResponse<GoodGetGoodsBean>> getGoodsGetGoods(@Field("type") String type,
            @Field("category") String category, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Five goods purchase calls share id, num and priceid, all strings; only the path differs.
     */
    @FormUrlEncoded
    @POST("goods/buyHeadwear")
    Observable<BaseEntityResponse<GoodsBuyBean>> getGoodsBuyHeadWear(@Field("id") String id,
            @Field("num") String num, @Field("priceid") String priceid, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same fields as getGoodsBuyHeadWear on the car path.
     */
    @FormUrlEncoded
    @POST("goods/buyCar")
    Observable<BaseEntityResponse<GoodsBuyBean>> getGoodsBuyCar(@Field("id") String id,
            @Field("num") String num, @Field("priceid") String priceid, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same fields on the bubble path.
     */
    @FormUrlEncoded
    @POST("goods/buybubble")
    Observable<BaseEntityResponse<GoodsBuyBean>> getGoodsBuyBubble(@Field("id") String id,
            @Field("num") String num, @Field("priceid") String priceid, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same fields on the wave path.
     */
    @FormUrlEncoded
    @POST("goods/buywave")
    Observable<BaseEntityResponse<GoodsBuyBean>> getGoodsBuyWave(@Field("id") String id,
            @Field("num") String num, @Field("priceid") String priceid, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Same fields on the effect path.
     */
    @FormUrlEncoded
    @POST("goods/buyeffect")
    Observable<BaseEntityResponse<GoodsBuyBean>> getGoodsBuyEffect(@Field("id") String id,
            @Field("num") String num, @Field("priceid") String priceid, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    @POST("getLiveUSerGetHeadWear")
    Observable<BaseEntityResponse<UserHeadWearBean>> getLiveUSerGetHeadWear();

    /**
     * Unsigned and field-less; returns UserCarBean.
     */
    @POST("getLiveUSerGetCar")
    Observable<BaseEntityResponse<UserCarBean>> getLiveUSerGetCar();

    /**
     * Unsigned; bubble, wave and effect below all parse into UserBubbleBean.
     */
    @POST("getLiveUSerGetBubble")
    Observable<BaseEntityResponse<UserBubbleBean>> getLiveUSerGetBubble();

    /**
     * Reuses UserBubbleBean for the wave list.
     */
    @POST("getLiveUSerGetWave")
    Observable<BaseEntityResponse<UserBubbleBean>> getLiveUSerGetWave();

    /**
     * Reuses UserBubbleBean for the effect list.
     */
    @POST("getLiveUSerGetEffect")
    Observable<BaseEntityResponse<UserBubbleBean>> getLiveUSerGetEffect();

    /**
     * id, type and action are all strings; Object payload.
     */
    @FormUrlEncoded
    @POST("live_user/useGodos")
    Observable<BaseEntityResponse<Object>> getLiveUserUseGoods(@Field("id") String id,
            @Field("type") String type, @Field("action") String action, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned and field-less; returns WelFareIndexBean.
     */
    @POST("getWelFareIndexList")
    Observable<BaseEntityResponse<WelFareIndexBean>> getWelFareIndexList();

    /**
     * Same path and fields as getWelFareBuyAli; the two differ only in the bean the reply is
     * parsed into, so the caller chooses the method that fits the paytype it sends.
     */
    @FormUrlEncoded
    @POST("welfare/buy")
    Observable<BaseEntityResponse<WelFareBuyBean>> getWelFareBuy(@Field("id") String id,
            @Field("paytype") String paytype, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Parses the same welfare/buy reply into WelFareBuyAliBean.
     */
    @FormUrlEncoded
    @POST("welfare/buy")
    Observable<BaseEntityResponse<WelFareBuyAliBean>> getWelFareBuyAli(@Field("id") String id,
            @Field("paytype") String paytype, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Unsigned and field-less; returns WelFareRecordsBean.
     */
    @POST("getWelFareRecordsList")
    Observable<BaseEntityResponse<WelFareRecordsBean>> getWelFareRecordsList();

    /**
     * Unsigned and field-less; returns UserManureBean.
     */
    @POST("getTusermanure")
    Observable<BaseEntityResponse<UserManureBean>> getTusermanure();

    /**
     * Unsigned; the reply is a BaseLableponse of PriceListBean.
     */
    @POST("getTusermanureList")
    Observable<BaseLableponse<PriceListBean>> getTusermanureList();

    /**
     * Keys here are camelCase, manureId and roomId, not the room_id used elsewhere.
     */
    @FormUrlEncoded
    @POST("tree/buywater")
    Observable<BaseEntityResponse<WaterCoinBean>> buyWater(@Field("manureId") String manureId,
            @Field("roomId") String roomId, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Same tree/buywater path as buyWater but sends type instead of manureId and roomId and reads
     * a BaseLableponse.
     */
    @FormUrlEncoded
    @POST("tree/buywater")
    Observable<BaseLableponse<ExplodeGiftBean>> getExplodeGift(@Field("type") String type,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Unsigned and field-less; returns SystemGiftListBean.
     */
    @POST("getSystemGiftsList")
    Observable<BaseEntityResponse<SystemGiftListBean>> getSystemGiftsList();

    /**
     * roomId is camelCase here as in buyWater.
     */
    @FormUrlEncoded
    @POST("tree/manure")
    Observable<BaseEntityResponse<SpreadManureBean>> getSpreadManure(@Field("type") String type,
            @Field("roomId") String roomId, @Field("sign") String sign, @Field("t") String t,
            @Field("r") String r);

    /**
     * Rows are the nested ManureLogBean.DataBean, not ManureLogBean itself.
     */
    @FormUrlEncoded
    @POST("tree/getmanurelog")
    Observable<BaseEntityResponse<BaseEntityListResponse<ManureLogBean.DataBean>>> getManurelog(@Field("page") int page,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    @POST("tree/getnearlog")
    Observable<BaseLableponse<NearLogBean>> getNearlog();

    /**
     * One room_id plus the signing fields; returns ComboBean.
     */
    @FormUrlEncoded
    @POST("live_user/heartbeat")
    Observable<BaseEntityResponse<ComboBean>> heartBeat(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);

    /**
     * Returns MusicBean directly with no wrapper, so any status data must be read from MusicBean
     * itself.
     */
    @FormUrlEncoded
    @POST("live_music/get_list")
    Observable<MusicBean> musicList(@Field("type") String type, @Field("sign") String sign,
            @Field("t") String t, @Field("r") String r);

    /**
     * One room_id plus the signing fields; returns LiveRoomMsgLogBean.
     */
    @FormUrlEncoded
    @POST("live_room/getMsgLog")
    Observable<BaseEntityResponse<LiveRoomMsgLogBean>> getLiveRoomMsgLog(@Field("room_id") String room_id,
            @Field("sign") String sign, @Field("t") String t, @Field("r") String r);
}
