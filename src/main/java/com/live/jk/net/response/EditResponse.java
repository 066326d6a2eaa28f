/*
 * A profile for editing. Nickname, avatar, intro, phone, birth, city, constellation, gender,
 * height, weight and anchor_label are all strings, and images and video are lists of FileResponse.
 * Every field is read-only. Height and weight are strings too, so any numeric use needs parsing
 * first.
 */
package com.live.jk.net.response;

import java.io.Serializable;
import java.util.List;

public class EditResponse implements Serializable {
    private String anchor_label;
    /**
     * images and video may be null, since nothing in this class creates either list.
     */
    private List<FileResponse> images;
    private String user_avatar;
    private String user_birth;
    private String user_city;
    private String user_constellation;
    private String user_gender;
    private String user_height;
    private String user_intro;
    private String user_nickname;
    private String user_phone;
    private String user_weight;
    private List<FileResponse> video;

    public String getAnchor_label() {
        return anchor_label;
    }

    public List<FileResponse> getImages() {
        return images;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public String getUser_city() {
        return user_city;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_height() {
        return user_height;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_weight() {
        return user_weight;
    }

    public List<FileResponse> getVideo() {
        return video;
    }
}
