/*
 * Shows a feed of posts in a RecyclerView, keeping its own copy of the posts in postsList and
 * binding each one into an ItemPostBinding row. Click listeners are attached once per view holder
 * and look up the current post by bindingAdapterPosition at click time. They then pass post,
 * creator or image values to the host's PostInteraction callbacks, or open the profile and bug
 * report screens directly. Data arrives through setAll, which replaces the list with either a full
 * refresh or a DiffUtil diff, or through addAll, which appends a page.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.Toast
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemPostBinding
import com.midavo.voicechat.databinding.ReportLayoutBinding
import com.midavo.voicechat.helper.DateHelper
import com.midavo.voicechat.helper.NetworkConnectionHelper
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.SpanTextHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.PostDataItem
import com.midavo.voicechat.ui.activity.BugReportActivity
import com.midavo.voicechat.ui.activity.user_profile.ActivityUserProfile
import com.midavo.voicechat.utils.DiffCallback

class PostsAdapter(private val postInteraction: PostInteraction) :
    RecyclerView.Adapter<PostsAdapter.PostViewHolder>() {

    /**
     * Backing list read by getItemCount, onBindViewHolder and every click listener; only setAll,
     * addAll and clearData change it.
     */
    private val postsList = ArrayList<PostDataItem>()

    inner class PostViewHolder(val item: ItemPostBinding) :
        RecyclerView.ViewHolder(item.root) {

        // Listeners are set once here rather than in bind, so each one resolves the post from the
        // holder's current position when tapped instead of holding a post captured at bind time.
        init {

            item.root.setOnClickListener {

                // NO_POSITION (-1) is reported while the holder's item is being removed or the
                // adapter is mid-update; indexing postsList with it would throw.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                postsList[bindingAdapterPosition]?.id?.let {
                    postInteraction.openComments(
                        it,
                        bindingAdapterPosition
                    )
                }

            }
            item.ivUserImage.setOnClickListener {


                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // The avatar and the username both open the creator's profile through the same
                // creator_id lookup.
                postsList[bindingAdapterPosition]?.creator_id?.let { id ->
                    ActivityUserProfile.newInstance(
                        it.context,
                        id
                    )
                }
            }
            // Opens a small menu under the report button; each of its two actions closes the popup
            // after running.
            item.reportPost.setOnClickListener { it1 ->

                val li: LayoutInflater =
                    item.root.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


                val binding = ReportLayoutBinding.inflate(li)
                // create the popup window
                val width = LinearLayout.LayoutParams.WRAP_CONTENT
                val height = LinearLayout.LayoutParams.WRAP_CONTENT
                val focusable = true // lets taps outside the popup also dismiss it
                val popupWindow = PopupWindow(binding.root, width, height, focusable)

                // show the popup window below the report button
                popupWindow.showAsDropDown(it1)
                val animation = AnimationUtils.loadAnimation(it1.context, android.R.anim.fade_out)
                animation.start()
                binding.reportRoom.setOnClickListener {
                    val intent = Intent(item.root.context, BugReportActivity::class.java)
                    item.root.context.startActivity(intent)

                    popupWindow.dismiss()
                }
                // Blocking only shows a toast and dismisses the popup; nothing reaches
                // postInteraction.
                binding.block.setOnClickListener {
                    Toast.makeText(
                        item.root.context,
                        R.string.add_black_list, Toast.LENGTH_SHORT
                    ).show()
                    popupWindow.dismiss()

                }
            }
            item.tvUsername.setOnClickListener {

                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                postsList[bindingAdapterPosition]?.creator_id?.let { id ->
                    ActivityUserProfile.newInstance(
                        it.context,
                        id
                    )
                }

            }
            item.ivPostImage.setOnClickListener {

                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                postsList[bindingAdapterPosition]?.image?.let { it1 ->
                    postInteraction.openImage(
                        it1
                    )
                }

            }

            item.tvNumberFavourites.setOnClickListener {

                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                // Likes and follows are dropped silently while offline, so the callback is never
                // reached without a connection.
                if (!NetworkConnectionHelper.isConnected()) return@setOnClickListener
                postsList[bindingAdapterPosition]?.id?.let { it1 ->
                    postInteraction.addLike(
                        it1,
                        bindingAdapterPosition
                    )
                }
            }
            item.ivIsFollowing.setOnClickListener {

                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                if (!NetworkConnectionHelper.isConnected()) return@setOnClickListener
                // Follows use the nested creator's id rather than creator_id, and pass the row
                // position along with it.
                postsList[bindingAdapterPosition]?.creator?.id?.let { it1 ->
                    postInteraction.followUser(
                        it1,
                        bindingAdapterPosition
                    )
                }
            }


        }

        fun bind(postDataItem: PostDataItem?) {

            // An empty or missing image hides the view and drops its bitmap, so a recycled row
            // does not show the previous post's picture.
            if (postDataItem?.image.isNullOrEmpty()) {
                item.ivPostImage.visibility = View.GONE
                item.ivPostImage.setImageBitmap(null)
            } else {
                item.ivPostImage.visibility = View.VISIBLE
                item.ivPostImage.loadImage(postDataItem?.image, 1000)
            }



            SpanTextHelper.setSpanText(item.tvPost, postDataItem?.content.toString())
            item.tvDate.set(DateHelper.formatDate(postDataItem?.createAt))
            item.tvUsername.set(postDataItem?.creator?.name)
            postDataItem?.creator?.let { item.ivUserImage.loadProfile(it) }
            item.tvNumberComments.set(postDataItem?.commentsCount)

            // Both branches set the drawable, so a recycled row never keeps the previous post's
            // like icon.
            if (postDataItem?.liked == true) {
                item.tvNumberFavourites.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_favourite_filled,
                    0,
                    0,
                    0
                )
            } else {
                item.tvNumberFavourites.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_favourite_empty,
                    0,
                    0,
                    0
                )
            }
            item.tvNumberFavourites.set(postDataItem?.favouritesCount)





            // the follow button is hidden on the user's own posts
            if (postDataItem?.creator?.id == null || postDataItem.creator?.id == SharedHelper.getInt(
                    item.root.context,
                    SharedHelper.getID()
                )
            )
                // The button is also hidden when the creator id is null; the id is compared with
                // an integer that SharedHelper.getInt reads under the key from
                // SharedHelper.getID().
                item.ivIsFollowing.visibility = View.GONE
            else
                item.ivIsFollowing.visibility = View.VISIBLE
            // The icon follows creator.isFollowing even while the button is hidden.
            item.ivIsFollowing.setImageResource(
                if (postDataItem?.creator?.isFollowing == true) R.drawable.ic_added_follow_white else R.drawable.ic_add_follow_white
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {


        val itemBinding =
            ItemPostBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PostViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: PostViewHolder, position: Int) {

        postsList[position]?.let {
            (holder).bind(it)
        }

    }

    override fun getItemCount(): Int {

        return postsList.size
    }

    /**
     * Full replacement: clears the list, copies d (null leaves it empty) and redraws every row
     * with notifyDataSetChanged.
     */
    fun setAll(d: ArrayList<PostDataItem>?) {

        postsList.clear()
        if (d != null)
            postsList.addAll(d)
        notifyDataSetChanged()
    }

    /**
     * Empties the list without notifying the adapter; rows are redrawn only by the notify in a
     * later setAll or addAll.
     */
    fun clearData() {
        postsList.clear()
    }

    fun setAll(d: ArrayList<PostDataItem>?, page: Boolean) {

        // The diff must be computed before postsList is cleared, so that it compares the incoming
        // list with the rows currently shown; true also reports reordered posts as moves.
        val diffUtil = DiffUtil.calculateDiff(DiffCallback(d, postsList), true)
        postsList.clear()
        if (d != null)
            postsList.addAll(d)

        // Dispatching after the refill means the adapter already returns the new contents when the
        // granular notifications arrive.
        diffUtil.dispatchUpdatesTo(this)
    }


    fun addAll(d: ArrayList<PostDataItem>?) {
        // The old size is where the insertion starts: with 10 posts and 5 new ones this notifies
        // start 10, count 5; a null d gives a count of 0.
        var size = postsList.size
        if (d != null)
            postsList.addAll(d)
        // Any exception thrown by the notify call is swallowed instead of reaching the caller.
        runCatching { notifyItemRangeInserted(size, postsList.size - size) }
    }

    /**
     * Positions passed here are the holder's bindingAdapterPosition at click time.
     */
    interface PostInteraction {
        fun openComments(id: Int, position: Int)

        fun addLike(id: Int, position: Int)

        fun followUser(id: Int, position: Int)

        fun openImage(link: String)
    }
}
