/*
 * Holds a user's profile as parsed from a reply: counters, strings and flags at the top level, one
 * nested object per decoration (bubble, car, headwear, effect, wave) and per badge image (charm,
 * rich), plus a list of label images. No class here has a setter, so values arrive only through
 * field binding during parsing and each getter returns exactly what came in. Nested objects are
 * null and int counters 0 when their keys are absent, so callers should check objects before
 * dereferencing them and cannot tell a missing counter from a real zero.
 */
package com.live.jk.net.response;

import java.io.Serializable;
import java.util.List;

public class UserInfoResponse implements Serializable {
    /**
     * The two certification flags are strings, not booleans, so callers compare them as text.
     */
    private String anchor_certification_flg;
    private int attention;
    private BubbleBean bubble;
    private CameraBean camera;
    private CarBean car;
    private CharmBean charm;
    /**
     * coin is a string while attention, fans and friend are ints, so any arithmetic on it needs a
     * parse first.
     */
    private String coin;
    private EffectBean effect;
    private int fans;
    private int friend;
    private HeadwearBean headwear;
    private String invite_dot;
    /**
     * is_need_bind_phone and is_new_user are ints; an absent key reads as 0, the same as an
     * explicit 0.
     */
    private int is_need_bind_phone;
    private int is_new_user;
    /**
     * An int, so a missing lead room reads as 0 rather than null.
     */
    private int lead_room_id;
    private int level;
    private RichBean rich;
    private String share_url;
    private String user_avatar;
    private String user_certification_flg;
    private String user_gender;
    /**
     * Null when the key is absent and an empty list when the key is present with no entries.
     */
    private List<UserLabelBean> user_label;
    private String user_nickname;
    private String user_number;
    private String user_phone;
    private String user_qq_openid;
    private String user_wx_openid;
    private WaveBean wave;

    public String getAnchor_certification_flg() {
        return anchor_certification_flg;
    }

    public int getAttention() {
        return attention;
    }

    public BubbleBean getBubble() {
        return bubble;
    }

    public CameraBean getCamera() {
        return camera;
    }

    public CarBean getCar() {
        return car;
    }

    public CharmBean getCharm() {
        return charm;
    }

    public String getCoin() {
        return coin;
    }

    public EffectBean getEffect() {
        return effect;
    }

    public int getFans() {
        return fans;
    }

    public int getFriend() {
        return friend;
    }

    public HeadwearBean getHeadwear() {
        return headwear;
    }

    public String getInvite_dot() {
        return invite_dot;
    }

    public int getIs_need_bind_phone() {
        return is_need_bind_phone;
    }

    public int getIs_new_user() {
        return is_new_user;
    }

    public int getLead_room_id() {
        return lead_room_id;
    }

    public int getLevel() {
        return level;
    }

    public RichBean getRich() {
        return rich;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public String getUser_certification_flg() {
        return user_certification_flg;
    }

    public String getUser_gender() {
        return user_gender;
    }

    /**
     * Returns the held list itself, not a copy, so changes made through it alter this object's
     * state.
     */
    public List<UserLabelBean> getUser_label() {
        return user_label;
    }

    public String getUser_nickname() {
        return user_nickname;
    }

    public String getUser_number() {
        return user_number;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public String getUser_qq_openid() {
        return user_qq_openid;
    }

    public String getUser_wx_openid() {
        return user_wx_openid;
    }

    public WaveBean getWave() {
        return wave;
    }

    /**
     * Each label carries only one image string.
     */
    public static class UserLabelBean implements Serializable {
        private String sign_image;

        public String getSign_image() {
            return sign_image;
        }
    }

    /**
     * Pairs a static image and a name with an svga string and a nested set of four corner images.
     */
    public static class BubbleBean implements Serializable {
        private IconBean icon;
        private String image;
        private String name;
        private String svga;

        public IconBean getIcon() {
            return icon;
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

        /**
         * One string per corner: lefttop, righttop, leftdown and rightdown, each read through its
         * own getter.
         */
        public static class IconBean implements Serializable {
            private String leftdown;
            private String lefttop;
            private String rightdown;
            private String righttop;

            public String getLeftdown() {
                return leftdown;
            }

            public String getLefttop() {
                return lefttop;
            }

            public String getRightdown() {
                return rightdown;
            }

            public String getRighttop() {
                return righttop;
            }
        }
    }

    /**
     * status is a string here, whereas SearchUserResponse holds its status as an int.
     */
    public static class CameraBean implements Serializable {
        private String status;

        public String getStatus() {
            return status;
        }
    }

    /**
     * dueday is kept as text, so any date comparison must parse it first.
     */
    public static class CarBean implements Serializable {
        private String dueday;
        private String image;
        private String name;
        private String svga;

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

    /**
     * The charm badge and the rich badge below each hold a single image string.
     */
    public static class CharmBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }

    /**
     * Effect and the wave class below share the same image-plus-svga shape.
     */
    public static class EffectBean implements Serializable {
        private String image;
        private String svga;

        public String getImage() {
            return image;
        }

        public String getSvga() {
            return svga;
        }
    }

    /**
     * due_time and headwear_id are ints, unlike CarBean's string dueday; an int due_time can hold
     * at most 2147483647.
     */
    public static class HeadwearBean implements Serializable {
        private int due_time;
        private int headwear_id;
        private String image;
        private String svga;

        public int getDue_time() {
            return due_time;
        }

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

    public static class RichBean implements Serializable {
        private String image;

        public String getImage() {
            return image;
        }
    }

    public static class WaveBean implements Serializable {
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
