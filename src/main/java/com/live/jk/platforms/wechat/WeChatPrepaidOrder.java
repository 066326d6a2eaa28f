/*
 * Holds a prepaid WeChat order as parsed by Gson: app id, nonce, order id, package, partner id,
 * prepay id, signature and timestamp. All are strings with getters only.
 */
package com.live.jk.platforms.wechat;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class WeChatPrepaidOrder implements Serializable {
    private String appid;
    private String noncestr;
    private String orderId;
    /**
     * The JSON key is "package", which is a Java keyword, so this annotation maps it onto
     * packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String partnerid;
    private String prepayid;
    private String sign;
    private String timestamp;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getOrderId() {
        return orderId;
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

    public String getTimestamp() {
        return timestamp;
    }
}
