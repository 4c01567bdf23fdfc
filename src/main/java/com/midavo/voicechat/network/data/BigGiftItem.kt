/*
 * Holds one gift event's sender, receiver, decoration, price, room and message; only count can't
 * be null.
 */
package com.midavo.voicechat.network.data

data class BigGiftItem(
	val message:String?,
	val senderName:String?,
	val senderImage:String?,
	val receiverName:String?,
	val receiverImage:String?,
	val decorationPath:String?,
	val price:Int?,
	val roomUid:String?,
	val count:Int)
