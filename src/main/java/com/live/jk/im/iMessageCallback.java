/*
 * Callback for session, system, gift, broadcast bag-gift and red-packet messages; red-packet
 * messages arrive as SessionMessageEntity.
 */
package com.live.jk.im;

public interface iMessageCallback {

    void sessionMessage(SessionMessageEntity sessionMessageEntity);

    void systemMessage(SystemMessageEntity systemMessageEntity);

    void giftMessage(SendGiftMessage sendGiftMessage);

    void allSendBagGiftMessage(SendBagGiftMessage systemMessageEntity);

    void  redPacdketMessage(SessionMessageEntity sessionMessageEntity);
}
