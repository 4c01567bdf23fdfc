/*
 * Shows rooms as small cards with a promotional image, name, participant count and owner, and
 * joins the room through SocketEventsHelper when a card is tapped. The list may hold nulls: null
 * rows are not bound and ignore clicks. setAll builds a diff from the incoming data and the
 * current list before replacing the contents, then dispatches the changes.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemRoomsSmallBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.utils.DiffCallback

class RoomsSmallAdapter : RecyclerView.Adapter<RoomsSmallAdapter.RoomsViewHolder>() {
    private val roomsList = arrayListOf<Room?>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RoomsViewHolder {
        return RoomsViewHolder(
            ItemRoomsSmallBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        // A null entry skips bind, so a recycled holder keeps the views from the room bound to it
        // before.
        roomsList[position]?.let { item ->
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return roomsList.size
    }


    inner class RoomsViewHolder(val item: ItemRoomsSmallBinding) :
        RecyclerView.ViewHolder(item.root) {
        fun bind(room: Room) {
            item.apply {
                ivRoomImage.loadImage(room.promotionalImagePath, 600)
                tvRoomName.set(room.name)
                numberParticipant.set(room.participantsCount)
                // Without an owner, ivRoomOwner and tvOwnerRoom are cleared.
                room.owner?.let {
                    ivRoomOwner.loadProfile(it)
                    tvOwnerRoom.text = it.name
                } ?: run {
                    ivRoomOwner.setImageDrawable(null)
                    tvOwnerRoom.text = ""
                }
            }
        }

        init {
            item.root.setOnClickListener { view ->
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The null check comes before the cast; a room with a null uid does nothing on
                // tap.
                if (roomsList[bindingAdapterPosition] != null) {
                    (roomsList[bindingAdapterPosition] as Room).uid?.let {
                        SocketEventsHelper.joinRoom(view.context, it)
                    }
                }
            }
        }
    }

    fun setAll(data: ArrayList<Room?>?) {
        // The diff must run before roomsList is cleared, because it compares against the current
        // contents; null data empties the list.
        val result = DiffUtil.calculateDiff(DiffCallback(data, roomsList))
        roomsList.clear()
        data?.let {
            roomsList.addAll(it)
        }
        result.dispatchUpdatesTo(this)

    }

}
