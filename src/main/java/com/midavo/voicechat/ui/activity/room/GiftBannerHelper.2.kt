package com.midavo.voicechat.ui.activity.room

private const val TAG = "GiftBannerHelper"
