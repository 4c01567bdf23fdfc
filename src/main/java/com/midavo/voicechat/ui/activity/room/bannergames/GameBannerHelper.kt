/*
 * Holds only the file-private log tag for the game banner helper.
 */
package com.midavo.voicechat.ui.activity.room.bannergames

private const val TAG = "GameBannerHelper"
