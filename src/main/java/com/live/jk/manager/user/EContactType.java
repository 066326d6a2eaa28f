/*
 * Four relation types keyed 0 to 3: none, following, fan and friend. getContactType scans values()
 * for a matching key and returns the no-contact type otherwise, e.g. 7 gives CONTACT_NULL_TYPE.
 */
package com.live.jk.manager.user;

/**
 *  他人关系类型
 */
public enum EContactType {

    CONTACT_NULL_TYPE(0),//无联系人

    CONTACT_ATTENTION_TYPE(1),//关注

    CONTACT_FANS_TYPE(2),//粉丝

    CONTACT_FRIEND_TYPE(3);//好友

    private int contactType;

    EContactType(int contactType){
        this.contactType = contactType;
    }

    public int getTypeKey(){
        return contactType;
    }

    /**
     * 通过key查找状态类型
     */
    public static EContactType getContactType(int typeKey){
        for (EContactType contactType: EContactType.values()){
            if (contactType.getTypeKey() == typeKey){
                return contactType;
            }
        }
        return CONTACT_NULL_TYPE;
    }
}
