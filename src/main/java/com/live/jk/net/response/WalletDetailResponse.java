/*
 * Holds one wallet history row: the other party's nickname and avatar, a remark, an amount kept as
 * text and a long timestamp.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class WalletDetailResponse implements Serializable {
    private String action_remark;
    /**
     * A long, so values above int's limit of 2147483647 still parse without overflow.
     */
    private long create_time;
    private String user_avatar;
    private String user_nickname;
    private String value;

    public String getAction_remark() {
        return action_remark;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getValue() {
        return value;
    }
}
