/*
 * Declares file-private constants: a notification id and a log tag.
 */
package com.midavo.voicechat.services

private const val NOTIFICATION_ID = 23
private const val TAG = "AgoraPlayerServices"
