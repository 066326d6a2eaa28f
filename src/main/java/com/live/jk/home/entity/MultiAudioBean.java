/*
 * Holds state for one multi-person audio room: a temporary list of multi-chat messages, whether
 * the mic is on, the room id, type and category as strings, and the enter-room response. Each
 * getter returns the stored reference unchanged.
 */
package com.live.jk.home.entity;

import com.live.jk.im.ChatMultiMessage;
import com.live.jk.net.response.EnterRoomResponse;

import java.util.List;

public class MultiAudioBean {

    /**
     * Null until setTempList runs.
     */
    private List<ChatMultiMessage> tempList;
    /**
     * Defaults to false, so a new instance reports the mic as off until setMicOn(true) is called.
     */
    private boolean micOn;
    private String roomId, roomType;

    private String category;

    /**
     * Its accessors keep the m prefix in their names: getmEnterRoomResponse and
     * setmEnterRoomResponse.
     */
    private EnterRoomResponse mEnterRoomResponse;

    public boolean isMicOn() {
        return micOn;
    }

    public List<ChatMultiMessage> getTempList() {
        return tempList;
    }

    public void setTempList(List<ChatMultiMessage> tempList) {
        this.tempList = tempList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public EnterRoomResponse getmEnterRoomResponse() {
        return mEnterRoomResponse;
    }

    public void setmEnterRoomResponse(EnterRoomResponse mEnterRoomResponse) {
        this.mEnterRoomResponse = mEnterRoomResponse;
    }

    public void setMicOn(boolean micOn) {
        this.micOn = micOn;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
