package com.live.jk.home.views.ui;

/**
 * Room message input popup. Only its send callback is used: the audio room implements it next to
 * RoomMsgSendLayout.SendMsgCallback.
 */
public class RoomMsgSendPupop {

    public interface MsgSendCallback {
        void sendMsg(String msgText);
    }
}
