/*
 * Three constants, one for each wallet-detail tab type.
 */
package com.live.jk.mine.entity;

/**
 * 描述：个人钱包明细tab类型
 */
public enum EWalletDetailType {
    WALLET_DETAIL_MONEY_TYPE,
    WALLET_DETAIL_DIAMOND_TYPE,
    WALLET_DETAIL_BAG_TYP
}
