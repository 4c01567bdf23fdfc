/*
 * Lists users with a follow button. Tapping the button hands the user id and row position to
 * FollowListener, and tapping the row opens that user's profile. Rows come from a private list
 * that only this adapter changes: setAll replaces it with a DiffUtil-driven update, addAll appends
 * a page, and removeUserAt drops one row. Click handlers look up the user by
 * bindingAdapterPosition when the click happens, so they stay correct after inserts and removals.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.FollowRequestItemBinding
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.utils.DiffCallback

class FollowersRequestsAdapter(val followListener: FollowListener) : RecyclerView.Adapter<FollowersRequestsAdapter.ViewHolder>() {
    private val list = arrayListOf<User>()

    inner class ViewHolder(val item: FollowRequestItemBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.btnFollow.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Users without an id are skipped, so the listener only ever receives a non-null
                // id.
                list[bindingAdapterPosition].id?.let { identifier -> followListener.follow(identifier, bindingAdapterPosition) }
            }

            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // A missing id is passed as -1.
                ActivityUserProfile.newInstance(it.context, list[bindingAdapterPosition].id ?: -1)
            }
        }

        fun bind(listItem: User?) {
            listItem?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(listItem?.name)
            item.tvUserId.set("id : ${listItem?.id}")
            item.ivGender.setUserGender(gender = listItem?.gender.toString())
        }
    }

    fun setAll(data: ArrayList<User>?) {
        // The diff is taken while list still holds the old rows, and dispatchUpdatesTo runs only
        // after the swap, so RecyclerView sees the new contents. Because detectMoves is true,
        // reordered users are reported as moves.
        val result = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        data?.let { list.addAll(it) }
        result.dispatchUpdatesTo(this)
    }



    fun addAll(data: ArrayList<User>?) {
        val position = list.size
        data?.let { list.addAll(it) }
        runCatching {
            // Example: with 10 rows and 5 new users this calls notifyItemRangeInserted(10, 5), and
            // null data gives a count of 0. Any exception from the notify call is swallowed by
            // runCatching.
            notifyItemRangeInserted(position, list.size - position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            FollowRequestItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val listItem = list[position]
        listItem?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    interface FollowListener {
        fun follow(userId: Int, adapterPosition: Int)
    }

    fun removeUserAt(adapterPosition: Int) {
        // The argument must be a current adapter position; an out-of-range value throws
        // IndexOutOfBoundsException.
        list.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }
}
