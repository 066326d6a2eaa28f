/*
 * Holds one record: create_time, egg_pond_type, mode, and a list of gifts. Each gift has an id, a
 * logo, a name and a count kept as text.
 */
package com.live.jk.smashEgg.entity;

import java.io.Serializable;
import java.util.List;

public class GiftRecordBean implements Serializable {
    private long create_time;
    private int egg_pond_type;
    private List<GiftRecordBean.GiftBean> gift;
    private int mode;

    public long getCreate_time() {
        return create_time;
    }

    public int getEgg_pond_type() {
        return egg_pond_type;
    }

    public List<GiftRecordBean.GiftBean> getGift() {
        return gift;
    }

    public int getMode() {
        return mode;
    }

    public static class GiftBean implements Serializable {
        private int gift_id;
        private String gift_logo;
        private String gift_name;
        private String gift_num;

        public int getGift_id() {
            return gift_id;
        }

        public String getGift_logo() {
            return gift_logo;
        }

        public String getGift_name() {
            return gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }

        /**
         * Only the logo has a setter, so code can replace a gift's image address after parsing
         * while the other fields keep their parsed values.
         */
        public void setGift_logo(String gift_logo) {
            this.gift_logo = gift_logo;
        }
    }
}
