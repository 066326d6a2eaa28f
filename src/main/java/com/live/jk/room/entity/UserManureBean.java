/*
 * Holds a manure count kept as text, an explode list, and a price list. Each explode entry has a
 * name, a logo and a coin value, all strings. Each price entry has an id, coin and water as ints,
 * and manure as text.
 */
package com.live.jk.room.entity;

import java.io.Serializable;
import java.util.List;

public class UserManureBean implements Serializable {
    private List<UserManureBean.ExplodeListBean> explode_list;
    private String manure_num;
    /**
     * Inside this class, PriceListBean means the nested class below, which hides the empty
     * PriceListBean of this package, so these entries carry coin, id, manure and water.
     */
    private List<PriceListBean> price_list;

    public List<UserManureBean.ExplodeListBean> getExplode_list() {
        return explode_list;
    }

    public String getManure_num() {
        return manure_num;
    }

    public List<PriceListBean> getPrice_list() {
        return price_list;
    }

    public static class ExplodeListBean implements Serializable {
        private String coin;
        private String logo;
        private String name;

        public String getCoin() {
            return coin;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }

    public static class PriceListBean implements Serializable {
        private int coin;
        private int id;
        private String manure;
        private int water;

        public int getCoin() {
            return coin;
        }

        public int getId() {
            return id;
        }

        public String getManure() {
            return manure;
        }

        public int getWater() {
            return water;
        }
    }
}
