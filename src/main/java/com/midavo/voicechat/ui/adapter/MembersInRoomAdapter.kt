/*
 * Shows the users in a room as a RecyclerView list backed by a set, optionally with an invite
 * button on each row. setAll replaces the set and animates the change through DiffCallback, which
 * compares old and new sets by equality at each position. Row positions map to the set's iteration
 * order through elementAt, so binding and click handling both walk the same set in the same order.
 * A row click hands the user's id to the optional selection callback, or otherwise opens that
 * user's profile.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemMembersInRoomBinding
import com.midavo.voicechat.helper.SocketEventsHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.ui.activity.room.room_members_bottom_sheet.BottomSheetFragmentUsersInRoom

class MembersInRoomAdapter(
    val showInviteButton: Boolean,
    private val onUserSelect: BottomSheetFragmentUsersInRoom.OnUserSelect? = null
) :
    RecyclerView.Adapter<MembersInRoomAdapter.MemberViewHolder>() {

    /**
     * Holds the shown users; users equal to each other collapse into one row, and row order is the
     * set's iteration order.
     */
    private val usersList = HashSet<User>()


    inner class MemberViewHolder(val item: ItemMembersInRoomBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            // Visibility is set once per holder from a constructor value, so it stays the same for
            // the adapter's whole life.
            item.btnInvite.visibility = if (showInviteButton) View.VISIBLE else View.GONE
            item.root.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, reported while the holder is not tied to adapter
                // data, so such clicks are ignored.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                // Without a selection callback, a click opens the user's profile
                if (onUserSelect != null) {
                    // A user whose id is null ends the click without calling back.
                    onUserSelect.onUserSelected(usersList.elementAt(bindingAdapterPosition)?.id ?: return@setOnClickListener)
                } else {
                    SocketEventsHelper.openProfile(
                        it.context,
                        usersList.elementAt(bindingAdapterPosition)?.id ?: return@setOnClickListener
                    )
                }
            }
        }

        fun bind(user: User?) {
            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(user?.name)
            item.ivUserLevel.loadImage(user?.level?.icon, 200)
            item.ivUserGender.setUserGender(user?.gender)

        }


    }

    /**
     * Both checks use equals, so a user whose fields changed counts as one row removed and another
     * inserted, not as a row updated in place.
     */
    inner class DiffCallback<T>(private val newItems: HashSet<User>?, private var oldItems: HashSet<T>?) :
        DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            // A null set counts as empty, so setAll(null) removes every row.
            return oldItems?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newItems?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (oldItems?.elementAt(oldItemPosition) == newItems?.elementAt(newItemPosition))

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = (oldItems?.elementAt(oldItemPosition) == newItems?.elementAt(newItemPosition))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder {
        val ret = MemberViewHolder(
            ItemMembersInRoomBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

        return ret
    }

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {

        holder.bind(usersList.elementAt(position))

    }

    override fun getItemCount(): Int {
        return usersList.size
    }

    fun setAll(data: HashSet<User>?) {
        val productDiffUtilCallback =
            DiffCallback(data, usersList)
        // Must run before clear(): the callback holds usersList itself as the old set, so clearing
        // first would make the old size zero. Move detection is turned on.
        val productDiffResult = DiffUtil.calculateDiff(productDiffUtilCallback, true)
        usersList.clear()
        data?.let { usersList.addAll(it) }
        // Dispatched only after usersList holds the new users, so rebinds triggered here read the
        // new data.
        productDiffResult.dispatchUpdatesTo(this)
    }
}
