/*
 * Describes one recommended room. It holds the room id, host id and a user id; the room's sole
 * string, name, cover, label, online count, earnings and seat-up count; a nested user; an
 * enter-room display set; and a list of seat entries. The three nested static classes can each be
 * built on their own and are joined only through the outer setters. Every value is stored as
 * given: numbers default to 0 and objects and lists to null, and no method derives one field from
 * another.
 */
package com.live.jk.home.entity;

import java.util.List;

public class PersonRoomRecommendResponse {



    /**
     * user_id and room_host_user_id are separate fields; nothing here forces them to be equal.
     */
    private int user_id;
    private int room_id;
    /**
     * room_sole is a string kept apart from the int room_id.
     */
    private String room_sole;
    private String room_name;
    private int room_host_user_id;
    private String room_cover;
    private int room_label;
    private int room_online_count;
    /**
     * Earnings are kept as text rather than a number, so any sum or comparison must parse them
     * first.
     */
    private String room_earnings;
    /**
     * seat_up_count is stored, not counted from seat_data, so the two can disagree if only one is
     * set.
     */
    private int seat_up_count;
    private UserBean user;
    private InRoomDataBean in_room_data;
    /**
     * One entry per seat, null until setSeat_data runs.
     */
    private List<SeatDataBean> seat_data;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getRoom_sole() {
        return room_sole;
    }

    public void setRoom_sole(String room_sole) {
        this.room_sole = room_sole;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public int getRoom_host_user_id() {
        return room_host_user_id;
    }

    public void setRoom_host_user_id(int room_host_user_id) {
        this.room_host_user_id = room_host_user_id;
    }

    public String getRoom_cover() {
        return room_cover;
    }

    public void setRoom_cover(String room_cover) {
        this.room_cover = room_cover;
    }

    public int getRoom_label() {
        return room_label;
    }

    public void setRoom_label(int room_label) {
        this.room_label = room_label;
    }

    public int getRoom_online_count() {
        return room_online_count;
    }

    public void setRoom_online_count(int room_online_count) {
        this.room_online_count = room_online_count;
    }

    public String getRoom_earnings() {
        return room_earnings;
    }

    public void setRoom_earnings(String room_earnings) {
        this.room_earnings = room_earnings;
    }

    public int getSeat_up_count() {
        return seat_up_count;
    }

    public void setSeat_up_count(int seat_up_count) {
        this.seat_up_count = seat_up_count;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public InRoomDataBean getIn_room_data() {
        return in_room_data;
    }

    public void setIn_room_data(InRoomDataBean in_room_data) {
        this.in_room_data = in_room_data;
    }

    public List<SeatDataBean> getSeat_data() {
        return seat_data;
    }

    public void setSeat_data(List<SeatDataBean> seat_data) {
        this.seat_data = seat_data;
    }

    /**
     * The nested user block. Its sample comment lists four keys, while the class also holds
     * user_id.
     */
    public static class UserBean {
        /**
         * user_number : 12
         * user_nickname :
         * user_avatar :
         * guild_id : 0
         */

        private int user_id;
        /**
         * The sample shows guild_id as 0, which is also the int default, so 0 here cannot separate
         * an unset value from a sent one.
         */
        private int guild_id;
        private String user_nickname;
        private String user_avatar;
        private int user_number;

        public int getUser_number() {
            return user_number;
        }

        public void setUser_number(int user_number) {
            this.user_number = user_number;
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

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getGuild_id() {
            return guild_id;
        }

        public void setGuild_id(int guild_id) {
            this.guild_id = guild_id;
        }
    }

    /**
     * Holds the text, image and colour settings tied to entering a room. Every colour is kept as a
     * string in whatever format the setter received.
     */
    public static class InRoomDataBean {
        private String circle_color;

        private int id;
        private String in_room_text;
        private String in_room_image;
        /**
         * colors, bg_colors, in_room_bg_color and circle_color are four independent string fields
         * with no checks.
         */
        private String colors;
        private String bg_colors;
        private String in_room_bg_color;
        private String text_bg;

        public String getCircle_color() {
            return circle_color;
        }

        public void setCircle_color(String circle_color) {
            this.circle_color = circle_color;
        }

        public String getText_bg() {
            return text_bg;
        }

        public void setText_bg(String text_bg) {
            this.text_bg = text_bg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIn_room_text() {
            return in_room_text;
        }

        public void setIn_room_text(String in_room_text) {
            this.in_room_text = in_room_text;
        }

        public String getIn_room_image() {
            return in_room_image;
        }

        public void setIn_room_image(String in_room_image) {
            this.in_room_image = in_room_image;
        }

        public String getColors() {
            return colors;
        }

        public void setColors(String colors) {
            this.colors = colors;
        }

        public String getBg_colors() {
            return bg_colors;
        }

        public void setBg_colors(String bg_colors) {
            this.bg_colors = bg_colors;
        }

        public String getIn_room_bg_color() {
            return in_room_bg_color;
        }

        public void setIn_room_bg_color(String in_room_bg_color) {
            this.in_room_bg_color = in_room_bg_color;
        }
    }

    /**
     * One seat entry; the sample comment shows seat_num 1 and microphone 1.
     */
    public static class SeatDataBean {
        /**
         * user_number : 12
         * user_nickname :
         * user_avatar :
         * seat_num : 1
         * microphone : 1
         */

        private int user_id;
        private int user_number;
        private String user_nickname;
        private String user_avatar;
        /**
         * No range is enforced on seat_num; any int is accepted.
         */
        private int seat_num;
        private int microphone;
        /**
         * admin_microphone_status is kept apart from microphone, and neither overrides the other
         * in this class.
         */
        private int admin_microphone_status;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getUser_number() {
            return user_number;
        }

        public void setUser_number(int user_number) {
            this.user_number = user_number;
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

        public int getSeat_num() {
            return seat_num;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public int getMicrophone() {
            return microphone;
        }

        public void setMicrophone(int microphone) {
            this.microphone = microphone;
        }

        public int getAdmin_microphone_status() {
            return admin_microphone_status;
        }

        public void setAdmin_microphone_status(int admin_microphone_status) {
            this.admin_microphone_status = admin_microphone_status;
        }

        /**
         * Follows the same plain get and set pattern as the other seat fields; it reads 0 until
         * set.
         */
        private int gift_num;

        public int getGift_num() {
            return gift_num;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }
    }
}
