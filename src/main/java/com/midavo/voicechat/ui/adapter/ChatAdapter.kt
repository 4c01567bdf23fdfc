/*
 * Displays a chat conversation in a RecyclerView using two row layouts. getItemViewType compares
 * each message's receiverId with the user ID stored in SharedHelper, onCreateViewHolder inflates
 * the sent or received binding to match, and onBindViewHolder passes the message to that holder's
 * bind. setAll swaps in a new message list through a DiffUtil pass, while setUser stores the other
 * party's picture, placeholder and name, which only received rows read. Both holders register
 * click listeners once in init and look up the clicked message by its current adapter position to
 * open a full-screen image or a profile screen.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemChatReceivedBinding
import com.midavo.voicechat.databinding.ItemChatSentBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.network.data.ChatDataItem
import com.midavo.voicechat.ui.activity.full_screen_image.FullScreenImageActivity
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.utils.DiffCallback

/**
 * View type codes returned by getItemViewType and checked in onCreateViewHolder; any value other
 * than sent produces a received row.
 */
private const val sent = 1
private const val received = 2

class ChatAdapter(
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Backing list for all rows, replaced only through setAll; entries may be null, and null
     * entries get no bind call.
     */
    private val messagesList = arrayListOf<ChatDataItem?>()
    /**
     * Other party's picture, name and placeholder shown on received rows; the empty strings and
     * the man placeholder apply until setUser is called.
     */
    private var currentProfileImageUrl: String = ""
    private var userName: String = ""
    private var placeHolder: Int = com.midavo.voicechat.R.drawable.man_placeholder

    override fun getItemViewType(position: Int): Int {
        // Messages without a known receiver are shown as received
        val receiverId = messagesList[position]?.receiverId
        // Example: if the stored ID is 7, a message with receiverId 12 was sent by this user and
        // shows as sent, while one with receiverId 7 shows as received.
        val isSenderMessage = receiverId != null && receiverId != SharedHelper.getInt(
            context,
            SharedHelper.ID
        )
        return when (isSenderMessage) {
            true -> sent
            false -> received
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        if (viewType == sent) {
            return MessageSentViewHolder(
                ItemChatSentBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
            )
        }
        return MessageReceivedViewHolder(
            ItemChatReceivedBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MessageReceivedViewHolder -> messagesList[position]?.let { holder.bind(it) }

            is MessageSentViewHolder -> messagesList[position]?.let { holder.bind(it) }
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }


    fun setAll(data: ArrayList<ChatDataItem?>?) {
        // The diff is computed before messagesList is cleared so both old and new contents are
        // still available; the second argument turns on move detection, so reordered messages
        // animate as moves.
        val result = DiffUtil.calculateDiff(DiffCallback(data, messagesList), true)
        messagesList.clear()
        data?.let { messagesList.addAll(it) }
        // Dispatching only after the list is replaced keeps getItemCount consistent with the
        // notifications RecyclerView receives; with null data the list ends up empty.
        result.dispatchUpdatesTo(this)
    }

    fun setUser(
        currentProfileImageUrl: String?,
        placeHolder: Int,
        userName: String,
    ) {
        this.currentProfileImageUrl = currentProfileImageUrl ?: ""
        this.placeHolder = placeHolder
        this.userName = userName
        // The stored values affect every received row, so all rows are rebound.
        notifyDataSetChanged()
    }

    /**
     * On an empty list the index is -1, which throws; the exception is caught and turned into
     * null.
     */
    fun getLastMessage(): ChatDataItem? {
        return try {
            messagesList[messagesList.size - 1]
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
    /**
     * JvmName gives this getter a JVM name that does not clash with the getLastMessage function.
     */
    val lastMessage: ChatDataItem? @JvmName("lastMessage") get() = getLastMessage()

    /**
     * Row for messages this user sent; the avatar comes from the user's own saved profile URL, not
     * from setUser.
     */
    inner class MessageSentViewHolder(val item: ItemChatSentBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {

            // Listeners are set once per holder and read the position at click time, since a
            // recycled holder is rebound to other messages; NO_POSITION means the row is being
            // removed or not yet laid out.
            item.ivMessage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val postDataItem: ChatDataItem? = messagesList[bindingAdapterPosition]

                postDataItem?.value?.let {
                    FullScreenImageActivity.newInstance(context, it)
                }
            }

            item.ivUserImage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val postDataItem: ChatDataItem? = messagesList[bindingAdapterPosition]

                postDataItem?.senderId?.let {
                    ActivityUserProfile.newInstance(context, it)
                }
            }

        }

        fun bind(postDataItem: ChatDataItem?) {
            item.apply {
                // The placeholder follows the saved gender: male, female, or a neutral image for
                // any other or missing value.
                ivUserImage.loadProfile(
                    SharedHelper.getString(item.root.context, SharedHelper.PROFILE_URL),
                    when(SharedHelper.getString(item.root.context, SharedHelper.GENDER)){
                        "male" -> R.drawable.man_placeholder
                        "female" -> R.drawable.women_placeholder
                        else -> R.drawable.person_placeholder
                    }

                )

                // Only the types text and image change which view is shown; the other view is
                // hidden so a recycled row does not show both.
                if (postDataItem?.type == "text") {
                    tvMessage.visibility = View.VISIBLE
                    ivMessage.visibility = View.GONE
                    tvMessage.text = postDataItem?.value
                } else if (postDataItem?.type == "image") {
                    tvMessage.visibility = View.GONE
                    ivMessage.visibility = View.VISIBLE
                    ivMessage.loadImage(postDataItem?.value, 500)
                }

            }
        }
    }

    /**
     * Row for messages from the other party, drawing avatar, placeholder and name from the values
     * stored by setUser.
     */
    inner class MessageReceivedViewHolder(val item: ItemChatReceivedBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {

            item.ivMessage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val postDataItem: ChatDataItem? = messagesList[bindingAdapterPosition]

                postDataItem?.value?.let {
                    FullScreenImageActivity.newInstance(context, it)
                }
            }

            // Opens the profile of the message's sender; a null message or senderId does nothing.
            item.ivUserImage.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val postDataItem: ChatDataItem? = messagesList[bindingAdapterPosition]

                postDataItem?.senderId?.let {
                    ActivityUserProfile.newInstance(context, it)
                }
            }

        }

        fun bind(postDataItem: ChatDataItem?) {
            item.apply {
                ivUserImage.loadProfile(currentProfileImageUrl, placeHolder)

                tvUsername.text = userName

                if (postDataItem?.type == "text") {
                    tvMessage.visibility = View.VISIBLE
                    ivMessage.visibility = View.GONE
                    tvMessage.text = postDataItem?.value
                } else if (postDataItem?.type == "image") {
                    tvMessage.visibility = View.GONE
                    ivMessage.visibility = View.VISIBLE
                    ivMessage.loadImage(postDataItem?.value, 500)
                }

            }
        }
    }

}
