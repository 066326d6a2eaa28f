/*
 * Describes one local song and carries it through an Android Parcel: the Parcel constructor reads
 * the fields in the same order and types that writeToParcel writes them, and CREATOR links that
 * constructor to the framework. Setters fill a song created with the empty constructor.
 */
package com.live.jk.home.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One local song. Parcelable, since the scanned list is handed over in a Bundle.
 */
public class SongBean implements Parcelable {
    private long id;
    private String name;
    private String singer;
    /**
     * path is public, unlike the other fields, and also has a setter, so it can be changed either
     * way.
     */
    public String path;
    private int duration;
    private long size;
    private long albumId;
    private boolean check;

    /**
     * Creates an empty song for the setters to fill field by field.
     */
    public SongBean() {
    }

    /**
     * The reads must match writeToParcel in order and type; adding or moving a field on only one
     * side shifts every later read and yields wrong values.
     */
    protected SongBean(Parcel in) {
        id = in.readLong();
        name = in.readString();
        singer = in.readString();
        path = in.readString();
        duration = in.readInt();
        size = in.readLong();
        albumId = in.readLong();
        // check travels as a byte: true is written as 1 and false as 0, and any nonzero byte reads
        // back as true.
        check = in.readByte() != 0;
    }

    /**
     * Android finds this static field by name to rebuild instances, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<SongBean> CREATOR = new Creator<SongBean>() {
        @Override
        public SongBean createFromParcel(Parcel in) {
            return new SongBean(in);
        }

        @Override
        public SongBean[] newArray(int size) {
            return new SongBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(singer);
        dest.writeString(path);
        dest.writeInt(duration);
        dest.writeLong(size);
        dest.writeLong(albumId);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public String getName() {
        return name;
    }

    public String getSinger() {
        return singer;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isCheck() {
        return check;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
