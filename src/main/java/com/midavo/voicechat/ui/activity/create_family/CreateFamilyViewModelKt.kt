/*
 * Declares a TAG string constant that is visible only in this file.
 */
package com.midavo.voicechat.ui.activity.create_family

private const val TAG = "FamilyDetailsViewModel"
