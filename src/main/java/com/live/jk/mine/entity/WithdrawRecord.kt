/*
 * One page of withdrawal records, holding a count, a page number and a list of Data entries.
 */
package com.live.jk.mine.entity

import androidx.annotation.Keep

@Keep
data class WithdrawRecord(
    val count: Int,
    val `data`: List<Data>,
    val pageNum: Int
)
