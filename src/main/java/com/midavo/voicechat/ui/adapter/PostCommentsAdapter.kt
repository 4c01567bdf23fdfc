/*
 * Shows comments in a RecyclerView backed by an ArrayList, each row with the creator's image,
 * name, formatted date and a body passed to SpanTextHelper. setAll replaces the list through a
 * DiffUtil diff, addAll appends a page at the end, and addComment puts one comment at the top.
 * Each of these changes messagesList before notifying, so bind always reads the updated list.
 * Tapping the creator's image or name opens ActivityUserProfile for the creator's id.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemCommentsBinding
import com.midavo.voicechat.helper.DateHelper
import com.midavo.voicechat.helper.SpanTextHelper
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.CommentDataItem
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.utils.DiffCallback

/**
 * adapter for post comments
 */

class PostCommentsAdapter :
    RecyclerView.Adapter<PostCommentsAdapter.CommentViewHolder>() {

    private val messagesList = ArrayList<CommentDataItem>()


    inner class CommentViewHolder(val item: ItemCommentsBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.ivUserImage.setOnClickListener {
                // A holder with no adapter position (-1) ignores the tap; a comment with no
                // creator or creator id opens nothing.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                messagesList[bindingAdapterPosition].creator?.id?.let { it1 ->
                    ActivityUserProfile.newInstance(it.context,
                        it1
                    )
                }
            }
            item.tvUsername.setOnClickListener {
                // Same guard and lookup as the image tap, so both views lead to the same profile.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                messagesList[bindingAdapterPosition].creator?.id?.let { it1 ->
                    ActivityUserProfile.newInstance(it.context,
                        it1
                    )
                }
            }

        }


        fun bind(comment: CommentDataItem?) {
            comment?.also {
                comment.creator?.run {
                    item.ivUserImage.loadProfile(this)
                }
                item.tvUsername.set(comment.creator?.name)
                item.tvDate.set(DateHelper.formatDateAndTime(comment.createdAt))
                SpanTextHelper.setSpanText(item.tvComment, comment.body.toString())

            }
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
        return CommentViewHolder(
            ItemCommentsBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {

        holder.bind(messagesList[position])

    }


    override fun getItemCount(): Int {
        return messagesList.size
    }

    fun setAll(data: ArrayList<CommentDataItem>?) {
        val productDiffUtilCallback =
            DiffCallback(data, messagesList)
        // Computed before clear() because the callback is given messagesList itself as the old
        // data; clearing first would make the old list look empty. Moves are detected.
        val productDiffResult = DiffUtil.calculateDiff(productDiffUtilCallback, true)
        messagesList.clear()
        data?.let { messagesList.addAll(it) }
        productDiffResult.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<CommentDataItem>?) {
        // The old size is the first inserted position: with 10 comments and 5 appended, rows 10 to
        // 14 are announced.
        val last = messagesList.size
        // Null data appends nothing, so the range notified below has zero length.
        data?.let { messagesList.addAll(it) }

        // Any exception from the notify call is caught and dropped, while the appended comments
        // stay in the list.
        runCatching {
            notifyItemRangeInserted(last, messagesList.size - last)
        }
    }


    fun addComment(commentDataItem: CommentDataItem) {
        // Existing rows shift down by one position, and the new comment becomes row 0.
        messagesList.add(0, commentDataItem)
        notifyItemInserted(0)
    }
}
