/*
 * Wraps an optional list of banner items and an optional success flag, read under their JSON
 * names.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class BannerResponse(

	@SerializedName("data")
	val data: ArrayList<BannerDataItem>? = null,

	@SerializedName("success")
	val success: Boolean? = null
)
