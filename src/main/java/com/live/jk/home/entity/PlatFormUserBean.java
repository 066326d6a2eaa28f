/*
 * User profile record: int user id and entered room id, avatar, gender, group flag, intro,
 * nickname, a new-user flag, and four nested objects holding a charm image, a rich image, a
 * new-user sign image and an in-room label.
 */
package com.live.jk.home.entity;

import java.io.Serializable;

public class PlatFormUserBean implements Serializable {
    private CharmBean charm;
    private NewUserBean new_user;
    private RichBean rich;
    private RoomLabelBean room_label;
    private String user_avatar;
    /**
     * The ids are ints, so a missing value reads as 0 rather than null.
     */
    private int user_enter_room_id;
    private String user_gender;
    private String user_group_flg;
    private int user_id;
    private String user_intro;
    private String user_nickname;
    private boolean is_new_user;

    public CharmBean getCharm() {
        return charm;
    }

    /**
     * The nested objects stay null when absent, so chained calls such as
     * getRoom_label().getIn_room_text() need a null check first.
     */
    public NewUserBean getNew_user() {
        return new_user;
    }

    public RichBean getRich() {
        return rich;
    }

    public RoomLabelBean getRoom_label() {
        return room_label;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public int getUser_enter_room_id() {
        return user_enter_room_id;
    }

    public String getUser_gender() {
        return user_gender;
    }

    public String getUser_group_flg() {
        return user_group_flg;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_intro() {
        return user_intro;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    /**
     * Named isIs_new_user because the field name itself starts with is_.
     */
    public boolean isIs_new_user() {
        return is_new_user;
    }

    /**
     * CharmBean and RichBean have the same shape, one image string each, but remain separate
     * types.
     */
    public static class CharmBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class NewUserBean implements Serializable {
        private String sign_image;

        public String getSign_image() {
            return sign_image;
        }
    }

    public static class RichBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Holds a colour, an image and a text for an in-room label; the colour is kept as a String.
     */
    public static class RoomLabelBean implements Serializable {
        private String in_room_bg_color;
        private String in_room_image;
        private String in_room_text;

        public String getIn_room_bg_color() {
            return in_room_bg_color;
        }

        public String getIn_room_image() {
            return in_room_image;
        }

        public String getIn_room_text() {
            return in_room_text;
        }
    }
}
