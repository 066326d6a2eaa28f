/*
 * Lists the cars the user owns. Each entry has car_id and id, a name, an expiry given both as the
 * int due_time and the text dueday, and image and svga artwork. Only dueday, image and svga can
 * change after the list is filled.
 */
package com.live.jk.mine.entity;

import java.io.Serializable;
import java.util.List;

public class UserCarBean implements Serializable {
    private List<UserCarBean.ListBean> list;

    public List<UserCarBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * car_id and id are two separate ints, and nothing in this class links them. Unlike a
         * UserBubbleBean entry, a car has no icon set.
         */
        private int car_id;
        private int due_time;
        private String dueday;
        private int id;
        private String image;
        private String name;
        private String svga;

        public int getCar_id() {
            return car_id;
        }

        public int getDue_time() {
            return due_time;
        }

        public String getDueday() {
            return dueday;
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
