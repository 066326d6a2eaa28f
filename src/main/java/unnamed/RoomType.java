/*
 * Maps a room's type and mode strings to one of four room kinds, each holding an int value from 0
 * to 3.
 */
package unnamed;

import android.text.TextUtils;

/**
 * 直播间 type 列表
 */
public enum RoomType {
    ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO(0),//单人视频
    ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO(1),//多人视频
    ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE(2),//多人audio
    ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE(3);//多人相亲语音
    private int value;

    RoomType(int value) {
        this.value = value;
    }

    /**
     * video with mode solo gives single player video, and video with any other mode, null
     * included, gives multi player video. audio_cp gives speed dating audio, and any other type,
     * null or empty included, gives multi player audio.
     */
    public static RoomType parseRoomType(String roomMode, String roomType) {
        if ("video".equals(roomType)) {
            if ("solo".equals(roomMode)) {
                return ROOM_TYPE_SINGLE_PLAYER_LIVE_VIDEO;
            } else {
                return ROOM_TYPE_MULTI_PLAYER_LIVE_VIDEO;
            }
        } else {
            if (!TextUtils.isEmpty(roomType) && roomType.equals("audio_cp")) {
                return ROOM_TYPE_MULTI_SPEED_DATING_AUDIO_LIVE;
            }
            return ROOM_TYPE_MULTI_PLAYER_AUDIO_LIVE;
        }


    }

    public int getValue() {
        return value;
    }


}
