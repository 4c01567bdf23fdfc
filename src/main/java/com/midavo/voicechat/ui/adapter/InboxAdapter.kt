/*
 * Lists chat conversations, each row showing the other user's name, avatar, last-message preview,
 * time and unread count. setAll replaces the held messagesList through a DiffUtil diff, and
 * onBindViewHolder fills rows from it. A row tap works out the other participant's ID and either
 * opens ChatActivity directly or, when a ChatOnRoom was passed in, hands the conversation to its
 * onOpenChat.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemInboxBinding
import com.midavo.voicechat.helper.DateHelper
import com.midavo.voicechat.helper.getUserID
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.network.data.ConversationsTable
import com.midavo.voicechat.ui.activity.chat.ChatActivity
import com.midavo.voicechat.ui.activity.room.chat.ChatOnRoom
import com.midavo.voicechat.utils.DiffCallback

class InboxAdapter(private val chatOnRoom: ChatOnRoom? = null) :
    RecyclerView.Adapter<InboxAdapter.ConversationViewHolder>() {

    private val messagesList: ArrayList<ConversationsTable?> = arrayListOf()

    inner class ConversationViewHolder(val item: ItemInboxBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(postDataItem: ConversationsTable?) {
            // The preview depends on lastMessageType: "text" shows the message itself and "room"
            // shows the room invitation string.
            if (postDataItem?.lastMessageType == "text") {
                item.tvLastMessage.text = postDataItem.lastMessage

            } else if (postDataItem?.lastMessageType == "text") {
                item.tvLastMessage.text = item.root.context.getString(R.string.photo)
            } else if (postDataItem?.lastMessageType == "room") {
                item.tvLastMessage.text = item.root.context.getString(R.string.room_invitation)

            }
            item.tvMessageTime.text =
                DateHelper.formatLastDate(
                    postDataItem?.lastMessageCreatedAt
                )
            // The badge shows only for a positive count; a null count is treated as 0 and hides
            // it.
            item.tvNumberUnread.visibility =
                if ((postDataItem?.numberUnRead ?: 0) > 0) View.VISIBLE else View.GONE
            item.tvNumberUnread.text = "${postDataItem?.numberUnRead}"
            item.tvUsername.text = postDataItem?.user?.name
            // A null URL becomes the string "null" through toString. The placeholder is the man
            // image only for gender "male", and any other value, null included, gets the women
            // image.
            item.ivUserImage.loadProfile(
                postDataItem?.user?.currentProfileImageUrl.toString(),
                if (postDataItem?.user?.gender == "male") R.drawable.man_placeholder else R.drawable.women_placeholder
            )

        }

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                if (chatOnRoom == null) {

                    // The other participant is receiverId when the current user is the sender,
                    // else senderID. For example, with senderID 5 as the current user and
                    // receiverId 9, the chat opens with 9. Missing IDs fall back to -1 and a
                    // missing uid to an empty string.
                    messagesList[bindingAdapterPosition]?.let { it1 ->
                        ChatActivity.newInstance(
                            item.root.context,
                            it1.conversationUid ?: "",
                            if (it1.senderID == it.context.getUserID()) it1.receiverId
                                ?: -1 else it1.senderID ?: -1
                        )
                    }
                } else {
                    // This uses the same participant rule as the direct case and also passes the
                    // other user's name, empty if absent.
                    messagesList[bindingAdapterPosition]?.let { table ->
                        chatOnRoom.onOpenChat(
                            table.conversationUid ?: "",
                            if (table.senderID == it.context.getUserID()) table.receiverId
                                ?: -1 else table.senderID ?: -1,
                            table.user?.name ?: "")
                    }
                }
            }
        }

    }

    override fun getItemCount() = messagesList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConversationViewHolder {
        return ConversationViewHolder(
            ItemInboxBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ConversationViewHolder, position: Int) {
        messagesList[position]?.let { holder.bind(it) }
    }

    /**
     * The diff is taken against the old contents before the list is cleared and refilled; a null
     * argument leaves the list empty.
     */
    fun setAll(users: ArrayList<ConversationsTable>?) {
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(DiffCallback(users, messagesList), true)
        messagesList.clear()
        users?.let { messagesList.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

}
