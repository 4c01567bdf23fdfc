/*
 * Shows a fixed set of fifteen room types as numbered tiles and highlights the one the user
 * tapped. selectedPosition holds the highlighted position; a click stores it, passes that type's
 * name and position to onClickListner, then rebinds every row so the tiles swap backgrounds. Code
 * that assigns selectedPosition from outside must trigger a rebind itself, because the setter does
 * not notify.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ChairRoomTypeBinding
import com.midavo.voicechat.network.data.RoomTypeResponse

class RoomTypeAdapter(val onClickListner: (String, Int) -> Unit) :
    RecyclerView.Adapter<RoomTypeAdapter.ViewHolder>() {
    /**
     * -1 matches no position, so every tile starts with the white background until one is tapped.
     */
    var selectedPosition: Int = -1
    private val list = listOf(
        RoomTypeResponse("default1", 1),
        RoomTypeResponse("romantic", 2),
        RoomTypeResponse("default3", 3),
        RoomTypeResponse("default4", 4),
        RoomTypeResponse("default5", 5),
        RoomTypeResponse("default6", 6),
        RoomTypeResponse("default7", 7),
        RoomTypeResponse("conversation", 8),
        RoomTypeResponse("party", 9),
        RoomTypeResponse("default10", 10),
        RoomTypeResponse("default11", 11),
        RoomTypeResponse("default12", 12),
        RoomTypeResponse("default13", 13),
        RoomTypeResponse("default14", 14),
        RoomTypeResponse("default15", 15),
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ChairRoomTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)

        // For example, after tapping position 8 ("party", number 9), only that row gets the purple
        // background and all others get the white one.
        if (selectedPosition == position) {
            holder.item.constraint.setBackgroundResource(R.drawable.ic_round_graidan_btn_purple)

        } else {
            holder.item.constraint.setBackgroundResource(R.drawable.ic_round_graidan_btn_white)
        }

    }

    override fun getItemCount() = list.size


    inner class ViewHolder(val item: ChairRoomTypeBinding) :
        RecyclerView.ViewHolder(item.root) {
        fun bind(data: RoomTypeResponse) {
            // The tile shows only the number; the name is used only in the click callback.
            item.chairRoomType.text = data.number.toString()
        }

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                selectedPosition = bindingAdapterPosition
                onClickListner(list[bindingAdapterPosition].name, bindingAdapterPosition)
                // A full rebind is needed so the previously selected tile is redrawn with the
                // white background.
                notifyDataSetChanged()
            }
        }
    }
}
