package com.live.jk.mine.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts picker media between plain LocalMedia and the ServerLocalMedia subclass by copying the
 * same twenty properties one by one. The list methods map each input element to a new output
 * object in the same order, and the single-item method also attaches the server id, URL and
 * status. Converting to LocalMedia drops the server fields, while the list conversion to
 * ServerLocalMedia leaves them null. Any property outside the copied set keeps the new object's
 * default value.
 */
public class MediaHelper {

    //自定义LocalMedia----->LocalMedia
    public static List<LocalMedia> getLocalMediaList(List<ServerLocalMedia> serverLocalMedias) {

        // The input list must be non-null. An empty list yields an empty list, and a null element
        // fails on its first getter call.
        List<LocalMedia> localMedias = new ArrayList<>();

        // Since ServerLocalMedia extends LocalMedia, a fresh base object is built for each
        // element, so the server fields do not travel along.
        for (ServerLocalMedia serverLocalMedia : serverLocalMedias) {
            LocalMedia localMedia = new LocalMedia();

            // These twenty setters must match the copy blocks in the other two methods; a property
            // added to one block and not the others is silently lost in that direction.
            localMedia.setId(serverLocalMedia.getId());
            localMedia.setPath(serverLocalMedia.getPath());
            localMedia.setRealPath(serverLocalMedia.getRealPath());
            localMedia.setOriginalPath(serverLocalMedia.getOriginalPath());
            localMedia.setCompressPath(serverLocalMedia.getCompressPath());
            localMedia.setCutPath(serverLocalMedia.getCutPath());
            localMedia.setAndroidQToPath(serverLocalMedia.getAndroidQToPath());
            localMedia.setDuration(serverLocalMedia.getDuration());
            localMedia.setChecked(serverLocalMedia.isChecked());
            localMedia.setCut(serverLocalMedia.isCut());
            localMedia.setPosition(serverLocalMedia.getPosition());
            localMedia.setNum(serverLocalMedia.getNum());
            localMedia.setMimeType(serverLocalMedia.getMimeType());
            localMedia.setChooseModel(serverLocalMedia.getChooseModel());
            localMedia.setCompressed(serverLocalMedia.isCompressed());
            localMedia.setWidth(serverLocalMedia.getWidth());
            localMedia.setHeight(serverLocalMedia.getHeight());
            localMedia.setSize(serverLocalMedia.getSize());
            localMedia.setOriginal(serverLocalMedia.isOriginal());
            localMedia.setFileName(serverLocalMedia.getFileName());

            localMedias.add(localMedia);
        }

        return localMedias;
    }


    //LocalMedia----->自定义的 ServerLocalMedia(默认状态为空)
    public static List<ServerLocalMedia> getServerLocalMediaList(List<LocalMedia> localMedias) {

        // Output size and order equal the input's, and the three server fields of each result stay
        // null.
        List<ServerLocalMedia> serverLocalMedias = new ArrayList<>();

        for (LocalMedia localMedia : localMedias) {
            // The no-argument constructor is used, so only the properties copied below differ from
            // their defaults.
            ServerLocalMedia serverLocalMedia = new ServerLocalMedia();

            serverLocalMedia.setId(localMedia.getId());
            serverLocalMedia.setPath(localMedia.getPath());
            serverLocalMedia.setRealPath(localMedia.getRealPath());
            serverLocalMedia.setOriginalPath(localMedia.getOriginalPath());
            serverLocalMedia.setCompressPath(localMedia.getCompressPath());
            serverLocalMedia.setCutPath(localMedia.getCutPath());
            serverLocalMedia.setAndroidQToPath(localMedia.getAndroidQToPath());
            serverLocalMedia.setDuration(localMedia.getDuration());
            serverLocalMedia.setChecked(localMedia.isChecked());
            serverLocalMedia.setCut(localMedia.isCut());
            serverLocalMedia.setPosition(localMedia.getPosition());
            serverLocalMedia.setNum(localMedia.getNum());
            serverLocalMedia.setMimeType(localMedia.getMimeType());
            serverLocalMedia.setChooseModel(localMedia.getChooseModel());
            serverLocalMedia.setCompressed(localMedia.isCompressed());
            serverLocalMedia.setWidth(localMedia.getWidth());
            serverLocalMedia.setHeight(localMedia.getHeight());
            serverLocalMedia.setSize(localMedia.getSize());
            serverLocalMedia.setOriginal(localMedia.isOriginal());
            serverLocalMedia.setFileName(localMedia.getFileName());

            serverLocalMedias.add(serverLocalMedia);
        }

        return serverLocalMedias;
    }

    //LocalMedia----->自定义的 ServerLocalMedia
    public static ServerLocalMedia getServerLocalMedia(LocalMedia localMedia, String serverId,
                                                       String serverUrl, String serverState) {

        // Builds one new object from a single picker item, reading it only through getters.
        ServerLocalMedia serverLocalMedia = new ServerLocalMedia();

        // This is the same twenty-property copy as in getServerLocalMediaList, so each result
        // differs from that method's results only by the server fields set below.
        serverLocalMedia.setId(localMedia.getId());
        serverLocalMedia.setPath(localMedia.getPath());
        serverLocalMedia.setRealPath(localMedia.getRealPath());
        serverLocalMedia.setOriginalPath(localMedia.getOriginalPath());
        serverLocalMedia.setCompressPath(localMedia.getCompressPath());
        serverLocalMedia.setCutPath(localMedia.getCutPath());
        serverLocalMedia.setAndroidQToPath(localMedia.getAndroidQToPath());
        serverLocalMedia.setDuration(localMedia.getDuration());
        serverLocalMedia.setChecked(localMedia.isChecked());
        serverLocalMedia.setCut(localMedia.isCut());
        serverLocalMedia.setPosition(localMedia.getPosition());
        serverLocalMedia.setNum(localMedia.getNum());
        serverLocalMedia.setMimeType(localMedia.getMimeType());
        serverLocalMedia.setChooseModel(localMedia.getChooseModel());
        serverLocalMedia.setCompressed(localMedia.isCompressed());
        serverLocalMedia.setWidth(localMedia.getWidth());
        serverLocalMedia.setHeight(localMedia.getHeight());
        serverLocalMedia.setSize(localMedia.getSize());
        serverLocalMedia.setOriginal(localMedia.isOriginal());
        serverLocalMedia.setFileName(localMedia.getFileName());

        //服务器端需要的数据
        serverLocalMedia.setServerId(serverId);
        // The values are stored as given, so null arguments leave the matching fields null.
        serverLocalMedia.setServerUrl(serverUrl);
        serverLocalMedia.setServerStatus(serverState);

        return serverLocalMedia;
    }
}
