/*
 * Holds everything returned on entering a room. That covers the room's details, its host, the
 * anchors with their seat, gift count and decorations, a microphone list of users, the entering
 * user with car and badges, and entries for eggs, a lucky bag and a tree. Several nested types
 * reuse beans of ChatTextMessage.DataBean, so the same headwear, wave, bubble, charm, effect and
 * rich shapes appear both here and in chat messages. Only AnchorBean, RoomHostUserBean and
 * RoomDetailBean have setters, so only those parts can change after the response is filled.
 */
package com.live.jk.net.response;

import com.live.jk.im.ChatTextMessage;
import java.io.Serializable;
import java.util.List;

public class EnterRoomResponse implements Serializable {
    /**
     * anchorList and anchor are separate lists. AnchorListBean carries only a lock flag, while
     * AnchorBean carries a seated user. Nothing in this class pairs the two by index.
     */
    private List<AnchorListBean> anchorList;
    private List<AnchorBean> anchor;
    /**
     * egg_risk and egg have the same three fields but are distinct classes, so one cannot be
     * passed where the other is expected.
     */
    private EggRiskBean egg_risk;
    private EggBean egg;
    /**
     * This top-level identity is separate from UserBean.identity. Both are strings, and nothing
     * here keeps them in step.
     */
    private String identity;
    private LuckyBagBean lucky_bag;
    /**
     * The qualified EnterRoomResponse.MicrophoneBean name refers to the same nested type as a
     * plain MicrophoneBean.
     */
    private List<EnterRoomResponse.MicrophoneBean> microphone;
    private RoomDetailBean room_detail;
    private RoomHostUserBean room_host_user;
    private TreeBean tree;
    private UserBean user;

    public List<AnchorListBean> getAnchorList() {
        return anchorList;
    }

    public List<AnchorBean> getAnchor() {
        return anchor;
    }

    public EggRiskBean getEgg_risk() {
        return egg_risk;
    }

    public EggBean getEgg() {
        return egg;
    }

    public String getIdentity() {
        return identity;
    }

    public LuckyBagBean getLucky_bag() {
        return lucky_bag;
    }

    public List<EnterRoomResponse.MicrophoneBean> getMicrophone() {
        return microphone;
    }

    public RoomDetailBean getRoom_detail() {
        return room_detail;
    }

    public RoomHostUserBean getRoom_host_user() {
        return room_host_user;
    }

    public TreeBean getTree() {
        return tree;
    }

    public UserBean getUser() {
        return user;
    }

    /**
     * One seat's occupant: seat number, user id, nickname and avatar, gift count, hat, headwear
     * and wave. Each field with a getter also has a setter, so an entry can be rewritten in place
     * rather than replaced in the list.
     */
    public static class AnchorBean implements Serializable {
        /**
         * This is an int here, while RoomHostUserBean and RoomDetailBean keep gift_num as a
         * string. Values from the three must be converted before they are combined.
         */
        private int gift_num;
        private Hat hat;
        private ChatTextMessage.DataBean.HeadwearBean headwear;
        private int seat_num;
        private String user_avatar;
        private int user_id;
        private String user_nickname;
        private ChatTextMessage.DataBean.WaveBean wave;
        private int microphone_status;
        private int user_rich_level;

        public int getGift_num() {
            return gift_num;
        }

        /**
         * The accessors are named getHatBean and setHatBean, while the field stays hat. The value
         * may be null, since nothing here creates a Hat.
         */
        public Hat getHatBean() {
            return hat;
        }

        /**
         * This uses the headwear bean of ChatTextMessage.DataBean, whereas RoomHostUserBean has
         * its own nested HeadwearBean. The two types are not interchangeable.
         */
        public ChatTextMessage.DataBean.HeadwearBean getHeadwearBean() {
            return headwear;
        }

