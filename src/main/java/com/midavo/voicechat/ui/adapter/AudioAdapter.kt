/*
 * A RecyclerView adapter shows a list of ModelAudio tracks in one of two modes, chosen by isAdding
 * at construction. In adding mode, each row shows an add button and a status icon. In the other
 * mode, a long press asks the listener to start deleting. The caller's audioArrayList is edited in
 * place by add and toggle actions. startDelete sets canSelect, which shows checkboxes and makes
 * row taps toggle an item's selected flag instead of reporting the click to the listener.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemMusicItemBinding
import com.midavo.voicechat.network.data.ModelAudio

class AudioAdapter(
    var context: Context,
    private val isAdding: Boolean,
    var onItemClickListener: OnItemClickListener?,
    var audioArrayList: ArrayList<ModelAudio>
) : RecyclerView.Adapter<AudioAdapter.viewHolder>() {

    /**
     * Changed only by startDelete. When true, checkboxes are shown and row taps toggle selection.
     */
    private var canSelect = false


    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): viewHolder {
        return viewHolder(ItemMusicItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false))
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        holder.binding.tvMusicTitle.text = audioArrayList[position]?.audioTitle

        holder.binding.checkBox.visibility = if (canSelect) View.VISIBLE else View.GONE
        holder.binding.checkBox.isChecked = audioArrayList[position]?.selected ?: false

        // If reading or formatting the duration throws, the description falls back to the artist
        // alone.
        runCatching {
            val audioDuration = audioArrayList[position]?.audioDuration?.toLong() ?: 0L
            holder.binding.tvMusicDesc.text =
                "${convertTIme(audioDuration)} ," + audioArrayList[position]?.audioArtist
        }.onFailure {
            holder.binding.tvMusicDesc.text = audioArrayList[position]?.audioArtist
        }
    }

    /**
     * For example, 125000 ms gives minute 2 and second 5, which yields "2:5". Seconds are not
     * zero-padded and minutes are not capped at 60.
     */
    private fun convertTIme(millis: Long): String {
        val second = (millis / 1000) % 60
        val minute = millis / (1000 * 60)
        return "${minute}:${second % 60}"
    }

    override fun getItemCount(): Int {
        return audioArrayList.size
    }

    fun startDelete(startDelete: Boolean) {
        canSelect = startDelete
        notifyDataSetChanged()
    }

    inner class viewHolder(val binding: ItemMusicItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {

            binding.ivMusicCurrentStatus.visibility = if (isAdding) View.VISIBLE else View.GONE
            binding.btnAdd.visibility =
                if (!isAdding) View.GONE else View.VISIBLE


            binding.btnAdd.setOnClickListener {
                // -1 means the holder is no longer tied to an adapter position, so the click is
                // ignored.
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener

                // The listener receives the item before it is removed from the shared list, so
                // adding a track also takes it out of this list.
                audioArrayList[bindingAdapterPosition]?.let { data ->
                    onItemClickListener?.onItemClick(data)
                }
                // Any exception from the removal or its notification is ignored.
                try {
                    audioArrayList.removeAt(bindingAdapterPosition)
                    notifyItemRemoved(bindingAdapterPosition)
                } catch (_: Exception) {
                }
            }


            binding.rootView.setOnLongClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnLongClickListener false

                // Outside adding mode, this asks the listener to start deleting. The long press is
                // consumed in both modes.
                if (!isAdding)
                    onItemClickListener?.startDeleting()
                true
            }
            binding.rootView.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener

                // A null selected value counts as false, so the first tap selects the item.
                if (canSelect) {
                    audioArrayList[bindingAdapterPosition]?.selected =
                        !(audioArrayList[bindingAdapterPosition]?.selected ?: false)
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    audioArrayList[bindingAdapterPosition]?.let { data ->
                        onItemClickListener?.onItemClick(data)
                    }
                }
            }
        }
    }
}
