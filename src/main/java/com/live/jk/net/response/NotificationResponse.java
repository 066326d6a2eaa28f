/*
 * A Message subclass that tags itself as a notification and keeps text, a creation time and two
 * int counters, msgnum and unread.
 */
package com.live.jk.net.response;

import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import java.io.Serializable;

public class NotificationResponse extends Message implements Serializable {
    private long create_time;
    private String message_content;
    private int msgnum;
    private int unread;

    /**
     * Adds one to msgnum, so 3 becomes 4; unread is left as it is, and the int wraps around past
     * Integer.MAX_VALUE.
     */
    public void addUnread() {
        msgnum++;
    }

    /**
     * Writes the inherited messageType field each time it is called.
     */
    @Override
    public void setMessageType() {
        messageType = EMessageType.NOTIFICATION_MESSAGE;
    }

    public long getCreate_time() {
        return create_time;
    }

    public String getMessage_content() {
        return message_content;
    }

    public int getMsgnum() {
        return msgnum;
    }

    public int getUnread() {
        return unread;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public void setMsgnum(int msgnum) {
        this.msgnum = msgnum;
    }
}
