/*
 * Lists users found by a search with avatar, name, follower count and follow-state icon, and
 * passes row taps and follow-button taps to UserInteraction by user id. setAll replaces the whole
 * list and redraws every row, while addAll appends a page and notifies only the inserted range, so
 * existing rows stay in place. The follow callback also receives the row's current position.
 */
package com.midavo.voicechat.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemSearchMembersBinding
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.prettyCount
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.User

class SearchAdapter(private val userInteraction: UserInteraction) :
    RecyclerView.Adapter<SearchAdapter.UserViewHolder>() {
    private val messagesList = arrayListOf<User?>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): UserViewHolder =
        UserViewHolder(
            ItemSearchMembersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )


    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        messagesList[position]?.let { item ->
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int {
        return messagesList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAll(data: ArrayList<User?>?) {
        messagesList.clear()
        data?.let {
            messagesList.addAll(it)
        }
        // The list is replaced without diffing, so every row is rebound.
        notifyDataSetChanged()
    }


    fun addAll(data: ArrayList<User?>?) {
        // The size before appending is where the new range starts. For example, with 20 rows and
        // 10 new ones, the adapter is told that 10 rows were inserted at 20. Null data gives a
        // count of 0.
        val size = messagesList.size
        data?.let { messagesList.addAll(it) }
        // runCatching swallows any exception from the notify call, so addAll never throws from it.
        runCatching {
            notifyItemRangeInserted(size, messagesList.size - size)
        }

    }

    inner class UserViewHolder(val item: ItemSearchMembersBinding) :
        RecyclerView.ViewHolder(item.root) {
        fun bind(user: User?) {
            item.apply {
                user?.let {
                    ivUserImage.loadProfile(it)
                }
                tvUsername.set(user?.name)
                // The count is formatted with prettyCount and followed by the localized followers
                // label.
                tvFollowers.text =
                    "${user?.followers_count?.let { prettyCount(it) }} ${root.context.getString(R.string.followers)}"
                // If isFollowing is true, the added icon is shown; if it is false or null, the add
                // icon is shown.
                item.follow.setImageResource(if (user?.isFollowing == true) R.drawable.ic_added_follow_red else R.drawable.ic_add_follow_red)
            }
        }


        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // openProfile is called only for a non-null user with a non-null id.
                if (messagesList[bindingAdapterPosition] != null) {
                    messagesList[bindingAdapterPosition]?.id?.let {
                        userInteraction.openProfile(it)
                    }

                }
            }

            item.follow.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                messagesList[bindingAdapterPosition]?.let {
                    // The position passed is the holder's position at click time, and users
                    // without an id are ignored.
                    it.id?.let { id -> userInteraction.follow(id, bindingAdapterPosition) }
                }
            }


        }
    }


    interface UserInteraction {
        fun follow(
            id: Int,
            position: Int
        )

        fun openProfile(id: Int)

    }
}
