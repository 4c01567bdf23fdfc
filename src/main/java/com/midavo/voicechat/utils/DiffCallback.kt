package com.midavo.voicechat.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares two lists of any items by equality (the models are data classes). A null list counts
 * as empty.
 */
class DiffCallback(private val newItems: List<*>?, private val oldItems: List<*>?) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems?.size ?: 0

    override fun getNewListSize() = newItems?.size ?: 0

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems?.get(oldItemPosition) == newItems?.get(newItemPosition)

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        areItemsTheSame(oldItemPosition, newItemPosition)
}
