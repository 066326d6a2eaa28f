// Stand-in for the Zego LiveRoom SDK (com.zego.zegoliveroom), not served here: only the members the app calls.
package com.zego.zegoliveroom.constants;

public final class ZegoConstants {
    public static final class RoomRole {
        public static final int Anchor = 1;
        public static final int Audience = 2;
    }

    public static final class StreamUpdateType {
        public static final int Added = 2001;
        public static final int Deleted = 2002;
    }
}
