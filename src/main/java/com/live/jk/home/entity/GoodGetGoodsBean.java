/*
 * Catalogue of goods: each item has an int id, a name, an image, an svga string, one icon string
 * per corner and a list of price options, each with a name, an int price id and a price string.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class GoodGetGoodsBean implements Serializable {
    /**
     * References use the outer class name, which resolves to the same nested type as the bare
     * DataBean name.
     */
    private List<GoodGetGoodsBean.DataBean> data;

    public List<GoodGetGoodsBean.DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each item carries several price options rather than a single price.
         */
        private List<GoodGetGoodsBean.DataBean.CoinBean> coin;
        private IconBean icon;
        private int id;
        private String image;
        private String name;
        private String svga;

        public List<GoodGetGoodsBean.DataBean.CoinBean> getCoin() {
            return coin;
        }

        public IconBean getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getSvga() {
            return svga;
        }

        public static class CoinBean implements Serializable {
            private String name;
            /**
             * priceid is an int while price is a String, so the id and the price value have
             * different types.
             */
            private int priceid;
            private String price;

            public String getName() {
                return name;
            }

            public int getPriceid() {
                return priceid;
            }

            public String getPrice() {
                return price;
            }
        }

        /**
         * Holds one string per corner: left-down, left-top, right-down and right-top.
         */
        public static class IconBean implements Serializable {
            private String leftdown;
            private String lefttop;
            private String rightdown;
            private String righttop;

            public String getLeftdown() {
                return leftdown;
            }

            public String getLefttop() {
                return lefttop;
            }

            public String getRightdown() {
                return rightdown;
            }

            public String getRighttop() {
                return righttop;
            }
        }
    }
}
