/*
 * Shows the diamond count stored in SharedHelper under WALLET_DIAMONDS_COUNT. The count is read
 * once as the view is created and is not observed, so this code does not pick up a change made
 * while the view lives. The charge button opens a new ChargeGiftBottomSheet, and back pops the
 * navigation stack.
 */
package com.midavo.voicechat.ui.fragment.wallet

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.WalletFragmentBinding
import com.midavo.voicechat.helper.SharedHelper
import com.midavo.voicechat.helper.set
import com.midavo.voicechat.ui.activity.room.charge_gift.ChargeGiftBottomSheet

/** The saved diamond balance, and the charge sheet to buy more. */
class WalletFragment : BaseFragment<WalletFragmentBinding>(WalletFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            txtMyDiamondsNum.set(SharedHelper.getString(root.context, SharedHelper.WALLET_DIAMONDS_COUNT))
            back.setOnClickListener { findNavController().navigateUp() }
            tvCharge.setOnClickListener { showBottomSheet(ChargeGiftBottomSheet.newInstance()) }
        }
    }
}
