/*
 * Callback through which chat listeners receive lucky-bag, text, recharge-welfare and unread-count
 * messages.
 */
package com.live.jk.im;

public interface iChatMessageCallback {
    void luckyBagMessage(LuckyBagMessage luckyBagMessage);

    void textMessage(ChatTextMessage message);

    void rechargewelfare( RechargeWelFareMessage message);

    void unreadMsgNum(UnReadMsgNumMessage msg);


}
