/*
 * Holds a list of kefu entries plus a wechat string, both read-only.
 */
package com.live.jk.mine.entity;

import java.io.Serializable;
import java.util.List;

public class CommonBean implements Serializable {
    private List<KefuBean> kefu;
    private String wechat;

    public List<KefuBean> getKefu() {
        return kefu;
    }

    public String getWechat() {
        return wechat;
    }

    /**
     * Each entry carries only an int user_id, which reads 0 while unset.
     */
    public static class KefuBean implements Serializable {
        private int user_id;

        public int getUser_id() {
            return user_id;
        }
    }
}
