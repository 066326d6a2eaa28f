/*
 * Holds a room's details, its host, seat and microphone lists, one user record and an egg entry as
 * a tree of plain Serializable beans. All nested classes are static, so each bean can be built and
 * filled on its own and then attached through the outer setters. No method checks, converts or
 * copies a value: getters return exactly the stored reference or primitive. References that were
 * never set read as null, and numbers that were never set read as 0. The same idea often has a
 * different Java type in different beans, such as user_id, stream_id and gift_num, so code that
 * compares them across beans must convert explicitly.
 */
package com.live.jk.net.response;

import com.live.jk.smashEgg.entity.EggHomeBean;

import java.io.Serializable;
import java.util.List;

/**
 * The outer object only groups the nested beans; it adds no logic of its own beyond toString.
 */
public class EnterSpeedRoomResponse implements Serializable {
    /**
     * This is independent of User.identity; setting one does not change the other.
     */
    private String identity;
    private RoomDetailBean room_detail;
    private RoomHostUserBean room_host_user;
    /**
     * Per-seat entries; unlike MicrophoneBean, each carries seat_num and an int gift_num.
     */
    private List<AnchorBean> anchor;
    /**
     * Per-seat state (seat, countDown, lock), kept apart from the people in anchor, so matching
     * the two lists is up to the caller.
     */
    private List<AnchorListBean> anchorList;
    private List<MicrophoneBean> microphone;
    private User user;
    /**
     * Written only through setItemType and unrelated to AnchorListBean.getItemType, which returns
     * its own constant.
     */
    private int itemType;
    /**
     * A nested type from the smashEgg package; it stays null unless setEgg is called.
     */
    private EggHomeBean.EggBean egg;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public EggHomeBean.EggBean getEgg() {
        return egg;
    }

