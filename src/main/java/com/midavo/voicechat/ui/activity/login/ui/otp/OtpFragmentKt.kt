/*
 * Declares a private log tag constant for the code-entry screen.
 */
package com.midavo.voicechat.ui.activity.login.ui.otp

private const val TAG = "OtpFragment"
