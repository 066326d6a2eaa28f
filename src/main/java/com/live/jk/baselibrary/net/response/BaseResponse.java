package com.live.jk.baselibrary.net.response;

/**
 * Envelope of every server reply: code, msg and, in the subclasses, data. SUCCESS is the one code
 * of a successful reply.
 */
public class BaseResponse {
    public static final String SUCCESS = "200";

    private String code;
    private String msg;

    public boolean isSuccess() {
        return SUCCESS.equals(code);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