        public int getSeat_num() {
            return seat_num;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public ChatTextMessage.DataBean.WaveBean getWave() {
            return wave;
        }

        public void setGift_num(int gift_num) {
            this.gift_num = gift_num;
        }

        public void setHatBean(Hat hat) {
            this.hat = hat;
        }

        public void setHeadwearBean(ChatTextMessage.DataBean.HeadwearBean headwear) {
            this.headwear = headwear;
        }

        public void setMicrophone_status(int microphone_status) {
            this.microphone_status = microphone_status;
        }

        public void setSeat_num(int seat_num) {
            this.seat_num = seat_num;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setUser_rich_level(int user_rich_level) {
            this.user_rich_level = user_rich_level;
        }

        public void setWave(ChatTextMessage.DataBean.WaveBean wave) {
            this.wave = wave;
        }
    }

    /**
     * Each entry holds only a lock flag, and isLock reads false while it is unset.
     */
    public static class AnchorListBean implements Serializable {
        private boolean lock;

        public boolean isLock() {
            return lock;
        }
    }

    /**
     * Hat details with hat_gender and svga as strings and hat_level and is_exist_hat as ints.
     * is_exist_hat is an int rather than a boolean, so callers compare it with a number.
     */
    public static class Hat implements Serializable {
        private String hat_gender;
        private int hat_level;
        private int is_exist_hat;
        private String svga;

        public String getHat_gender() {
            return hat_gender;
        }

        public int getHat_level() {
            return hat_level;
        }

        public int getIs_exist_hat() {
            return is_exist_hat;
        }

        public String getSvga() {
            return svga;
        }
    }

    /**
     * A plain user record of int id, nickname and avatar, with no setters. user_id is an int, as
     * in AnchorBean.
     */
    public static class MicrophoneBean implements Serializable {
        private String user_avatar;
        private int user_id;
        private String user_nickname;

        public String getUser_avatar() {
            return user_avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }
    }

    /**
     * The host's profile on entry. gift_num is a string here, and only the avatar, nickname and
     * wave can be changed afterwards.
     */
    public static class RoomHostUserBean implements Serializable {
        private String gift_num;
        private HeadwearBean headwear;
        private String user_avatar;
        private String user_nickname;
        private ChatTextMessage.DataBean.WaveBean wave;

        public String getGift_num() {
            return gift_num;
        }

        public HeadwearBean getHeadwear() {
            return headwear;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public ChatTextMessage.DataBean.WaveBean getWave() {
            return wave;
        }

        public void setUser_avatar(String user_avatar) {
            this.user_avatar = user_avatar;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public void setWave(ChatTextMessage.DataBean.WaveBean wave) {
            this.wave = wave;
        }

        /**
         * A nested type of its own, with only an image and an svga string. AnchorBean uses
         * ChatTextMessage.DataBean.HeadwearBean instead.
         */
        public static class HeadwearBean implements Serializable {
            private String image;
            private String svga;

            public String getImage() {
                return image;
            }

            public String getSvga() {
                return svga;
            }
        }
    }

    /**
     * The entering user. The bubble, charm, effect and rich fields reuse ChatTextMessage.DataBean
     * beans and the car is the local CarBean. stream_id, identity, level, id, nickname and avatar
     * come alongside, and none of the fields has a setter.
     */
    public static class UserBean implements Serializable {
        private ChatTextMessage.DataBean.BubbleBean bubble;
        private CarBean car;
        private ChatTextMessage.DataBean.CharmBean charm;
        private ChatTextMessage.DataBean.EffectBean effect;
        private String identity;
        private int level;
        private ChatTextMessage.DataBean.RichBean rich;
        private String stream_id;
        private String user_avatar;
        private int user_id;
        private String user_nickname;

        public ChatTextMessage.DataBean.BubbleBean getBubble() {
            return bubble;
        }

        public CarBean getCar() {
            return car;
        }

        public ChatTextMessage.DataBean.CharmBean getCharm() {
            return charm;
        }

        public ChatTextMessage.DataBean.EffectBean getEffect() {
            return effect;
        }

        public String getIdentity() {
            return identity;
        }

        public int getLevel() {
            return level;
        }

        public ChatTextMessage.DataBean.RichBean getRich() {
            return rich;
        }

        public String getStream_id() {
            return stream_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        /**
         * This car keeps due_time as a long, whereas UserCarBean.ListBean keeps it as an int. For
         * example, 3000000000 fits here but is above the int limit of 2147483647.
         */
        public static class CarBean implements Serializable {
            private long due_time;
            private String dueday;
            private String image;
            private String name;
            private String svga;

            public long getDue_time() {
                return due_time;
            }

            public String getDueday() {
                return dueday;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getSvga() {
                return svga;
            }
        }
    }

    /**
     * open and user_level are ints and props_city_url is a string. All three are read-only.
     */
    public static class EggBean implements Serializable {
        private int open;
        private String props_city_url;
        private int user_level;

        public int getOpen() {
            return open;
        }

        public String getProps_city_url() {
            return props_city_url;
        }

        public int getUser_level() {
            return user_level;
        }
    }

    /**
     * Has the same three fields as EggBean, in a separate class, read-only.
     */
    public static class EggRiskBean implements Serializable {
        private int open;
        private String props_city_url;
        private int user_level;

        public int getOpen() {
            return open;
        }

        public String getProps_city_url() {
            return props_city_url;
        }

        public int getUser_level() {
            return user_level;
        }
    }

    /**
     * Holds just lucky_bag_url, read-only.
     */
    public static class LuckyBagBean implements Serializable {
        private String lucky_bag_url;

        public String getLucky_bag_url() {
            return lucky_bag_url;
        }
    }

    /**
     * The room's own details. The ids and gift_num are strings while is_attention and
     * room_online_count are ints. is_collection is a string although is_attention is an int, so
     * the two flags are checked differently.
     */
    public static class RoomDetailBean implements Serializable {
        /**
         * This may be null, since nothing here creates a CpExtraBean.
         */
        private CpExtraBean cp_extra;
        private String gift_num;
        private int is_attention;
        private String is_collection;
        private String room_auth_flg;
        private String room_background;
        private String room_category;
        private String room_cover;
        private String room_host_user_id;
        private String room_id;
        private String room_label;
        private String room_name;
        private String room_notice_word;
        /**
         * The only int field with a setter, so the count can be updated in place. For example,
         * setRoom_online_count(13) moves it from 12 to 13.
         */
        private int room_online_count;
        private String room_type;
        private String room_welcome_word;
        private String stream_id;
        private String user_avatar;
        private String user_id;

        public CpExtraBean getCp_extra() {
            return cp_extra;
        }

        public String getGift_num() {
            return gift_num;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public String getIs_collection() {
            return is_collection;
        }

        public String getRoom_auth_flg() {
            return room_auth_flg;
        }

        public String getRoom_background() {
            return room_background;
        }

        public String getRoom_category() {
            return room_category;
        }

        public String getRoom_cover() {
            return room_cover;
        }

        public String getRoom_host_user_id() {
            return room_host_user_id;
        }

        public String getRoom_id() {
            return room_id;
        }

        public String getRoom_label() {
            return room_label;
        }

        public String getRoom_name() {
            return room_name;
        }

        public String getRoom_notice_word() {
            return room_notice_word;
        }

        public int getRoom_online_count() {
            return room_online_count;
        }

        public String getRoom_type() {
            return room_type;
        }

        public String getRoom_welcome_word() {
            return room_welcome_word;
        }

        public String getStream_id() {
            return stream_id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_id() {
            return user_id;
        }

        /**
         * Setters cover only the host id, room id, name, notice word and online count. Every other
         * detail stays as received.
         */
        public void setRoom_host_user_id(String room_host_user_id) {
            this.room_host_user_id = room_host_user_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public void setRoom_notice_word(String room_notice_word) {
            this.room_notice_word = room_notice_word;
        }

        public void setRoom_online_count(int room_online_count) {
            this.room_online_count = room_online_count;
        }

        /**
         * Four read-only int counters: cur_queue_position, queue_count, rest_second and step. Each
         * reads 0 while unset.
         */
        public static class CpExtraBean implements Serializable {
            private int cur_queue_position;
            private int queue_count;
            private int rest_second;
            private int step;

            public int getCur_queue_position() {
                return cur_queue_position;
            }

            public int getQueue_count() {
                return queue_count;
            }

            public int getRest_second() {
                return rest_second;
            }

            public int getStep() {
                return step;
            }
        }
    }

    /**
     * is_open is a string, unlike the int open of EggBean, so each feature flag needs its own kind
     * of check.
     */
    public static class TreeBean implements Serializable {
        private String is_open;
        private String tree_url;

        public String getIs_open() {
            return is_open;
        }

        public String getTree_url() {
            return tree_url;
        }
    }
}
