/*
 * Pages store decorations into a grid, diffing rows by id and comparing their contents with
 * equals. A tap on a row records its adapter position as the selection and rebinds both the old
 * and the new row. For the frame type, the selected row swaps the static frame image for the
 * user's profile picture with an SVGA preview played over it. When isStore is false the rows show
 * expiry text in place of prices and a wear or unwear label, and the preview and buy buttons
 * report to the OnItemClicked callback.
 */
package com.midavo.voicechat.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemStoreBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.loadProfile
import com.midavo.voicechat.helper.playSVGA
import com.midavo.voicechat.network.data.Decoration
import com.midavo.voicechat.ui.fragment.store.STORE_CASES

class StoreAdapter(private val onItemClick: OnItemClicked, private val isStore: Boolean = true) : PagingDataAdapter<Decoration, StoreAdapter.DecorationViewHolder>(object : DiffUtil.ItemCallback<Decoration>() {

    override fun areItemsTheSame(oldItem: Decoration, newItem: Decoration): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Decoration, newItem: Decoration): Boolean {
        return oldItem == newItem
    }
}) {

    // Adapter position of the selected row, or -1 when nothing is selected.
    private var selection = -1
    // Selection previews apply only when this equals STORE_CASES.frame.name.
    private var type: String = ""
    inner class DecorationViewHolder(val binding: ItemStoreBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The profile picture is loaded once when the holder is created, not on each bind; a
            // stored gender other than "male" gets the women placeholder.
            binding.ivUserImage.loadProfile(SharedHelper.getString(binding.root.context, SharedHelper.PROFILE_URL), if (SharedHelper.getString(binding.root.context, SharedHelper.GENDER) == "male") R.drawable.man_placeholder else R.drawable.women_placeholder)

            binding.root.setOnClickListener {
                // -1 means the holder has no current adapter position, so the tap is ignored.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                val old = selection
                selection = bindingAdapterPosition

                // Rebinding both rows leaves only one row drawn as selected.
                notifyItemChanged(old)
                notifyItemChanged(selection)
            }
            binding.ivPlay.setOnClickListener{
                if (bindingAdapterPosition == -1) return@setOnClickListener
                getItem(bindingAdapterPosition)?.gifPath?.let {
                    Log.d("sam", " ivPlay : ${it} ")
                    onItemClick.onItemView(it)
                }
            }
            binding.tvBuy.setOnClickListener{
                if (bindingAdapterPosition == -1) return@setOnClickListener
                getItem(bindingAdapterPosition)?.id?.let {
                    Log.d("sam", " tvBuy : ${it} ")
                    // A null isMain is sent as false.
                    onItemClick.onItemBuy(it, getItem(bindingAdapterPosition)?.isMain ?: false)
                    Log.d("sam", " tvBuy : ${getItem(bindingAdapterPosition)?.isMain} ")

                }

            }
        }

        fun bind(item: Decoration?) {

            binding.tvTitle.text = item?.name
            binding.tvDuration.text = item?.validUntilAt
            binding.ivFrameOverImage.loadImage(item?.path,500)

            if (isStore)
                binding.tvPrice.text = item?.currencyCount.toString()
            else {
                // Outside the store the price field holds the expiry text without its drawable,
                // and the separate duration line is hidden.
                binding.tvPrice.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0)
                binding.tvDuration.visibility = View.GONE
                binding.tvPrice.text = item?.validUntilAt
            }

            if (type == STORE_CASES.frame.name) {
                // The selected frame row shows the profile picture under the animated frame in
                // place of the static frame image.
                binding.ivUserImage.visibility =  if(selection == bindingAdapterPosition) View.VISIBLE else View.INVISIBLE
                binding.ivFrameOverImage.visibility =  if(selection == bindingAdapterPosition) View.INVISIBLE else View.VISIBLE
                binding.svgaFrameOverImage.visibility =  if(selection == bindingAdapterPosition)  View.VISIBLE else View.INVISIBLE
                // Only start the animation when it is shown and its source has changed
                if(binding.svgaFrameOverImage.visibility == View.VISIBLE && (binding.svgaFrameOverImage.tag == null || binding.svgaFrameOverImage.tag != item?.gifPath) ){
                    item?.gifPath?.let {
                        binding.svgaFrameOverImage.playSVGA(it)
                    }
                    // The tag stays on the recycled view, so later binds of the same path in this
                    // holder do not restart playback.
                    binding.svgaFrameOverImage.tag = item?.gifPath
                }
            }else {
                binding.ivUserImage.visibility =  View.INVISIBLE
                binding.ivFrameOverImage.visibility =  View.VISIBLE
                binding.svgaFrameOverImage.visibility =  View.INVISIBLE
            }

            if (!isStore)
                // Owned items show un_wear for the item marked main and wear for the others.
                binding.tvBuy.text = binding.root.context.getString(if (item?.isMain == true) R.string.un_wear else R.string.wear)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationViewHolder {
        val viewHolder = ItemStoreBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return DecorationViewHolder(viewHolder)
    }

    override fun onBindViewHolder(holder: DecorationViewHolder, position: Int) {
        // getItem can return null, for example for a placeholder row, and bind shows empty fields
        // for it.
        holder.bind(getItem(position))
    }

    interface OnItemClicked {
        fun onItemView(path: String)
        fun onItemBuy(id: Int, isMain: Boolean)
    }

    fun setType(type: String) {
        // Clearing the selection here does not notify, so rows change only when they are next
        // bound.
        selection = -1
        this.type = type
    }
}
