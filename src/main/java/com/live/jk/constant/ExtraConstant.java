/*
 * Holds string keys and int codes grouped by feature under the Chinese headings. Most String keys
 * are short hex-style strings such as "0x002", some are readable names such as "room_id", and the
 * int constants are request, result or other codes written as hex literals. A hex-style key is an
 * ordinary String, so "0x001" and "0x01" are different keys even though they read as the same
 * number. Several keys and codes repeat a value used elsewhere in the class.
 */
package com.live.jk.constant;

public class ExtraConstant {

    /**
     * 主界面
     */
    public static final String IS_GUIDE_LOAD = "0x222";//是否显示新手引导
    /**
     * Same value "0x003" as PERSONAL_DOT_VALUE below.
     */
    public static final String CONTANCT_TYPE = "0x003";//联系类型

    public static final String ROOM_DETAIL = "0x1112";//房间详情
    /**
     * Same value "0x001" as PERSONAL_USER_ID, so a lookup by either key in one map returns
     * whatever was stored under the other.
     */
    public static final String CLOSE_ROOM_BEAN = "0x001";//关闭房间弹窗
    /**
     * Same value as PERSONAL_MONEY_VALUE.
     */
    public static final String GIFT_WALL_BEAN = "0x002";//礼物墙信息
    /**
     * Same value as LOGIN_WECHAT_OPENID_VALUE.
     */
    public static final String GIFT_WALL_TOTAL = "0x004";//礼物墙金额信息
    public static final String ANNOUNCEMENT = "0x1111";//公告
    public static final String CREATE_ROOM_TYPE = "0x031";//创建房间类型
    /**
     * An int, unlike the String keys around it; 0x126 is 294 in decimal.
     */
    public static final int MINIMIZE_CODE = 0x126;//最小化按钮

    /**
     * 从房间详情获取的信息
     **/
    public static final String ROOM_DETAIL_ROOM_AVATAR_VALUE = "0x034";
    public static final String ROOM_DETAIL_ROLE_VALUE = "0x038";
    public static final String ROOM_DETAIL_ROOM_HOST_USER_NICKNAME_VALUE = "0x037";
    public static final String ROOM_DETAIL_ROOM_HOST_USER_AVATAR_VALUE = "0x036";
    public static final String ROOM_DETAIL_ROOM_HOST_USER_ID_VALUE = "0x035";
    public static final String ROOM_DETAIL_ROOM_NAME_VALUE = "0x032";
    public static final String ROOM_DETAIL_ROOM_ONLINE_VALUE = "0x033";

    /**
     * 个人信息
     */
    public static final String PERSONAL_USER_ID = "0x001";
    public static final String PERSONAL_MONEY_VALUE = "0x002";
    public static final String PERSONAL_DOT_VALUE = "0x003";
    /**
     * Same value "0x025" as ENTER_ROOM_RESPONSE_VALUE at the end of the class.
     */
    public static final String PERSONAL_USER_NAME = "0x025";

    /**
     * 应用分享
     */
    public static final String SHARE_USER_NUMBER_VALUE = "0x026";
    public static final String SHARE_URL_VALUE = "0x027";

    /**
     * 登录用户信息
     */
    public static final String USER_BINDING_WECHAT_VALUE = "0x029";
    public static final String USER_BINDING_PHONE_VALUE = "0x028";
    public static final String USER_BINDING_QQ_VALUE = "0x030";

    /**
     * 消息会话
     */
    public static final int MESSAGE_SESSION_REQUEST_CODE = 0x125;
    /**
     * The request and result codes here and for notifications below are all 0x125, which is 293 in
     * decimal, so a returned code alone cannot tell the session screen from the notification
     * screen.
     */
    public static final int MESSAGE_SESSION_RESULT_CODE = 0x125;
    public static final String MESSAGE_SESSION_UNREAD_VALUE = "0x020";
    public static final String MESSAGE_SESSION_UNREAD_CLEAR = "0x022";
    public static final String MESSAGE_SESSION_USER_NAME = "0x023";
    public static final String MESSAGE_SESSION_USER_AVATAR = "0x024";

    /**
     * 消息通知
     */
    public static final int MESSAGE_NOTIFICATION_REQUEST_CODE = 0x125;
    public static final int MESSAGE_NOTIFICATION_RESULT_CODE = 0x125;
    public static final String MESSAGE_NOTIFICATION_UNREAD_VALUE = "0x019";
    public static final String MESSAGE_NOTIFICATION_UNREAD_CLEAR = "0x021";

    /**
     * 退出登录
     **/
    public static final String LOGIN_WECHAT_OPENID_VALUE = "0x004";

