/*
 * Two attention states, not following (0) and following (1), each carrying an integer key.
 * getAttentionStatus scans values() for that key and falls back to not following for any other
 * number.
 */
package com.live.jk.manager.user;

/**
 *  关注状态
 */
public enum EAttentionStatus {

    USER_NO_ATTENTION_STATUS(0),//未关注

    USER_ATTENTION_STATUS(1);//已关注

    private int attentionStatus;

    EAttentionStatus(int attentionStatus){
        this.attentionStatus = attentionStatus;
    }

    public int getStatusKey(){
        return attentionStatus;
    }

    /**
     * 通过key查找状态类型
     */
    public static EAttentionStatus getAttentionStatus(int statusKey){
        for (EAttentionStatus attentionStatus: EAttentionStatus.values()){
            if (attentionStatus.getStatusKey() == statusKey){
                return attentionStatus;
            }
        }
        return USER_NO_ATTENTION_STATUS;
    }
}
