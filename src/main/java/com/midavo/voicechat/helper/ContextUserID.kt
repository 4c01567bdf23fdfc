package com.midavo.voicechat.helper

import android.content.Context

// Kept apart from getUserID(context), which has the same JVM signature.
fun Context.getUserID(): Int? = getUserID(this)
