/*
 * Shows paged game banners and passes the tapped one to the playGame callback. Banners count as
 * the same row when their actionPath matches, and they are redrawn when equals reports a change.
 * Both binding and clicking look up the item through getItem(bindingAdapterPosition), so no holder
 * keeps a reference to a BannerDataItem.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemGameBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.BannerDataItem
import kotlin.random.Random

class GamesAdapter(private val playGame:(BannerDataItem) -> Unit) :
    PagingDataAdapter<BannerDataItem, GamesAdapter.GamesViewHolder>(object :
        DiffUtil.ItemCallback<BannerDataItem>() {
        override fun areItemsTheSame(oldItem: BannerDataItem, newItem: BannerDataItem): Boolean {
            return oldItem.actionPath == newItem.actionPath
        }

        override fun areContentsTheSame(oldItem: BannerDataItem, newItem: BannerDataItem): Boolean {
            return oldItem == newItem
        }

    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesViewHolder {
        val binding =
            ItemGameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GamesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        // The position argument is not used. During binding, bindItem reads
        // bindingAdapterPosition, which already holds the same value.
        holder.bindItem()
    }


    inner class GamesViewHolder(val binding: ItemGameBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // -1 means the holder has no adapter position, for example while it is being
                // removed.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                getItem(bindingAdapterPosition)?.let {
                    playGame.invoke(it)
                }
            }
        }

        fun bindItem() {
            binding.tvGameName.text = getItem(bindingAdapterPosition)?.name
            binding.ivGameImage.loadImage(getItem(bindingAdapterPosition)?.imagePath)
            // The upper bound of nextInt is exclusive, so the shown count is between 50 and 499. A
            // new number is drawn on every bind.
            binding.numberParticipant.text = Random.nextInt(50 , 500).toString()
        }
    }


}
