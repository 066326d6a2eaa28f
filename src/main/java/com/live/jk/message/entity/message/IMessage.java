/*
 * setMessageType takes no argument because each implementation fixes its own type.
 */
package com.live.jk.message.entity.message;

public interface IMessage {
    EMessageType getMessageType();

    void setMessageType();
}
