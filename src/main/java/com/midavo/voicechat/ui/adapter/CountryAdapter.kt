/*
 * Lists countries with their name, flag and calling code, and hands the tapped country to an
 * UpdateCountryListener. setAll swaps in the whole list: it diffs the old and new contents and
 * then dispatches the changes. Each tap is looked up in that same list by the holder's adapter
 * position.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemCountryBinding
import com.midavo.voicechat.helper.loadImage
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.CountryItem
import com.midavo.voicechat.utils.DiffCallback

class CountryAdapter(val context: Context?, val updateCountryListener: UpdateCountryListener) :
    RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {


    private val list: ArrayList<CountryItem> = ArrayList()

    inner class CountryViewHolder(val item: ItemCountryBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            item.root.setOnClickListener {
                // Ignores taps on a row that has no valid adapter position, which would otherwise
                // read index -1.
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                updateCountryListener.update(
                    list[bindingAdapterPosition]
                )

            }
        }

        // Every field accepts a null item. A calling code of "20" shows "+20", "+20" is kept as it
        // is, and a null code shows "+null" through the string template.
        fun bind(data: CountryItem?) {

            item.txtCountryName.set(data?.name)

            item.ivCountry.loadImage(data?.flag)
            // Prefix the calling code with "+" unless it already contains one
            item.txtCountryCode.set(
                if (data?.callingCode?.contains("+") == true) data?.callingCode
                else "+${data?.callingCode}"
            )


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        return CountryViewHolder(
            ItemCountryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        list[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setAll(newList: ArrayList<CountryItem>?) {
        // The diff is taken against the current list before it is cleared, so the dispatched
        // updates describe the change from old to new contents. A null newList empties the
        // adapter.
        val itemDiff = DiffUtil.calculateDiff(
            DiffCallback(
                newItems = newList,
                oldItems = list
            ),
            true
        )
        list.clear()
        newList?.let { list.addAll(newList) }
        itemDiff.dispatchUpdatesTo(this)
    }


    interface UpdateCountryListener {
        /**
         * Receives the CountryItem of the tapped row.
         */
        fun update(get: CountryItem)
    }
}
