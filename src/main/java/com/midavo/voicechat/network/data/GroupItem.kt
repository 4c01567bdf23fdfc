/*
 * Holds one group as Gson reads it from a JSON object, with each property bound to the key in its
 * @SerializedName.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so keys missing from the JSON stay null; code
 * is typed Any, so it keeps whatever JSON type arrives.
 */
data class GroupItem(
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("overview") val overview: String? = null,
    @SerializedName("image_path") val imagePath: String? = null,
    @SerializedName("cover_path") val coverPath: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("created_at") val createdAt: String? = null,
    @SerializedName("members_count") val membersCount: Int? = null,
    @SerializedName("code") val code: Any? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("members") val members: ArrayList<User>? = null,
    @SerializedName("is_administrator") val isAdmin: Boolean? = null,
    @SerializedName("is_member") val isMember: Boolean? = null,
    @SerializedName("total_revenue") val total_revenue: Int? = null,
)
