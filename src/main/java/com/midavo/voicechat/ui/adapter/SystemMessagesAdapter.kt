/*
 * Shows system notification items in a list, each with an image, title, formatted date,
 * description and, when a link exists, a control that opens that link in a web view. setAll
 * replaces the whole list and lets DiffUtil dispatch the changes, while addAll appends a page and
 * reports only the inserted range. ViewHolder is an inner class so its click listener can read the
 * adapter's list and context.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemSystemMessagesBinding
import com.midavo.voicechat.helper.DateHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.NotificationItem
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView
import com.midavo.voicechat.utils.DiffCallback

class SystemMessagesAdapter(val context: Context) : RecyclerView.Adapter<SystemMessagesAdapter.ViewHolder>() {

    /**
     * Entries may be null; they count toward getItemCount but are never bound.
     */
    private val list = ArrayList<NotificationItem?>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemSystemMessagesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A null entry returns before bind, so the holder keeps whatever it showed before.
        holder.bind(list[position] ?: return)
    }

    override fun getItemCount() = list.size

    fun setAll(data: ArrayList<NotificationItem?>?) {
        // The diff is computed before clear because data and list are both intact at that point;
        // clearing first would empty the same list that DiffCallback reads.
        val diffResult = DiffUtil.calculateDiff(DiffCallback(data, list), true)
        list.clear()
        if (data != null) list.addAll(data)
        diffResult.dispatchUpdatesTo(this)
    }

    fun addAll(data: ArrayList<NotificationItem?>?) {
        // Example: 10 items plus 5 new ones notify an insert at 10 with count 5. Null data
        // notifies a count of 0, and any exception from the notify call is caught and dropped.
        val lastPosition = list.size
        if (data != null) list.addAll(data)
        kotlin.runCatching {
            notifyItemRangeInserted(lastPosition, list.size - lastPosition)
        }
    }


    inner class ViewHolder(val item: ItemSystemMessagesBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            // The listener is attached once per holder and looks up the link at tap time, so a
            // recycled holder opens the link of the row it currently shows.
            item.txtViewMore.setOnClickListener {
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                ActivityWebView.newInstance(
                    item.root.context,
                    context.getString(R.string.system_messages),
                    list[adapterPosition]?.link,
                    ActivityWebView.WEB_VIEW_TYPE.NO_HEADER_WITH_BACK
                )
            }
        }

        fun bind(listItem: NotificationItem?) {

            item.ivNotificationImage.loadImage(listItem?.image_path)
            item.txtMessage.set(listItem?.title)
            item.txtMessageDate.set(DateHelper.formatDateAndTime(listItem?.created_at))
            item.txtContent.set(listItem?.description)
            if (listItem?.link != null) {
                item.view.visibility = View.VISIBLE
                item.txtViewMore.visibility = View.VISIBLE
            } else {
                item.view.visibility = View.GONE
                item.txtViewMore.visibility = View.GONE
            }

        }

    }
}
