package com.live.jk.broadcaster.entity;

/**
 * 主播类型
 */
public enum EBroadcasterType {
    /**
     * Declaration order fixes ordinal(), so append any new type at the end.
     */
    BROADCASTER_RECOMMEND,//推荐主播
    BROADCASTER_NEW,//新人主播
}
