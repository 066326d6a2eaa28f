/*
 * Marks a message as a gift by setting the inherited messageType field in the setMessageType hook
 * that Message declares.
 */
package com.live.jk.message.entity;

import com.live.jk.message.entity.message.EMessageType;
import com.live.jk.message.entity.message.Message;

public class GiftMessage extends Message {

    @Override
    public void setMessageType() {
        messageType = EMessageType.GIFT_MESSAGE;
    }
}
