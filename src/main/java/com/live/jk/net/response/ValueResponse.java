/*
 * Wraps one string value with a getter and no setter.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class ValueResponse implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
