/*
 * Shows banner images and routes each tap by the banner's action text. Actions containing "url" go
 * to onOpenLink with the banner's name and path, "room" joins a room through SocketEventsHelper
 * using the path, and "user" opens a profile for the path read as an Int. setAll replaces the
 * banners through a DiffUtil pass, and onBindViewHolder only loads each image.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemRoundedImageBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.BannerDataItem
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.utils.DiffCallback

private const val TAG = "SliderAdapter"

class SliderAdapter(private val onOpenLink: (String, String) -> Unit) : RecyclerView.Adapter<SliderAdapter.BannerViewHolder>() {
    private val list = arrayListOf<BannerDataItem?>()

    inner class BannerViewHolder(val binding: ItemRoundedImageBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener { view ->
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Banners whose action is null or empty ignore taps.
                if (list[bindingAdapterPosition]?.action?.isNotEmpty() != true) return@setOnClickListener

                // The checks use contains, not equality. The url branch returns early, but the
                // room and user checks are independent, so an action containing both words runs
                // both.
                if (list[bindingAdapterPosition]?.action?.contains("url") == true) {
                    // A missing name or path reaches the callback as an empty string.
                    onOpenLink(
                        list[bindingAdapterPosition]?.name ?: "",
                        list[bindingAdapterPosition]?.actionPath ?: ""
                    )
                    return@setOnClickListener
                }

                if (list[bindingAdapterPosition]?.action?.contains("room") == true) {
                    list[bindingAdapterPosition]?.actionPath?.let {
                        SocketEventsHelper.joinRoom(view.context, it)
                    }
                }

                if (list[bindingAdapterPosition]?.action?.contains("user") == true) {
                    // toInt throws for a non-numeric path, and runCatching absorbs that and
                    // anything else newInstance throws, so the tap does nothing.
                    runCatching {
                        list[bindingAdapterPosition]?.actionPath?.let {
                            ActivityUserProfile.newInstance(view.context, it.toInt())
                        }
                    }
                }


            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ItemRoundedImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        list[position]?.apply {
            holder.binding.shapeableImageView.loadImage(imagePath, 800)
        }
    }


    override fun getItemCount(): Int {
        return list.size
    }


    fun setAll(list: ArrayList<BannerDataItem>?) {
        // The diff runs before the clear, since this.list is the old side of the comparison. The
        // parameter shadows the field, which is why the field is written through
        // this@SliderAdapter.
        DiffUtil.calculateDiff(DiffCallback(list, this.list), true).also {
            this@SliderAdapter.list.clear()
            if (list != null) {
                this@SliderAdapter.list.addAll(list)
            }
            // Updates are dispatched only after the new items are in place, so rebinding reads the
            // new data.
            it.dispatchUpdatesTo(this@SliderAdapter)
        }
    }
}
