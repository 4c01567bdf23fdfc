/*
 * Shows a list of users as rows with a profile picture, name, score and rank number, and passes
 * each tapped user to the given listener. All rows come from one private list. setAll replaces
 * that list using a DiffUtil result, and addAll appends to its end. The view holder finds the
 * tapped user in the same list by its current adapter position.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemContributeBinding
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.utils.DiffCallback

private const val TAG = "ContributesAdapter"

class ContributesAdapter(val onItemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<ContributesAdapter.ContributorViewHolder>() {


    /**
     * Backing store for every row, changed only through setAll and addAll so that each change is
     * paired with a notification.
     */
    private val list: ArrayList<User> = ArrayList()

    inner class ContributorViewHolder(val item: ItemContributeBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // Skips taps that arrive while the row has no adapter position
                // (RecyclerView.NO_POSITION), for example during a removal, which would otherwise
                // index the list with -1.
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                onItemClickListener.onItemClick(
                    list[bindingAdapterPosition]
                )

            }
        }

        fun bind(data: User?) {
            data?.let { item.ivContributeImg.loadProfile(it) }
            item.txtContributeName.isSelected = true
            item.txtContributeName.set(data?.name)
            // A null item or null score reaches the view as the text "null", because Kotlin's
            // toString on a null receiver gives that string.
            item.txtContributeDiamonds.set(data?.score.toString())
            // Rank numbering starts at 4, so position 0 shows "4" and position 5 shows "9".
            item.txtContributeNum.set((bindingAdapterPosition + 4).toString())


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributorViewHolder {
        return ContributorViewHolder(
            ItemContributeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ContributorViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setAll(newList: ArrayList<User>?) {
        // The diff is computed against the old contents before the list is cleared, since a later
        // diff would compare against an empty list. Move detection is switched on.
        val itemDiff = DiffUtil.calculateDiff(
            DiffCallback(
                newItems = newList,
                oldItems = list
            ),
            true
        )
        list.clear()
        // A null newList leaves the list empty, and the dispatched diff removes every old row.
        newList?.let { list.addAll(newList) }
        itemDiff.dispatchUpdatesTo(this)
    }

    fun addAll(newList: ArrayList<User>?) {
        val oldSize = list.size
        newList?.let { list.addAll(it) }
        // runCatching swallows any exception thrown by the insert notification.
        runCatching {
            notifyItemRangeInserted(oldSize, list.size - oldSize)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(user: User)
    }
}
