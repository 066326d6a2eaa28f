/*
 * Holds a manure count and a list of gift rewards. Each GiftBean gives two gift ids, a name, a
 * logo, an svga value, a reward count, a unit value, a total, a before-count and a grade. Nothing
 * here computes or checks any value; each one is stored exactly as set.
 */
package com.live.jk.home.entity;

import java.util.List;

public class SpreadManureBean {


    /**
     * Reads 0 until setManure_num runs.
     */
    private int manure_num;
    private List<GiftBean> gift;

    public int getManure_num() {
        return manure_num;
    }

    public void setManure_num(int manure_num) {
        this.manure_num = manure_num;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public void setGift(List<GiftBean> gift) {
        this.gift = gift;
    }

    /**
     * One rewarded gift entry.
     */
    public static class GiftBean {
        /**
         * name :
         * logo :
         * svga :
         * reward_gift_num : 19
         * reward_gift_value : 100
         * reward_gift_total : 1900
         */

        private int gift_id;
        /**
         * plain_gift_id is a separate id from gift_id, and nothing here links the two.
         */
        private int plain_gift_id;
        private String name;
        private String logo;
        private String svga;
        private int reward_gift_num;
        /**
         * reward_gift_value is a String while reward_gift_num and reward_gift_total are ints. The
         * sample above fits total = num × value (19 × 100 = 1900), but no method computes or
         * checks that, and the value would need parsing first.
         */
        private String reward_gift_value;
        private int reward_gift_total;
        /**
         * beforeUserGiftNum uses camel case, unlike the underscore names around it.
         */
        private int beforeUserGiftNum;
        private String gift_grade;

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public int getPlain_gift_id() {
            return plain_gift_id;
        }

        public void setPlain_gift_id(int plain_gift_id) {
            this.plain_gift_id = plain_gift_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getSvga() {
            return svga;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        public int getReward_gift_num() {
            return reward_gift_num;
        }

        public void setReward_gift_num(int reward_gift_num) {
            this.reward_gift_num = reward_gift_num;
        }

        public String getReward_gift_value() {
            return reward_gift_value;
        }

        public void setReward_gift_value(String reward_gift_value) {
            this.reward_gift_value = reward_gift_value;
        }

        public int getReward_gift_total() {
            return reward_gift_total;
        }

        public void setReward_gift_total(int reward_gift_total) {
            this.reward_gift_total = reward_gift_total;
        }

        public int getBeforeUserGiftNum() {
            return beforeUserGiftNum;
        }

        public void setBeforeUserGiftNum(int beforeUserGiftNum) {
            this.beforeUserGiftNum = beforeUserGiftNum;
        }

        public String getGift_grade() {
            return gift_grade;
        }

        public void setGift_grade(String gift_grade) {
            this.gift_grade = gift_grade;
        }
    }
}
