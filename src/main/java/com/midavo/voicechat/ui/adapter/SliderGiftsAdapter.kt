/*
 * Shows the gift list as horizontal pages, each RecyclerView item being one page that lays out
 * eight gift slots taken in order from a single flat list. The selection is stored as a gift id,
 * not a position, so a tap on any slot records the id and rebinds every page, which moves the
 * highlight border and the pulsing scale animation. One shared animator drives that pulse, and
 * each rebind of the selected slot restarts it on that slot's image. The isStore flag, set
 * together with the data, chooses between showing coin prices or bag coins with quantities.
 */
package com.midavo.voicechat.ui.adapter

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemGiftBinding
import com.midavo.voicechat.databinding.ItemGiftsSliderBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.Decoration

class SliderGiftsAdapter: RecyclerView.Adapter<SliderGiftsAdapter.GiftViewHolder>() {

    inner class GiftViewHolder(val binding: ItemGiftsSliderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Entries may be null; a null entry still takes a slot but shows empty fields and cannot
     * become the selection.
     */
    private val list = ArrayList<Decoration?>()

    /**
     * These holders scale to 1.1 and are reused by every animator this adapter creates.
     */
    private val scalex: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.1f)
    private val scaley: PropertyValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.1f)
    /**
     * At most one pulse animation is kept; starting a new one cancels the one before.
     */
    private var anim: ObjectAnimator? = null

    /**
     * Holds the selected gift's id, or -1 for none.
     */
    private var seletected = -1
    private var isStore = true
    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val binding = holder.binding
        // Each page shows 8 gifts
        setItem(binding.gift1, (position + 1) * 8 - 8)
        setItem(binding.gift2, (position + 1) * 8 - 7)
        setItem(binding.gift3, (position + 1) * 8 - 6)
        setItem(binding.gift4, (position + 1) * 8 - 5)
        setItem(binding.gift5, (position + 1) * 8 - 4)
        setItem(binding.gift6, (position + 1) * 8 - 3)
        setItem(binding.gift7, (position + 1) * 8 - 2)
        setItem(binding.gift8, (position + 1) * 8 - 1)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setItem(gift1: ItemGiftBinding, position: Int) {

        // Slots past the end of the list are hidden, so with 11 items the second page shows 3
        // gifts.
        if (list.size <= position) {
            gift1.frame.visibility = View.GONE
        } else {

            gift1.frame.visibility = View.VISIBLE

            gift1.frame.setOnClickListener {
                // Tapping a null entry sets -1, which clears the selection.
                seletected = list[position]?.id ?: -1
                notifyDataSetChanged()
            }

            // The null check keeps a null id from matching when nothing is selected.
            gift1.frame.setBackgroundResource(if (list[position]?.id != null && seletected == list[position]?.id) R.drawable.shape_selected_gifts  else 0)

            gift1.gifImage.loadImage(list[position]?.path, 200)
            gift1.coins.set(list[position]?.currencyCount)
            gift1.coinsBag.set(list[position]?.currencyCount)
            gift1.quantity.set(list[position]?.quantity)
            gift1.quantity.visibility = if(isStore) View.GONE else View.VISIBLE
            gift1.name.set(list[position]?.name)
            gift1.coins.visibility = if(isStore) View.VISIBLE else View.GONE
            gift1.coinsBag.visibility = if(isStore) View.GONE else View.VISIBLE

            val isSelected = list[position]?.id != null && seletected == list[position]?.id

            if (isSelected) {
                anim?.cancel()
                anim = ObjectAnimator.ofPropertyValuesHolder(gift1.gifImage, scalex, scaley)
                anim?.repeatCount = ObjectAnimator.INFINITE
                anim?.repeatMode = ObjectAnimator.REVERSE
                anim?.duration = 2500
                anim?.start()
            } else {
                // The shared animator is cancelled only if it targets this image, so rebinding an
                // unselected slot leaves the selected slot's pulse running; the scale is then
                // reset because cancelling leaves the image at whatever size it had reached.
                if (anim?.target === gift1.gifImage) { anim?.cancel(); anim = null }
                gift1.gifImage.animation?.cancel()
                gift1.gifImage.animation = null
                gift1.gifImage.clearAnimation()
                gift1.gifImage.scaleX = 1f
                gift1.gifImage.scaleY = 1f
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        val itemBinding: ItemGiftsSliderBinding = ItemGiftsSliderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GiftViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        // Ceiling division by 8: 8 items give 1 page and 9 items give (8/8)+1 = 2.
        return if (list.size == 0) 0 else ((list.size - 1)/8).plus(1)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun set(data: ArrayList<Decoration>?, isStore: Boolean) {
        this.isStore = isStore
        seletected = -1
        list.clear()
        if (data != null) {
            list.addAll(data)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun add(data: ArrayList<Decoration>?) {
        if (data != null) {
            list.addAll(data)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearData(){
        list.clear()
        notifyDataSetChanged()
    }

    fun getSelected() = seletected

    @SuppressLint("NotifyDataSetChanged")
    fun updateQuantityForGift(selected: Int, removedQuantity: Int) {
        for ((index, item) in list.withIndex()) {
            if (item != null && item.id == selected) {
                // With quantity 3, removing 1 leaves 2 and removing 3 removes the entry; a null
                // quantity stays null, and results below zero are kept.
                val newQuantity = item.quantity?.minus(removedQuantity)
                if (newQuantity == 0) {
                    list.removeAt(index)
                } else {
                    list[index]?.quantity = newQuantity
                }
                notifyDataSetChanged()
                // Only the first entry with a matching id is changed, and stopping here also
                // avoids iterating on after removeAt has changed the list.
                break
            }
        }
    }
}
