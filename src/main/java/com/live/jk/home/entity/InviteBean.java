/*
 * Pairs a sender account object with a receiver account object. Both nested account types declare
 * no fields, so the pair carries no data beyond the two references, which stay null until set.
 */
package com.live.jk.home.entity;

public class InviteBean {

    private FromAccountBean from_account;
    private ToAccountBean to_account;

    public FromAccountBean getFrom_account() {
        return from_account;
    }

    public void setFrom_account(FromAccountBean from_account) {
        this.from_account = from_account;
    }

    public ToAccountBean getTo_account() {
        return to_account;
    }

    public void setTo_account(ToAccountBean to_account) {
        this.to_account = to_account;
    }

    public static class FromAccountBean {
    }

    public static class ToAccountBean {
    }
}
