package com.midavo.voicechat.ui.activity

import android.content.Intent
import android.os.Bundle
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityBugReportBinding
import com.midavo.voicechat.services.RoomService

/**
 * Reports a room, a user or a post. The server has no report endpoint, so the written report is
 * handed to an app of the user's choice (mail, chat) through the system share sheet.
 */
class BugReportActivity : BaseActivity() {
    private var binding: ActivityBugReportBinding? = null

    override fun setGiftBannerHelper() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBugReportBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        binding?.apply {
            ivBack.setOnClickListener { finish() }
            btnSend.setOnClickListener {
                if (edtMessage.text.isNullOrBlank()) return@setOnClickListener
                val room = RoomService.currentRoomLiveData.value?.uid?.let { " in room $it" } ?: ""
                val report = Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "User ${getUserID()}$room: ${edtMessage.text}")
                startActivity(Intent.createChooser(report, null))
                finish()
            }
        }
    }
}
