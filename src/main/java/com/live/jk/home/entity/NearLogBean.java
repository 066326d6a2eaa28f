/*
 * Read-only pair of a name and a user nickname, with no constructor or setter assigning them.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class NearLogBean implements Serializable {
    private String name;
    private String user_nickname;

    public String getName() {
        return name;
    }

    public String getUser_nickname() {
        return user_nickname;
    }
}
