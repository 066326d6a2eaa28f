/*
 * Carries only a room_id string, read-only.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class CreateRoomResponse implements Serializable {
    private String room_id;

    public String getRoom_id() {
        return room_id;
    }
}
