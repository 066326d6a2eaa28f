/*
 * Base for messages: the constructor runs the setMessageType() hook, and getMessageType() fails if
 * that hook left the type null.
 */
package com.live.jk.message.entity.message;

public abstract class Message implements IMessage{


    protected EMessageType messageType;

    /**
     * This runs before any subclass field initializers, so a setMessageType() override must not
     * rely on the subclass's own instance fields.
     */
    public Message(){
        setMessageType();
    }

    @Override
    public EMessageType getMessageType() {
        if(messageType == null) throw new IllegalArgumentException("setMessageType()消息类型赋值出现错误");
        return messageType;
    }
}
