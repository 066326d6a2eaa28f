/*
 * Holds the profile and verification details a user submits, as plain strings read and written
 * through the raw getters and setters. The display getters, getName through getHeight, turn each
 * field into text for a form. They return the stored value, sometimes with a unit added or as a
 * combined place name, or a prompt when the value is empty; the prompt text marks the field as
 * required or optional.
 */
package com.live.jk.net.response;

import android.text.TextUtils;

import java.io.Serializable;

public class CertifyResponse implements Serializable {

    //用户昵称
    private String user_nickname;
    //用户性别
    private String user_gender;
    //出生日期
    private String user_birth;
    //星座
    private String user_constellation;
    //所在城市
    private String user_city;
    //所在省
    private String user_province;
    //个性签名
    private String user_intro;
    //技能
    private String anchor_label;
    //手机号
    private String user_phone;
    //体重
    private String user_weight;
    //身高
    private String user_height;
    //形象认证图片
    private String images;
    //视频认证地址
    private String video;
    private String card;
    private String status;

    /**
     * TextUtils.isEmpty treats null and "" the same way, so a missing nickname and a blank one
     * both show the required-field prompt.
     */
    public String getName() {
        if (TextUtils.isEmpty(user_nickname)) {
            return "请输入昵称（必填）";
        }
        return user_nickname;
    }

    public String getGender() {
        // Only the exact values "male" and "female" are recognised; any other value, including
        // null or different letter case, falls through to the prompt.
        if ("male".equals(user_gender)) {
            return "男";
        } else if ("female".equals(user_gender)) {
            return "女";
        }
        return "请设置性别（必填）";
    }

    public String getBirthday() {
        if (TextUtils.isEmpty(user_birth)) return "请设置生日（选填）";
        return user_birth;
    }

    public String getConstellation() {
        // An empty constellation shows a hint that it comes from the birthday; nothing in this
        // class computes it.
        if (TextUtils.isEmpty(user_constellation)) return "根据生日自动识别";
        return user_constellation;
    }

    /**
     * Joins province and city with a space when both are set, e.g. province "A" and city "B" give
     * "A B". When only one is set, that one is shown alone, and when neither is set, the prompt is
     * shown.
     */
    public String getCity() {
        if (TextUtils.isEmpty(user_city)) {
            if (TextUtils.isEmpty(user_province)) return "请设置城市（选填）";
            return user_province;
        } else {
            if (TextUtils.isEmpty(user_province)) return user_city;
            return user_province + " " + user_city;
        }
    }

    public String getSign() {
        if (TextUtils.isEmpty(user_intro)) return "请设置个性签名（选填）";
        return user_intro;
    }

    public String getPhone() {
        if (TextUtils.isEmpty(user_phone)) return "请输入手机（必填）";
        return user_phone;
    }

    public String getWeight() {
        if (TextUtils.isEmpty(user_weight)) return "请设置体重（选填）";
        // The unit is added to the stored text as it is, e.g. "60" becomes "60kg"; the value is
        // never parsed as a number.
        return user_weight + "kg";
    }

    public String getHeight() {
        if (TextUtils.isEmpty(user_height)) return "请设置身高（选填）";
        return user_height + "cm";
    }

    /**
     * Unlike the display getters, the raw accessors from here on return the stored value
     * unchanged, null included.
     */
    public String getUser_nickname() {
        return user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public void setUser_gender(String user_gender) {
        this.user_gender = user_gender;
    }

    public String getUser_birth() {
        return user_birth;
    }

    public void setUser_birth(String user_birth) {
        this.user_birth = user_birth;
    }

    public String getUser_constellation() {
        return user_constellation;
    }

    public void setUser_constellation(String user_constellation) {
        this.user_constellation = user_constellation;
    }

    public String getUser_city() {
        return user_city;
    }

    public void setUser_city(String user_city) {
        this.user_city = user_city;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public void setUser_intro(String user_intro) {
        this.user_intro = user_intro;
    }

    public String getAnchor_label() {
        return anchor_label;
    }

    public void setAnchor_label(String anchor_label) {
        this.anchor_label = anchor_label;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getUser_weight() {
        return user_weight;
    }

    public void setUser_weight(String user_weight) {
        this.user_weight = user_weight;
    }

    public String getUser_height() {
        return user_height;
    }

    public void setUser_height(String user_height) {
        this.user_height = user_height;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUser_province() {
        return user_province;
    }

    public void setUser_province(String user_province) {
        this.user_province = user_province;
    }
}
