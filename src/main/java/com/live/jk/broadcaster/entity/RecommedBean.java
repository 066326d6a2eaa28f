/*
 * Serializable holder of a room id, read through its getter.
 */
package com.live.jk.broadcaster.entity;

import java.io.Serializable;

public class RecommedBean implements Serializable {
    private String room_id;

    public String getRoom_id() {
        return room_id;
    }
}
