/*
 * Carries only a sign string, read-only, with no other order fields.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class AliPayOrderResponse implements Serializable {
    private String sign;

    public String getSign() {
        return sign;
    }
}
