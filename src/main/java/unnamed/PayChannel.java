package unnamed;

/**
 * 支付渠道
 */
public enum PayChannel {
    /**
     * Ordinals follow declaration order: WeChat is 0 and Alipay is 1. Reordering changes any
     * stored ordinal.
     */
    PAY_TYPE_WECHAT, /* 微信 */
    PAY_TYPE_ALI,   /* 支付宝 */
}
