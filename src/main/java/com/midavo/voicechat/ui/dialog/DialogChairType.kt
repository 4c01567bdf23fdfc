/*
 * Declares only a file-private log tag constant.
 */
package com.midavo.voicechat.ui.dialog

private const val TAG = "RoomTopicsDialog"
