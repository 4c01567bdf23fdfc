/*
 * RecyclerView adapter that lists a room's admins, each row with avatar, name, level icon, gender
 * and an action button whose label is the buttonText passed in. Rows live in usersLIst: setAll
 * replaces them through a DiffUtil diff, addAll appends, and removeAt drops one row. A button tap
 * passes the row's user id and position to UserInteractions.onButtonClicked, while a tap on the
 * row itself opens ActivityUserProfile directly. The button is shown only when the signed-in user
 * is the current room's superAdmin and the row is someone else.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemAdminMembersBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.services.RoomService
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.utils.DiffCallback

class RoomAdminsAdapter(
    private val buttonText: String,
    private val userInteractions: UserInteractions,
) : RecyclerView.Adapter<RoomAdminsAdapter.AdminViewHolder>() {

    interface UserInteractions {
        fun onButtonClicked(id: Int, position: Int)
        fun onOpenProfile(id: Int)
    }

    private val usersLIst = ArrayList<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdminViewHolder {
        val binding =
            ItemAdminMembersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdminViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AdminViewHolder, position: Int) {
        val user = usersLIst[position]
        user?.let { holder.bind(it) }
    }

    override fun getItemCount() = usersLIst.size

    /**
     * The diff is calculated while usersLIst still holds the old rows, so it can compare them with
     * the new data; true turns on move detection. A null data leaves the list empty.
     */
    fun setAll(data: ArrayList<User>?) {
        // callback for notifying list item changes
        val diffActiveEndList = DiffCallback(data, usersLIst)
        val diffResultActiveList = DiffUtil.calculateDiff(diffActiveEndList, true)
        usersLIst.clear()
        data?.let { usersLIst.addAll(it) }
        diffResultActiveList.dispatchUpdatesTo(this)
    }

    /**
     * Notifies only the appended range, starting at the old size; with 3 rows and 2 new users it
     * reports an insert at 3 with count 2, and a null data reports count 0. runCatching swallows
     * any exception thrown by the notify call.
     */
    fun addAll(data: ArrayList<User>?) {
        val position = usersLIst.size
        data?.let { usersLIst.addAll(it) }
        runCatching {
            notifyItemRangeInserted(position, usersLIst.size - position)
        }
    }

    /**
     * The position must be a valid index, otherwise removeAt throws IndexOutOfBoundsException
     * before any notify happens.
     */
    fun removeAt(position: Int) {
        usersLIst.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class AdminViewHolder(val item: ItemAdminMembersBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            set(item.btnRemove, buttonText)
            item.btnRemove.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, which the holder reports while it is not bound
                // to a row, for example during a removal animation.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val user = usersLIst[bindingAdapterPosition]
                user?.id?.let { it1 ->
                    userInteractions.onButtonClicked(
                        it1,
                        bindingAdapterPosition
                    )
                }
            }
            item.root.setOnClickListener { view ->
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val context = view.context
                // A user without an id is opened with -1.
                ActivityUserProfile.newInstance(
                    context,
                    usersLIst[bindingAdapterPosition]?.id
                        ?: -1
                )
            }
        }

        fun bind(user: User) {
            user.let { loadProfile(item.ivUserImage, it) }
            set(item.tvUsername, user.name)
            loadImage(item.ivLevel, user.level?.icon, imageWidthDp = 200)
            setUserGender(item.ivGender, user.gender)
            // For example, with superAdmin 7 and a stored SharedHelper.ID of 7, every row except
            // user 7 shows the button; if no room is loaded the comparison is with null, and the
            // button stays hidden.
            item.btnRemove.isVisible =
                RoomService.currentRoomLiveData?.value?.superAdmin == SharedHelper.getInt(
                    item.root.context,
                    SharedHelper.ID
                ) &&
                        SharedHelper.getInt(
                            item.root.context,
                            SharedHelper.ID
                        ) != user.id
        }
    }
}
