/*
 * Immutable account record with string ids and Long create and update times.
 */
package com.live.jk.mine.entity

data class PayAccount(
    val id: String,
    val user_id: String,
    val account: String,
    val category: String,
    val create_time: Long,
    val update_time: Long,
    val realname: String
)
