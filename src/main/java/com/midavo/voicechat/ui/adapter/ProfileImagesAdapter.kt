/*
 * Shows a list of profile images, one ItemProfileImgBinding row per entry, and loads each
 * imagePath into that row's image view. The public images list backs both the item count and
 * binding, and setData replaces it through a DiffUtil diff.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemProfileImgBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.ProfileImagesItem
import com.midavo.voicechat.utils.DiffCallback

class ProfileImagesAdapter :
    RecyclerView.Adapter<ProfileImagesAdapter.ViewHolder>() {
    var images = ArrayList<ProfileImagesItem>()

    inner class ViewHolder(val binding: ItemProfileImgBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {

            binding.img.loadImage(images[position]?.imagePath)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemProfileImgBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int =
        images.size


    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(position)

    fun setData(newData: ArrayList<ProfileImagesItem>?) {
        // The diff is calculated against the old images before the list is cleared and refilled,
        // then dispatched so only changed rows rebind; a null newData empties the list.
        val diffUtil = DiffUtil.calculateDiff(
            DiffCallback(newData, images),
            /* detectMoves = */ true
        )
        images.clear()
        if (newData != null)
            images.addAll(newData)

        diffUtil.dispatchUpdatesTo(this)
    }
}
