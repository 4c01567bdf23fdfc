/*
 * A RecyclerView adapter lists nullable CollectionItem entries as background previews and allows a
 * single selection. setAll computes a diff between the new data and the current list, replaces the
 * contents, and then dispatches the changes. Tapping a row stores its position in selected,
 * reports the item's id through OnThemeSelected, and redraws every row so that only that position
 * shows the selected icon.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.DecoreCollectionItemBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.CollectionItem
import com.midavo.voicechat.utils.DiffCallback

class BackgroundCollectionAdapter(private val onThemeSelected: OnThemeSelected) :
    RecyclerView.Adapter<BackgroundCollectionAdapter.ViewHolder>() {
    private val list: ArrayList<CollectionItem?> = ArrayList()
    /**
     * Holds an adapter position, not an id, with -1 for none. It is not remapped when setAll
     * changes the list.
     */
    var selected: Int = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DecoreCollectionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
        holder.item.selectedIcon.visibility = if (selected == position) View.VISIBLE else View.GONE
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setAll(data: ArrayList<out CollectionItem?>?) {
        // The diff is calculated while list still holds the old items; afterwards a null data
        // leaves the list empty.
        val result = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        data?.let {
            list.addAll(it)
        }
        result.dispatchUpdatesTo(this)
    }

    inner class ViewHolder(val item: DecoreCollectionItemBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                // A null item still becomes the selected position, but no id is reported for it.
                selected = bindingAdapterPosition
                list[bindingAdapterPosition]?.let { onThemeSelected.onThemeSelected(it.id) }
                notifyDataSetChanged()
            }
        }

        fun bind(listItem: CollectionItem?) {
            // Loads three previews: the theme's image, the item's own image, and its temp image
            // path.
            item.largeImage.loadImage(listItem?.theme?.image_path)
            item.meduimImage.loadImage(listItem?.image_path)
            item.micImage.loadImage(listItem?.temp_image_path)
        }
    }

    interface OnThemeSelected {
        fun onThemeSelected(id: Int)
    }
}
