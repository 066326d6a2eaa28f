/*
 * Carries the data of one floating popup across an Intent as a Parcelable, including a gift count,
 * sender and receiver names and avatars, and a room id. PopWindowBroadCast reads it from the
 * "FLOAT_WINDOW_BEAN" extra. writeToParcel and the Parcel constructor must handle the fields in
 * the same order and with the same types, because a Parcel stores no field names.
 */
package com.live.jk.broadcaster.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FloatWindowBean implements Parcelable {
    public int floatType;
    public int num;//赠送数量
    public int giftType;
    public String fromUserAvatarUrl;
    public String fromUserNickName;
    public String toUserNickName;//收礼昵称
    public String toUserAvatarUrl;//收礼用户头像
    public String content;
    public String giftLog;
    public String giftSvg;//礼物图片
    public int typeWindow;

    public String name;
    public String roomId;//房间号


    /**
     * Fields start at zero or null, and senders fill the public fields directly.
     */
    public FloatWindowBean() {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.floatType);
        dest.writeInt(this.num);
        dest.writeInt(this.giftType);
        dest.writeString(this.fromUserAvatarUrl);
        dest.writeString(this.fromUserNickName);
        dest.writeString(this.toUserNickName);
        dest.writeString(this.toUserAvatarUrl);
        dest.writeString(this.content);
        dest.writeString(this.giftLog);
        dest.writeString(this.giftSvg);
        dest.writeInt(this.typeWindow);
        dest.writeString(this.name);
        dest.writeString(this.roomId);
    }

    /**
     * Reads in exactly the order writeToParcel writes: three ints, seven strings, one int, then
     * two strings. Adding a field means changing both places.
     */
    protected FloatWindowBean(Parcel in) {
        this.floatType = in.readInt();
        this.num = in.readInt();
        this.giftType = in.readInt();
        this.fromUserAvatarUrl = in.readString();
        this.fromUserNickName = in.readString();
        this.toUserNickName = in.readString();
        this.toUserAvatarUrl = in.readString();
        this.content = in.readString();
        this.giftLog = in.readString();
        this.giftSvg = in.readString();
        this.typeWindow = in.readInt();
        this.name = in.readString();
        this.roomId = in.readString();
    }

    /**
     * Android finds this static CREATOR by name when unparceling, for example inside
     * getParcelableExtra.
     */
    public static final Parcelable.Creator<FloatWindowBean> CREATOR = new Parcelable.Creator<FloatWindowBean>() {
        @Override
        public FloatWindowBean createFromParcel(Parcel source) {
            return new FloatWindowBean(source);
        }

        @Override
        public FloatWindowBean[] newArray(int size) {
            return new FloatWindowBean[size];
        }
    };
}
