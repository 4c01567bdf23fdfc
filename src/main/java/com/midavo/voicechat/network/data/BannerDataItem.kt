/*
 * Describes one banner: its name, image path, and an action with that action's path; each field
 * may be absent and is null by default.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

data class BannerDataItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("image_path")
	val imagePath: String? = null,

	@SerializedName("action_path")
	val actionPath: String? = null,

	@SerializedName("action")
	val action: String? = null
)
