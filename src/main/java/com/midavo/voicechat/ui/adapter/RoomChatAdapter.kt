/*
 * Private view-type constants that tell chat, entering and gifting rows apart.
 */
package com.midavo.voicechat.ui.adapter

private const val CHAT = 1

private const val ENTERING = 2

private const val GIFTING = 3
