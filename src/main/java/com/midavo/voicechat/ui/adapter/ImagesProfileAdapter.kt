/*
 * Shows a user's profile images in a RecyclerView, numbering each by position and offering a
 * delete button only to the owner. setData replaces the adapter's own list through a DiffUtil
 * diff, while addAll appends to it. Holder click listeners read that same list through
 * bindingAdapterPosition, either to report and remove a deleted image or to open
 * FullScreenImageActivity with its path.
 */
package com.midavo.voicechat.ui.adapter

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemUserProfileImage2Binding
import com.midavo.voicechat.helper.getUserID
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.ProfileImagesItem
import com.midavo.voicechat.ui.activity.full_screen_image.FullScreenImageActivity
import com.midavo.voicechat.utils.DiffCallback

class ImagesProfileAdapter(
    private val userID: Int,
    val s: String? = null,
    val onImageDeleted: ((Int) -> Unit)? = null,
) :
    RecyclerView.Adapter<ImagesProfileAdapter.ImageViewHolder>() {

    private val list: ArrayList<ProfileImagesItem?> = arrayListOf()

    inner class ImageViewHolder(val item: ItemUserProfileImage2Binding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(postDataItem: ProfileImagesItem?) {
            // The delete icon shows only when a deletion callback was given and userID equals the
            // signed-in user's ID; otherwise it is gone.
            item.ivDelete.visibility =
                if (onImageDeleted != null) if (userID == item.root.context.getUserID()) View.VISIBLE else View.GONE else View.GONE
            item.ivUserImage.loadImage(postDataItem?.imagePath)
            if (s != null) {
                item.txtImgNum.visibility = View.GONE
            }
            // Numbering is one-based from the bound position, so the first image reads 1; the text
            // is set even when a non-null s has hidden the label.
            item.txtImgNum.text = "${bindingAdapterPosition + 1}"

        }

        init {

            item.ivDelete.setOnClickListener {
                // A holder that is being removed or not yet laid out reports NO_POSITION, which
                // would index outside the list, so the click is ignored.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The callback runs first and only when the item and its id are non-null; the row
                // is removed either way.
                list[bindingAdapterPosition]?.id?.let { it1 -> onImageDeleted?.invoke(it1) }
                list.removeAt(bindingAdapterPosition)
                notifyItemRemoved(bindingAdapterPosition)
            }

            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val intent = Intent(item.root.context, FullScreenImageActivity::class.java)
                intent.putExtra("image", list[bindingAdapterPosition]?.imagePath)
                item.root.context.startActivity(intent)
                (item.root.context as Activity).overridePendingTransition(
                    R.anim.slide_up,
                    R.anim.slide_bottom
                )
            }
        }

    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
        return ImageViewHolder(
            ItemUserProfileImage2Binding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        )
    }

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    /**
     * The diff is taken while list still holds the old items, and only then is the list swapped
     * and the updates dispatched; a null argument empties the adapter.
     */
    fun setData(users: ArrayList<ProfileImagesItem>?) {
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(
            DiffCallback(
                users, list
            ), true
        )
        list.clear()
        users?.let { list.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

    /**
     * Only the new range is notified: with 3 items and 2 added, positions 3 and 4 are reported as
     * inserted, and a null argument reports none. Any exception from the notification is
     * swallowed.
     */
    fun addAll(users: ArrayList<ProfileImagesItem>?) {
        val oldSize = this.list.size
        users?.let { this.list.addAll(it) }
        runCatching {
            notifyItemRangeInserted(oldSize, this.list.size - oldSize)
        }
    }

    interface SelectImageListener {
        fun select(id: Int)
    }
}
