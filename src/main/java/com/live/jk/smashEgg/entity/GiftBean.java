/*
 * Wraps a list of gift entries, each with an id, name, coin price, count, logo, svga and award
 * type, all stored through plain accessors with no checks.
 */
package com.live.jk.smashEgg.entity;

import java.io.Serializable;
import java.util.List;

public class GiftBean implements Serializable {

    /**
     * Null until setGift is called; toString then prints "gift=null".
     */
    private List<GiftListBean> gift;

    public List<GiftListBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftListBean> gift) {
        this.gift = gift;
    }

    @Override
    public String toString() {
        return "GiftBean{" +
                "gift=" + gift +
                '}';
    }

    /**
     * The accessors carry a gift_ prefix that four fields lack: getGift_id/setGift_id use id,
     * getGift_name name, getGift_coin coin and getGift_logo logo. gift_num, svga and
     * egg_award_type match their fields directly.
     */
    public static class GiftListBean implements Serializable {

        private String id;
        private String name;
        /**
         * Held as a String, so a caller has to parse it before doing any arithmetic.
         */
        private String coin;
        private int gift_num;
        private String logo;
        private String svga;
        private String egg_award_type;

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        public String getGift_id() {
            return id;
        }

        public void setGift_id(String gift_id) {
            this.id = gift_id;
        }

        public String getGift_name() {
            return name;
        }

        public void setGift_name(String gift_name) {
            this.name = gift_name;
        }

        public String getGift_coin() {
            return coin;
        }

        public void setGift_coin(String gift_coin) {
            this.coin = gift_coin;
        }

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public String getGift_logo() {
            return logo;
        }

        public void setGift_logo(String gift_logo) {
            this.logo = gift_logo;
        }

        public String getEgg_award_type() {
            return egg_award_type;
        }

        public void setEgg_award_type(String egg_award_type) {
            this.egg_award_type = egg_award_type;
        }

        @Override
        public String toString() {
            // Leaves out id and svga.
            return "GiftListBean{" +
                    "gift_name='" + name + '\'' +
                    ", gift_coin='" + coin + '\'' +
                    ", gift_num=" + gift_num +
                    ", gift_logo='" + logo + '\'' +
                    ", egg_award_type='" + egg_award_type + '\'' +
                    '}';
        }
    }
}
