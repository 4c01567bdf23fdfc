/*
 * Lists gift combo entries, each showing the sender's picture and name, the gift image, who
 * received it and how many times it was sent. Sender and receivers are resolved by ID string
 * through RoomService.usersHashmap, so IDs missing from that map leave names blank. addAll
 * replaces the whole list and refreshes every row.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemCompoGiftAnimatorBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.DecorationContainer
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.services.RoomService

class CompoAdapterIs :
    RecyclerView.Adapter<CompoAdapterIs.ViewHolder>() {

    private val list = arrayListOf<DecorationContainer>()

    inner class ViewHolder(private val binding: ItemCompoGiftAnimatorBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: DecorationContainer) {
            binding.apply {
                val sender: User? = RoomService.usersHashmap?.get(model.sender_id.toString())

                image2.loadImage(sender?.currentProfileImageUrl)
                imag3.loadImage(model.gift.image_path)
                textName.text = sender?.name ?: ""

               // Cleared first because a recycled holder would otherwise keep the previous entry's
               // receiver text when the lookup below finds no user.
               textReceiver.text = ""
               model.receivers_ids.firstOrNull()?.let { RoomService.usersHashmap?.get(it.toString()) }?.let {
                   // Example: receivers 5 and 9 show the send_all text; a single receiver shows
                   // the send_to text followed by that user's name.
                   textReceiver.text  = when(model.receivers_ids.size > 1){
                       true -> root.context.getString(R.string.send_all)
                       false -> root.context.getString(R.string.send_to) + it.name
                   }

               }
                // Example: times 3 gives X3.
                count.text = "X"+model.times

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemCompoGiftAnimatorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position]?.let {
            holder.bind(it)
        }

    }

    fun addAll(new: ArrayList<DecorationContainer>) {
        list.clear()
        list.addAll(new)
        notifyDataSetChanged()
    }

    fun addOne(model: DecorationContainer) {
        // Appends without a notify call, so RecyclerView only sees the new row after some later
        // notification.
        list.add(model)
    }
}
