/*
 * Carries a single value, kept as text rather than a number, with a getter only.
 */
package com.live.jk.message.entity.contact;

import java.io.Serializable;

public class CoinBean implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
