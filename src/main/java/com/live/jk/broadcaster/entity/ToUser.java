package com.live.jk.broadcaster.entity;


/**
 * Represents one entry of a recipient choice: a real user built from id, avatar and nickname, or
 * an item built with the boolean constructor. Only all and checked can change after construction,
 * through their setters.
 */
public class ToUser {
    private String headUrl;
    private String nickName;
    private String userId;
    private boolean allItem;
    private boolean all;
    private boolean checked;

    public ToUser(String userId, String headUrl, String nickName) {
        this.userId = userId;
        this.headUrl = headUrl;
        this.nickName = nickName;
    }

    /**
     * Leaves userId, headUrl and nickName null, so callers should check isAllItem before reading
     * them.
     */
    public ToUser(boolean allItem) {
        this.allItem = allItem;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isAllItem() {
        return allItem;
    }

    public boolean isAll() {
        return all;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAll(boolean all) {
        this.all = all;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
