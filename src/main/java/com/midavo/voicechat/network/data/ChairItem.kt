/*
 * Describes one chair; emotion is its only mutable field and is -1 unless given.
 */
package com.midavo.voicechat.network.data

data class ChairItem(
   val order:Int,
    val closed:Boolean,
    val muted:Boolean,
    val user_id:String?,
    val karizma:Int,
    var emotion:Int=-1
)
