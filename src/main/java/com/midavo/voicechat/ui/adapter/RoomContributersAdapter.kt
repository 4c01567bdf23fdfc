/*
 * RecyclerView adapter listing the users who contributed to a room, each with avatar, name, level
 * icon, gender and a score shortened by prettyCount. Rows are kept in users: setAll replaces the
 * whole list through a DiffUtil diff, and addAll appends a page and notifies only the new range. A
 * tap on a row passes that user's id to UserInteractions.onOpenProfile. The adapter does not
 * launch the profile screen itself.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemMembersContibutersBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.prettyCount
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.utils.DiffCallback

class RoomContributersAdapter(
    private val userInteractions: UserInteractions,
) : RecyclerView.Adapter<RoomContributersAdapter.ContributorViewHolder>() {

    interface UserInteractions {
        fun onOpenProfile(id: Int)
    }

    private val users = ArrayList<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContributorViewHolder {
        val binding = ItemMembersContibutersBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ContributorViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContributorViewHolder, position: Int) {
        val user = users[position]
        user?.let { holder.bind(it) }
    }

    override fun getItemCount() = users.size

    /**
     * The diff is calculated before users is cleared, so it still sees the old rows; true enables
     * move detection. A null data leaves the list empty.
     */
    fun setAll(data: ArrayList<User>?) {
        // callback for notifying list item changes
        val diffActiveEndList = DiffCallback(data, users)
        val diffResultActiveList = DiffUtil.calculateDiff(diffActiveEndList, true)
        users.clear()
        data?.let { users.addAll(it) }
        diffResultActiveList.dispatchUpdatesTo(this)
    }

    /**
     * Inserts are reported from the old size onward; 10 existing rows plus 5 new ones give
     * notifyItemRangeInserted(10, 5). runCatching swallows any failure of the notify call.
     */
    fun addAll(data: ArrayList<User>?) {
        val position = users.size
        data?.let { users.addAll(it) }
        runCatching {
            notifyItemRangeInserted(position, users.size - position)
        }
    }

    inner class ContributorViewHolder(val item:ItemMembersContibutersBinding)
        : RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                // Skips taps made while the holder has no adapter position (-1), for example
                // during a removal animation.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Users without an id are ignored, and no callback is made.
                users[bindingAdapterPosition]?.id?.let { it1 ->
                    userInteractions.onOpenProfile(it1) }
            }
        }

        fun bind(user: User) {
            user.let { loadProfile(item.ivUserImage, it) }
            set(item.tvUsername, user.name)
            loadImage(item.ivLevel, user.level?.icon, imageWidthDp = 200)
            setUserGender(item.ivGender, user.gender)
            set(item.tvCoins, user?.score?.prettyCount())
        }
    }
}
