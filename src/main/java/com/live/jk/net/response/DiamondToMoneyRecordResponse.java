/*
 * Holds one diamond-to-coin exchange record, where the coin and dot getters return display text
 * rather than the raw amounts. For example, coin "100" gives "兑换100金币" and dot "50" gives "-50钻石".
 */
package com.live.jk.net.response;

public class DiamondToMoneyRecordResponse {
    private String id;//编号
    private String coin;//金币
    private String dot;//钻石
    private long create_time;//兑换时间

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCoin() {
        return "兑换" + coin + "金币";
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getDot() {
        return "-" + dot + "钻石";
    }

    public void setDot(String dot) {
        this.dot = dot;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }
}
