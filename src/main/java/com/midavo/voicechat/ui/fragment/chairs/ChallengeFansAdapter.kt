/*
 * Shows a set of room users in a RecyclerView, and each row plays the user's level decoration
 * animation and loads their profile image. The rows are backed by a HashSet, so each user appears
 * once and row order follows the set's iteration order, not the order users were added. Callers
 * add one user, replace everything from a map of user ids, or reset the list.
 */
package com.midavo.voicechat.ui.fragment.chairs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemUsersChallengeBinding
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.playSVGA
import com.midavo.voicechat.network.data.User
import com.midavo.voicechat.services.RoomService

class ChallengeFansAdapter :
    RecyclerView.Adapter<ChallengeFansAdapter.FanViewHolder>() {

    private val usersList = HashSet<User>()

    inner class FanViewHolder(val item: ItemUsersChallengeBinding) :
        RecyclerView.ViewHolder(item.root) {

        fun bind(user: User?) {
            user?.let {
                item.svga.playSVGA(user.level?.decoration?.gifPath.toString())
                item.ivUserImage.loadProfile(user)
            }
        }
    }

    /**
     * Both checks use equals, so a user whose data changed counts as one row removed and another
     * inserted, not as an updated row.
     */
    inner class DiffCallback<T>(
        private val newItems: HashSet<User>?,
        private var oldItems: HashSet<T>?
    ) :
        DiffUtil.Callback() {

        override fun getOldListSize(): Int {
            return oldItems?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newItems?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

            return oldItems?.elementAt(oldItemPosition)?.equals(newItems?.elementAt(newItemPosition)) == true
        }


        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldItems?.elementAt(oldItemPosition)?.equals(newItems?.elementAt(newItemPosition)) == true
        }
    }

    private fun setAll(data: HashSet<User>) {
        // The diff must run before the clear because oldItems is usersList itself; clearing first
        // would make the old list look empty.
        val result = DiffUtil.calculateDiff(DiffCallback(data,usersList),true)
        usersList.clear()
        usersList.addAll(data)
        result.dispatchUpdatesTo(this)
    }

    /**
     * Adding an equal user leaves the set unchanged but still redraws every row.
     */
    fun add(user: User) {
        usersList.add(user)
        notifyDataSetChanged()
    }

    fun reset(){
        setAll(HashSet())
    }

    /**
     * The map values are ignored, ids missing from RoomService.usersHashmap are skipped, and a
     * null map leaves the list empty.
     */
    fun setAll(data :HashMap<String,Int>?){
         usersList.clear()
        data?.forEach {
            RoomService.usersHashmap?.get(it.key)?.let { user->
                usersList.add(user)
            }
        }
        notifyDataSetChanged()
    }




    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FanViewHolder {
        return FanViewHolder(
            ItemUsersChallengeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        ))

    }

    override fun onBindViewHolder(holder: FanViewHolder, position: Int) {
        // elementAt walks the set from the start, so each bind costs time in proportion to the
        // set's size.
        usersList.elementAt(position)?.let { holder.bind(it) }
    }


    override fun getItemCount(): Int {
        return usersList.size
    }

}
