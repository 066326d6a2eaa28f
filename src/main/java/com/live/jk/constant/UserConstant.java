/*
 * Holds string keys for the signed-in user's stored fields, each a hex-style string from "0x00001"
 * to "0x00009", plus ZEGO app id and app sign constants, the sign being 32 bytes long.
 */
package com.live.jk.constant;

public class UserConstant {

    /**
     * These keys have five digits after 0x, so as strings they differ from every key in
     * ExtraConstant.
     */
    public static final String USER_ID = "0x00001";//用户id

    public static final String USER_NUMBER = "0x00002";//用户号码

    public static final String USER_NICK_NAME = "0x00003";//用户昵称

    public static final String USER_AVATAR = "0x00004";//用户头像

    public static final String USER_TOKEN = "0x00005";//用户token

    public static final String USER_UNIQUE_ID = "0x00006";//用户唯一标识

    public static final String USER_LOGIN_TYPE = "0x00007";//用户登录类型：短信/微信/QQ

    public static final String USER_IM_CONFIG_SIGN = "0x00008";//IM配置签名

    public static final String USER_IM_CONFIG_APP_ID = "0x00009";//IM配置appId

    /**
     * 即构 appId
     */
    public static final long ZEGO_APP_ID = 0L;

    /**
     * 即构 appSign
     */
    public static final byte[] ZEGO_APP_SIGN = new byte[32];


}
