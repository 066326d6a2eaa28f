/*
 * Describes a user as seen inside a room, split into the user's profile, a headwear item, a list
 * of label images, relation flags in StatusBean, and self_user with a seat, an identity and an
 * is_self value. All parts are read through getters; only StatusBean can be changed in place.
 */
package com.live.jk.net.response;

import java.io.Serializable;
import java.util.List;

public class RoomUserInfoResponse implements Serializable {
    private HeadwearBean headwear;
    private List<LabelBean> label;
    private SelfUserBean self_user;
    private StatusBean status;
    private UserBean user;

    public HeadwearBean getHeadwear() {
        return headwear;
    }

    public List<LabelBean> getLabel() {
        return label;
    }

    public SelfUserBean getSelf_user() {
        return self_user;
    }

    public StatusBean getStatus() {
        return status;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * Each label carries only a sign_image string.
     */
    public static class LabelBean implements Serializable {
        private String sign_image;

        public String getSign_image() {
            return sign_image;
        }
    }

    /**
     * headwear_id is an int, while image and svga are strings; either of the last two can be null
     * when not written.
     */
    public static class HeadwearBean implements Serializable {
        private int headwear_id;
        private String image;
        private String svga;

        public int getHeadwear_id() {
            return headwear_id;
        }

        public String getImage() {
            return image;
        }

        public String getSvga() {
            return svga;
        }
    }

    /**
     * anchor_seat is an int here but a string in UserBean, so comparing the two needs a
     * conversion.
     */
    public static class SelfUserBean implements Serializable {
        private int anchor_seat;
        private String identity;
        private int is_self;

        public int getAnchor_seat() {
            return anchor_seat;
        }

        public String getIdentity() {
            return identity;
        }

        public int getIs_self() {
            return is_self;
        }
    }

    /**
     * All five flags are ints that default to 0 until written.
     */
    public static class StatusBean implements Serializable {
        private int admin;
        private int attention;
        private int black;
        private int forbidden;
        private int microphone;

        public int getAdmin() {
            return admin;
        }

        public int getAttention() {
            return attention;
        }

        public int getBlack() {
            return black;
        }

        public int getForbidden() {
            return forbidden;
        }

        public int getMicrophone() {
            return microphone;
        }

        /**
         * attention and admin are the only flags with setters, so code holding this object can
         * update them in place while the other three keep their loaded values.
         */
        public void setAttention(int attention) {
            this.attention = attention;
        }

        public void setAdmin(int admin) {
            this.admin = admin;
        }
    }

    /**
     * Mostly strings, including counts such as fans and consume and the gender; is_room_host is
     * the one int, and charm and rich are nested image holders.
     */
    public static class UserBean implements Serializable {
        private String anchor_label;
        private String anchor_seat;
        private String attention;
        private CharmBean charm;
        private String consume;
        private String fans;
        private String identity;
        private int is_room_host;
        /**
         * level is a string, so ordering users by level needs parsing first.
         */
        private String level;
        private RichBean rich;
        private String user_avatar;
        private String user_city;
        private String user_gender;
        private String user_id;
        private String user_intro;
        private String user_nickname;
        private String user_number;

        public String getAnchor_label() {
            return anchor_label;
        }

        public String getAnchor_seat() {
            return anchor_seat;
        }

        public String getAttention() {
            return attention;
        }

        public CharmBean getCharm() {
            return charm;
        }

        public String getConsume() {
            return consume;
        }

        public String getFans() {
            return fans;
        }

        public String getIdentity() {
            return identity;
        }

        public int getIs_room_host() {
            return is_room_host;
        }

        public String getLevel() {
            return level;
        }

        public RichBean getRich() {
            return rich;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_gender() {
            return user_gender;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUser_intro() {
            return user_intro;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public String getUser_number() {
            return user_number;
        }

        /**
         * Separate from PersonalResponse.DetailBean.CharmBean even though both hold one image
         * string; the two types are not interchangeable.
         */
        public static class CharmBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }

        /**
         * Same shape as CharmBean, a single image string, but declared as its own type.
         */
        public static class RichBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
