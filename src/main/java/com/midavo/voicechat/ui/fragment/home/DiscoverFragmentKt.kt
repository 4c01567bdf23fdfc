/*
 * Declares a private tag constant named after the discover fragment.
 */
@file:JvmName("DiscoverFragmentKt")

package com.midavo.voicechat.ui.fragment.home

private const val TAG = "DiscoverFragment"
