package unnamed;

import com.google.gson.annotations.SerializedName;

/**
 * One seat of a room as a seat-change message lists it: its position and the user on it.
 */
public class MicrophoneData {
    private int position;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("user_nickname")
    private String nickname;
    @SerializedName("user_avatar")
    private String avatar;

    public int getPosition() {
        return position;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }
}
