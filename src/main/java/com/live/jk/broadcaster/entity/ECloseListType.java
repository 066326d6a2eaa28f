/*
 * Ranking periods; CloseListActivity builds its pages from TOTAL, WEEK and MONTH.
 */
package com.live.jk.broadcaster.entity;

public enum ECloseListType {
    CLOSE_LIST_TYPE_MONTH,
    CLOSE_LIST_TYPE_WEEK,
    CLOSE_LIST_TYPE_DAY,
    CLOSE_LIST_TYPE_TOTAL,//总榜
    CLOSE_LIST_TYPE_CURRENT,

}
