/*
 * Models the user record and its nested parts: levels, privilege package, chat box, effect keys
 * and wallet. Gson fills each property from its SerializedName key, and every nested type also
 * defaults to null, so a missing object or key just leaves null. Because chat_box is declared in
 * the body and not in the constructor, the data class's equals, hashCode, toString and copy ignore
 * it; a copy() starts with chat_box null. isFollowing is the only var among the constructor
 * properties, so it alone can be changed after parsing.
 */
package com.midavo.voicechat.network.data

import com.google.gson.annotations.SerializedName

/**
 * A user as the server sends it (REST replies and socket events). Every field defaults to null, so
 * Gson can build a User from any subset of keys. chat_box is set locally from chatBoxApi.
 */
data class User(
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("uid") val uid: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("current_profile_image_url") val currentProfileImageUrl: String? = null,
    @SerializedName("date_of_birth") val dateOfBirth: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("level") val level: Level? = null,
    @SerializedName("karizma_level") val karizmaLevel: Level? = null,
    @SerializedName("privilege_package") val privilegePackage: PrivilegePackage? = null,
    @SerializedName("badges") val badges: List<String?>? = null,
    @SerializedName("chat_box_api") val chatBoxApi: ChatBox? = null,
    @SerializedName("effect") val effect: Effect? = null,
    @SerializedName("entering_effect") val entering_effect: Decoration? = null,
    @SerializedName("frame") val frame: Frame? = null,
    @SerializedName("country") val country: CountryItem? = null,
    @SerializedName("group") val group: GroupItem? = null,
    @SerializedName("wallet") val wallet: Wallet? = null,
    @SerializedName("is_charging_agent") val isChargingAgent: Boolean? = null,
    @SerializedName("is_agency_agent") val isAgencyAgent: Boolean? = null,
    @SerializedName("agency_membership") val agencyMembership: String? = null,
    @SerializedName("is_following") var isFollowing: Boolean? = null,
    @SerializedName("is_friend") val isFriend: Boolean? = null,
    @SerializedName("current_room_uid") val currentRoomUid: String? = null,
    @SerializedName("profile_images") val profileImages: ArrayList<ProfileImagesItem>? = null,
    @SerializedName("followers_count") val followers_count: Int? = null,
    @SerializedName("karizma") val karizma: Int? = null,
    @SerializedName("contribution") val contribution: Int? = null,
    @SerializedName("score") val score: Int? = null
) {
    /** Whatever SocketEventsHelper.getChatBox gives for chatBoxApi.id; never sent or read. */
    @Transient
    var chat_box: Any? = null

    // Shared by level and karizma_level: an icon plus an optional Decoration.
    data class Level(
        @SerializedName("icon") val icon: String? = null,
        @SerializedName("decoration") val decoration: Decoration? = null
    )

    // The privilege package, known by its slug, with the path of its icon.
    data class PrivilegePackage(
        @SerializedName("slug") val slug: String? = null,
        @SerializedName("icon_path") val iconPath: String? = null
    )

    // Read from chat_box_api; its id is the value chat_box is derived from.
    data class ChatBox(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("path") val path: String? = null
    )

    /** keys prints as [Key(name=…, value=…)], which RoomService reads back with a regex. */
    data class Effect(
        @SerializedName("gif_path") val gifPath: String? = null,
        @SerializedName("keys") val keys: List<Key>? = null
    )

    // One name/value pair of an Effect; as a data class it prints as Key(name=…, value=…), the
    // text the Effect note says is parsed, so renaming either property or dropping data changes
    // that text.
    data class Key(
        @SerializedName("name") val name: String? = null,
        @SerializedName("value") val value: String? = null
    )

    // Only the diamond balance is read from the wallet object.
    data class Wallet(
        @SerializedName("diamond") val diamond: Int? = null
    )
}
