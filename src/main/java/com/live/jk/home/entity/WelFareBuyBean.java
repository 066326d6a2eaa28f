/*
 * Purchase response holding a DataBean of payment request fields and a universalLink string.
 */
package com.live.jk.home.entity;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WelFareBuyBean implements Serializable {
    private DataBean data;
    private String universalLink;

    public DataBean getData() {
        return data;
    }

    public String getUniversalLink() {
        return universalLink;
    }

    public static class DataBean implements Serializable {
        private String appid;
        private String noncestr;
        /**
         * package is a Java keyword, so the field is named packageX and Gson maps the JSON key
         * "package" onto it through this annotation.
         */
        @SerializedName("package")
        private String packageX;
        private String partnerid;
        private String prepayid;
        private String sign;
        /**
         * timestamp is an int, unlike the other DataBean fields, which are Strings.
         */
        private int timestamp;

        public String getAppid() {
            return appid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getSign() {
            return sign;
        }

        public int getTimestamp() {
            return timestamp;
        }
    }
}
