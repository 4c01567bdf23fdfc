/*
 * Declares a tag string that is private to this file.
 */
@file:JvmName("FamilyDetailsViewModelKt")

package com.midavo.voicechat.ui.activity.family_details

private const val TAG = "FamilyDetailsViewModel"
