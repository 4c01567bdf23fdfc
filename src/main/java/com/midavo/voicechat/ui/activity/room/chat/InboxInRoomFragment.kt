package com.midavo.voicechat.ui.activity.room.chat

import android.os.Bundle
import android.view.View
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FragmentInboxInRoomBinding
import com.midavo.voicechat.ui.activity.chat.ChatViewModel
import com.midavo.voicechat.ui.adapter.InboxAdapter
import org.koin.android.ext.android.inject

class InboxInRoomFragment() : BaseFragment<FragmentInboxInRoomBinding>(FragmentInboxInRoomBinding::inflate) {

    private val chatViewModel by inject<ChatViewModel>()

    private val ownChatOnRoom = chatOnRoom


    companion object {
        // Shared by every instance: newInstance sets it before the fragment is built, and each
        // instance keeps the value it saw when it was built.
        var chatOnRoom:com.midavo.voicechat.ui.activity.room.chat.ChatOnRoom? = null
        fun newInstance(chatOnRoom: com.midavo.voicechat.ui.activity.room.chat.ChatOnRoom): InboxInRoomFragment {
            Companion.chatOnRoom = chatOnRoom
            return InboxInRoomFragment()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { layout ->

            val chatAdapter = InboxAdapter(ownChatOnRoom)
            // Deferred until the root view's queued work runs; the observer is tied to
            // viewLifecycleOwner, so updates stop with the view.
            layout.root.post {
                layout.recyclerView.adapter = chatAdapter
                chatViewModel.getInbox(layout.root.context,userID)?.observe(viewLifecycleOwner){
                    chatAdapter.setAll(it as ArrayList<com.midavo.voicechat.network.data.ConversationsTable>?)
                }
            }
        }
    }

    /**
     * Clears the shared callback, if it is still this fragment's, so nothing holds it once this fragment is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (chatOnRoom === ownChatOnRoom) chatOnRoom = null
    }


}
