/*
 * Lists users for a follow screen, with a photo, name, id, gender icon and a follow button whose
 * visibility depends on the status string given at construction. Taps on the button go to
 * FollowListener with the user's id and position, and taps on the row open that user's profile.
 * removeUserAt drops one row and notifies its removal, which keeps list and the displayed rows in
 * step.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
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

class UserFollowingAndFollowerAdapter(
    val followListener: FollowListener,
    val status: String?,
) : RecyclerView.Adapter<UserFollowingAndFollowerAdapter.ViewHolder>() {

    /**
     * Entries may be null; such rows are counted but never bound.
     */
    private val list = ArrayList<User?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            FollowRequestItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position] ?: return)
    }

    override fun getItemCount() = list.size

    fun setAll(data: ArrayList<User>?) {
        // This is computed before clear so DiffCallback still sees the current contents of list.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        if (data != null) list.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<User>?) {
        val lastPosition = list.size
        if (data != null) list.addAll(data)
        // With 20 users and 10 appended, rows 20 to 29 are reported as inserted; a failing notify
        // is caught and ignored.
        kotlin.runCatching {
            notifyItemRangeInserted(lastPosition, list.size - lastPosition)
        }
    }


    inner class ViewHolder(val item: FollowRequestItemBinding) : RecyclerView.ViewHolder(item.root) {

        init {
            // Listeners are attached once per holder and read the list at tap time through
            // bindingAdapterPosition, so a recycled holder acts on the row it currently shows.
            item.btnFollow.setOnClickListener {
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    followListener.follow(
                        list[bindingAdapterPosition]?.id ?: return@setOnClickListener,
                        bindingAdapterPosition
                    )
                }
            }
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                ActivityUserProfile.newInstance(
                    it.context,
                    list[bindingAdapterPosition]?.id ?: -1
                )
            }
        }


        fun bind(
            listItem: User?
        ) {
            listItem?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(listItem?.name)
            item.tvUserId.set("id : ${listItem?.id}")
            item.ivGender.setUserGender(listItem?.gender.toString())
            // Only followers shows the button, while following and friends hide it; any other
            // status leaves the visibility unchanged.
            if (status == "following") {
                item.btnFollow.visibility = View.GONE
            } else if (status == "followers") {
                item.btnFollow.visibility = View.VISIBLE
            } else if (status == "friends") {
                item.btnFollow.visibility = View.GONE
            }
        }
    }


    interface FollowListener {
        fun follow(userId: Int, adapterPosition: Int)
    }

    fun removeUserAt(adapterPosition: Int) {
        // adapterPosition must be at least 0 and less than the list size, or removeAt throws
        // IndexOutOfBoundsException.
        list.removeAt(adapterPosition)
        notifyItemRemoved(adapterPosition)
    }
}
