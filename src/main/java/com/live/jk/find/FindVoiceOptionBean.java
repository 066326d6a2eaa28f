/*
 * Serializable, getter-only holder for an option's tag, title and url, plus a user's avatar,
 * constellation, gender, nickname, province, numeric id and enter-room id.
 */
package com.live.jk.find;

import java.io.Serializable;

public class FindVoiceOptionBean implements Serializable {
    private String tag;
    private String title;
    private String url;
    private String user_avatar;
    private String user_constellation;
    /**
     * Held as an int, unlike the string fields, so a value that is never set reads as 0.
     */
    private int user_enter_room_id;
    private String user_gender;
    /**
     * Numeric like user_enter_room_id; it defaults to 0 when never set.
     */
    private int user_id;
    private String user_nickname;
    private String user_province;

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public int getUser_enter_room_id() {
        return user_enter_room_id;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_province() {
        return user_province;
    }
}
