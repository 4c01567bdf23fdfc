/*
 * Declares a private log tag string visible only in this file.
 */
package com.midavo.voicechat.ui.activity.create_family

private const val TAG = "CreateFamilyActivity"
