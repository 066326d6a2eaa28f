/*
 * Holds combos for a room: each combo has a fee and a list of gifts, and each gift has a coin
 * value, a count, a logo and a name. All values are strings with getters only, so the fields are
 * filled from outside the class rather than by setters. Every nested class is Serializable too, so
 * the whole tree, lists included, can be serialized together.
 */
package com.live.jk.widget.entity;

import java.io.Serializable;
import java.util.List;

public class ComboBean implements Serializable {
    private List<ComboListBean> combo;
    private String user_enter_room_id;

    public List<ComboListBean> getCombo() {
        return combo;
    }

    public String getUser_enter_room_id() {
        return user_enter_room_id;
    }

    public static class ComboListBean implements Serializable {
        private String fee;
        private List<GiftsBean> gifts;

        public String getFee() {
            return fee;
        }

        public List<GiftsBean> getGifts() {
            return gifts;
        }

        public static class GiftsBean implements Serializable {
            private String coin;
            private String gift_num;
            private String logo;
            private String name;

            public String getCoin() {
                return coin;
            }

            public String getGift_num() {
                return gift_num;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }
        }
    }
}
