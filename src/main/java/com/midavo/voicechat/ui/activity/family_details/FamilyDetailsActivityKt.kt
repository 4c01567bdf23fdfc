/*
 * Declares a tag string that is private to this file.
 */
@file:JvmName("FamilyDetailsActivityKt")

package com.midavo.voicechat.ui.activity.family_details

private const val TAG = "FamilyDetailsActivity"
