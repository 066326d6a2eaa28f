/*
 * Recharge option with a price, a coin amount and a checked flag. The getters decorate the stored
 * strings, so "30" and "300" read back as "¥30" and "300金币".
 */
package com.live.jk.mine.entity;

/**
 * 充值金额Bean
 **/
public class PayAmountBean {

    private String  RMB;
    private String  moneyValue;
    private boolean isChecked = false;

    public PayAmountBean(String RMB, String moneyValue) {
        this.RMB = RMB;
        this.moneyValue = moneyValue;
        this.isChecked = false;
    }

    /**
     * Used when an option should start selected, because the other constructor always starts
     * unchecked.
     */
    public PayAmountBean(String RMB, String moneyValue, boolean isChecked) {
        this.RMB = RMB;
        this.moneyValue = moneyValue;
        this.isChecked = isChecked;
    }

    public String getRMB() {
        return "¥" + RMB;
    }

    public String getMoneyValue() {
        return moneyValue + "金币";
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
