/*
 * Maps the exact, case-sensitive strings "male" and "female" to sexes; other text gives unknown,
 * and null makes the switch throw.
 */
package com.live.jk.manager.user;

/**
 *  用户性别类型
 */
public enum EUserSexType {

    USER_SEX_MALE,//男

    USER_SEX_FEMALE,//女

    USER_SEX_UNKNOWN;//未知

    public static EUserSexType getUserSex(String userSex){
        switch (userSex){
            case "male":
                return USER_SEX_MALE;
            case "female":
                return USER_SEX_FEMALE;
        }
        return USER_SEX_UNKNOWN;
    }
}
