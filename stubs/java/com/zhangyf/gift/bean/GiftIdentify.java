// Small replacement for RewardLayout (com.zhangyf.gift), a gift-row animation view not served here: the members the app uses.
package com.zhangyf.gift.bean;

/** A gift the layout can show; the adapter tells gifts apart (checkUnique). */
public interface GiftIdentify {
}
