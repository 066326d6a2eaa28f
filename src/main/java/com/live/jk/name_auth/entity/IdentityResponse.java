/*
 * A read-only identity record holding an ID card number, a real name, a status and a remark. All
 * four are strings, with getters only.
 */
package com.live.jk.name_auth.entity;

import java.io.Serializable;

public class IdentityResponse implements Serializable {
    private String id_card;
    private String realname;
    private String remark;
    private String status;

    public String getId_card() {
        return id_card;
    }

    public String getRealname() {
        return realname;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }
}