    /**
     * 设置
     */
    public static final int ACTIVITY_CHANGE_NAME_OR_AVATAR_REQUEST_CODE = 0x098;
    /**
     * Like the request code above it, this is hex: 0x099 is 153 and 0x098 is 152. A zero after 0x
     * does not make a literal octal.
     */
    public static final int ACTIVITY_CHANGE_NAME_OR_AVATAR_RESULT_CODE = 0x099;
    public static final String ACTIVITY_CHANGE_NAME_VALUE = "0x005";
    public static final String ACTIVITY_CHANGE_AVATAR_VALUE = "0x006";

    /**
     * The edit codes come in request and result pairs, each result one above its request: 0x100
     * and 0x101 are 256 and 257.
     */
    public static final int EDIT_NAME_REQUEST_CODE = 0x100;
    public static final int EDIT_NAME_RESULT_CODE = 0x101;
    public static final int EDIT_SIGNATURE_REQUEST_CODE = 0x102;
    public static final int EDIT_SIGNATURE_RESULT_CODE = 0x103;
    public static final int EDIT_LABEL_REQUEST_CODE = 0x111;
    public static final int EDIT_LABEL_RESULT_CODE = 0x112;
    public static final int EDIT_BINDING_PHONE_REQUEST_CODE = 0x113;
    public static final int EDIT_BINDING_PHONE_RESULT_CODE = 0x114;
    public static final int EDIT_UPLOAD_PICTURE_REQUEST_CODE = 0x121;
    public static final int EDIT_UPLOAD_PICTURE_RESULT_CODE = 0x122;
    public static final int EDIT_UPLOAD_VIDEO_REQUEST_CODE = 0x123;
    public static final int EDIT_UPLOAD_VIDEO_RESULT_CODE = 0x124;
    public static final String EDIT_NAME_STRING = "0x007";
    public static final String EDIT_SIGNATURE_STRING = "0x008";
    public static final String EDIT_LABEL_STRING = "0x009";
    public static final String EDIT_BINDING_PHONE_VALUE = "0x010";

    /**
     * 实名认证
     */
    public static final int ID_CARD_CERT_REQUEST_CODE = 0x115;
    /**
     * The certification codes continue the pairing from 0x115 up to 0x120, each result one above
     * its request.
     */
    public static final int ID_CARD_CERT_RESULT_CODE = 0x116;
    public static final String ID_CARD_CERT_VALUE = "0x011";

    /**
     * 视频认证
     **/
    public static final int VIDEO_CERT_REQUEST_CODE = 0x117;
    public static final int VIDEO_CERT_RESULT_CODE = 0x118;
    public static final String VIDEO_CERT_VALUE = "0x012";

    /**
     * 照片认证
     **/
    public static final int PHOTO_CERT_REQUEST_CODE = 0x119;
    public static final int PHOTO_CERT_RESULT_CODE = 0x120;
    public static final String PHOTO_CERT_VALUE = "0x013";

    /**
     * 主播认证
     **/
    public static final String BROADCASTER_CERT_VALUE = "0x014";
    public static final String BROADCASTER_CERT_STATUS = "0x015";
    public static final String BROADCASTER_COMMIT_CERT_SUCCESS = "0x016";

    /**
     * 上传图片
     **/
    public static final String UPLOAD_PICTURE_LIST_VALUE = "0x017";


    /**
     * 上传视频
     **/
    public static final String UPLOAD_VIDEO_LIST_VALUE = "0x018";

    /**
     * 房间
     **/
    public static final int SINGLE_PLAY_VIDEO = 0x128;
    /**
     * 0x123456 is 1193046 in decimal, far outside the 0x1xx range of the other codes.
     */
    public static final int CLEAR_LIST = 0x123456;

    /**
     * Unlike the hex-style keys, these keys are their own names written as text.
     */
    public static final String FLOAT_WINDOW_BEAN = "FLOAT_WINDOW_BEAN";
    public static final String MSG_LIST = "MSG_LIST";

    /**
     * Together with SINGLE_PLAY_VIDEO at 0x128, the room play codes are 0x127, 0x128 and 0x129,
     * that is 295 to 297.
     */
    public static final int MULTI_PLAY_VIDEO = 0x127;
    public static final int MULTI_PLAY_AUDIO = 0x129;
    public static final String ROOM_CATEGORY = "room_category";
    public static final String ROOM_TYPE = "room_type";
    public static final String ROOM_AVATAR = "room_avatar";
    public static final String ROOM_ID = "room_id";

    public static final String CHAT_TEMP_LIST = "chat_temp_list";

    /**
     * banner
     **/
    public static final String BANNER_TITLE = "BANNER_TITLE";
    public static final String BANNER_URL = "BANNER_URL";

    /**
     * 进房请求
     **/
    public static final String ENTER_ROOM_RESPONSE_VALUE = "0x025";
}
