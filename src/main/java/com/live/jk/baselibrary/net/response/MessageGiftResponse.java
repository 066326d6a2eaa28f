/*
 * Holds one gift message record (gift name, count and logo, the sender's nickname and avatar, and
 * a creation time), each exposed through a plain getter and setter pair with no checks or
 * conversion.
 */
package com.live.jk.baselibrary.net.response;

public class MessageGiftResponse {
    private String gift_name;//礼物名字
    /**
     * The count is kept as text, so callers must parse it before doing any arithmetic.
     */
    private String gift_number;//礼物数量
    private String gift_logo;//礼物图片
    private String user_nickname;//用户昵称
    private String user_avatar;//用户头像
    /**
     * A long time value whose unit this class does not fix; it stays 0 when never set.
     */
    private long create_time;//消息时间

    public String getGift_name() {
        return gift_name;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public String getGift_number() {
        return gift_number;
    }

    public void setGift_number(String gift_number) {
        this.gift_number = gift_number;
    }

    public String getGift_logo() {
        return gift_logo;
    }

    public void setGift_logo(String gift_logo) {
        this.gift_logo = gift_logo;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
