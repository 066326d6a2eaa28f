/*
 * List of gifts, each with an int id, a coin string, a logo, a name and an svga string; unlike
 * most beans here, each row field has a setter.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class SystemGiftListBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * coin is a String, so comparing or summing prices needs parsing.
         */
        private String coin;
        private int id;
        private String logo;
        private String name;
        private String svga;

        public String getCoin() {
            return coin;
        }

        public int getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getSvga() {
            return svga;
        }

        /**
         * The setters let a row be built or edited in code, not only filled from loaded data.
         */
        public void setCoin(String coin) {
            this.coin = coin;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }
    }
}
