package com.live.jk.widget.entity;

/**
 * One row of the personal page's bottom menu: an icon and a name.
 */
public class PersonalBottomMenuItem {
    private int resId;
    private String itemName;

    public PersonalBottomMenuItem(int resId, String itemName) {
        this.resId = resId;
        this.itemName = itemName;
    }

    public int getResId() {
        return resId;
    }

    public String getItemName() {
        return itemName;
    }
}
