/*
 * Shows a user's decorations with a name, quantity and image. setAll diffs the new data against
 * the current list before replacing it. addAll appends and notifies only the new range, and it
 * swallows any exception from the notify call.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemDecorationBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.CurrencyDataItem
import com.midavo.voicechat.network.data.Decoration
import com.midavo.voicechat.utils.DiffCallback

class UserDecorationAdapter(val context: Context?) : RecyclerView.Adapter<UserDecorationAdapter.DecorationViewHolder>() {

    private val list = ArrayList<Decoration?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder = DecorationViewHolder(
        ItemDecorationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        // A null entry skips bind, leaving the holder's previous content.
        holder.bind(list[position] ?: return)
    }

    override fun getItemCount() = list.size

    fun setAll(data: ArrayList<Decoration>?) {
        // DiffUtil must run before clear, because clear empties list, which DiffCallback also
        // reads.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        if (data != null) list.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<Decoration>?) {
        val lastPosition = list.size
        // Appending 3 items to 7 notifies inserts at positions 7 through 9.
        if (data != null) list.addAll(data)
        kotlin.runCatching {
            notifyItemRangeInserted(lastPosition, list.size - lastPosition)
        }
    }

    interface TransferDiamondListener {
        fun transferDiamond(id: CurrencyDataItem)
    }


    inner class DecorationViewHolder(val item: ItemDecorationBinding) : RecyclerView.ViewHolder(item.root) {

        fun bind(currencyDataItem: Decoration?) {
            item.txtDecorationName.set(currencyDataItem?.name)
            // quantity may be null; Kotlin's toString on a null value yields the text null.
            item.txtDecorationPrice.set(currencyDataItem?.quantity.toString())
            item.ivDecoration.loadImage(currencyDataItem?.path)
        }
    }
}
