/*
 * The room's PK sheet (admins): the round's length (1, 5, 10 or 15 minutes, one chosen at a time)
 * and Start, which sends the round to the room through RoomService. The round itself shows in the
 * chairs (ChairsOPKHelper) as the server's one-to-room:pk-updated reports it.
 */
package com.midavo.voicechat.ui.activity.room.pk_settings

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FragmentPkBottomSheetBinding
import com.midavo.voicechat.helper.SocketEventsHelper

class PKGameBottomSheet : BaseBottomSheet<FragmentPkBottomSheetBinding>(FragmentPkBottomSheetBinding::inflate) {

    /** 0 until a duration is chosen. */
    private var minutes = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        val durations = mapOf(
            binding.btn1Minutes to 1, binding.btn5Minutes to 5,
            binding.btn10Minutes to 10, binding.btn15Minutes to 15
        )
        durations.forEach { (button, length) ->
            button.setOnClickListener {
                minutes = length
                binding.tvDuration.text = button.text
                durations.keys.forEach { it.setBackgroundResource(if (it == button) R.drawable.selected_bg else R.drawable.non_selected_bg) }
            }
        }
        binding.btnConfirm.setOnClickListener {
            if (minutes == 0) {
                displayServerMessageError(true, getString(R.string.select_pk_duration))
                return@setOnClickListener
            }
            context?.let { SocketEventsHelper.startPk(it, minutes) }
            dismiss()
        }
    }

    companion object {
        fun newInstance() = PKGameBottomSheet()
    }
}
