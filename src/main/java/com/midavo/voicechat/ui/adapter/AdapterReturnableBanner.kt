/*
 * A RecyclerView adapter keeps its own list of GlobalComboResponse entries for banner rows. addAll
 * replaces the whole list and addOne appends an entry, and both redraw every row with
 * notifyDataSetChanged. Binding only logs the model and attaches a slide-from-right layout
 * animation to the row root; no model field is shown in the row.
 */
package com.midavo.voicechat.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ReturnableBannerGiftBinding
import com.midavo.voicechat.network.data.GlobalComboResponse

class AdapterReturnableBanner :
    RecyclerView.Adapter<AdapterReturnableBanner.ViewHolder>() {

    private val list: ArrayList<GlobalComboResponse> = java.util.ArrayList()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ReturnableBannerGiftBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        list[position]?.let {
            holder.bind(it)
        }
    }

    /**
     * Clears before adding, so passing an empty list empties the banner.
     */
    fun addAll(list: ArrayList<GlobalComboResponse>) {
        this.list.clear()
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    fun addOne(model: GlobalComboResponse) {
        this.list.add(model)
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ReturnableBannerGiftBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: GlobalComboResponse) {
            Log.d("devtag", "bind GlobalComboResponse : $model")
            val animationController =
                AnimationUtils.loadLayoutAnimation(binding.root.context, R.anim.slide_from_right)
            // The controller is assigned on every bind, so a recycled holder gets a fresh one each
            // time.
            binding.root.layoutAnimation = animationController
        }
    }

}
