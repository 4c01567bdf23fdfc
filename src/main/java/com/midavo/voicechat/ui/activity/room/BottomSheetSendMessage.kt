/*
 * Bottom sheet for typing and sending a room chat message, optionally prefilled with text. When
 * its view is created, it watches the current room and closes itself with a toast once messaging
 * is switched off. It then copies any prefill text from the arguments into the input and, on tap,
 * sends non-empty input through the socket helper before clearing the field.
 */
package com.midavo.voicechat.ui.activity.room

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.BottomSheetSendMessageBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.services.RoomService

class BottomSheetSendMessage :
    BaseBottomSheet<BottomSheetSendMessageBinding>(BottomSheetSendMessageBinding::inflate) {

    companion object {
        fun newInstance(
            text: String? = null
        ) =
            BottomSheetSendMessage().apply {
                // Null or empty text leaves arguments unset, so onViewCreated finds nothing to
                // prefill.
                if (!text.isNullOrEmpty())
                    arguments = Bundle().apply {
                        putString("text", text)
                    }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            RoomService.currentRoomLiveData?.observe(viewLifecycleOwner) { room ->
                if (room?.messagingActive == false) {
                    Toast.makeText(context, getString(R.string.chat_disabled), Toast.LENGTH_SHORT)
                        .show()
                    dismiss()
                }
            }
            arguments?.let {
                it.getString("text")?.let { text -> binding.edtSend.setText(text.toString()) }
            }
            binding.ivSend.setOnClickListener {
                // Empty input neither sends nor clears. Without a context the text is not sent,
                // but the field is still cleared.
                if (!binding.edtSend.text.isNullOrEmpty()) {
                    context?.let { context ->
                        SocketEventsHelper.sendMessage(context, binding.edtSend.text.toString())
                    }
                    binding.edtSend.set("")
                }
            }
        }
    }
}
