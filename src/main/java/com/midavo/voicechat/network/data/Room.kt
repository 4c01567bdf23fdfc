/*
 * Describes a voice chat room as Gson reads it from JSON, mapping each snake_case key through its
 * SerializedName annotation onto a camelCase property; nested objects such as owner, subject,
 * theme and frame map onto their own types.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every property except roomType has a default, so Kotlin callers must pass roomType and may omit
 * the rest. superAdmin defaults to -1 and subAdmins to null. Having no annotation, both keep their
 * field names as JSON keys.
 */
data class Room(
    @SerializedName("owner") var owner: User? = null,
    @SerializedName("uid") var uid: String? = null,
    @SerializedName("short_overview") val shortOverview: String? = null,
    @SerializedName("cup") var cup: String? = null,
    @SerializedName("is_active") val isActive: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("creator_id") val creatorId: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("id") var id: Int? = null,
    @SerializedName("disco") var disco: Int? = null,
    @SerializedName("participants_count") val participantsCount: Int? = null,
    @SerializedName("chairs") val chairs: Int? = null,
    @SerializedName("is_locked") var isLocked: Boolean? = null,
    @SerializedName("is_karizma_open") var isKarizmaOpen: Boolean? = null,
    @SerializedName("promotional_image_path") var promotionalImagePath:String ?= null,
    @SerializedName("subject") val subject: SubjectsDataItem ?= null,
    @SerializedName("theme") var theme: ThemeDataItem? = null,
    @SerializedName("chair_theme_path") var chair_theme: String? = null,
    @SerializedName("messaging_active") var messagingActive: Boolean? = null,
    @SerializedName("frame") val frame: Frame? = null,
    @SerializedName("type") var roomType: String,
    @SerializedName("game_price") var game_price: Int? = null,
    var superAdmin : Int = -1,
    var subAdmins : HashSet<Int> ?= null
)
