/*
 * Declares only a private log tag for the user profile activity.
 */
package com.midavo.voicechat.ui.activity.user_profile

private const val TAG = "ActivityUserProfile"
