/*
 * Mutable holder for one audio track's id, url, name, author, album, album info, album picture and
 * total time, all kept as Strings.
 */
package com.live.jk.home.entity;


/**
 * The only constructor takes all eight values, so there is no no-argument way to create an
 * instance.
 */
public class AudioBean {
    private String albumInfo;
    private String albumPic;
    private String album;
    private String author;
    private String id;
    private String MUrl;
    private String name;
    private String totalTime;

    /**
     * The parameter order differs from the field order: id and MUrl come first and totalTime comes
     * last. Because all eight are Strings, passing two of them in swapped order still compiles, so
     * callers must follow this order.
     */
    public AudioBean(String id, String MUrl, String name, String author, String album, String albumInfo, String albumPic, String totalTime) {
        this.id = id;
        this.MUrl = MUrl;
        this.name = name;
        this.author = author;
        this.album = album;
        this.albumInfo = albumInfo;
        this.albumPic = albumPic;
        this.totalTime = totalTime;
    }

    public String getAlbumInfo() {
        return albumInfo;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public String getAlbum() {
        return album;
    }

    public String getAuthor() {
        return author;
    }

    public String getId() {
        return id;
    }

    public String getMUrl() {
        return MUrl;
    }

    public String getName() {
        return name;
    }

    /**
     * Total time is a String, so any arithmetic on it needs parsing first.
     */
    public String getTotalTime() {
        return totalTime;
    }

    public void setAlbumInfo(String albumInfo) {
        this.albumInfo = albumInfo;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMUrl(String MUrl) {
        this.MUrl = MUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
