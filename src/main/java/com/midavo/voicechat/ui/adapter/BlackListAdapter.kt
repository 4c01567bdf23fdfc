/*
 * Shows a list of users as RecyclerView rows, each with a profile image, name, level icon and
 * gender icon. The adapter owns its list and changes it only through setAll, addAll and removeAt,
 * each of which sends the matching change notification. Tapping a row's remove button passes that
 * user's id and row position to UserInteractions.onButtonClicked. Tapping elsewhere on the row
 * opens ActivityUserProfile for that user.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemAdminMembersBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.helper.setUserGender
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.utils.DiffCallback

class BlackListAdapter(val context: Context?, private val userInteractions: UserInteractions) :
    RecyclerView.Adapter<BlackListAdapter.UserViewHolder>() {
    private val usersLIst = ArrayList<User>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAdminMembersBinding.inflate(inflater, parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = usersLIst[position]
        user?.let {
            holder.bind(it)
        }

    }

    override fun getItemCount(): Int = usersLIst.size

    fun setAll(data: ArrayList<User>?) {
        // The diff is calculated before the list is cleared because it needs the old contents.
        // Passing true also lets DiffUtil detect moved items. A null argument leaves the list
        // empty.
        val diffResult =
            DiffUtil.calculateDiff(DiffCallback(data, usersLIst), true)
        usersLIst.clear()
        if (data != null) {
            usersLIst.addAll(data)
        }
        diffResult.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<User>?) {

        // The old size marks where new rows begin. For example, 10 existing users plus 5 added
        // gives a notification for 5 rows starting at index 10. A null argument gives a count of
        // 0.
        val positionStart = usersLIst.size
        if (data != null) {
            usersLIst.addAll(data)
        }
        // Any exception thrown by the notification is caught and dropped.
        kotlin.runCatching {
            this@BlackListAdapter.notifyItemRangeInserted(
                positionStart,
                usersLIst.size - positionStart
            )
        }

    }

    /**
     * The position must be in 0 until size, or removeAt throws IndexOutOfBoundsException.
     */
    fun removeAt(position: Int) {
        usersLIst.removeAt(position)
        notifyItemRemoved(position)
    }


    inner class UserViewHolder(val item: ItemAdminMembersBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.btnRemove.setOnClickListener {

                // A value of -1 (NO_POSITION) means the holder has no current adapter position, so
                // the click is ignored.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                usersLIst[bindingAdapterPosition]?.id?.let {
                    userInteractions.onButtonClicked(
                        it,
                        bindingAdapterPosition
                    )
                }

            }

            item.root.setOnClickListener {
                if (bindingAdapterPosition == -1) return@setOnClickListener

                // A user without an id is opened with -1.
                ActivityUserProfile.newInstance(
                    it.context,
                    usersLIst[bindingAdapterPosition]?.id ?: -1
                )


            }

        }

        fun bind(user: User?) {
            user?.let { item.ivUserImage.loadProfile(it) }
            item.tvUsername.set(user?.name)

            // This requires the adapter to be built with a non-null context; a null one throws
            // here.
            item.tvUsername.setTextColor(
                ContextCompat.getColor(
                    context!!,
                    R.color.light_black
                )
            )

            item.ivLevel.loadImage(user?.level?.icon, 200)
            item.ivGender.setUserGender(user?.gender)

        }


    }

    /**
     * onButtonClicked gets the row position as it was at click time.
     */
    interface UserInteractions {
        fun onOpenProfile(id:Int)
        fun onButtonClicked(id: Int, position: Int)
    }

}

/*
 * Declares a file-private log tag for this package file.
 */
private const val TAG = "BlackListAdapter"
