/*
 * Wraps a gift for a selection list: the constructor from GiftResponse copies the gift's fields
 * and starts unselected, isChecked then tracks the user's choice, and getGiftResponse builds a
 * GiftResponse from it again. Tags holds each gift's label data, such as a title, a colour and an
 * icon flag.
 */
package com.live.jk.net.response;

import java.io.Serializable;
import java.util.List;

public class CheckGiftResponse implements Serializable {

    private String id;
    private String name;
    private String coin;
    private String logo;
    private String gift_num;
    private String type;
    private String status;
    private List<Tags> tags;

    /**
     * Set to false by the GiftResponse constructor and changed only through setChecked.
     */
    private boolean isChecked;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // type and status are left out of this text.
        return "CheckGiftResponse{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", coin='" + coin + '\'' +
                ", logo='" + logo + '\'' +
                ", gift_num='" + gift_num + '\'' +
                ", isChecked=" + isChecked +
                ", tags=" + tags +
                '}';
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public CheckGiftResponse() {
    }

    /**
     * Copies each field the two classes share and resets isChecked to false, so a gift built this
     * way enters the list unselected.
     */
    public CheckGiftResponse(GiftResponse response) {
        this.id = response.getId();
        this.name = response.getName();
        this.coin = response.getCoin();
        this.logo = response.getLogo();
        this.gift_num = response.getGift_num();
        this.tags = response.getTags();
        this.type = response.getType();
        this.status = response.getStatus();
        this.isChecked = false;
    }

    /**
     * Passes only id, name, coin, logo and gift_num to the five-argument constructor; tags, type,
     * status and the selection flag are not passed.
     */
    public GiftResponse getGiftResponse() {
        return new GiftResponse(id, name, coin, logo, gift_num);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * An inner, non-static class, so each Tags instance created in code needs an enclosing
     * CheckGiftResponse.
     */
    public class Tags implements Serializable {
        private String icon_title;
        private String icon_color;
        /**
         * Stored as an int flag, unlike the string fields elsewhere in this file.
         */
        private int is_icon;
        private List<String> icon_color_ar;

        public void setIs_icon(int is_icon) {
            this.is_icon = is_icon;
        }

        public int getIs_icon() {
            return is_icon;
        }

        public void setIcon_title(String icon_title) {
            this.icon_title = icon_title;
        }

        public String getIcon_title() {
            return icon_title;
        }

        public void setIcon_color(String icon_color) {
            this.icon_color = icon_color;
        }

        public String getIcon_color() {
            return icon_color;
        }

        public void setIcon_color_ar(List<String> icon_color_ar) {
            this.icon_color_ar = icon_color_ar;
        }

        public List<String> getIcon_color_ar() {
            return icon_color_ar;
        }
    }
}
