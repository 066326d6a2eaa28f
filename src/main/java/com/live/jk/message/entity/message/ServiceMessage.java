/*
 * A service entry made of an int id and a title, read-only. Unlike the message classes above, it
 * does not extend Message.
 */
package com.live.jk.message.entity.message;

import java.io.Serializable;

public class ServiceMessage implements Serializable {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
