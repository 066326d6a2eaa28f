/*
 * Message categories, each carrying a fixed integer key that getTypeKey() returns; the keys run
 * from 0 to 3 in declaration order.
 */
package com.live.jk.message.entity.message;

public enum EMessageType {
    /**
     * 礼物消息
     */
    GIFT_MESSAGE(0),
    /**
     * 通知消息
     */
    NOTIFICATION_MESSAGE(1),
    /**
     * 私信消息
     */
    SESSION_MESSAGE(2),
    /**
     * 音视频通知(邀请)消息
     */
    PHONE_MESSAGE(3),
    /**
     * The lone semicolon ends the constant list so that the field and constructor can follow.
     */
    ;

    /**
     * 消息类型标识
     */
    private int type;

    EMessageType(int type){
        this.type = type;
    }

    public int getTypeKey(){
        return type;
    }

}
