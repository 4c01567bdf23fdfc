/*
 * RecyclerView adapter that shows a queue of gift animations, each row holding the receiver's and
 * the sender's avatars, the gift image and an "X" counter. Index 0 of list is always a null
 * placeholder, drawn invisible, which add creates before the first real entry. Each bind attaches
 * the slide_from_right layout animation to the row. removeAt takes the oldest gift off at index 1
 * and keeps the placeholder.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemGiftAnimatorBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.network.data.User

class RoomAnimatorGifAdapter :
    RecyclerView.Adapter<RoomAnimatorGifAdapter.ViewHolder>() {
    private val list = arrayListOf<GiftAnimatorClass?>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        return ViewHolder(
            ItemGiftAnimatorBinding.inflate(
                LayoutInflater.from(
                    viewGroup.context
                ), viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, i: Int) {
        // Loaded on every bind, so each reused holder replays the slide-in animation.
        val animation = AnimationUtils.loadLayoutAnimation(
            holder.binding.root.context,
            R.anim.slide_from_right
        )
        holder.binding.linearLayout.layoutAnimation = animation
        this.list[i].apply {
            if (this == null) {
                // INVISIBLE rather than GONE, so the placeholder row still takes up its space.
                holder.binding.root.visibility = View.INVISIBLE
            } else {
                holder.binding.root.visibility = View.VISIBLE
                this.let {
                    loadProfile(
                        holder.binding.image1,
                        it.receiverUser
                    )
                    loadProfile(holder.binding.image2, it.sender)
                    loadImage(holder.binding.imag3, it.decoration)
                    // A counter of 5 is shown as "X5".
                    holder.binding.count.text = "X${it.counter}"
                }
            }

        }
    }

    override fun getItemCount() = list.size

    fun add(sender: User, receiverUser: User, decoration: String, counter: Int) {
        // On the first add the list becomes [null, gift], and both indexes are announced as
        // inserted.
        if (list.isEmpty()) {
            list.add(0, null)
            notifyItemInserted(0)
        }
        list.add(GiftAnimatorClass(sender, receiverUser, decoration, counter))
        notifyItemInserted(list.size - 1)
    }

    fun removeAt(position: Int) {
        // Removes index 1 whatever position is passed; [null, a, b] becomes [null, b], and [null]
        // is left unchanged.
        if (list.size > 1) {
            list.removeAt(1)
            notifyItemRemoved(1)

        }
    }

    inner class ViewHolder(val binding: ItemGiftAnimatorBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    /**
     * counter defaults to 1 when not given.
     */
    data class GiftAnimatorClass(
        val sender: User,
        val receiverUser: User,
        val decoration: String,
        val counter: Int = 1
    )

}
