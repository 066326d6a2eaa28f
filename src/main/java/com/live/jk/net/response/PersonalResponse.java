/*
 * Models a user profile in two parts: detail holds the main profile fields, and below_detail holds
 * the extra sections (affinity list, labels, entered room, gift wall and voice sign). Everything
 * is read through getters, and most values are strings; two DetailBean getters convert raw stored
 * codes into enums instead of returning them as stored.
 */
package com.live.jk.net.response;

import com.live.jk.manager.user.EAttentionStatus;
import com.live.jk.manager.user.EUserSexType;
import java.io.Serializable;
import java.util.List;

public class PersonalResponse implements Serializable {
    private BelowDetailBean below_detail;
    private DetailBean detail;

    public BelowDetailBean getBelow_detail() {
        return below_detail;
    }

    public DetailBean getDetail() {
        return detail;
    }

    /**
     * Each section is a separate object that stays null if never written, so a chain like
     * getGift_wall().getList() needs a null check at each step.
     */
    public static class BelowDetailBean implements Serializable {
        private List<CloseResponse> affinity;
        private List<String> anchor_label;
        private EnterRoomBean enter_room;
        private GiftWall gift_wall;
        private VoiceSignBean voice_sign;

        public List<CloseResponse> getAffinity() {
            return affinity;
        }

        public List<String> getAnchor_label() {
            return anchor_label;
        }

        public EnterRoomBean getEnter_room() {
            return enter_room;
        }

        public GiftWall getGift_wall() {
            return gift_wall;
        }

        public VoiceSignBean getVoice_sign() {
            return voice_sign;
        }

        /**
         * Holds a single avatar string.
         */
        public static class Affinity implements Serializable {
            private String user_avatar;

            public String getUser_avatar() {
                return user_avatar;
            }
        }

        /**
         * total_number is stored as given and is not computed from list, so it need not equal
         * list.size().
         */
        public static class GiftWall implements Serializable {
            private List<PersonalResponse.BelowDetailBean.GiftWall.Gift> list;
            private int total_number;

            public List<PersonalResponse.BelowDetailBean.GiftWall.Gift> getList() {
                return list;
            }

            public int getTotal_number() {
                return total_number;
            }

            /**
             * The gift count is a string, so numeric use requires parsing.
             */
            public static class Gift implements Serializable {
                private String gift_logo;
                private String gift_number;

                public String getGift_logo() {
                    return gift_logo;
                }

                public String getGift_number() {
                    return gift_number;
                }
            }
        }

        public static class EnterRoomBean implements Serializable {
            private String room_name;

            public String getRoom_name() {
                return room_name;
            }
        }

        /**
         * Adds one level of nesting: the voice data sits in voice_SmallSign, which holds an int
         * duration and a url.
         */
        public static class VoiceSignBean implements Serializable {
            private VoiceSmallSignBean voice_SmallSign;

            public VoiceSmallSignBean getVoice_SmallSign() {
                return voice_SmallSign;
            }

            public static class VoiceSmallSignBean implements Serializable {
                private int duration;
                private String url;

                public int getDuration() {
                    return duration;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }

    public static class DetailBean implements Serializable {
        /**
         * The certification flag is a string, so callers compare it as text.
         */
        private String anchor_certification_flg;
        private String attention;
        private CharmBean charm;
        private String consume;
        private String fans;
        /**
         * getImages returns this array itself, not a copy, so writes to it change this object.
         */
        private String[] images;
        private RichBean rich;
        /**
         * Raw attention code; getStatus maps it through EAttentionStatus.getAttentionStatus on
         * every call instead of returning the int.
         */
        private int status;
        private String user_avatar;
        private String user_birth;
        private String user_city;
        private String user_constellation;
        /**
         * A string room id, kept apart from below_detail.enter_room, which carries only a room
         * name.
         */
        private String user_enter_room_id;
        /**
         * Raw gender string; getUser_gender converts it with EUserSexType.getUserSex on each call.
         */
        private String user_gender;
        private String user_intro;
        private String user_nickname;
        private String user_number;

        public String getAnchor_certification_flg() {
            return anchor_certification_flg;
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

        public String[] getImages() {
            return images;
        }

        public RichBean getRich() {
            return rich;
        }

        public EAttentionStatus getStatus() {
            return EAttentionStatus.getAttentionStatus(status);
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public String getUser_birth() {
            return user_birth;
        }

        public String getUser_city() {
            return user_city;
        }

        public String getUser_constellation() {
            return user_constellation;
        }

        public String getUser_enter_room_id() {
            return user_enter_room_id;
        }

        public EUserSexType getUser_gender() {
            return EUserSexType.getUserSex(user_gender);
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
         * CharmBean and RichBean each hold one image string; they are distinct types from the
         * same-named classes in RoomUserInfoResponse.UserBean, so neither can be passed where the
         * other is expected.
         */
        public static class CharmBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }

        public static class RichBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
