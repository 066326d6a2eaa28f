/*
 * Immutable withdrawal settings: limits, fee bounds and scale values, with the fee bounds as
 * floats and the rest as strings.
 */
package com.live.jk.mine.entity

import androidx.annotation.Keep

@Keep
data class WithdrawConfig(
    val day_max: String,
    val fee: String,
    val max_fee: Float,
    val min_dot: String,
    val min_fee: Float,
    val month_max: String,
    val money_scale_coin: String,
    val money_scale_dot: String
)
