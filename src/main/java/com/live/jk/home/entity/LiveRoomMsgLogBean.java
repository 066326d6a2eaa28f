/*
 * Holds a list of logged live-room chat messages. Each entry carries the sender's id, nickname,
 * number, avatar, rich level, identity and chat-forbid flag, the message text and send time, and a
 * list of user labels. It also holds rich, charm, bubble and headwear objects, whose types come
 * from the chat text message class, so log entries and live chat messages share those decoration
 * types. Object fields stay null and int fields read 0 until set.
 */
package com.live.jk.home.entity;

import com.live.jk.im.ChatTextMessage;

import java.util.List;

public class LiveRoomMsgLogBean {


    /**
     * Null until setList runs, so code iterating it must handle that case.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One logged message, holding plain stored values with no validation or derived data.
     */
    public static class ListBean {

        private String user_avatar;

        private String identity;
        private int user_rich_level;
        private String content;
        private int sendtime;

        private int user_id;
        private String user_nickname;
        private int user_number;
        /**
         * The chat-forbid flag is a String, not a boolean, so any check must compare text.
         */
        private String user_chat_forbid_flg;
        /**
         * Each label is a RoomUserLabelBean holding a sign code, text and image.
         */
        private List<RoomUserLabelBean> user_label;
        private ChatTextMessage.DataBean.RichBean rich;
        private ChatTextMessage.DataBean.BubbleBean bubble;
        private ChatTextMessage.DataBean.CharmBean charm;

        public ChatTextMessage.DataBean.HeadwearBean getHeadwear() {
            return headwear;
        }

        public void setHeadwear(ChatTextMessage.DataBean.HeadwearBean headwear) {
            this.headwear = headwear;
        }

        /**
         * Declared after its getter and setter; in Java, field order has no effect on those
         * accessors.
         */
        private ChatTextMessage.DataBean.HeadwearBean headwear;

        public ChatTextMessage.DataBean.BubbleBean getBubble() {
            return bubble;
        }

        public void setBubble(ChatTextMessage.DataBean.BubbleBean bubble) {
            this.bubble = bubble;
        }

        public ChatTextMessage.DataBean.RichBean getRich() {
            return rich;
        }

        public void setRich(ChatTextMessage.DataBean.RichBean rich) {
            this.rich = rich;
        }

        public ChatTextMessage.DataBean.CharmBean getCharm() {
            return charm;
        }

        public void setCharm(ChatTextMessage.DataBean.CharmBean charm) {
            this.charm = charm;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }


        public int getUser_rich_level() {
            return user_rich_level;
        }

        public void setUser_rich_level(int user_rich_level) {
            this.user_rich_level = user_rich_level;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public int getUser_number() {
            return user_number;
        }

        public void setUser_number(int user_number) {
            this.user_number = user_number;
        }


        public String getUser_chat_forbid_flg() {
            return user_chat_forbid_flg;
        }

        public void setUser_chat_forbid_flg(String user_chat_forbid_flg) {
            this.user_chat_forbid_flg = user_chat_forbid_flg;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getSendtime() {
            return sendtime;
        }

        public void setSendtime(int sendtime) {
            this.sendtime = sendtime;
        }

        public List<RoomUserLabelBean> getUser_label() {
            return user_label;
        }

        public void setUser_label(List<RoomUserLabelBean> user_label) {
            this.user_label = user_label;
        }


    }
}
