/*
 * Shows paged family members, each with avatar, name, level icon and gender, and routes taps to
 * AdminInteractions: tapping the row opens the member's profile, and the delete button asks to
 * remove that member. Paging diffs items by id for identity and by full equality for content, so
 * any changed field redraws the row. isAdmin is read on each bind, so changing it affects only
 * rows bound afterwards.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.midavo.voicechat.databinding.ItemFamilyMembersBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.network.data.User

class FamilyMembersAdapter(
    var isAdmin: Boolean?,
    val adminInteractions: AdminInteractions,
) :
    PagingDataAdapter<User, FamilyMembersAdapter.MemberViewHolder>(object :
        DiffUtil.ItemCallback<User>() {
        override fun areItemsTheSame(oldItem: User, newItem: User) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: User, newItem: User) = oldItem == newItem
    }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MemberViewHolder(
        ItemFamilyMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet; such rows are not bound.
        getItem(position)?.let { holder.bind(it) }
    }

    inner class MemberViewHolder(private val item: ItemFamilyMembersBinding) :
        ViewHolder(item.root) {

        init {
            item.btnDelete.setOnClickListener {
                // Both click handlers skip taps while the row has no adapter position, and they
                // skip members without an id.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(bindingAdapterPosition)?.let {
                    it.id?.let { id ->
                        adminInteractions.onMemberDelete(id)
                    }
                }
            }

            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                getItem(bindingAdapterPosition)?.let {
                    it.id?.let { it1 -> adminInteractions.onOpenProfile(it1) }
                }
            }
        }

        fun bind(user: User?) {
            user?.run {
                item.ivUserImage.loadProfile(this)
            }
            item.tvUsername.set(user?.name)
            item.ivUserLevel.loadImage(user?.level?.icon,200)
            item.ivUserGender.setUserGender(user?.gender)
            // The delete button is made visible only when isAdmin is exactly true; null counts as
            // not an admin.
            if (isAdmin == true) {
                item.btnDelete.visibility = View.VISIBLE
            } else {
                item.btnDelete.visibility = View.GONE
            }
        }
    }

    // Both callbacks receive the member's user id, never the list position.
    interface AdminInteractions {
        fun onMemberDelete(id: Int)
        fun onOpenProfile(id: Int)
    }
}

private const val TAG = "FamilyMembersAdapter"
