/*
 * List of packages, each with an int id, a name, a price string and a list of products holding
 * day, describe, image, name and type strings.
 */
package com.live.jk.home.entity;

import java.io.Serializable;
import java.util.List;

public class WelFareIndexBean implements Serializable {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int id;
        private String name;
        /**
         * The price is a String, so arithmetic on it needs parsing.
         */
        private String price;
        /**
         * Products are nested in each package, so reading all products means looping over the
         * packages and then over each package's products.
         */
        private List<ProductBean> product;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public static class ProductBean implements Serializable {
            /**
             * day is a String, so any count or date arithmetic on it needs parsing.
             */
            private String day;
            private String describe;
            private String image;
            private String name;
            private String type;

            public String getDay() {
                return day;
            }

            public String getDescribe() {
                return describe;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }
        }
    }
}
