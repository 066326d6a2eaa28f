/*
 * Stand-in for the backend server's push to a room's IM group, or to one user (the server signals
 * every room change to the room's group, and each step of a one-to-one call to its parties, as a
 * text message holding JSON, which the app's ImManager parses).
 * The server stand-in runs in the app's process, so it hands the message to the IM stand-in
 * directly; started alone (no IM stand-in, no Android looper in its process) it pushes nothing.
 */
package stubs.server;

import static stubs.server.StubServer.obj;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.Map;

final class ImPush {
    private ImPush() {
    }

    /** Sends {type, msg, room_id, data} to the room's group; data gets the room id as well. */
    static void room(StubServer.Room r, String type, String msg, Map<String, Object> data) {
        data.put("room_id", String.valueOf(r.id));
        send(TIMConversationType.Group, String.valueOf(r.id), obj("type", type, "msg", msg, "room_id", String.valueOf(r.id), "data", data));
    }

    /**
     * Sends {type, msg, data} to the user from the peer; only the device signed in to the IM
     * stand-in as that user (the app) takes it.
     */
    static void user(StubServer.User to, StubServer.User from, String type, String msg, Map<String, Object> data) {
        try {
            if (String.valueOf(to.id).equals(TIMManager.getInstance().getLoginUser())) {
                send(TIMConversationType.C2C, String.valueOf(from.id), obj("type", type, "msg", msg, "data", data));
            }
        } catch (LinkageError | RuntimeException e) {
            // no IM stand-in in this process
        }
    }

    private static void send(TIMConversationType type, String peer, Map<String, Object> message) {
        StringBuilder b = new StringBuilder();
        StubServer.json(b, message);
        try {
            TIMTextElem text = new TIMTextElem();
            text.setText(b.toString());
            TIMMessage m = new TIMMessage();
            m.addElement(text);
            TIMManager.getInstance().getConversation(type, peer).sendMessage(m, null);
        } catch (LinkageError | RuntimeException e) {
            // no IM stand-in in this process
        }
    }
}
