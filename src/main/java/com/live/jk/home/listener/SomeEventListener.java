package com.live.jk.home.listener;

/**
 * The room activity hosting a room chat fragment: told of an event of the chat, by index.
 */
public interface SomeEventListener {
    void onSomeEvent(int index);
}
