package com.live.jk.message.entity.message;

import java.io.Serializable;

public class ServiceMessage implements Serializable {
    private int id;

    public int getId() {
        return id;
    }
}
