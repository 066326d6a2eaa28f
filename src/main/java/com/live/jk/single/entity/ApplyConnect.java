/*
 * Carries a room id as a string, with a getter only.
 */
package com.live.jk.single.entity;

import java.io.Serializable;

public class ApplyConnect implements Serializable {
    private String room_id;

    public String getRoom_id() {
        return room_id;
    }
}
