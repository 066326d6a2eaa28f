/*
 * Three room roles. compare returns false for "house_admin", true for any other string when the
 * login role is owner, and true for "user" when the login role is manager.
 */
package com.live.jk.im;

public enum RoomRole {

    ROOM_OWNER,
    ROOM_MANAGER,
    ROOM_AUDIENCE;

    public static boolean compare(String roleStr, RoomRole loginRole) {
        if ("house_admin".equals(roleStr)) {
            return false;
        } if (loginRole == ROOM_OWNER) {
            return true;
        }
        if ("user".equals(roleStr) && loginRole == ROOM_MANAGER) {
            return true;
        }
        return false;
    }
}
