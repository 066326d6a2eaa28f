/*
 * Carries two strings, a data value and a paytype, whose name matches the DataRequest.paytype key.
 */
package com.live.jk.home.entity;

public class WelFareBuyAliBean {

    private String data;
    private String paytype;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getPaytype() {
        return paytype;
    }

    public void setPaytype(String paytype) {
        this.paytype = paytype;
    }
}
