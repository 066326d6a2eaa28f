package com.live.jk.baselibrary.tui.face;

import android.graphics.Bitmap;

/**
 * One emoji of the chat input: the code written into the text, such as "[微笑]", and its picture
 * when the app ships one.
 */
public class Emoji {
    private String filter;
    private Bitmap icon;

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }
}
