/*
 * Carries seat changes as a type, a text and a DataBean holding a list of MicrophoneData. The
 * setter keeps the given list reference with no copy, reordering or size check, so the order and
 * length are whatever the message carried, and null when absent.
 */
package com.live.jk.im;

import java.util.List;
import unnamed.MicrophoneData;

/**
 * Notice that the room's seats changed, with every seat as it now is.
 */
public class VideoMicChangeMessage {
    private String type;
    private String msg;
    private DataBean data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<MicrophoneData> microphone;

        public List<MicrophoneData> getMicrophone() {
            return microphone;
        }

        public void setMicrophone(List<MicrophoneData> microphone) {
            this.microphone = microphone;
        }
    }
}
