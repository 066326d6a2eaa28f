/*
 * Three contact list categories, used in the same order as the contact screen's tabs.
 */
package com.live.jk.message.entity.contact;

public enum EContactType {
    /**
     * 好友
     */
    CONTACT_FRIEND,

    /**
     * 关注
     */
    CONTACT_ATTENTION,

    /**
     * 粉丝
     */
    CONTACT_FANS,
}
