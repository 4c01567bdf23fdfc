/*
 * Shows a user's profile images, each with a one-based number label and a delete button. Pressing
 * delete reports the image id through `onImageDeleted`, then removes the row from the local list.
 * When `s` is non-null, every row hides its number and sets its frame height to 100. `setData`
 * replaces the list through a DiffUtil diff, and `addAll` appends rows at the end.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemUserProfileImageBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.ProfileImagesItem
import com.midavo.voicechat.utils.DiffCallback

class UserImagesAdapter(
    val s: String? = null,
    val onImageDeleted: (Int) -> Unit
) :
    RecyclerView.Adapter<UserImagesAdapter.ImageViewHolder>() {

    private val list = ArrayList<ProfileImagesItem?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {

        val binding =
            ItemUserProfileImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ImageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val item = list[position]
        item?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(data: ArrayList<ProfileImagesItem?>?) {
        // The diff is calculated before the backing list is cleared, because `DiffCallback`
        // receives this same list object as the old data.
        val result = DiffUtil.calculateDiff(DiffCallback(data, this.list), true)
        this.list.clear()
        this.list.addAll(data ?: listOf())
        result.dispatchUpdatesTo(this)
    }

    inner class ImageViewHolder(private val item: ItemUserProfileImageBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.tvDeleteImage.setOnClickListener {
                // -1 means the holder is detached from the adapter, and this guard stops
                // `removeAt(-1)` from being called.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // The id is read before the row is removed. A null item or id skips the callback,
                // but the row is still removed.
                list[bindingAdapterPosition]?.id?.toInt()?.let { onImageDeleted.invoke(it) }
                list.removeAt(bindingAdapterPosition)
                // `bindingAdapterPosition` still equals the removed slot here, because the adapter
                // has not yet been notified of the removal.
                notifyItemRemoved(bindingAdapterPosition)
            }
        }

        fun bind(profileImagesItem: ProfileImagesItem?) {
            with(item) {
                ivUserImage.loadImage(profileImagesItem?.imagePath, 200)
                if (s != null) {
                    txtImgNum.visibility = View.GONE
                    // `s` is fixed for the adapter's lifetime, so all rows get this compact
                    // layout. The value is in pixels.
                    frameImage4.layoutParams.height = 100
                }
                // The label is set even when hidden. For example, position 0 shows "1".
                txtImgNum.text = (adapterPosition + 1).toString()
            }
        }


    }

    interface SelectImageListener {
        fun select(id: Int)
    }


    fun addAll(data: ArrayList<ProfileImagesItem?>?) {
        // Example: with 3 images and 2 added, the range inserted is (3, 2). `runCatching` swallows
        // any exception from the notify call.
        val positionStart = list.size
        this.list.addAll(data ?: listOf())
        runCatching {
            notifyItemRangeInserted(positionStart, list.size - positionStart)
        }
    }


}
