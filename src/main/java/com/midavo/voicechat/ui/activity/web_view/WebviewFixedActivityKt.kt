/*
 * Sets the JVM facade class name and declares a private log tag.
 */
@file:JvmName("WebviewFixedActivityKt")

package com.midavo.voicechat.ui.activity.web_view

private const val TAG = "WebviewFixedActivity"
