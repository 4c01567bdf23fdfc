package com.midavo.voicechat.ui.adapter

import android.graphics.drawable.ClipDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemChatRoomBinding
import com.midavo.voicechat.databinding.ItemEnterChatRoomBinding
import com.midavo.voicechat.databinding.ItemWinGiftChatRoomBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setBackgroundFromUrl
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.SpanTextHelper
import com.midavo.voicechat.network.data.MESSAGE_TYPE
import com.midavo.voicechat.network.data.RoomMessageResponse
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.utils.DiffCallback

private const val CHAT = 1

private const val ENTERING = 2

private const val GIFTING = 3

/**
 * Shows room chat messages in three layouts: entry notices, gift-win notices and ordinary chat
 * lines. Rows are read from the private list, which only setAll refills.
 */
class RoomChatAdapter(private val userChatInteraction: UserChatInteraction) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val data = ArrayList<RoomMessageResponse>()

    inner class RoomChatViewHolder(val item: ItemChatRoomBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.civProfile.setOnClickListener {
                // -1 means the holder has no adapter position, for example while it is being
                // removed. Indexing the list with it would throw.
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                val message = data[bindingAdapterPosition]
                message?.let {
                    message.sender?.let { it1 -> userChatInteraction.openProfile(it1) }
                }
            }
            item.username.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                val message = data[bindingAdapterPosition]
                message?.let {
                    message.sender?.let { it1 -> userChatInteraction.openProfile(it1) }
                }
            }
            item.btnStartGame.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener

                val message = data[bindingAdapterPosition]
                // The button's enabled state comes from the last bind, so the current row is
                // checked again before a game is opened.
                if (message == null || !message.isGame)
                    return@setOnClickListener

                if (message.gamesStart || message.gameFinish)
                    return@setOnClickListener
                // Missing sender fields fall back to an empty name and image, and to "male" for
                // gender.
                SocketEventsHelper.openAcceptSosGame(
                    it.context,
                    gameID = message.gameID,
                    name = message.senderUser?.name ?: "",
                    image = message.senderUser?.currentProfileImageUrl ?: "",
                    gender = message.senderUser?.gender ?: "male",
                    type = message.prise
                )

            }
        }

        fun bind(roomMessageResponse: RoomMessageResponse) {
            roomMessageResponse.senderUser?.let {
                item.civProfile.loadProfile(it)
            }
            item.username.set(roomMessageResponse.senderUser?.name)

            // The chat bubble comes from the sender's live entry in RoomService.usersHashmap, not
            // from the message. With no entry, no chat box or no usable path, the bundled bubble
            // level 1 and a fixed background URL are used.
            val chatBoxApi = RoomService.usersHashmap?.get(roomMessageResponse.senderUser?.id.toString())?.chatBoxApi
            if (chatBoxApi?.path == null || chatBoxApi?.path == "null") {
                setImage(1, item)
                item.tvMessage.setBackgroundFromUrl("https://cdn.app.example/chat/bubble_2.png", item.root.context)
            } else {
                RoomService.usersHashmap?.get(roomMessageResponse.senderUser?.id.toString())?.chatBoxApi?.path?.let { path ->
                    if (path == null || path == "null") {
                        setImage(1, item)
                    } else {
                        item.tvMessage.setBackgroundFromUrl(path, item.root.context)
                    }
                }
            }

            item.ivLevel.loadImage(roomMessageResponse.senderUser?.level?.icon, 200)
            item.ivKarizmaLevel.visibility =
                if (!roomMessageResponse.senderUser?.privilegePackage?.iconPath.isNullOrEmpty()) View.VISIBLE else View.GONE
            item.ivKarizmaLevel.loadImage(roomMessageResponse.senderUser?.privilegePackage?.iconPath, 200)
            item.vipBadge.loadImage(roomMessageResponse.senderUser?.karizmaLevel?.icon, 200)
            item.ivKarizmaLevel.visibility =
                if (!roomMessageResponse.senderUser?.privilegePackage?.iconPath.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (roomMessageResponse.isGame) {
                // Only other users' games can be started from here
                item.btnStartGame.visibility = if (roomMessageResponse.senderUser?.id?.let {
                        it != SharedHelper.getInt(item.root.context, SharedHelper.ID)
                    } == true) View.VISIBLE else View.GONE
                item.btnStartGame.isEnabled =  !roomMessageResponse.gamesStart && !roomMessageResponse.gameFinish
                // Finished takes priority over started when both flags are set.
                item.btnStartGame.text = if (roomMessageResponse.gameFinish) item.root.context.getString(R.string.finished) else if (roomMessageResponse.gamesStart) item.root.context.getString(R.string.started) else item.root.context.getString(
                    R.string.start_game)
            } else {
                item.btnStartGame.visibility = View.GONE
            }

            SpanTextHelper.setSpanText(item.tvMessage, roomMessageResponse.text.toString())
            // number1
            roomMessageResponse.number1?.let {
                SpanTextHelper.setSpanText(
                    item.tvMessage,
                    item.root.context.getString(R.string.lucky_number)
                )
                item.number1.setImageResource(getNumber(it))
                item.number1.visibility = View.VISIBLE
            } ?: run { item.number1.visibility = View.GONE }

            // number2
            roomMessageResponse.number2?.let {
                // A zero in number2 is hidden unless a nonzero number3 follows. A null number3
                // counts as zero. So 0,0 shows only number1, while 0,5 shows all three.
                if (it == 0 && (roomMessageResponse.number3 ?: 0) == 0) {
                    item.number2.visibility = View.GONE
                } else {
                    item.number2.setImageResource(getNumber(it))
                    item.number2.visibility = View.VISIBLE
                }
            } ?: run { item.number2.visibility = View.GONE }

            // number3
            roomMessageResponse.number3.let {
                // Null, zero and negative values hide the third digit.
                if (it == null || it <= 0) {
                    item.number3.visibility = View.GONE
                } else {
                    item.number3.setImageResource(getNumber(it))
                    item.number3.visibility = View.VISIBLE
                }

            }
            // Badges and the gift caption are only updated when the sender is known.
            roomMessageResponse.senderUser?.let { senderUser ->
                val badges = senderUser.badges
                // At most five badges are shown. Any from the sixth on are ignored, and an empty
                // or null list hides all five.
                if (badges.isNullOrEmpty()) {
                    item.badge1.visibility = View.GONE
                    item.badge2.visibility = View.GONE
                    item.badge3.visibility = View.GONE
                    item.badge4.visibility = View.GONE
                    item.badge5.visibility = View.GONE
                } else {
                    if (badges.size == 1) {
                        item.badge1.visibility = View.VISIBLE
                        item.badge1.loadImage(badges[0])
                        item.badge2.visibility = View.GONE
                        item.badge3.visibility = View.GONE
                        item.badge4.visibility = View.GONE
                        item.badge5.visibility = View.GONE
                    } else if (badges.size == 2) {
                        item.badge1.visibility = View.VISIBLE
                        item.badge1.loadImage(badges[0])
                        item.badge2.visibility = View.VISIBLE
                        item.badge2.loadImage(badges[1])
                        item.badge3.visibility = View.GONE
                        item.badge4.visibility = View.GONE
                        item.badge5.visibility = View.GONE
                    } else if (badges.size == 3) {
                        item.badge1.visibility = View.VISIBLE
                        item.badge1.loadImage(badges[0])
                        item.badge2.visibility = View.VISIBLE
                        item.badge2.loadImage(badges[1])
                        item.badge3.visibility = View.VISIBLE
                        item.badge3.loadImage(badges[2])
                        item.badge4.visibility = View.GONE
                        item.badge5.visibility = View.GONE
                    } else if (badges.size == 4) {
                        item.badge1.visibility = View.VISIBLE
                        item.badge1.loadImage(badges[0])
                        item.badge2.visibility = View.VISIBLE
                        item.badge2.loadImage(badges[1])
                        item.badge3.visibility = View.VISIBLE
                        item.badge3.loadImage(badges[2])
                        item.badge4.visibility = View.VISIBLE
                        item.badge4.loadImage(badges[3])
                        item.badge5.visibility = View.GONE
                    } else {
                        item.badge1.visibility = View.VISIBLE
                        item.badge1.loadImage(badges[0])
                        item.badge2.visibility = View.VISIBLE
                        item.badge2.loadImage(badges[1])
                        item.badge3.visibility = View.VISIBLE
                        item.badge3.loadImage(badges[2])
                        item.badge4.visibility = View.VISIBLE
                        item.badge4.loadImage(badges[3])
                        item.badge5.visibility = View.VISIBLE
                        item.badge5.loadImage(badges[4])
                    }
                }

                // A null text becomes the string "null" after toString, so a missing text is
                // treated like a gift. The line is then replaced by fixed text built from the
                // receiver's name and the decoration's name.
                if (roomMessageResponse.isGift == true || roomMessageResponse.text.toString() == "null") {

                    item.tvMessage.set("أرسل الى ${roomMessageResponse.receiverUser?.name} ${roomMessageResponse.decoration?.name}")
                }
            }

        }

        // Only level 1 is defined. For any other level, setImage leaves the bubble images
        // unchanged.
        val imageResources = mapOf(
            1 to Triple(R.drawable.bitmap_image1_bk_start, R.drawable.bitmap_image1_bk_end, R.drawable.chat_room_bubble_1)
        )

        // Function to set the image based on the given image level
        private fun setImage(level: Int, binding: ItemChatRoomBinding) {
            val imageResources = imageResources[level]

            imageResources?.let {
                val (startImage, endImage, centerImage) = it

                // Set the images on the provided binding
                binding.imageChatImageStart.setImageResource(startImage)
                binding.imageChatImageEnd.setImageResource(endImage)
                binding.imageViewChatCenter.setImageResource(centerImage)

                // Set mutable level for ClipDrawable
                (binding.imageChatImageStart.drawable as ClipDrawable).level = 5000
                (binding.imageChatImageEnd.drawable as ClipDrawable).level = 5000
            }
        }

    }


    inner class GiftingViewHolder(val item: ItemWinGiftChatRoomBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(roomMessageResponse: RoomMessageResponse) {

            // The caption is fixed text built from the sender's name and the decoration's name.
            // Null names print as "null".
            item.tvMessage.set("تهانينا ل${roomMessageResponse.senderUser?.name}  " +
                    "للحصول علي اضعاف ال${roomMessageResponse.decoration?.name} ")
        }
    }

    inner class EnteringViewHolder(val item: ItemEnterChatRoomBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.civProfile.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                val message = data[bindingAdapterPosition]
                message?.let {
                    // This holder takes the id from senderUser, while the chat holder passes
                    // message.sender.
                    message.senderUser?.id?.let { it1 -> userChatInteraction.openProfile(it1) }
                }
            }
            item.username.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                val message = data[bindingAdapterPosition]
                message?.let {
                    message.senderUser?.id?.let { it1 -> userChatInteraction.openProfile(it1) }
                }
            }
        }

        fun bind(roomMessageResponse: RoomMessageResponse) {
            // In this layout the username view shows the whole message text.
            item.username.text = roomMessageResponse.text
            roomMessageResponse.senderUser?.let {
                item.civProfile.loadProfile(it)
            }
        }
    }


    /**
     * Digits 0 to 8 map to their own images. Any other value, including negatives and values above
     * 9, shows the 9 image.
     */
    private fun getNumber(it: Int) = when (it) {
        0 -> R.drawable.number_0
        1 -> R.drawable.number_1
        2 -> R.drawable.number_2
        3 -> R.drawable.number_3
        4 -> R.drawable.number_4
        5 -> R.drawable.number_5
        6 -> R.drawable.number_6
        7 -> R.drawable.number_7
        8 -> R.drawable.number_8
        else -> R.drawable.number_9
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: ViewBinding?
        when (viewType) {
            // These must match getItemViewType: every type other than ENTERING and GIFTING is an
            // ordinary chat row.
            ENTERING -> {
                binding = ItemEnterChatRoomBinding
                    .inflate(layoutInflater, parent, false)
                return EnteringViewHolder(binding)
            }
            GIFTING -> {
                binding = ItemWinGiftChatRoomBinding
                    .inflate(layoutInflater, parent, false)
                return GiftingViewHolder(binding)
            }
            else -> {
                binding = ItemChatRoomBinding
                    .inflate(layoutInflater, parent, false)
                return RoomChatViewHolder(binding)
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomChatViewHolder -> {
                data[position]?.let {
                    holder.bind(it)
                }
            }
            is EnteringViewHolder -> {
                data[position]?.let {
                    holder.bind(it)
                }
            }

            is GiftingViewHolder -> {
                data[position]?.let {
                    holder.bind(it)
                }
            }
        }
    }

    override fun getItemCount() = data.size

    override fun getItemViewType(position: Int): Int {
        // A null message type falls into the ordinary chat layout.
        return when (data[position]?.type) {
            MESSAGE_TYPE.USER_ENTER -> ENTERING
            MESSAGE_TYPE.GIFTING -> GIFTING
            else -> CHAT
        }
    }

    /**
     * Order matters: the diff is computed before the list is refilled, and dispatched only after
     * the list holds the new contents, so RecyclerView never reads rows that don't match the
     * dispatched changes. The second argument turns on move detection.
     */
    fun setAll() {
        val oldData = data
        val newData = RoomService.chatLiveData?.value
        val diff = DiffUtil.calculateDiff(DiffCallback(newData, oldData), true)
        data.clear()
        RoomService.chatLiveData?.value?.let { data.addAll(it) }
        diff.dispatchUpdatesTo(this)
    }

    interface UserChatInteraction {
        fun openProfile(id: Int)
        fun acceptGame(gameID: Int)
    }
}
