/*
 * Shows one conversation inside a room sheet and lets the user send text into it. The conversation
 * id and peer user id come from the arguments set by newInstance. On view creation it fetches the
 * peer's profile and caches it in the local database. It also observes the stored conversation,
 * feeds the adapter and copies the latest message into the local inbox table. Typed text goes out
 * through SocketEventsHelper, and between onStart and onStop the peer is registered with
 * ChatActivity as the open chat.
 */
package com.midavo.voicechat.ui.activity.room.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.PopupWindow
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FramgnetChatInRoomBinding
import com.midavo.voicechat.databinding.PopupDeleteMessagesBinding
import com.midavo.voicechat.db.AppDatabase
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.network.data.UserByIDResponse
import com.midavo.voicechat.network.data.UserTable
import com.midavo.voicechat.ui.activity.chat.ChatActivity
import com.midavo.voicechat.ui.activity.chat.ChatViewModel
import com.midavo.voicechat.ui.activity.home.UserProfileViewModel
import com.midavo.voicechat.ui.adapter.ChatAdapter
import org.koin.android.ext.android.inject

class ChatFramgentInRoom : BaseFragment<FramgnetChatInRoomBinding>(FramgnetChatInRoomBinding::inflate) {

    private val viewModel: ChatViewModel by inject()
    private val userProfileViewModel: UserProfileViewModel by inject()
    /**
     * Conversation id, set in onViewCreated before any observer runs; updateInbox keys its
     * database lookups on it, and it stays empty when the argument is absent.
     */
    private var uid = ""
    /**
     * Built on first access from the view's context, so it is null if touched before the view
     * exists; onViewCreated is its first user.
     */
    private val adapter: ChatAdapter? by lazy {
        view?.context?.let { ChatAdapter(it) }
    }

    /**
     * Registers this peer as the chat on screen; getInt yields 0 if the bundle lacks the key.
     */
    override fun onStart() {
        super.onStart()
        ChatActivity.currentUserChat = arguments?.getInt("userId")
    }

    companion object {
        /**
         * Use this instead of the constructor, since every lifecycle method reads these two
         * argument keys.
         */
        fun newInstance(conversationId: String, userId: Int) = ChatFramgentInRoom().apply {
            arguments = Bundle().apply {
                putString("CONVERSATION", conversationId)
                putInt("userId", userId)
            }
        }
    }

    /**
     * Missing profile fields become -1 or empty strings; nothing is written when detached or when
     * getDB returns null.
     */
    private fun insertUser(user: User) {

        context?.let {
            AppDatabase.getDB(it)?.insertUser(
                UserTable(
                    user.id ?: -1,
                    user.gender ?: "",
                    user.currentProfileImageUrl ?: "",
                    user.name ?: ""
                )
            )
        }
    }

    /**
     * If a conversation row exists for uid it receives the adapter's last message through
     * addUnreadMessages, otherwise a new row is created with countOfUnread 0. With no last message
     * yet, every field falls back to "" or -1.
     */
    private fun updateInbox() {
        context?.let {
            val db = AppDatabase.getDB(it)
            if (db != null) {
                if (db.getConversationByUID(uid) != null) {
                    db.addUnreadMessages(
                        uid,
                        adapter?.lastMessage?.value ?: "",
                        adapter?.lastMessage?.createdAt ?: "",
                        adapter?.lastMessage?.type ?: "",
                        adapter?.lastMessage?.senderId ?: -1,
                        adapter?.lastMessage?.receiverId ?: -1,
                    )
                } else {
                    db.addNewConversations(
                        ConversationsTable(
                            conversationUid = uid,
                            numberUnRead = 0,
                            lastMessage = adapter?.lastMessage?.value ?: "",
                            lastMessageCreatedAt = adapter?.lastMessage?.createdAt ?: "",
                            lastMessageType = adapter?.lastMessage?.type ?: "",
                            senderID = adapter?.lastMessage?.senderId ?: -1,
                            receiverId = adapter?.lastMessage?.receiverId ?: -1
                        )
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        uid = arguments?.getString("CONVERSATION") ?: ""
        binding?.let {
            // With null arguments the id sent is -1; the result arrives through the LiveData
            // observed below.
            userProfileViewModel.getUserProfile(
                userToken, arguments?.getInt("userId") ?: -1
            )
            // Only valid responses reach insertUser, and their payload is cast to
            // UserByIDResponse.
            userProfileViewModel.userLiveData.observe(viewLifecycleOwner) { dataResult ->
                if (dataResult.isResponseValid()) dataResult.data?.let { userResponse ->
                    (userResponse as UserByIDResponse).data?.let {
                        insertUser(it)
                    }
                }
            }
            // When getConversation returns null no observer is attached, and the list never fills.
            viewModel.getConversation(
                view.context,
                arguments?.getString("CONVERSATION").toString()
            )?.observe(viewLifecycleOwner) { msgs ->
                adapter?.setAll(msgs as ArrayList<ChatDataItem?>?)
                // Exceptions from the inbox update or the scroll are swallowed, so the list update
                // above still stands. The scroll to position 0 is skipped while the RecyclerView
                // is mid-layout.
                runCatching {
                    updateInbox()
                    if (!it.recyclerViewMessages.isComputingLayout) it.recyclerViewMessages.smoothScrollToPosition(
                        0
                    )
                }
            }
            // Attaching is posted to the root's message queue, so it runs after the current view
            // setup finishes.
            it.root.post {
                it.recyclerViewMessages.adapter = adapter
            }
            // Blank input is ignored; otherwise the text is sent with type "text" and the field is
            // cleared.
            it.ivSend.setOnClickListener { _ ->
                if (it.edtMessage.text.isNullOrEmpty()) return@setOnClickListener
                SocketEventsHelper.sendOneToOneMessage(
                    view.context,
                    arguments?.getString("CONVERSATION").toString(),
                    "text",
                    it.edtMessage.text.toString()
                )
                it.edtMessage.text.clear()
            }

        }

    }

    /**
     * Opens a focusable wrap-content popup below the anchor view; touching its content or the
     * delete label closes it.
     */
    private fun showDeletePopup(view: View) {
        val layoutInflater =
            view.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = PopupDeleteMessagesBinding.inflate(layoutInflater)
        val popupWindow =
            PopupWindow(
                binding.root,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true
            )
        popupWindow.showAsDropDown(view)
        val animation = AnimationUtils.loadAnimation(
            view.context,
            android.R.anim.fade_out
        )
        animation.start()
        binding.root.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            true
        }
        binding.tvDeleteChat.setOnClickListener {
            popupWindow.dismiss()
        }
    }

    /**
     * Unregisters the peer so ChatActivity no longer treats this conversation as open.
     */
    override fun onStop() {
        super.onStop()
        ChatActivity.currentUserChat = null
    }

}
