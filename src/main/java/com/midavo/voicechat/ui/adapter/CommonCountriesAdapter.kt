/*
 * Shows at most eight countries, each with its name and flag, and opens the room-of-country screen
 * when one is tapped. setAll trims incoming data to eight items, diffs it against the current list
 * and then replaces the list, so the cap in getItemCount matches the stored size. Each holder's
 * click listener reads the country at its current position and passes its id and name as
 * navigation arguments.
 */
package com.midavo.voicechat.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.Navigation
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.R
import com.midavo.voicechat.databinding.ItemCommonCountryBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.CountryItem
import com.midavo.voicechat.utils.DiffCallback
import kotlin.math.min

class CommonCountriesAdapter : RecyclerView.Adapter<CommonCountriesAdapter.CountryViewHolder>() {

    private val list = arrayListOf<CountryItem?>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            ItemCommonCountryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        list[position]?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        // Example: after setAll with 12 countries only the first 8 are stored, and this returns 8.
        return min(8, list.size)
    }

    fun setAll(data: ArrayList<CountryItem?>?) {
        // take keeps the first eight in their original order; null data stays null, and the list
        // is then cleared below.
        val capped = data?.let { ArrayList(it.take(8)) }
        val result = DiffUtil.calculateDiff(
            DiffCallback(capped, list), true
        )
        list.clear()
        capped?.let { list.addAll(it) }
        result.dispatchUpdatesTo(this)
    }

    inner class CountryViewHolder(val item: ItemCommonCountryBinding) :
        RecyclerView.ViewHolder(item.root) {

        init {
            item.root.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val findNavController = Navigation.findNavController(it)

                val args = Bundle()
                // Arguments are read from the list at click time; the id goes through toString, so
                // a null id or item is passed as the text null.
                args.putString("countryId", list[bindingAdapterPosition]?.id.toString())
                args.putString("countryName", list[bindingAdapterPosition]?.name)
                findNavController.navigate(
                    R.id.roomOfCountryFragment,
                    args,
                )
            }
        }

        fun bind(countryItem: CountryItem?) {
            item.apply {
                txtCountryName.set(countryItem?.name)

                ivCountry.loadImage(countryItem?.flag)
            }
        }
    }


}
