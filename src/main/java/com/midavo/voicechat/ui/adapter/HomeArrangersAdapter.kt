/*
 * Shows the profile images of the top senders, at most three rows, and gives each row a rank
 * badge. SetData replaces the whole list and redraws every row with notifyDataSetChanged. bind
 * then reads each row straight from that list by position.
 */
package com.midavo.voicechat.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemArrangBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.network.data.senders

class HomeArrangersAdapter : RecyclerView.Adapter<HomeArrangersAdapter.RowArranger>() {

    private val list = ArrayList<senders>()

    inner class RowArranger(var binding: ItemArrangBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(pos: Int){
            // getItemCount keeps pos within 0..2 and below list.size, so this lookup stays in
            // range.
            val item = list[pos]
            // The first row keeps the badge image set in the item layout and only makes it
            // visible.
            if (pos == 0){
                binding.king.visibility = View.VISIBLE
            }
            if (pos == 1){
                binding.king.setImageResource(R.drawable.iv_home_ranking_tag_no2)
                binding.king.visibility = View.VISIBLE
            }
            if (pos == 2){
                binding.king.setImageResource(R.drawable.iv_home_ranking_tag_no2)
                binding.king.visibility = View.VISIBLE

            }

            binding.arrangImg.loadImage(item.currentProfileImageUrl)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowArranger {
        val binding =
            ItemArrangBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RowArranger(binding)
    }

    override fun onBindViewHolder(holder: RowArranger, position: Int) {
        holder.bind(position)
    }

    // Shows at most the top three arrangers
    override fun getItemCount(): Int {
        // Example: seven senders give 3 rows, and two senders give 2.
        return if (list.size <= 3){
            list.size
        }else
            3
    }
    fun SetData(data :ArrayList<senders>){
        list.clear()
        list.addAll(data)
        // No per-item diff is done, so every visible row is rebound.
        notifyDataSetChanged()
    }
}
