/*
 * Shows rooms as cards with a promotional image, name, participant count and owner, and joins a
 * room through SocketEventsHelper when its card is tapped. setAll copies the incoming rooms into a
 * fresh list, diffs it against the current one, then swaps the contents before dispatching the
 * updates. addAll appends rooms at the end. The tap handler reads the room from the same roomsList
 * by adapter position.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemRoomsBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.data.Room
import com.midavo.voicechat.utils.DiffCallback

class CountryRoomsAdapter : RecyclerView.Adapter<CountryRoomsAdapter.RoomsViewHolder>() {

    private val roomsList: ArrayList<Room> = ArrayList()


    inner class RoomsViewHolder(val item: ItemRoomsBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // Drops taps made while the card has no adapter position, so index -1 is never
                // read.
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                // Rooms with a null uid are ignored. Otherwise the tapped view's context and the
                // room uid are passed to joinRoom.
                roomsList[bindingAdapterPosition]?.uid?.let { it1 ->
                    SocketEventsHelper.joinRoom(
                        it.context,
                        it1
                    )
                }
            }
        }

        fun bind(data: Room) {

            item.ivRoomImage.loadImage(data.promotionalImagePath, 600)
            item.tvRoomName.set(data.name)
            item.numberParticipant.set(data.participantsCount)
            // Without an owner, the picture and name are cleared.
            data.owner?.also {
                item.ivRoomOwner.loadProfile(it)
                item.tvOwnerRoom.text = it.name
            } ?: run {
                item.ivRoomOwner.setImageDrawable(null)
                item.tvOwnerRoom.text = ""
            }


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomsViewHolder {
        return RoomsViewHolder(
            ItemRoomsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RoomsViewHolder, position: Int) {


        roomsList[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return roomsList.size
    }


    fun setAll(allRooms: ArrayList<Room>?) {
        // Copying into a new list turns a null argument into an empty list. It also keeps later
        // changes to the caller's list out of roomsList.
        val currentList: ArrayList<Room> = ArrayList()
        allRooms?.apply { currentList.addAll(allRooms) }

        // The diff runs before roomsList is replaced, so it compares the old rooms with the new
        // ones.
        val itemDiff = DiffUtil.calculateDiff(
            DiffCallback(
                newItems = currentList,
                oldItems = roomsList
            ),
            true
        )
        roomsList.clear()
        roomsList.addAll(currentList)
        itemDiff.dispatchUpdatesTo(this)
    }

    fun addAll(it: ArrayList<Room>?) {
        val oldSize = roomsList.size
        it?.let { roomsList.addAll(it) }
        // runCatching swallows any exception thrown by the insert notification.
        runCatching {
            notifyItemRangeInserted(oldSize, roomsList.size - oldSize)

        }

    }
}
