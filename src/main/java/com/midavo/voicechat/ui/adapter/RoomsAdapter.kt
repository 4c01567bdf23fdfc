/*
 * Declares view-type constants; SLIDER and FIXED are visible outside this file.
 */
package com.midavo.voicechat.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.midavo.voicechat.databinding.ItemFixedRoomBinding
import com.midavo.voicechat.databinding.ItemRoomsBinding
import com.midavo.voicechat.databinding.ItemViewPager2Binding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.BannerResponse
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView

private const val TAG = "RoomsAdapter"
private const val ROOM = 2
const val SLIDER = 1
const val FIXED = 3

/**
 * The home room list: the banner slider with the top senders and the quick-game buttons (once the
 * banners have loaded), the fixed rooms with the trending/following switch (once they have
 * loaded), then the rooms of the selected collection. Tapping a room joins it.
 */
class RoomsAdapter(private val listener: OnCollectionRefreshed) : RecyclerView.Adapter<ViewHolder>() {

    interface OnCollectionRefreshed {
        fun onCollectionRefreshed()
    }

    private val rooms = ArrayList<Room>()
    private var onLudoClick: (String) -> Unit = {}
    private var onSelectOverContribuation: () -> Unit = {}
    val arrangAdapter = HomeArrangersAdapter()
    var selectedCollection = "trending"

    @SuppressLint("NotifyDataSetChanged")
    var slider: BannerResponse? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    @SuppressLint("NotifyDataSetChanged")
    var fixedRooms: ArrayList<Room>? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun setOnLudoClick(cb: (String) -> Unit) {
        onLudoClick = cb
    }

    fun setOnSelectOverContribuation(cb: () -> Unit) {
        onSelectOverContribuation = cb
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAll(list: ArrayList<Room>?) {
        rooms.clear()
        list?.let { rooms.addAll(it) }
        notifyDataSetChanged()
    }

    private val headers get() = listOfNotNull(slider?.let { SLIDER }, fixedRooms?.let { FIXED })

    override fun getItemCount() = headers.size + rooms.size

    override fun getItemViewType(position: Int) = headers.getOrNull(position) ?: ROOM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            SLIDER -> SliderViewHolder(ItemViewPager2Binding.inflate(inflater, parent, false))
            FIXED -> FixedViewHolder(ItemFixedRoomBinding.inflate(inflater, parent, false))
            else -> RoomViewHolder(ItemRoomsBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (holder) {
            is SliderViewHolder -> holder.sliderAdapter.setAll(slider?.data)
            is FixedViewHolder -> holder.bind()
            is RoomViewHolder -> holder.bind(rooms[position - headers.size])
        }
    }

    inner class SliderViewHolder(binding: ItemViewPager2Binding) : ViewHolder(binding.root) {
        val sliderAdapter = SliderAdapter { title, url ->
            ActivityWebView.newInstance(binding.root.context, title, url, ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK)
        }

        init {
            binding.viewPager2.adapter = sliderAdapter
            binding.dotIndicator.setViewPager2(binding.viewPager2)
            binding.RvArrangers.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.RvArrangers.adapter = arrangAdapter
            binding.viewAllArrang.setOnClickListener { onSelectOverContribuation() }
            binding.arrang.setOnClickListener { onSelectOverContribuation() }
            binding.ludo.setOnClickListener { onLudoClick("ludo") }
            binding.uno.setOnClickListener { onLudoClick("uno") }
            binding.dominoes.setOnClickListener { onLudoClick("dominoes") }
            binding.bumperblaster.setOnClickListener { onLudoClick("bumperblaster") }
        }
    }

    inner class FixedViewHolder(private val binding: ItemFixedRoomBinding) : ViewHolder(binding.root) {
        private val fixedAdapter = RoomsSmallAdapter()

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.recyclerView.adapter = fixedAdapter
            binding.chipTrend.setOnClickListener { select("trending") }
            binding.chipFollowing.setOnClickListener { select("following") }
        }

        private fun select(collection: String) {
            if (collection != selectedCollection) {
                selectedCollection = collection
                listener.onCollectionRefreshed()
            }
            bind()
        }

        fun bind() {
            fixedAdapter.setAll(fixedRooms?.let { ArrayList<Room?>(it) })
            binding.chipTrend.isChecked = selectedCollection == "trending"
            binding.chipFollowing.isChecked = selectedCollection == "following"
        }
    }

    inner class RoomViewHolder(private val item: ItemRoomsBinding) : ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                rooms.getOrNull(bindingAdapterPosition - headers.size)?.uid?.let { uid ->
                    SocketEventsHelper.joinRoom(it.context, uid)
                }
            }
        }

        fun bind(room: Room) {
            item.ivPk.visibility = if (room.roomType.contains("pk")) View.VISIBLE else View.GONE
            item.ivRoomImage.loadImage(room.promotionalImagePath, 600)
            item.tvRoomName.set(room.name)
            item.numberParticipant.set(room.participantsCount)
            room.owner?.let {
                item.ivRoomOwner.loadProfile(it)
                item.tvOwnerRoom.text = it.name
            } ?: run {
                item.ivRoomOwner.setImageDrawable(null)
                item.tvOwnerRoom.text = null
            }
        }
    }
}
