package com.live.jk.home.entity;

import java.io.Serializable;

public class MusicBean implements Serializable {

    public static class DataBean implements Serializable {
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
