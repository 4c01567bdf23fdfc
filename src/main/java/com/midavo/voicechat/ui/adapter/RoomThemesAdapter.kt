/*
 * Shows a horizontal list of theme images and reports the id of the tapped theme through
 * OnThemeSelected. setAll builds a DiffUtil result from the incoming data and the current list,
 * replaces the list's contents, then dispatches the changes.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemRoundedImageSmallBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.ThemeDataItem
import com.midavo.voicechat.utils.DiffCallback

class RoomThemesAdapter(private val onThemeSelected: OnThemeSelected) :
    RecyclerView.Adapter<RoomThemesAdapter.ViewHolder>() {
    private val list = arrayListOf<ThemeDataItem>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        ItemRoundedImageSmallBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position] ?: return
        holder.bind(item)
    }

    override fun getItemCount() = list.size


    @Suppress("NotifyDataSetChanged")
    inner class ViewHolder(val item: ItemRoundedImageSmallBinding) :
        RecyclerView.ViewHolder(item.root) {
        fun bind(listItem: ThemeDataItem?) {
            item.shapeableImageView.loadImage(listItem?.imagePath, 300)
        }

        init {
            item.root.setOnClickListener {
                // A click that arrives while the row is being removed or moved has no position and
                // is dropped.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The item is looked up at click time, so it reflects the latest setAll contents;
                // a theme with a null id sends nothing.
                val item = list[bindingAdapterPosition]
                item?.id?.let {
                    onThemeSelected.onThemeSelected(it)
                }
            }
        }

    }

    fun setAll(data: ArrayList<ThemeDataItem>?) {
        // The diff must be computed before the list is cleared, because clearing removes the
        // current contents it compares against. Null data leaves the list empty.
        val result = DiffUtil.calculateDiff(DiffCallback(data, list))
        list.clear()
        data?.let { list.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

    interface OnThemeSelected {
        fun onThemeSelected(id: Int)
    }
}
