/*
 * Shows a row of user avatars in which a tap turns a user's selection on or off, drawing a stroke
 * of 4 around selected avatars and 0 around the rest. Selection is kept in a map keyed by user id,
 * not by position, so it stays in place when setAll swaps the list through DiffUtil. getSelected
 * reads the ids back in list order. getAll selects or clears the whole list in one step and
 * redraws every row.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemCircleImage24Binding
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.network.data.User

class SelectSpeakersAdapter(private val selectedUser: Int?) :
    RecyclerView.Adapter<SelectSpeakersAdapter.SpeakerViewHolder>() {
    private val list = arrayListOf<User?>()
    /**
     * Only the presence of a key matters, and each stored value is true; the keys are the ids of
     * the selected users.
     */
    private val hashMap = hashMapOf<Int?, Boolean>()

    init {
        if (selectedUser != null) {
            // The id is selected before any list exists, but getSelected returns it only once a
            // user with that id appears in the list.
            hashMap[selectedUser] = true
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpeakerViewHolder {
        val binding = ItemCircleImage24Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SpeakerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
            holder.bind(list[position] ?: return)
    }

    override fun getItemCount(): Int {
        return list.size
    }


    inner class SpeakerViewHolder(val item: ItemCircleImage24Binding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.ivUserImage.setOnClickListener {
                // bindingAdapterPosition is -1 while an item is being removed or a layout is
                // pending, and indexing the list with it would throw.
                if (bindingAdapterPosition == -1) return@setOnClickListener

                // The stroke is set here directly rather than through a rebind, so the view
                // changes at once and the map stays the source that bind reads later.
                if (hashMap.containsKey(list[bindingAdapterPosition]?.id)) {
                    hashMap.remove(list[bindingAdapterPosition]?.id)
                    item.ivUserImage.strokeWidth = 0f
                } else {
                    list[bindingAdapterPosition]?.id?.let { hashMap[it] = true }
                     item.ivUserImage.strokeWidth = 4f
                }

            }
        }

        fun bind(user: User?) = with(item) {
            if (user != null) {
                ivUserImage.loadProfile(user)
            }
           // The stroke is worked out again on every bind because holders are recycled, and a
           // reused holder would otherwise keep the previous user's stroke.
           item. ivUserImage.strokeWidth = if (hashMap.containsKey(user?.id)) {
                4f
            } else {
                0f
            }
        }
    }

    inner class DiffCallback(
        private val newItems: ArrayList<User?>?,
        private var oldItems: ArrayList<User?>?,
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newItems?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Both checks compare only ids. A null old id gives null before `== true`, so it
            // counts as different.
            return oldItems?.get(oldItemPosition)?.id?.equals(newItems?.get(newItemPosition)?.id) == true
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems?.get(oldItemPosition)?.id?.equals(newItems?.get(newItemPosition)?.id) == true
        }

    }

    fun setAll(data: ArrayList<User?>?) {
        // The diff has to run before the list is cleared, because the same list object is passed
        // as oldItems. Clearing it first would leave an empty old list to compare against.
        DiffUtil.calculateDiff(DiffCallback(data, list), true).also {
            list.clear()
            if (data != null) {
                list.addAll(data)
            }
            it.dispatchUpdatesTo(this)
        }
    }


    /**
     * It walks the list rather than the map, so the result follows list order and leaves out
     * selected ids with no matching user.
     */
    fun getSelected(): ArrayList<Int> {
        val result = arrayListOf<Int>()
        list.forEach {
            if (it?.id in hashMap.keys) {
                result.add(it?.id ?: return@forEach)
            }
        }
        return result
    }

    // Selects all users, or clears all if the first user is already selected
    fun getAll() {
        // The first user decides the whole pass: if that user is unselected, every user is added,
        // and if selected, every user is removed. On an empty list nothing changes, but
        // notifyDataSetChanged still runs.
        var selected: Boolean? = null
        list.forEach { user ->
            if (selected == null) {
                selected = user?.id !in hashMap.keys
            }

            if (selected == true) {
                hashMap[user?.id ?: 0] = true
            } else {
                hashMap.remove(user?.id ?: 0)

            }
        }
        notifyDataSetChanged()
    }

}
