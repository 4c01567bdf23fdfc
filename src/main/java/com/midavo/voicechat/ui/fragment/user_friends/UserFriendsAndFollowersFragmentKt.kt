@file:JvmName("UserFriendsAndFollowersFragmentKt")

package com.midavo.voicechat.ui.fragment.user_friends

/**
 * Log tag. Private to this file, so it is separate from the tag in UserConnectionsFragmentKt.
 */
private const val TAG = "UserFriendsAndFollowers"
