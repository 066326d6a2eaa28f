/*
 * Holds an anchor's per-minute coin rate with its allowed minimum and maximum, a room id to enter
 * and a status string. It also serves as a picker entry for the rate.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

public class SetConfigResponse  implements IPickerViewData {

    /**
     * The range fields are only stored; nothing here keeps anchor_coin between the minimum and the
     * maximum.
     */
    private int             anchor_coin;  //金额
    private int             anchor_min_coin; //最小金额
    private int             anchor_max_coin; //最大金额
    private  String  enter_room_id;//进入房间ID
    private  String status;


    public int getAnchor_coin() {
        return anchor_coin;
    }

    public void setAnchor_coin(int anchor_coin) {
        this.anchor_coin = anchor_coin;
    }

    public int getAnchor_min_coin() {
        return anchor_min_coin;
    }

    public void setAnchor_min_coin(int anchor_min_coin) {
        this.anchor_min_coin = anchor_min_coin;
    }

    public int getAnchor_max_coin() {
        return anchor_max_coin;
    }

    public void setAnchor_max_coin(int anchor_max_coin) {
        this.anchor_max_coin = anchor_max_coin;
    }

    public String getEnter_room_id() {
        return enter_room_id;
    }

    public void setEnter_room_id(String enter_room_id) {
        this.enter_room_id = enter_room_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SetConfigResponse() {
    }

    @Override
    public String getPickerViewText() {
        // A rate of 50 is shown as "50金币/分钟", and an unset rate shows 0.
        return anchor_coin + "金币/分钟";
    }
}
