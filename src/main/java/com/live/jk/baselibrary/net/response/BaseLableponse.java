package com.live.jk.baselibrary.net.response;

import java.util.List;

/**
 * Envelope whose data is the list itself.
 */
public class BaseLableponse<T> extends BaseResponse {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
