/*
 * Phone-number login screen. It attaches click handlers to its bound views, opens the policy texts
 * in a web view, and handles the next button. The terms checkbox must be ticked and the typed
 * number must match Android's phone pattern before it moves to the OTP destination with the phone,
 * country code and a forwarded status value. Because the binding is nullable, listeners are
 * attached only when it exists.
 */
package com.midavo.voicechat.ui.activity.login.ui.login_phone

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.R
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.FrammentLoginByPhoneBinding
import com.midavo.voicechat.ui.activity.web_view.ActivityWebView

class LoginPhoneFragment :
    BaseFragment<FrammentLoginByPhoneBinding>(FrammentLoginByPhoneBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Both policy links open the same page in a full-screen web view, passing the tapped
            // label's own text along.
            tvPrivacy.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://app.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }
            tvConditions.setOnClickListener {
                ActivityWebView.newInstance(
                    it.context,
                    (it as TextView).text.toString(),
                    "https://app.example/front/agreementen.html",
                    ActivityWebView.WEB_VIEW_TYPE.FULL_SCREEN_NO_HEADER_WITH_BACK
                )
            }

            // Uses the host activity's back handling; does nothing when no activity is attached.
            ivBack.setOnClickListener {
                activity?.onBackPressed()
            }

            btnNext.setOnClickListener {
                // The unticked terms checkbox blocks submission with a short toast, so the number
                // is never validated in that case.
                if (!binding?.checkBox!!.isChecked) {
                    Toast.makeText(
                        requireContext(),
                        getString(R.string.accepting_terms),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    checkPhone(
                        countryCodePicker.selectedCountryCode,
                        edtPhone.editableText.toString()
                    )
                }
            }
        }
    }

    private fun checkPhone(selectedCountryCode: String, phone: String) {
        // The whole typed text must match the pattern. The country code comes from the picker and
        // is not checked here.
        if (!Patterns.PHONE.matcher(phone).matches())
            displayServerMessageError(true, getString(R.string.invalid_phone_number))
        else {
            val bundle = Bundle()
            // Forwards the incoming status argument as a string. When it is absent, Kotlin's
            // toString on null stores the text "null".
            bundle.putString("PhoneUpdateStatus", arguments?.get("PhoneUpdateStatus").toString())
            bundle.putString("phone", phone)
            bundle.putString("code", selectedCountryCode)
            // The bundle becomes the arguments of the otpFragment destination.
            findNavController().navigate(R.id.otpFragment, bundle)
        }
    }

}
