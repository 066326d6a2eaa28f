/*
 * List of songs, each with a name, a singer and a status; status is the only field with a setter,
 * so it is the only value callers can change after loading.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class MusicBean implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String status;
        private String name;
        private String singer;

        public String getStatus() {
            return status;
        }

        public String getName() {
            return name;
        }

        public String getSinger() {
            return singer;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
