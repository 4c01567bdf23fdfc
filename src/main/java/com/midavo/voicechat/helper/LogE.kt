package com.midavo.voicechat.helper

// Kept apart from Throwable.logE, which has the same JVM signature.
fun logE(t: Throwable, tag: String, message: String) {
    t.logE(tag, message)
}
