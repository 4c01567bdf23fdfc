@file:JvmName("UserConnectionsFragmentKt")

package com.midavo.voicechat.ui.fragment.user_friends

/**
 * Log tag. Private, so it is visible only within this file.
 */
private const val TAG = "UserConnectionsFragment"
