/*
 * Holds five text values for a send check: a coin amount, plus daily maximums and daily remainders
 * for coins and counts. Each value has a plain getter and setter, and nothing here parses or
 * checks them. Callers must turn the strings into numbers themselves and handle null or
 * non-numeric text.
 */
package com.live.jk.message.entity.contact;

public class SendCheckBean {
    /**
     * Every field stays null until its setter runs; no defaults are applied.
     */
    private String coin;
    private String day_max_coin;
    private String day_max_num;
    private String day_rest_coin;
    private String day_rest_num;

    public String getCoin() {
        return this.coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDay_max_num() {
        return this.day_max_num;
    }

    public void setDay_max_num(String day_max_num) {
        this.day_max_num = day_max_num;
    }

    public String getDay_max_coin() {
        return this.day_max_coin;
    }

    public void setDay_max_coin(String day_max_coin) {
        this.day_max_coin = day_max_coin;
    }

    public String getDay_rest_num() {
        return this.day_rest_num;
    }

    public void setDay_rest_num(String day_rest_num) {
        this.day_rest_num = day_rest_num;
    }

    public String getDay_rest_coin() {
        return this.day_rest_coin;
    }

    public void setDay_rest_coin(String day_rest_coin) {
        this.day_rest_coin = day_rest_coin;
    }
}
