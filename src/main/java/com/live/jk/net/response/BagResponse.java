/*
 * A bag entry with gift_num as a string and a logo string, both read-only.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class BagResponse implements Serializable {
    private String gift_num;
    private String logo;

    public String getGift_num() {
        return gift_num;
    }

    public String getLogo() {
        return logo;
    }
}
