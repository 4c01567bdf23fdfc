/*
 * Holds a list of users with pagination meta and a success flag, each nullable and null by
 * default.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BlacklistResponse(
	@SerializedName("data")
	val data: ArrayList<User>? = null,
	@SerializedName("meta")
	val meta: PaginationMeta ? = null,
	@SerializedName("success")
	val success: Boolean ? = null
)
