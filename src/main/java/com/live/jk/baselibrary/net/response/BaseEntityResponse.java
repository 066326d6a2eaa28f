/*
 * Adds a typed data payload to the code-and-message reply envelope.
 */
package com.live.jk.baselibrary.net.response;

public class BaseEntityResponse<T> extends BaseResponse {
    private T data;

    public T getData() {
        return data;
    }
}
