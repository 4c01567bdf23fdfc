/*
 * Shows a list of users as member rows, each with a profile picture, name, level icon and gender.
 * `setAll` replaces the list through a DiffUtil diff, and `addAll` appends rows at the end. Both
 * the binding code and the row click handler read `messagesList` by position. Tapping a row opens
 * that user's profile through `SocketEventsHelper`.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemMembersInRoomBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.utils.DiffCallback

class UserFriendsAdapter(
    private val showInviteButton: Boolean,
    private val userInteractions: UserInteractions,
) :
    RecyclerView.Adapter<UserFriendsAdapter.UserViewHolder>() {

    /**
     * Entries may be null. A null entry still counts in `getItemCount`, but `onBindViewHolder`
     * skips binding it, so a recycled row keeps whatever it showed last.
     */
    private val messagesList = ArrayList<User?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {

        val binding =
            ItemMembersInRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val item = messagesList[position]
        item?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    inner class UserViewHolder(private val item: ItemMembersInRoomBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // -1 means the holder has no adapter position, for example while it is being
                // removed. Returning early avoids indexing the list with -1.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // If the user or its id is null, nothing opens.
                messagesList[bindingAdapterPosition]?.id?.toInt()?.let { id ->
                    SocketEventsHelper.openProfile(it.context, id)
                }
            }
        }

        fun bind(user: User?) {
            with(item) {
                user?.let {
                    ivUserImage.loadProfile(user)
                }

                tvUsername.set(user?.name)
                ivUserLevel.loadImage(user?.level?.icon, 200)
                ivUserGender.setUserGender(user?.gender)
            }
        }


    }

    fun setAll(data: ArrayList<User>?) {
        // The diff must be computed before the list is cleared. `DiffCallback` holds this same
        // list object, so clearing it first would compare the new data against itself. With
        // `true`, moved items are detected as moves.
        val result = DiffUtil.calculateDiff(DiffCallback(data, this.messagesList), true)
        this.messagesList.clear()
        this.messagesList.addAll(data ?: listOf())
        result.dispatchUpdatesTo(this)
    }

    interface UserInteractions {
        fun onInvite(id: Int)
        fun onOpenProfile(id: Int)
    }

    fun addAll(data: ArrayList<User>?) {
        // Example: the list has 10 users and 5 are added, so the range inserted is (10, 5).
        // `runCatching` swallows any exception thrown by the notify call.
        val positionStart = messagesList.size
        this.messagesList.addAll(data ?: listOf())
        runCatching {
            notifyItemRangeInserted(positionStart, messagesList.size - positionStart)
        }
    }


}
