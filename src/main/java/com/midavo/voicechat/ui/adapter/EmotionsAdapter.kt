/*
 * Shows a fixed list of emoji items as images and reports each tap to OnEmotionSelected by the
 * item's id. The list is given once at construction and never changes, so positions map straight
 * onto gifs.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemEmotionsBinding
import com.midavo.voicechat.network.data.EmojiDataItem

class EmotionsAdapter(
    private val gifs: List<EmojiDataItem>,
    private val onEmotionSelected: OnEmotionSelected
) : RecyclerView.Adapter<EmotionsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemEmotionsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(gifs[position])
    }

    override fun getItemCount() = gifs.size

    inner class ViewHolder(private val item: ItemEmotionsBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // Taps while the row has no adapter position are ignored; otherwise the tapped
                // item's id, not its position, goes to the callback.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                onEmotionSelected.onSelectEmotion(gifs[bindingAdapterPosition].staticResId)
            }
        }

        fun bind(data: EmojiDataItem) {
            // icon is used directly as a drawable resource id.
            item.ivEmotion.setImageResource(data.gifResId)
        }
    }

    interface OnEmotionSelected {
        fun onSelectEmotion(id: Int)
    }

}
