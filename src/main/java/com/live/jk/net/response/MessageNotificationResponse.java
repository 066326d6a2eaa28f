/*
 * Holds one notification: its text, a link type and a URL, and two separate long timestamps,
 * create_time and date.
 */
package com.live.jk.net.response;

import java.io.Serializable;

public class MessageNotificationResponse implements Serializable {
    /**
     * date is not derived from create_time here; setDate overwrites only date, so the two can
     * differ.
     */
    private long create_time;
    private long date;
    private String link_type;
    private String message_content;
    private String message_url;

    public long getCreate_time() {
        return create_time;
    }

    public long getDate() {
        return date;
    }

    public String getLink_type() {
        return link_type;
    }

    public String getMessage_content() {
        return message_content;
    }

    public String getMessage_url() {
        return message_url;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }
}
