package com.midavo.voicechat.ui.activity.room

const val TAGG = "ItemGiftCompoFragment"
