package com.live.jk.home.listener;

/**
 * The room activity hosting a room fragment: asked to close the room screen.
 */
public interface OnDissMissListener {
    void setDissMiss();
}
