/*
 * Holds one chat session entry, the element type of MessageResponse.data. It carries the other
 * party's id, nickname, avatar and flags, the latest content, the send and update times, and two
 * counters. It is Serializable, so a whole entry can be put into an Intent extra.
 */
package com.live.jk.message.entity;

import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;
import java.io.Serializable;

public class SessionMessage extends Message implements Serializable {
    private String anchor_certification_flg;
    private String content;
    private String id;
    private long last_send_time;
    /**
     * addUnread raises this count by one and setMsgnum overwrites it. It stays 0 while nothing has
     * set it.
     */
    private int msgnum;
    private String receive_user_id;
    private String type;
    /**
     * Nothing in this class changes this field, unlike msgnum. It only reads back what was filled
     * in.
     */
    private int unread;
    private long update_time;
    private String user_avatar;
    private String user_group_flg;
    private String user_nickname;

    /**
     * Adds one to msgnum, not to unread. For example, msgnum 3 becomes 4 while unread keeps its
     * value.
     */
    public void addUnread() {
        msgnum++;
    }

    /**
     * Tags the entry as a session, so code that checks getMessageType can tell it apart from
     * GiftMessage and PhoneMessage.
     */
    @Override
    public void setMessageType() {
        messageType = EMessageType.SESSION_MESSAGE;
    }

    public String getAnchor_certification_flg() {
        return anchor_certification_flg;
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public long getLast_send_time() {
        return last_send_time;
    }

    public int getMsgnum() {
        return msgnum;
    }

    public String getReceive_user_id() {
        return receive_user_id;
    }

    public String getType() {
        return type;
    }

    public int getUnread() {
        return unread;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_group_flg() {
        return user_group_flg;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgnum(int msgnum) {
        this.msgnum = msgnum;
    }

    public void setReceive_user_id(String receive_user_id) {
        this.receive_user_id = receive_user_id;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }
}
