/*
 * Selectable label holding its text and a checked flag; the flag starts false and changes only
 * through setChecked.
 */
package com.live.jk.mine.entity;

/**
 * 标签Entity
 **/
public class ChooseLabelEntity {

    private String  labelValue;
    private boolean isChecked = false;

    public ChooseLabelEntity(String labelValue) {
        this.labelValue = labelValue;
    }

    public String getLabelValue() {
        return labelValue;
    }

    public void setLabelValue(String labelValue) {
        this.labelValue = labelValue;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
