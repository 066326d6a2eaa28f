package com.live.jk.platforms.wechat;

/**
 * A WeChat request (login, bind, pay) was handed to WeChat, and is over.
 */
public interface WeChatCallback {
    void onStart();

    void onCompleted();
}
