/*
 * Holds one user label as three strings: a sign code, its text and its image. It implements
 * Serializable so labels can go through Java serialization.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping fields changes that id, and previously serialized forms then fail to load.
 */
public class RoomUserLabelBean implements Serializable {
    private String sign;
    private String sign_text;
    private String sign_image;
    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getSign_text() {
        return sign_text;
    }

    public void setSign_text(String sign_text) {
        this.sign_text = sign_text;
    }

    public String getSign_image() {
        return sign_image;
    }

    public void setSign_image(String sign_image) {
        this.sign_image = sign_image;
    }
}
