/*
 * Hands out one shared ZegoLiveRoom, created by the nested holder class when first requested.
 */
package com.live.jk.manager.zego;

import com.zego.zegoliveroom.ZegoLiveRoom;

public class ZGLiveRoomFactory {

    public static ZegoLiveRoom getZegoInstance() {

        return Holder.INSTANCE;
    }

    static class Holder {
        private static ZegoLiveRoom INSTANCE = new ZegoLiveRoom();

        private Holder() {
        }
    }
}
