/*
 * Nests a DataBean with an int manure_num and a list of gift rows, each holding logo, name and
 * reward_gift_num strings; the outer class itself declares no fields.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class ManureLogBean implements Serializable {

    public static class DataBean implements Serializable {
        private List<ManureLogBean.DataBean.GiftBean> gift;
        private int manure_num;

        public List<ManureLogBean.DataBean.GiftBean> getGift() {
            return gift;
        }

        public int getManure_num() {
            return manure_num;
        }

        public static class GiftBean implements Serializable {
            private String logo;
            private String name;
            /**
             * The reward count is a String while manure_num is an int, so comparing the two needs
             * parsing.
             */
            private String reward_gift_num;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getReward_gift_num() {
                return reward_gift_num;
            }
        }
    }
}
