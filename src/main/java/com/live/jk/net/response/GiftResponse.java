/*
 * Describes one gift with string values such as coin, name, logo and gift count, plus int counters
 * for gift id, user id, count and sent size. It can be built empty or from five strings, changed
 * through setters, and copied with clone, and it also implements the GiftIdentify interface.
 */
package com.live.jk.net.response;

import com.zhangyf.gift.bean.GiftIdentify;
import java.io.Serializable;
import java.util.List;

public class GiftResponse implements Serializable, Cloneable, GiftIdentify {
    private String coin;
    private String gift_num;
    private String id;
    private String logo;
    private String name;
    private String sendUserAvatar;
    private String sendUserName;
    private String status;
    /**
     * Uses the Tags type nested in CheckGiftResponse; it has a getter but no setter in this class.
     */
    private List<CheckGiftResponse.Tags> tags;
    private int theGiftCount;
    private int theGiftId;
    private int theSendGiftSize;
    private int theUserId;
    private String type;

    public GiftResponse() {
    }

    /**
     * Sets only these five strings; every other string stays null and every int field stays 0.
     */
    public GiftResponse(String id, String name, String coin, String logo, String gift_num) {
        this.id = id;
        this.name = name;
        this.coin = coin;
        this.logo = logo;
        this.gift_num = gift_num;
    }

    /**
     * Makes a shallow copy through Object.clone: the strings are shared without harm, but the copy
     * and the original share one tags list, so editing that list through either shows in both. The
     * checked exception cannot occur here because the class implements Cloneable.
     */
    @Override
    public GiftResponse clone() throws CloneNotSupportedException {
        return (GiftResponse) super.clone();
    }

    public String getCoin() {
        return coin;
    }

    public String getGift_num() {
        return gift_num;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSendUserAvatar() {
        return sendUserAvatar;
    }

    public String getSendUserName() {
        return sendUserName;
    }

    public String getStatus() {
        return status;
    }

    public List<CheckGiftResponse.Tags> getTags() {
        return tags;
    }

    public int getTheGiftCount() {
        return theGiftCount;
    }

    public int getTheGiftId() {
        return theGiftId;
    }

    public int getTheSendGiftSize() {
        return theSendGiftSize;
    }

    public int getTheUserId() {
        return theUserId;
    }

    public String getType() {
        return type;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSendUserAvatar(String sendUserAvatar) {
        this.sendUserAvatar = sendUserAvatar;
    }

    public void setSendUserName(String sendUserName) {
        this.sendUserName = sendUserName;
    }

    public void setTheGiftCount(int theGiftCount) {
        this.theGiftCount = theGiftCount;
    }

    public void setTheUserId(int theUserId) {
        this.theUserId = theUserId;
    }
}
