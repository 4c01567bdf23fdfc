package com.midavo.voicechat.helper

import com.google.android.material.imageview.ShapeableImageView
import com.midavo.voicechat.network.data.User

// Apart from loadProfile(view, user), which has the same JVM signature.

/** A missing user shows the default placeholder. */
fun ShapeableImageView.loadProfile(user: User?) {
    if (user != null) loadProfile(user) else loadProfile("", null)
}
