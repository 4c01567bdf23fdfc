/*
 * Thin wrappers over android.util.Log; logD prefixes the message with subTag.
 */
package com.midavo.voicechat.helper

import android.util.Log

fun Throwable.logE(tag: String, message: String) {
    Log.e(tag, message, this)
}

fun logD(message: String, tag: String, subTag: String) {
    Log.d(tag, "$subTag: $message")
}
