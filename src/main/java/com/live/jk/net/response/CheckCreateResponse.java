/*
 * Carries the result of a room-creation check, where power holds the allowed room-type codes. The
 * permission methods scan power character by character for the codes "1" to "4", each tied to one
 * RoomType. They answer whether any type is allowed, whether a given type is allowed, and which
 * type to use first.
 */
package com.live.jk.net.response;

import java.io.Serializable;

import unnamed.RoomType;

public class CheckCreateResponse implements Serializable {

    private String power;
    private String room_id;
    private String room_open_flg;
    private String room_type;
    private String room_category;

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getRoom_open_flg() {
        return room_open_flg;
    }

    public void setRoom_open_flg(String room_open_flg) {
        this.room_open_flg = room_open_flg;
    }

    public String getRoom_type() {
        return room_type;
    }

    public void setRoom_type(String room_type) {
        this.room_type = room_type;
    }

    public String getRoom_category() {
        return room_category;
    }

    public void setRoom_category(String room_category) {
        this.room_category = room_category;
    }

    public void setPower(String power) {
        this.power = power;
    }

    public String getPower() {
        return power;
    }

    public boolean hasPermission() {
        // split("|") treats its argument as a regex that matches the empty string, so power is
        // split into single characters. For example, "1|3" yields "1", "|" and "3", and the
        // separator matches no code, so each code is read as one digit.
        String[] roomTypeString = power.split("|");
        for (String anArrListItem : roomTypeString) {
            if ("1".equals(anArrListItem) ||
                    "2".equals(anArrListItem) ||
                    "3".equals(anArrListItem) ||
                    "4".equals(anArrListItem)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks only the one code tied to roomType; a RoomType other than these four yields false.
     */
    public boolean hasPermission(RoomType roomType) {
        String[] roomTypeString = power.split("|");
        for (String anArrListItem : roomTypeString) {
            if (roomType == RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO) {
                if ("1".equals(anArrListItem)) return true;
            } else if (roomType == RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO) {
                if ("2".equals(anArrListItem)) return true;
            } else if (roomType == RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE) {
                if ("3".equals(anArrListItem)) return true;
            } else if (roomType == RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE) {
                if ("4".equals(anArrListItem)) return true;
            }
        }
        return false;
    }


    /**
     * Returns the type of the first recognised code in the order it appears in power, not in the
     * order of the branches. For example, "2|3" gives multi-player video because "2" comes first.
     * With no recognised code it falls back to multi-player audio.
     */
    public RoomType getFirsPermission() {
        //默认一对多
        String[] roomTypeString = power.split("|");
        for (String anArrListItem : roomTypeString) {
            if ("3".equals(anArrListItem)) {
                return RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE;
            } else if ("2".equals(anArrListItem)) {
                return RoomType.ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO;
            } else if ("1".equals(anArrListItem)) {
                return RoomType.ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO;
            } else if ("4".equals(anArrListItem)) {
                return RoomType.ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE;
            }
        }
        return RoomType.ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE;
    }

    @Override
    public String toString() {
        // Only power and room_id are printed.
        return "CheckCreateResponse{" +
                "power='" + power + '\'' +
                ", room_id='" + room_id + '\'' +
                '}';
    }
}
