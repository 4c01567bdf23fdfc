package com.midavo.voicechat.helper

import android.content.Context

/**
 * The signed-in user's id, or null when no user is stored.
 */
fun getUserID(context: Context): Int? = SharedHelper.getInt(context, SharedHelper.ID)
