/*
 * Wraps a single result string; data-class equality compares only that value.
 */
package com.live.jk.mine.entity

data class SearchHistory(
    val result: String
)
