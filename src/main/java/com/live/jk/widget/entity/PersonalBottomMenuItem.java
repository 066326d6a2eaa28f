/*
 * Pairs a resource id with a label for one menu entry; both are set in the constructor and only
 * read afterwards.
 */
package com.live.jk.widget.entity;


public class PersonalBottomMenuItem {
    private String itemName;
    private int resId;

    public PersonalBottomMenuItem(int resId, String itemName) {
        this.resId = resId;
        this.itemName = itemName;
    }

    public String getItemName() {
        return itemName;
    }

    public int getResId() {
        return resId;
    }
}
