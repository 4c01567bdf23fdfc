package com.midavo.voicechat.ui.activity.home

/**
 * Declares a file-private log tag for the user profile view model.
 */
private const val TAG = "UserProfileViewModel"
