/*
 * Four presence states keyed 0 to 3: offline, online, busy and in room. getUserStatus returns the
 * state whose key matches and offline for any other key, so unknown values read as offline.
 */
package com.live.jk.manager.user;

/**
 *  用户在线状态
 */
public enum EUserStatus {

    USER_STATUS_OFF_LINE(0),//离线

    USER_STATUS_ON_LINE(1),//在线

    USER_STATUS_DO_NOT_DISTURB(2),//忙

    USER_STATUS_IN_ROOM(3);//房间中

    private int userStatus;

    EUserStatus(int userStatus){
        this.userStatus = userStatus;
    }

    public int getStatusKey(){
        return userStatus;
    }

    /**
     * 通过key查找状态类型
     */
    public static EUserStatus getUserStatus(int statusKey){
        for (EUserStatus userStatus: EUserStatus.values()){
            if (userStatus.getStatusKey() == statusKey){
                return userStatus;
            }
        }
        return USER_STATUS_OFF_LINE;
    }
}
