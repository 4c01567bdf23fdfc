/*
 * Reports a global gift combo: the amount, how many times it repeated, the target container and
 * the sending user's decoration.
 */
package com.midavo.voicechat.network.data

data class GlobalComboResponse(
    val amount: Int,
    val container_id: String,
    val times: Int,
    val user: UserDecoration
)
