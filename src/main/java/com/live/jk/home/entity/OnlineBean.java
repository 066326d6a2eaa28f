/*
 * Describes one user in an online list: status, id, nickname, number, level, gender, identity,
 * rich and charm objects, microphone and seat status, and avatar. All fields are set through
 * setters without checks; int fields read 0 and object fields read null until set. toString prints
 * every field except rich and charm.
 */
package com.live.jk.home.entity;

import com.live.jk.im.ChatTextMessage;

public class OnlineBean {
    /**
     * 用户状态
     */
    private int user_status;

    private int user_id;

    private String user_nickname;
    private int user_number;
    private int level;
    private String user_gender;
    private String identity;
    /**
     * Shares its rich and charm types with the chat text message class.
     */
    private ChatTextMessage.DataBean.RichBean rich;

    public ChatTextMessage.DataBean.RichBean getRich() {
        return rich;
    }

    public void setRich(ChatTextMessage.DataBean.RichBean rich) {
        this.rich = rich;
    }

    public ChatTextMessage.DataBean.CharmBean getCharm() {
        return charm;
    }

    public void setCharm(ChatTextMessage.DataBean.CharmBean charm) {
        this.charm = charm;
    }

    private ChatTextMessage.DataBean.CharmBean charm;

    public int getUser_status() {
        return user_status;
    }

    public void setUser_status(int user_status) {
        this.user_status = user_status;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public int getUser_number() {
        return user_number;
    }

    public void setUser_number(int user_number) {
        this.user_number = user_number;
    }


    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    /**
     * microphone_status and seat_status are separate ints, and nothing here ties one to the other.
     */
    private int microphone_status; // 麦位状态
    private int seat_status;
    private String user_avatar;

    public int getMicrophone_status() {
        return microphone_status;
    }

    public void setMicrophone_status(int microphone_status) {
        this.microphone_status = microphone_status;
    }

    public int getSeat_status() {
        return seat_status;
    }

    public void setSeat_status(int seat_status) {
        this.seat_status = seat_status;
    }


    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    /**
     * Builds a debug string from the scalar fields only. Two users differing only in rich or charm
     * print alike, and a null string prints as 'null' inside quotes.
     */
    @Override
    public String toString() {
        return "OnlineBean{" +
                "user_status=" + user_status +
                ", user_id=" + user_id +
                ", user_nickname='" + user_nickname + '\'' +
                ", user_number=" + user_number +
                ", level=" + level +
                ", user_gender='" + user_gender + '\'' +
                ", identity='" + identity + '\'' +
                ", microphone_status=" + microphone_status +
                ", seat_status=" + seat_status +
                ", user_avatar='" + user_avatar + '\'' +
                '}';
    }
}
