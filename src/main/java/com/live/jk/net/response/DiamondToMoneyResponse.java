/*
 * Holds the diamond balances from invitations and from broadcasting, plus a coin value.
 */
package com.live.jk.net.response;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class DiamondToMoneyResponse {


    private double invite_dot;//邀请提成钻石
    private double live_dot;//开播提成钻石
    private String coin;//金币

    public double getInvite_dot() {
        return invite_dot;
    }

    public void setInvite_dot(double invite_dot) {
        this.invite_dot = invite_dot;
    }

    public double getLive_dot() {
        return live_dot;
    }

    public void setLive_dot(double live_dot) {
        this.live_dot = live_dot;
    }

    /**
     * Adds the two doubles as exact BigDecimal values and formats the sum with two decimals, using
     * DecimalFormat's default half-even rounding. For example, 1.5 and 2.25 give "3.75", and 0.1
     * and 0.2 give "0.30".
     */
    public String getDot() {
        DecimalFormat format = new DecimalFormat("0.00");
        return format.format(new BigDecimal(invite_dot).add(new BigDecimal(live_dot)));
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }
}
