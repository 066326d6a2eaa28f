/*
 * Lists the headwear the user owns. Each entry has headwear_id and id, a name, an expiry given
 * both as the int due_time and the text dueday, and image and svga artwork. Only dueday, image and
 * svga can change after the list is filled.
 */
package com.live.jk.mine.entity;

import java.io.Serializable;
import java.util.List;

public class UserHeadWearBean implements Serializable {
    private List<UserHeadWearBean.ListBean> list;

    public List<UserHeadWearBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        private int due_time;
        private String dueday;
        /**
         * headwear_id is kept apart from id, and nothing here relates the two. Rewriting dueday
         * leaves due_time untouched.
         */
        private int headwear_id;
        private int id;
        private String image;
        private String name;
        private String svga;

        public int getDue_time() {
            return due_time;
        }

        public String getDueday() {
            return dueday;
        }

        public int getHeadwear_id() {
            return headwear_id;
        }

        public int getId() {
            return id;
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

        public void setDueday(String dueday) {
            this.dueday = dueday;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }
    }
}
