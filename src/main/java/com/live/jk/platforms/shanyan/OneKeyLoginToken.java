/*
 * Carries the one-key login token string, with a getter only.
 */
package com.live.jk.platforms.shanyan;

import java.io.Serializable;

public class OneKeyLoginToken implements Serializable {
    private String token;

    public String getToken() {
        return token;
    }
}
