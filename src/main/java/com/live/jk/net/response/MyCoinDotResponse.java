/*
 * Holds three String values with plain accessors; nothing here parses them, unlike
 * InviteResponse.getDot, which adds invite_dot and live_dot, so callers must handle non-numeric or
 * null text themselves.
 */
package com.live.jk.net.response;

public class MyCoinDotResponse {
    private String coin;
    private String invite_dot;
    private String live_dot;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getLive_dot() {
        return live_dot;
    }

    public void setLive_dot(String live_dot) {
        this.live_dot = live_dot;
    }

    public String getInvite_dot() {
        return invite_dot;
    }

    public void setInvite_dot(String invite_dot) {
        this.invite_dot = invite_dot;
    }
}
