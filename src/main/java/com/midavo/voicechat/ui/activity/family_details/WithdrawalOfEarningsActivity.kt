/*
 * Submits a withdrawal of earnings for the id passed in the launching intent and closes the screen
 * when the server accepts it. Each tap on the confirm button calls withdrawRevenues on the
 * injected view model with the user token and that id, then observes the returned stream. A
 * spinner shows while the status is LOADING. On a valid response the server's meta message is
 * shown and the activity finishes.
 */
package com.midavo.voicechat.ui.activity.family_details

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.midavo.voicechat.base.BaseActivity
import com.midavo.voicechat.databinding.ActivityWithdrawalOfEarningsBinding
import com.midavo.voicechat.helper.cancelLoading
import com.midavo.voicechat.helper.showLoading
import com.midavo.voicechat.network.api.ApiStatus
import com.midavo.voicechat.network.data.MessageResponse
import com.midavo.voicechat.ui.activity.room.GiftBannerHelper
import org.koin.android.ext.android.inject

class WithdrawalOfEarningsActivity : BaseActivity() {

    private lateinit var binding: ActivityWithdrawalOfEarningsBinding
    private val viewModel by inject<FamilyDetailsViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWithdrawalOfEarningsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.back.setOnClickListener {
            finish()
        }
        binding.confirmButton.setOnClickListener {
            binding.confirmButton.isEnabled = false
            val token = getUserToken()
            // The id falls back to -1 when the extra is absent. It is nullable because the intent
            // is read through a safe call.
            val id = intent?.getIntExtra("id", -1)
            // Every tap starts a new request and attaches a new observer to its result.
            viewModel.withdrawRevenues(token, id)
                .observe(this@WithdrawalOfEarningsActivity) { apiResponse ->
                    if (apiResponse.status == ApiStatus.LOADING) {
                        showLoading()
                    } else {
                        // Any status other than LOADING, including a failure, dismisses the
                        // spinner.
                        cancelLoading()
                        binding.confirmButton.isEnabled = true
                    }
                    if (isResponseValid(apiResponse)) {
                        displayServerMessageError(
                            true,
                            (apiResponse.data as MessageResponse?)?.meta?.message
                        )
                        finish()
                    }
                }
        }
    }


    override fun setGiftBannerHelper() {
        // binding is lateinit, so this throws if it runs before onCreate inflates the layout. The
        // !! also throws if the layout has no bannerGift view.
        giftBannerHelper = GiftBannerHelper(binding.bannerGift!!, lifecycleScope)
    }

}
