/*
 * Shows paged rooms as cards and joins a room when its card is tapped. PagingDataAdapter receives
 * pages from the PagingData submitted to it, and the DiffUtil callback decides which rows changed.
 * Rows are matched by Room.id and redrawn only when Room's equals reports a difference. Each
 * holder reads its current item through getItem when it is clicked rather than keeping a
 * reference, so a tap acts on what the row shows at that moment.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemRoomsBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.Room

class FamilyRoomsAdapter() :
    PagingDataAdapter<Room, FamilyRoomsAdapter.RoomsViewHolder>(object :
        DiffUtil.ItemCallback<Room>() {
        /**
         * Identity check: the same id means the same row, even if other fields differ.
         */
        override fun areItemsTheSame(oldItem: Room, newItem: Room): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Room, newItem: Room): Boolean {
            return oldItem == newItem
        }

    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        val binding =
            ItemRoomsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RoomsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {
        // getItem returns null for placeholders not yet loaded, and in that case the row keeps
        // whatever it showed before.
        val listItem = getItem(position)
        if (listItem != null) {
            holder.bind(listItem)
        }
    }


    inner class RoomsViewHolder(val item: ItemRoomsBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {

                // -1 is RecyclerView.NO_POSITION, which is reported while the holder is being
                // removed or is not yet laid out; passing it to getItem would throw.
                if (bindingAdapterPosition == -1) {
                    return@setOnClickListener
                }

                SocketEventsHelper.joinRoom(it.context, getItem(bindingAdapterPosition)?.uid.toString())
            }
        }

        fun bind(listItem: Room?) {
            if (listItem == null) return
            item.ivRoomImage.loadImage(listItem.promotionalImagePath, 600)
            item.tvRoomName.set(listItem.name)
            item.numberParticipant.set(listItem.participantsCount)

            listItem.owner?.let {
                item.ivRoomOwner.loadProfile(it)
                item.tvOwnerRoom.text = it.name
            } ?: run {
                item.ivRoomOwner.setImageDrawable(null)
                item.tvOwnerRoom.text = ""
            }
        }
    }
}
