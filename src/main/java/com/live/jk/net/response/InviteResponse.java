/*
 * Carries two numeric strings and a rule array, and adds the two numbers into a display string in
 * getDot.
 */
package com.live.jk.net.response;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class InviteResponse {

    private String live_dot;
    private String invite_dot;
    private String[] rule;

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

    /**
     * Parses both fields as BigDecimal, so a null throws NullPointerException and non-numeric text
     * throws NumberFormatException; for example, "1.5" plus "2" gives 3.5, which is formatted as
     * "3.50".
     */
    public String getDot() {
        DecimalFormat format = new DecimalFormat("0.00"); //构造方法的字符格式这里如果小数不足2位,会以0补足.
        BigDecimal bigDecimal = new BigDecimal(invite_dot);
       return format.format(bigDecimal.add(new BigDecimal(live_dot)));  //format 返回的是字符串
    }

    public String[] getRule() {
        return rule;
    }

    public void setRule(String[] rule) {
        this.rule = rule;
    }
}
