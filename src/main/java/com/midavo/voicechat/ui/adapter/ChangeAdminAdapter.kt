/*
 * Shows a paged list of users and lets exactly one row be selected. New pages are diffed by user
 * id, and rows are compared for content by equality. Tapping a row either selects it or clears the
 * selection. A new selection passes the user's id to AdminInteractions.select. Each bind paints
 * the selected row light gray and every other row white.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemFamilyMembersBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.network.data.User

class ChangeAdminAdapter(val adminInteractions: AdminInteractions) :
    PagingDataAdapter<User, ChangeAdminAdapter.MemberViewHolder>(
        object : DiffUtil.ItemCallback<User>() {
            /**
             * Rows count as the same item when the user ids match.
             */
            override fun areItemsTheSame(oldItem: User, newItem: User): Boolean {
                return oldItem.id == newItem.id
            }

            /**
             * Contents are compared with ==, which decides whether a matched row is rebound.
             */
            override fun areContentsTheSame(oldItem: User, newItem: User): Boolean {
                return oldItem == newItem
            }

        }
    ) {
    // This stores a row position, not a user id, so it refers to whichever user occupies that row.
    var selected_position: Int = -1 // no selection at the first time

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFamilyMembersBinding.inflate(inflater, parent, false)
        return MemberViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        // getItem returns null for placeholders that have not loaded yet, and such rows are left
        // unbound.
        val itemView = getItem(position)
        itemView?.let {
            holder.bind(it)
        }
    }


    inner class MemberViewHolder(val item: ItemFamilyMembersBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener


                // Tapping the row that is already selected clears the selection and reports -1.
                if (selected_position == bindingAdapterPosition) {
                    selected_position = -1
                    adminInteractions.select(id = -1)
                    notifyDataSetChanged()
                    return@setOnClickListener
                } else {
                    // For example, with row 3 selected, tapping row 5 stores 5 and reports row 5's
                    // user id.
                    selected_position = bindingAdapterPosition
                    getItem(bindingAdapterPosition)?.id?.let {
                        adminInteractions.select(id = it)
                    }


                }

                // A full refresh rebinds every row, so the old highlight turns white and the new
                // row turns gray.
                notifyDataSetChanged()

            }

        }

        fun bind(user: User?) {
            user?.let { item.ivUserImage.loadProfile(it) }
            // The text size is set on every bind because holders are reused.
            item.tvUsername.setTextSize(15f)
            item.tvUsername.set(user?.name)
            item.ivUserLevel.loadImage(user?.level?.icon, 200)
            item.ivUserGender.setUserGender(user?.gender)

            // While binding, bindingAdapterPosition is the position being bound, so it is compared
            // with the stored selection.
            if (selected_position == bindingAdapterPosition){
                item.itemeBg.background = ContextCompat.getDrawable(item.root.context, R.color.light_gray)
            }else {
                item.itemeBg.background = ContextCompat.getDrawable(item.root.context, R.color.white)

            }



        }


    }

    interface AdminInteractions {
        fun onOpenProfile(id: Int)
        fun select(id: Int)
    }



}
