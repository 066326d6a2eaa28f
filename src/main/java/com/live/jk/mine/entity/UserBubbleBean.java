/*
 * Lists the bubbles the user owns. Each ListBean has ids, a name, an expiry given both as due_time
 * and dueday, image and svga artwork, and an IconBean with four corner images. Setters exist only
 * for dueday, icon, image and svga, so those display fields of an entry can be rewritten while its
 * ids, name and due_time stay as received.
 */
package com.live.jk.mine.entity;

import java.io.Serializable;
import java.util.List;

public class UserBubbleBean implements Serializable {
    private List<UserBubbleBean.ListBean> list;

    public List<UserBubbleBean.ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {
        /**
         * due_time is an int and dueday is text. Only dueday has a setter, so after dueday is
         * rewritten the two fields can disagree.
         */
        private int due_time;
        private String dueday;
        private int goods_id;
        /**
         * This may be null, since nothing here creates an IconBean. setIcon replaces all four
         * corners at once.
         */
        private IconBean icon;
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

        public int getGoods_id() {
            return goods_id;
        }

        public IconBean getIcon() {
            return icon;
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

        public void setIcon(IconBean icon) {
            this.icon = icon;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setSvga(String svga) {
            this.svga = svga;
        }

        /**
         * Holds four image strings, named lefttop, righttop, leftdown and rightdown. Each one has
         * its own getter and setter, so any corner can be replaced on its own.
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

            public void setLeftdown(String leftdown) {
                this.leftdown = leftdown;
            }

            public void setLefttop(String lefttop) {
                this.lefttop = lefttop;
            }

            public void setRightdown(String rightdown) {
                this.rightdown = rightdown;
            }

            public void setRighttop(String righttop) {
                this.righttop = righttop;
            }
        }
    }
}
