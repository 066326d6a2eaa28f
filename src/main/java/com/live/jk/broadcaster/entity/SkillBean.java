/*
 * Serializable holder of icon, note and title strings, exposed through getters only, with no
 * setters.
 */
package com.live.jk.broadcaster.entity;

import java.io.Serializable;

public class SkillBean implements Serializable {
    private String icon;
    private String note;
    private String title;

    public String getIcon() {
        return icon;
    }

    public String getNote() {
        return note;
    }

    public String getTitle() {
        return title;
    }
}
