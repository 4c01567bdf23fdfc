package com.midavo.voicechat.ui.activity.room.emotions

/**
 * Tab labels; each tab shows one 21-item page of emotions.
 */
val TABS_ITEMS = listOf("tab1", "tab2", "tab3")
