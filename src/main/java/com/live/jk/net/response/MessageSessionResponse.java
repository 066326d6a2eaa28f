/*
 * Represents one message in a session: a sender id, a type, the content, two long timestamps, a
 * gift description and value, and an ExtraBean with call, redbag and gift details. Setters exist
 * for content, date, sender, type and extra, so a message can be assembled in code as well as
 * read; the other fields have only getters.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class MessageSessionResponse implements Serializable {
    private String content;
    private long create_time;
    /**
     * Separate from create_time; nothing in this class copies one into the other.
     */
    private long date;
    private ExtraBean extra;
    private String giftDescription;
    private String giftValue;
    private String send_user_id;
    private String type;

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }

    public long getDate() {
        return date;
    }

    public ExtraBean getExtra() {
        return extra;
    }

    public String getGiftDescription() {
        return giftDescription;
    }

    public String getGiftValue() {
        return giftValue;
    }

    public String getSend_user_id() {
        return send_user_id;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setSend_user_id(String send_user_id) {
        this.send_user_id = send_user_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Gathers the extra fields for every kind of message in one class; any that are absent stay
     * null, and callsec stays 0. The gift count is a string, unlike the int counters in
     * GiftResponse.
     */
    public static class ExtraBean implements Serializable {
        private String bag_status;
        private long callsec;
        private String redbag_id;
        private String status;
        private String gift_id;
        private String gift_logo;
        private String gift_name;
        private String gift_num;

        public String getBag_status() {
            return bag_status;
        }

        public long getCallsec() {
            return callsec;
        }

        public String getRedbag_id() {
            return redbag_id;
        }

        public String getStatus() {
            return status;
        }

        public String getGift_id() {
            return gift_id;
        }

        public String getGift_logo() {
            return gift_logo;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }
    }
}
