/*
 * Holds two string values, manure_num and coin, with getters and setters; manure_num is also
 * public, so it can be read or set directly.
 */
package com.live.jk.room.entity;

public class WaterCoinBean {

        public String getManure_num() {
            return manure_num;
        }

        public void setManure_num(String manure_num) {
            this.manure_num = manure_num;
        }

        public String manure_num;
        private String coin;

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }
}
