package com.midavo.voicechat.ui.fragment.setting

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.midavo.voicechat.base.BaseFragment
import com.midavo.voicechat.databinding.AccountLinkFragmentBinding
import com.midavo.voicechat.ui.activity.login.LoginActivity

/** The sign-in ways of the account; the phone row opens the phone sign-in in its update mode. */
class AccountLinkFragment : BaseFragment<AccountLinkFragmentBinding>(AccountLinkFragmentBinding::inflate) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            back.setOnClickListener { findNavController().navigateUp() }
            relPhone.setOnClickListener {
                LoginActivity.newInstance(it.context, LoginActivity.LOGIN_TYPE.PHONE, "update")
            }
        }
    }
}
