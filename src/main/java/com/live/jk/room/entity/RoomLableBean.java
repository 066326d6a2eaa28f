/*
 * Holds a label id and name, both strings, and moves them through a Parcel. writeToParcel writes
 * id then name, and the Parcel constructor reads them back in that same order.
 */
package com.live.jk.room.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A room label of the party tab. Parcelable, since it travels as a fragment argument.
 */
public class RoomLableBean implements Parcelable {
    private String id;
    private String name;

    /**
     * This empty constructor lets code create a label and fill it through the setters.
     */
    public RoomLableBean() {
    }

    protected RoomLableBean(Parcel in) {
        // The reads must match the write order in writeToParcel; swapping them would swap id and
        // name.
        id = in.readString();
        name = in.readString();
    }

    /**
     * CREATOR is the static field that the Parcelable contract requires, and it rebuilds each
     * label through the Parcel constructor.
     */
    public static final Creator<RoomLableBean> CREATOR = new Creator<RoomLableBean>() {
        @Override
        public RoomLableBean createFromParcel(Parcel in) {
            return new RoomLableBean(in);
        }

        @Override
        public RoomLableBean[] newArray(int size) {
            return new RoomLableBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