    public void setEgg(EggHomeBean.EggBean egg) {
        this.egg = egg;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public RoomDetailBean getRoom_detail() {
        return room_detail;
    }

    public void setRoom_detail(RoomDetailBean room_detail) {
        this.room_detail = room_detail;
    }

    public RoomHostUserBean getRoom_host_user() {
        return room_host_user;
    }

    public void setRoom_host_user(RoomHostUserBean room_host_user) {
        this.room_host_user = room_host_user;
    }

    /**
     * Returns the stored list itself, so edits made by a caller change this response, and a null
     * list comes back as null.
     */
    public List<AnchorBean> getAnchor() {
        return anchor;
    }

    public List<AnchorListBean> getAnchorList() {
        return anchorList;
    }

    public void setAnchorList(List<AnchorListBean> anchorList) {
        this.anchorList = anchorList;
    }

    public void setAnchor(List<AnchorBean> anchor) {
        this.anchor = anchor;
    }

    public List<MicrophoneBean> getMicrophone() {
        return microphone;
    }

    public void setMicrophone(List<MicrophoneBean> microphone) {
        this.microphone = microphone;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    /**
     * Covers identity, room_detail, room_host_user, anchor, microphone and user only; nested
     * values print through their own toString, and null members print as "null".
     */
    @Override
    public String toString() {
        return "EnterRoomResponse{" +
                "identity='" + identity + '\'' +
                ", room_detail=" + room_detail +
                ", room_host_user=" + room_host_user +
                ", anchor=" + anchor +
                ", microphone=" + microphone +
                ", user=" + user +
                '}';
    }

    /**
     * Room-level data in which every id, including user_id, room_id and room_host_user_id, is a
     * String, while is_attention and room_online_count are ints.
     */
    public static class RoomDetailBean implements Serializable {
        private String user_id;
        private String is_collection;
        private String room_id;
        private String room_auth_flg;
        private String user_avatar;
        private String stream_id;

        public String getIs_collection() {
            return is_collection;
        }

        public void setIs_collection(String is_collection) {
            this.is_collection = is_collection;
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getRoom_auth_flg() {
            return room_auth_flg;
        }

        public void setRoom_auth_flg(String room_auth_flg) {
            this.room_auth_flg = room_auth_flg;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        /**
         * is_attention is an int, while the similar-looking is_collection is a String, so each
         * needs a different comparison.
         */
        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        /**
         * Declared after some accessors; Java field order does not affect the accessors, so these
         * can be moved freely.
         */
        private int is_attention;
        private String room_name;
        private String room_cover;
        private String room_background;
        private String room_type;
        private String room_category;
        private String room_welcome_word;
        private String room_notice_word;
        /**
         * An int here but a String in HomeRoomResponse, so moving a count between the two needs
         * parsing or formatting.
         */
        private int room_online_count;
        private String room_host_user_id;
        private String rtmp_url;
        /**
         * A String here but an int in AnchorBean.gift_num.
         */
        private String gift_num;

        public String getStream_id() {
            return stream_id;
        }

        public void setStream_id(String stream_id) {
            this.stream_id = stream_id;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        public void setRoom_cover(String room_cover) {
            this.room_cover = room_cover;
        }

        public String getRoom_background() {
            return room_background;
        }

        public void setRoom_background(String room_background) {
            this.room_background = room_background;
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

        public String getRoom_welcome_word() {
            return room_welcome_word;
        }

        public void setRoom_welcome_word(String room_welcome_word) {
            this.room_welcome_word = room_welcome_word;
        }

        public String getRoom_notice_word() {
            return room_notice_word;
        }

        public void setRoom_notice_word(String room_notice_word) {
            this.room_notice_word = room_notice_word;
        }

        public int getRoom_online_count() {
            return room_online_count;
        }

        public void setRoom_online_count(int room_online_count) {
            this.room_online_count = room_online_count;
        }

        public String getRoom_host_user_id() {
            return room_host_user_id;
        }

        public void setRoom_host_user_id(String room_host_user_id) {
            this.room_host_user_id = room_host_user_id;
        }

        public String getRtmp_url() {
            return rtmp_url;
        }

        public void setRtmp_url(String rtmp_url) {
            this.rtmp_url = rtmp_url;
        }

        public String getGift_num() {
            return gift_num;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }

        /**
         * Prints room_name through stream_id; user_id, is_collection, room_id, room_auth_flg,
         * user_avatar and is_attention are not in this text.
         */
        @Override
        public String toString() {
            return "RoomDetailBean{" +
                    "room_name='" + room_name + '\'' +
                    ", room_cover='" + room_cover + '\'' +
                    ", room_background='" + room_background + '\'' +
                    ", room_type='" + room_type + '\'' +
                    ", room_category='" + room_category + '\'' +
                    ", room_welcome_word='" + room_welcome_word + '\'' +
                    ", room_notice_word='" + room_notice_word + '\'' +
                    ", room_online_count=" + room_online_count +
                    ", room_host_user_id='" + room_host_user_id + '\'' +
                    ", rtmp_url='" + rtmp_url + '\'' +
                    ", gift_num='" + gift_num + '\'' +
                    ", stream_id='" + stream_id + '\'' +
                    '}';
        }
    }

    /**
     * Only the host's nickname and avatar strings, with no id; the id is held in
     * RoomDetailBean.room_host_user_id.
     */
    public static class RoomHostUserBean implements Serializable {
        private String user_nickname;
        private String user_avatar;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        @Override
        public String toString() {
            return "RoomHostUserBean{" +
                    "user_nickname='" + user_nickname + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    '}';
        }
    }

    /**
     * One seat occupant, in which user_id and gift_num are ints, unlike MicrophoneBean.user_id and
     * RoomDetailBean.gift_num, which are Strings.
     */
    public static class AnchorBean implements Serializable {
        /**
         * seat_num is not printed by toString, so logged entries do not show which seat they
         * belong to.
         */
        private int seat_num;

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        private String user_nickname;
        private String user_avatar;
        private int user_rich_level;
        private int gift_num;
        private int user_id;
        /**
         * A raw int whose values are not interpreted anywhere in this class.
         */
        private int microphone_status;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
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

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getMicrophone_status() {
            return microphone_status;
        }

        public void setMicrophone_status(int microphone_status) {
            this.microphone_status = microphone_status;
        }

        @Override
        public String toString() {
            return "AnchorBean{" +
                    "user_nickname='" + user_nickname + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", user_rich_level=" + user_rich_level +
                    ", gift_num=" + gift_num +
                    ", user_id=" + user_id +
                    ", microphone_status=" + microphone_status +
                    '}';
        }
    }

    /**
     * The same person fields as AnchorBean without seat_num and gift_num; here user_id is a
     * String, so matching a microphone entry to an anchor entry by id needs conversion, for
     * example String.valueOf on the anchor's int.
     */
    public static class MicrophoneBean implements Serializable {
        private String user_nickname;
        private String user_avatar;
        private int user_rich_level;
        private String user_id;
        private int microphone_status;

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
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

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getMicrophone_status() {
            return microphone_status;
        }

        public void setMicrophone_status(int microphone_status) {
            this.microphone_status = microphone_status;
        }

        @Override
        public String toString() {
            return "MicrophoneBean{" +
                    "user_nickname='" + user_nickname + '\'' +
                    ", user_avatar='" + user_avatar + '\'' +
                    ", user_rich_level=" + user_rich_level +
                    ", user_id='" + user_id + '\'' +
                    ", microphone_status=" + microphone_status +
                    '}';
        }
    }

    /**
     * The user record, in which user_id, level, user_number, num and stream_id are ints; stream_id
     * is a String in RoomDetailBean.
     */
    public static class User implements Serializable {

        private int user_id;
        private String user_nickname;
        private String user_avatar;
        private int level;
        private int user_number;
        private String identity;
        private int num;
        private int stream_id;

        /**
         * Prints only user_id, user_nickname and stream_id, and wraps the two ints in quotes as if
         * they were strings, so user_id 7 appears as user_id='7'.
         */
        @Override
        public String toString() {
            return "User{" +
                    "user_id='" + user_id + '\'' +
                    ", user_nickname='" + user_nickname + '\'' +
                    ", stream_id='" + stream_id + '\'' +
                    '}';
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

        public String getUser_avatar() {
            return user_avatar;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getUser_number() {
            return user_number;
        }

        public void setUser_number(int user_number) {
            this.user_number = user_number;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStream_id() {
            return stream_id;
        }

        public void setStream_id(int stream_id) {
            this.stream_id = stream_id;
        }
    }

    /**
     * Per-seat status: seat number, countDown as an int and lock as text.
     */
    public static class AnchorListBean implements Serializable {
        private int seat;
        private int countDown;
        private String lock;

        public int getSeat() {
            return seat;
        }

        public void setSeat(int seat) {
            this.seat = seat;
        }

        public int getCountDown() {
            return countDown;
        }

        public void setCountDown(int countDown) {
            this.countDown = countDown;
        }

        /**
         * Despite the is-prefix, this returns the stored String rather than a boolean, so callers
         * must compare text, and the result is null if it was never set.
         */
        public String isLock() {
            return lock;
        }

        public void setLock(String lock) {
            this.lock = lock;
        }

        /**
         * Returns the constant 0 whatever the fields hold, so every AnchorListBean reports the
         * same item type.
         */
        public int getItemType() {
            return 0;
        }
    }
}
