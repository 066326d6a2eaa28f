/*
 * Describes one room as a list entry in a flat bean of strings, string arrays, one string list and
 * a single int flag. It has no logic: each getter returns its stored value and each setter
 * replaces it, and unset references read as null. Several fields share names with
 * EnterSpeedRoomResponse.RoomDetailBean but differ in type, so copying values between the two
 * needs conversion.
 */
package com.live.jk.net.response;

import java.util.Arrays;
import java.util.List;

/**
 * Unlike EnterSpeedRoomResponse, this class does not implement Serializable.
 */
public class HomeRoomResponse {
    private String room_id;
    private String room_name;
    private String room_cover;
    private String room_type;
    private String room_category;
    /**
     * Both room_online_count and room_robot_count are Strings, so arithmetic on them needs parsing
     * first; RoomDetailBean holds the online count as an int.
     */
    private String room_online_count;
    private String room_robot_count;
    private String room_host_user_id;
    /**
     * Seat and microphone occupants are plain String arrays here, not bean lists, so per-user
     * details are not available from this class.
     */
    private String[] anchor;
    private String[] microphone;
    private String room_host_user_avatar;
    private String room_host_user_nickname;
    private String room_background;
    private String gift_num;
    private String user_avatar;
    private String user_nickname;

    /**
     * An int here but a String in RoomDetailBean.room_auth_flg, which defaults to 0 when never
     * set.
     */
    private int room_auth_flg;

    private String room_label;
    /**
     * The getter returns this list itself, so a caller's changes alter this object; it is null if
     * never set.
     */
    private List<String> room_label_colors;
    private String room_label_text;

    public String getRoom_bg_color() {
        return room_bg_color;
    }

    public void setRoom_bg_color(String room_bg_color) {
        this.room_bg_color = room_bg_color;
    }

    public String getRoom_icon() {
        return room_icon;
    }

    public void setRoom_icon(String room_icon) {
        this.room_icon = room_icon;
    }

    /**
     * These two fields follow their accessors in source order, which Java allows and which has no
     * effect on behaviour.
     */
    private String room_icon;
    private String room_bg_color;

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getRoom_label() {
        return room_label;
    }

    public void setRoom_label(String room_label) {
        this.room_label = room_label;
    }

    public List<String> getRoom_label_colors() {
        return room_label_colors;
    }

    public void setRoom_label_colors(List<String> room_label_colors) {
        this.room_label_colors = room_label_colors;
    }

    public String getRoom_label_text() {
        return room_label_text;
    }

    public void setRoom_label_text(String room_label_text) {
        this.room_label_text = room_label_text;
    }

    public int getRoom_auth_flg() {
        return room_auth_flg;
    }

    public void setRoom_auth_flg(int room_auth_flg) {
        this.room_auth_flg = room_auth_flg;
    }

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_name() {
        return room_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoom_category() {
        return room_category;
    }

    public void setRoom_category(String room_category) {
        this.room_category = room_category;
    }

    public String getRoom_online_count() {
        return room_online_count;
    }

    public void setRoom_online_count(String room_online_count) {
        this.room_online_count = room_online_count;
    }

    public String getRoom_robot_count() {
        return room_robot_count;
    }

    public void setRoom_robot_count(String room_robot_count) {
        this.room_robot_count = room_robot_count;
    }

    public String getRoom_host_user_id() {
        return room_host_user_id;
    }

    public void setRoom_host_user_id(String room_host_user_id) {
        this.room_host_user_id = room_host_user_id;
    }

    /**
     * Returns the stored array rather than a copy, so writing to an element changes this response.
     */
    public String[] getAnchor() {
        return anchor;
    }

    public void setAnchor(String[] anchor) {
        this.anchor = anchor;
    }

    public String[] getMicrophone() {
        return microphone;
    }

    public void setMicrophone(String[] microphone) {
        this.microphone = microphone;
    }

    public String getRoom_host_user_avatar() {
        return room_host_user_avatar;
    }

    public void setRoom_host_user_avatar(String room_host_user_avatar) {
        this.room_host_user_avatar = room_host_user_avatar;
    }

    public String getRoom_host_user_nickname() {
        return room_host_user_nickname;
    }

    public void setRoom_host_user_nickname(String room_host_user_nickname) {
        this.room_host_user_nickname = room_host_user_nickname;
    }

    public String getRoom_background() {
        return room_background;
    }

    public void setRoom_background(String room_background) {
        this.room_background = room_background;
    }

    /**
     * Arrays.toString prints the array elements, or "null" for a null array. Only the first twelve
     * fields appear; labels, colors, icon, gift_num, the user fields, background and room_auth_flg
     * are not printed.
     */
    @Override
    public String toString() {
        return "HomeRoomResponse{" +
                "room_id='" + room_id + '\'' +
                ", room_name='" + room_name + '\'' +
                ", room_cover='" + room_cover + '\'' +
                ", room_type='" + room_type + '\'' +
                ", room_category='" + room_category + '\'' +
                ", room_online_count='" + room_online_count + '\'' +
                ", room_robot_count='" + room_robot_count + '\'' +
                ", room_host_user_id='" + room_host_user_id + '\'' +
                ", anchor=" + Arrays.toString(anchor) +
                ", microphone=" + Arrays.toString(microphone) +
                ", room_host_user_avatar='" + room_host_user_avatar + '\'' +
                ", room_host_user_nickname='" + room_host_user_nickname + '\'' +
                '}';
    }
}
