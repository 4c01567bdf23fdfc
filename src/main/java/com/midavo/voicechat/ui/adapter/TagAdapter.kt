/*
 * Lists tags as buttons, highlights the one tapped, and reports its id and name to an
 * OnTagSelected callback. row_index is the only selection state. A click updates it, calls the
 * callback, then rebinds every row so that both the old and the new highlight colors are redrawn.
 * setAll and addAll replace or append items in the same way as the other adapters here.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemTagBinding
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.TagsDataItem
import com.midavo.voicechat.utils.DiffCallback

class TagAdapter(
    val context: Context?,
    private val onTagSelected: OnTagSelected
) : RecyclerView.Adapter<TagAdapter.TagViewHolder>() {

    /**
     * -1 means no tag is highlighted, since no position equals it.
     */
    private var row_index = -1
    private val list = ArrayList<TagsDataItem?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder = TagViewHolder(
        ItemTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }

        // Colors are set on every bind, including for null entries, so a recycled holder never
        // keeps a stale highlight.
        if (row_index == position) {
            holder.item.btnTagName.setBackgroundColor(Color.parseColor("#E8A7C1"));
            holder.item.btnTagName.setTextColor(Color.parseColor("#E7166B"));

        } else {
            holder.item.btnTagName.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.item.btnTagName.setTextColor(Color.parseColor("#000000"));
        }
    }


    override fun getItemCount() = list.size

    fun setAll(data: ArrayList<TagsDataItem?>?) {
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        if (data != null) list.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<TagsDataItem?>?) {
        val lastPosition = list.size
        if (data != null) list.addAll(data)
        kotlin.runCatching {
            notifyItemRangeInserted(lastPosition, list.size - lastPosition)
        }
    }


    inner class TagViewHolder(val item: ItemTagBinding) : RecyclerView.ViewHolder(item.root) {
        init {
            item.btnTagName.setOnClickListener {
                // A holder that is being removed or is not yet laid out has no position, and the
                // click is ignored then.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                row_index = bindingAdapterPosition

                onTagSelected.tagSelected(list[bindingAdapterPosition]?.id, list[bindingAdapterPosition]?.name)
                // A full rebind is used because the previously highlighted row must also be
                // redrawn, and its position is not kept.
                notifyDataSetChanged();
            }
        }

        fun bind(tag: TagsDataItem?) {
            item.btnTagName.set(tag?.name)

        }

    }

    interface OnTagSelected {

        fun tagSelected(id: Int?, name: String?)

    }
}
