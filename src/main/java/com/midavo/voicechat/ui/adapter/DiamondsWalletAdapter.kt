/*
 * Lists diamond packages with their amount and formatted price, and forwards a tap on the price
 * button to an optional TransferDiamondListener. Each adapter instance serves one payment path,
 * chosen by isGooglePay, and that choice is sent with every selected package. setAll replaces the
 * list by diffing against the old contents before swapping the new ones in.
 */
package com.midavo.voicechat.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.midavo.voicechat.databinding.ItemDiamondBinding
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.network.data.CurrencyDataItem
import com.midavo.voicechat.utils.DiffCallback

class DiamondsWalletAdapter(
    val context: Context?,
    val transferDiamondListener: TransferDiamondListener? = null,
    private val isGooglePay: Boolean
) :
    RecyclerView.Adapter<DiamondsWalletAdapter.PackageViewHolder>() {

    private val dataList: ArrayList<CurrencyDataItem> = ArrayList()

    inner class PackageViewHolder(val item: ItemDiamondBinding) :
        RecyclerView.ViewHolder(item.root) {
        init {
            // Only the price button reacts to taps, not the whole row. Taps without a valid
            // adapter position are skipped.
            item.btnPrice.setOnClickListener {
                if (bindingAdapterPosition == -1)
                    return@setOnClickListener
                // Sends isGooglePay and its negation as isPaysky, so exactly one flag is true:
                // true gives (true, false) and false gives (false, true). With no listener the tap
                // does nothing.
                transferDiamondListener?.transferDiamond(
                    dataList[bindingAdapterPosition],
                    isGooglePay,
                    !isGooglePay
                )
            }
        }

        fun bind(data: CurrencyDataItem?) {
            item.txtDiamondsNum.set(data?.amount)
            item.btnPrice.set(data?.price?.formattedPrice)


        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PackageViewHolder {
        return PackageViewHolder(
            ItemDiamondBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PackageViewHolder, position: Int) {
        dataList[position]?.let { holder.bind(it) }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun setAll(newList: ArrayList<CurrencyDataItem>?) {
        // The diff is computed before dataList is cleared. A null newList leaves the adapter
        // empty.
        val itemDiff = DiffUtil.calculateDiff(
            DiffCallback(
                newItems = newList,
                oldItems = dataList
            ),
            true
        )
        dataList.clear()
        newList?.let { dataList.addAll(newList) }
        itemDiff.dispatchUpdatesTo(this)
    }

    interface TransferDiamondListener {
        fun transferDiamond(
            id: CurrencyDataItem?,
            isGooglePay: Boolean,
            isPaysky: Boolean
        )
    }
}
