/*
 * Holds one room check result: a power value kept as text and an integer room id, which reads 0
 * until set.
 */
package com.live.jk.home.entity;

public class CheckRoomBean {
    private String power;
    private int room_id;

    public String getPower() {
        return power;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}
