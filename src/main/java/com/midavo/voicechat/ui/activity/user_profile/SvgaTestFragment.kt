/*
 * Defines two private bundle argument key constants for this package.
 */
package com.midavo.voicechat.ui.activity.user_profile

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
