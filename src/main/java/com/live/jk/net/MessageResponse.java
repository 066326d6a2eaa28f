/*
 * Bundles a page of SessionMessage entries with a NotificationResponse and a total_unread count.
 * Everything is read-only.
 */
package com.live.jk.net;

import com.live.jk.message.entity.SessionMessage;
import com.live.jk.net.response.NotificationResponse;
import java.io.Serializable;
import java.util.List;

public class MessageResponse implements Serializable {
    private List<SessionMessage> data;
    private NotificationResponse notificationResponse;
    private int total_unread;
    /**
     * Read through hasMoreData(), not isHasMoreData(). It is false while unset.
     */
    private boolean hasMoreData;

    public List<SessionMessage> getData() {
        return data;
    }

    public NotificationResponse getNotificationResponse() {
        return notificationResponse;
    }

    public int getTotal_unread() {
        return total_unread;
    }

    public boolean hasMoreData() {
        return hasMoreData;
    }
}
