/*
 * Marks a message as a phone message by setting the inherited messageType field in the
 * setMessageType hook.
 */
package com.live.jk.message.entity;

import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;

public class PhoneMessage extends Message {

    @Override
    public void setMessageType() {
        messageType = EMessageType.PHONE_MESSAGE;
    }
}
