/*
 * Declares only a file-private constant tag string for code in this file.
 */
package com.midavo.voicechat.base

private const val TAG = "BaseRoomActivity"
