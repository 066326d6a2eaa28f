/*
 * Wraps a list of entries, each holding an id, an image, a name and an is_screen value, all as
 * strings with getters only.
 */
package com.live.jk.net.response;

import java.io.Serializable;
import java.util.List;

public class InteractionResponse implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String image;
        /**
         * Kept as a string rather than a boolean, so callers compare its text.
         */
        private String is_screen;
        private String name;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getIs_screen() {
            return is_screen;
        }

        public String getName() {
            return name;
        }
    }
}
