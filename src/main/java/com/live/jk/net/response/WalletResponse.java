/*
 * Holds a wallet balance snapshot; coin, dot and total_coin stay strings while the invite and live
 * amounts are floats, and five setters let callers patch some fields in place after parsing.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class WalletResponse implements Serializable {
    private String coin;
    private String dot;
    /**
     * Floats keep about seven significant digits, so 123456.78 is stored as 123456.78125; display
     * code should round before showing these four amounts.
     */
    private float invite_dot;
    private float invite_lock_dot;
    private float live_dot;
    private float live_lock_dot;
    private String total_coin;
    private String user_id;

    public String getCoin() {
        return coin;
    }

    public String getDot() {
        return dot;
    }

    public float getInvite_dot() {
        return invite_dot;
    }

    public float getInvite_lock_dot() {
        return invite_lock_dot;
    }

    public float getLive_dot() {
        return live_dot;
    }

    public float getLive_lock_dot() {
        return live_lock_dot;
    }

    public String getTotal_coin() {
        return total_coin;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public void setInvite_dot(float invite_dot) {
        this.invite_dot = invite_dot;
    }

    public void setLive_dot(float live_dot) {
        this.live_dot = live_dot;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
