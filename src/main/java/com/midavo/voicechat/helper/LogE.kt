package com.midavo.voicechat.helper

// Kept apart from Throwable.logE, which has the same JVM signature.
fun logE(throwable: Throwable, tag: String, message: String) {
    throwable.logE(tag, message)
}
