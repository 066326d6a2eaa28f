/*
 * Immutable pair of display strings, a diamond amount and its coin amount, set once by the
 * constructor and read back unchanged.
 */
package com.live.jk.mine.entity;

/**
 * 钻石转换金币Bean
 **/
public class DiamondToMoneyBean {

    private String diamondValue;
    private String moneyValue;

    public DiamondToMoneyBean(String diamondValue, String moneyValue) {
        this.diamondValue = diamondValue;
        this.moneyValue = moneyValue;
    }


    public String getDiamondValue() {
        return diamondValue;
    }

    public String getMoneyValue() {
        return moneyValue;
    }


}
