/*
 * Enumerates two payment modes, WAP_PAY and NATIVE_PAY, with no data.
 */
package unnamed;

/**
 * 支付模式
 *
 */
public enum PayMode {
    WAP_PAY,
    NATIVE_PAY,
}
