/*
 * Pairs a token string with a LoginUser record; both stay null until written.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class LoginResponse implements Serializable {
    private String token;
    private LoginUser user;

    public String getToken() {
        return token;
    }

    public LoginUser getUser() {
        return user;
    }
}
