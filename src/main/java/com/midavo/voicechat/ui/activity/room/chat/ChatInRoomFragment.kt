/*
 * Bottom sheet that switches between the room inbox and one conversation in a single child
 * container. It opens on the inbox, and because it implements ChatOnRoom, the inbox can ask it to
 * swap in a chat. Each swap also rewires the title and back button: from a chat, back returns to
 * the inbox, and from the inbox, back dismisses the sheet.
 */
package com.midavo.voicechat.ui.activity.room.chat

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseBottomSheet
import com.midavo.voicechat.databinding.FramgentChatInRoomContainerBinding

class ChatInRoomFragment : BaseBottomSheet<FramgentChatInRoomContainerBinding>(FramgentChatInRoomContainerBinding::inflate),
    ChatOnRoom {
    companion object {
        fun newInstance() =
            ChatInRoomFragment().apply { }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        openInbox()
    }

    /**
     * Passes itself as the ChatOnRoom callback, so inbox picks route back to onOpenChat.
     */
    private fun openInbox() {
        binding?.let {
            it.tvTitle.text = getString(R.string.inbox)
            it.ivBack.setOnClickListener {
                dismiss()
            }
        }
        try {
            childFragmentManager.beginTransaction().replace(
                R.id.container,
                InboxInRoomFragment.newInstance(this as ChatOnRoom),
                "inbox"
            ).commit()
        } catch (e: Exception) {
        }
    }

    /**
     * The string argument is the conversation id handed to ChatFramgentInRoom.newInstance, and the
     * title shows username.
     */
    override fun onOpenChat(string: String, userId: Int, username: String) {
        binding?.let {
            it.tvTitle.text = username
            it.ivBack.setOnClickListener {
                openInbox()
            }
        }
        try {
            childFragmentManager.beginTransaction().replace(
                R.id.container,
                ChatFramgentInRoom.newInstance(string, userId),
                "chat"
            ).commit()
        } catch (e: Exception) {
        }
    }

}
